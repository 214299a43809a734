/*
 * Shows a news web page in a WebView, but only after a connectivity check; without a connection it
 * shows a toast and finishes. The WebViewClient handles load errors by stopping, clearing, going
 * back and loading a bundled asset page, then showing an alert with the error text. Links stay
 * inside the WebView. The WebChromeClient mirrors load progress in a progress bar, which it hides
 * at 100. verificaConexion is a static helper that looks at the first two network entries.
 */
package com.sellenor.consulta.BlogInfo;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sellenor.consulta.R;

public class ActivityBlogInfo extends AppCompatActivity
{
    // Webview
    private WebView browser;

    private static final int DIALOG_REALLY_EXIT_ID = 0;

    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_info);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_muni);
        // finish() ends the activity, so the WebView is never set up when the check fails.
        if(!verificaConexion(this))
        {
            Toast.makeText(getBaseContext(), "Compruebe conexión a Internet.",
                    Toast.LENGTH_LONG).show();
            finish();
        }
        else
        {
            browser = (WebView) findViewById(R.id.webViewBlogInfo);
            browser.getSettings().setJavaScriptEnabled(true);
            browser.loadUrl("http://www.portal.example/noticias/");

            browser.setWebViewClient(new WebViewClient()
            {

                @Override
                public void onReceivedError(WebView view,int errorCode, String description,String failingUrl)
                {
                    // Handle the error
                    // Stop loading and clear the view so the error message won't display again.
                    try
                    {
                        // Each cleanup step sits in its own try, so a failure in one does not skip
                        // the rest.
                        view.stopLoading();
                    }
                    catch(Exception e)
                    {
                    }

                    try
                    {
                        view.clearView();
                    }
                    catch(Exception e)
                    {
                    }

                    // After going back, the asset page is loaded, replacing whatever the back step
                    // showed.
                    if(view.canGoBack()) {view.goBack();}

                    browser.loadUrl("file:///android_asset/error_carga_blog.html");

                    // And then display alert to notify the user.
                    new AlertDialog.Builder(ActivityBlogInfo.this).setMessage(description)
                            .setPositiveButton(R.string.ok, null).setTitle("Problema de conexión").show();
                    return;
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView view,
                                                        final String url)
                {
                    // Returning false lets this WebView load the link itself instead of handing it
                    // to another app.
                    return false;
                }
            });

            // progressBar
            progressBar = (ProgressBar) findViewById(R.id.progressbar);

            // webView
            browser.setWebChromeClient(new WebChromeClient()
            {

                public void onProgressChanged(WebView view,int newProgress)
                {
                    // The bar is reset to 0 and then raised by newProgress, so it ends at the
                    // reported value; for example, 40 gives setProgress(0), then increment 40,
                    // leaving 40.
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);

                    ActivityBlogInfo.this.setProgress(newProgress * 1000);

                    progressBar.incrementProgressBy(newProgress);

                    // The bar is hidden at 100 and becomes visible again on the next progress
                    // callback.
                    if(newProgress == 100)
                    {progressBar.setVisibility(View.GONE);}
                }
            });

        }

    }

    /**
     * Returns true if either of the first two entries from getAllNetworkInfo is CONNECTED. For
     * example, [disconnected, connected] gives true, a connected third entry is ignored, and an
     * empty array gives false.
     */
    public static boolean verificaConexion(Context ctx)
    {
        boolean bConectado = false;
        ConnectivityManager connec = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No sólo wifi, también GPRS
        NetworkInfo[] redes = connec.getAllNetworkInfo();
        // Revisa las dos primeras redes que existan
        for (int i = 0; i < 2 && i < redes.length; i++)
        {
            // ¿Tenemos conexión? ponemos a true
            if (redes[i].getState() == NetworkInfo.State.CONNECTED)
            {
                bConectado = true;
            }
        }
        return bConectado;
    }
}
