/*
 * Robolectric tests of the news screen: it loads the news page with JavaScript on, its progress
 * bar follows the WebChromeClient, a load error swaps in a bundled page plus an alert, and with no
 * connection it toasts and finishes.
 */
package com.sellenor.consulta.BlogInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sellenor.consulta.Pruebas;
import com.sellenor.consulta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityBlogInfoTest {

    @Test
    public void loadsTheNewsPageWithItsProgressBar() {
        // setup() runs create, start and resume, so onCreate has already loaded the page.
        ActivityBlogInfo blog = Robolectric.buildActivity(ActivityBlogInfo.class).setup().get();
        WebView web = (WebView) blog.findViewById(R.id.webViewBlogInfo);
        ProgressBar barra = (ProgressBar) blog.findViewById(R.id.progressbar);
        assertEquals("http://www.portal.example/noticias/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Calling the chrome client's callback directly drives the bar without a real load; below
        // 100 the bar takes each value and stays visible.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, barra.getProgress());
        assertEquals(View.VISIBLE, barra.getVisibility());
        // At 100 the bar is set to GONE, so it no longer takes layout space.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, barra.getVisibility());
    }

    @Test
    public void loadErrorShowsTheBundledPageAndAnAlert() {
        ActivityBlogInfo blog = Robolectric.buildActivity(ActivityBlogInfo.class).setup().get();
        WebView web = (WebView) blog.findViewById(R.id.webViewBlogInfo);
        // The four-argument onReceivedError is the one handled; -2 is
        // WebViewClient.ERROR_HOST_LOOKUP, and the description string becomes the alert's message.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED",
                "http://www.portal.example/noticias/");
        assertEquals("file:///android_asset/error_carga_blog.html", shadowOf(web).getLastLoadedUrl());
        AlertDialog alerta = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Problema de conexión", shadowOf(alerta).getTitle().toString());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(alerta).getMessage().toString());
    }

    @Test
    public void withoutConnectionToastAndClose() {
        ActivityController<ActivityBlogInfo> controller = Robolectric.buildActivity(ActivityBlogInfo.class);
        // Applied before setup, so the check in onCreate already fails.
        Pruebas.sinConexion(controller.get());
        ActivityBlogInfo blog = controller.setup().get();
        assertEquals("Compruebe conexión a Internet.", ShadowToast.getTextOfLatestToast());
        assertTrue(blog.isFinishing());
    }
}
