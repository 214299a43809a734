/*
 * Robolectric tests of the agenda's network screens against the server of the Pruebas.Portal rule:
 * SegundoAgendaActi's filtered results and the row-to-detail path into SingleItemView, and Fetch's
 * month listing. Two tests stop the server partway to show that a failed download ends in an empty
 * list or a closed screen. The helpers wait because adapters and photos are filled asynchronously.
 */
package com.sellenor.consulta.Agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellenor.consulta.Pruebas;
import com.sellenor.consulta.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The agenda's downloads, from the portal stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AgendaPortalTest {
    /**
     * A fresh rule instance for each test; stopping its server makes every later download in that
     * test fail.
     */
    @Rule
    public final Pruebas.Portal portal = new Pruebas.Portal();

    @Test
    public void resultsListMatchesAndTappedRowOpensItsDetail() {
        // The text "JAZZ" matches the title "Festival de jazz", so the search ignores case.
        SegundoAgendaActi resultados = buscar("6", "3", "JAZZ");
        ListAdapter adapter = ((ListView) resultados.findViewById(R.id.listview)).getAdapter();
        assertEquals(1, adapter.getCount());
        // A null convertView makes the adapter inflate and bind a new row.
        View fila = adapter.getView(0, null, (ListView) resultados.findViewById(R.id.listview));
        assertEquals("Festival de jazz", texto(fila, R.id.PriNomActi));
        assertEquals("2026-03-21 16:00", texto(fila, R.id.CeroFecIni));
        assertEquals("Jazz en la Plaza de la Constitución", texto(fila, R.id.DESC_ACT));
        esperarFoto((ImageView) fila.findViewById(R.id.flag));

        // The row view itself carries the click handler that starts the detail screen.
        fila.performClick();
        Intent detalle = shadowOf(resultados).getNextStartedActivity();
        assertEquals(SingleItemView.class.getName(), detalle.getComponent().getClassName());
        // Building the detail screen from the recorded intent hands it the same extras the row put
        // there.
        SingleItemView item = Robolectric.buildActivity(SingleItemView.class, detalle).setup().get();
        View vista = item.getWindow().getDecorView();
        // Each field is shown with a label prefix, and both dates with a trailing " H", so the
        // expected strings include them.
        assertEquals("Tipo: Música", texto(vista, R.id.tipo));
        assertEquals("Festival de jazz", texto(vista, R.id.prinomacti));
        assertEquals("Dirección: 6a. avenida y 8a. calle, zona 1", texto(vista, R.id.cuartdesact));
        assertEquals("Fecha inicio: 2026-03-21 16:00 H", texto(vista, R.id.cerofecini));
        assertEquals("Fecha fin: 2026-03-21 22:00 H", texto(vista, R.id.cinchorri));
        assertEquals("Admisión: Q25.00", texto(vista, R.id.admision));
        assertEquals("Observaciones: Traer silla", texto(vista, R.id.obseagedl));
        assertEquals("Sede: Centro Histórico", texto(vista, R.id.pennomsed));
        esperarFoto((ImageView) item.findViewById(R.id.flag));
    }

    @Test
    public void everyCategoryListsTheMonthAndNoMatchOrFailedDownloadGivesAnEmptyList() {
        // Category 99 returns all three March activities; the text "de la" narrows them to one,
        // and "teatro" to none.
        assertEquals(3, ((ListView) buscar("99", "3", "").findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(1, ((ListView) buscar("99", "3", "de la").findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(0, ((ListView) buscar("6", "3", "teatro").findViewById(R.id.listview)).getAdapter().getCount());
        portal.server.stop();
        // With the server stopped buscar still returns, so a failed download also ends with an
        // adapter set, holding zero rows.
        assertEquals(0, ((ListView) buscar("6", "3", "").findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void fetchListsTheMonthOrGoesBackWithAToastAndClosesItsDialog() {
        Fetch fetch = Robolectric.buildActivity(Fetch.class,
                new Intent().putExtra("id", "7").putExtra("idm", "3")).setup().get();
        ListView lista = (ListView) fetch.findViewById(R.id.listView);
        Pruebas.esperar(() -> lista.getAdapter() != null);
        assertEquals(1, lista.getAdapter().getCount());
        View fila = lista.getAdapter().getView(0, null, lista);
        // The activity line keeps a trailing newline after the name.
        assertEquals("ACTIVIDAD: Reforestación del parque\n", texto(fila, R.id.textView3));
        assertEquals("CATEGORIA: Ambiente", texto(fila, R.id.textView4));
        assertEquals("HORA: 08:00", texto(fila, R.id.textView6));
        assertEquals("SEDE: Parque Central", texto(fila, R.id.textView9));

        Fetch vacio = Robolectric.buildActivity(Fetch.class,
                new Intent().putExtra("id", "7").putExtra("idm", "12")).setup().get();
        // Month 12 has no activities, so Fetch shows the toast below and finishes instead of
        // listing.
        Pruebas.esperar(vacio::isFinishing);
        assertEquals("No hay información disponible", ShadowToast.getTextOfLatestToast());

        portal.server.stop();
        Fetch fallido = Robolectric.buildActivity(Fetch.class,
                new Intent().putExtra("id", "7").putExtra("idm", "3")).setup().get();
        Pruebas.esperar(fallido::isFinishing);
        // The failure path must still dismiss the latest dialog shown, not leave it open over a
        // finishing screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static SegundoAgendaActi buscar(String id, String idm, String bsc) {
        // The three extras are what SegundoAgendaActi searches with: category, month and text.
        SegundoAgendaActi resultados = Robolectric.buildActivity(SegundoAgendaActi.class,
                new Intent().putExtra("id", id).putExtra("idm", idm).putExtra("bsc", bsc)).setup().get();
        ListView lista = (ListView) resultados.findViewById(R.id.listview);
        // The adapter is not yet there right after setup, so this wait keeps callers from reading
        // the list too early.
        Pruebas.esperar(() -> lista.getAdapter() != null);
        return resultados;
    }

    private static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    /** The photo (64 pixels wide, the placeholder 48) is downloaded in the background, then set. */
    private static void esperarFoto(ImageView foto) {
        // The cast assumes both placeholder and photo are BitmapDrawables; the condition turns
        // true only once the downloaded bitmap has replaced the placeholder.
        Pruebas.esperar(() -> ((BitmapDrawable) foto.getDrawable()).getBitmap().getWidth() == 64);
    }
}
