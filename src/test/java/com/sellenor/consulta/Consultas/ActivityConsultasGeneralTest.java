/*
 * Robolectric tests of the query menu: each button opens its ConsultaWebActivity screen on the
 * expected page, a missing connection stops launches with a toast, back returns to MainActivity,
 * and a scanned code opens QRCodeActivity only for a valid Boleto de Ornato URL. paginaCargada
 * follows each started intent by building the named screen and reading the URL its WebView loaded.
 */
package com.sellenor.consulta.Consultas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import com.sellenor.consulta.Consultas.BoletoOrnato.QRCodeActivity;
import com.sellenor.consulta.Consultas.Ciclovia.CicloviaActivity;
import com.sellenor.consulta.Consultas.Emetra.ConsultaActivity;
import com.sellenor.consulta.Consultas.Emetra.RegisActivity;
import com.sellenor.consulta.Consultas.Empagua.AguaSaldo;
import com.sellenor.consulta.Consultas.ExpedienteWeb.ExpedienteWebActivity;
import com.sellenor.consulta.Consultas.Iusi.IusiActivity;
import com.sellenor.consulta.MainActivity;
import com.sellenor.consulta.Pruebas;
import com.sellenor.consulta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityConsultasGeneralTest {
    /**
     * Rebuilt for every test by setUp, so intents recorded in one test do not carry over to the
     * next.
     */
    private ActivityConsultasGeneral menu;

    @Before
    public void setUp() {
        menu = Robolectric.buildActivity(ActivityConsultasGeneral.class).setup().get();
    }

    @Test
    public void eachButtonOpensItsQueryPage() {
        // Each row is a button id, the activity it must start and the page that activity must
        // load.
        Object[][] botones = {
                {R.id.btCiclovia, CicloviaActivity.class, "http://www.portal.example/ciclovia/"},
                {R.id.btConsultaEmetra, ConsultaActivity.class, "http://www.portal.example/emetra/consulta/"},
                {R.id.btRmultas, RegisActivity.class, "http://www.portal.example/emetra/registro-multas/"},
                {R.id.btEmpagua, AguaSaldo.class, "http://www.portal.example/empagua/saldo/"},
                {R.id.btIUSI, IusiActivity.class, "http://www.portal.example/iusi/"},
                {R.id.btExpediente_web, ExpedienteWebActivity.class, "http://www.portal.example/expediente/"},
        };
        for (Object[] boton : botones) {
            menu.findViewById((Integer) boton[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // its own click.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) boton[1]).getName(), intent.getComponent().getClassName());
            assertEquals(boton[2], paginaCargada(intent));
        }
    }

    @Test
    public void withoutConnectionOnlyAToastShows() {
        Pruebas.sinConexion(menu);
        // One web query button and the scanner button are both tried; neither may start anything,
        // and only the latest toast is checked.
        menu.findViewById(R.id.btIUSI).performClick();
        menu.findViewById(R.id.btQRCode).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("Compruebe conexión a Internet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsToMainAndOptionsMenuInflates() {
        RoboMenu opciones = new RoboMenu(menu);
        assertTrue(menu.onCreateOptionsMenu(opciones));
        assertNotNull(opciones.findItem(R.id.action_settings));

        // Back must both finish this screen and start MainActivity explicitly.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannedTicketOpensItsPageAndKeepsTheMenuAndOtherTextGivesToast() {
        // Registering an activity for the SCAN action with the default category lets that intent
        // resolve, as if a scanner app were installed.
        ResolveInfo escaner = new ResolveInfo();
        escaner.activityInfo = new ActivityInfo();
        escaner.activityInfo.packageName = "com.google.zxing.client.android";
        escaner.activityInfo.name = "com.google.zxing.client.android.CaptureActivity";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT), escaner);

        menu.findViewById(R.id.btQRCode).performClick();
        Intent scan = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());

        String boleto = "https://boletos.portal.example/boleto?id=123";
        // receiveResult feeds the scan result to the menu's onActivityResult, as the returning
        // scanner would.
        shadowOf(menu).receiveResult(scan, Activity.RESULT_OK, escaneado(boleto));
        Intent ticket = shadowOf(menu).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), ticket.getComponent().getClassName());
        // The scanned text is loaded unchanged, query string included.
        assertEquals(boleto, paginaCargada(ticket));
        // The menu's own views are still in place after the ticket screen starts.
        assertNotNull(menu.findViewById(R.id.btQRCode));

        // A code on another host is refused: no screen starts and the invalid-ticket toast shows.
        shadowOf(menu).receiveResult(scan, Activity.RESULT_OK, escaneado("https://otro.example/"));
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("No es un Boleto de Ornato válido...", ShadowToast.getTextOfLatestToast());
    }

    private static Intent escaneado(String texto) {
        // The two extras a scan result carries: the decoded text and its format.
        return new Intent().putExtra("SCAN_RESULT", texto).putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
    }

    /** Opens the screen that the intent names and returns the page its WebView loads. */
    @SuppressWarnings("unchecked")
    private static String paginaCargada(Intent intent) {
        Class<? extends Activity> pantalla;
        try {
            // The class is looked up by name from the intent so one helper serves every query
            // screen; the cast is unchecked, hence the suppression.
            pantalla = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class becomes a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
        // Building with the same intent passes along extras such as datoURL.
        Activity activity = Robolectric.buildActivity(pantalla, intent).setup().get();
        WebView web = activity.findViewById(R.id.webViewConsulta);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        return shadowOf(web).getLastLoadedUrl();
    }
}
