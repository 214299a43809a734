/*
 * Robolectric tests of the online phone directory: rows show company, office and phone from the
 * Portal server, a tapped row leads through Pruebas' confirmation or permission-denial checks, and
 * a failed download leaves an error dialog and no adapter.
 */
package com.sellenor.consulta.DirectorioTel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellenor.consulta.Pruebas;
import com.sellenor.consulta.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The online directory, from the portal stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class DirectorioActivityTest {
    @Rule
    public final Pruebas.Portal portal = new Pruebas.Portal();

    @Test
    public void listsCompanyOfficeAndPhone() {
        ListView lista = abrir().getListView();
        // Six entries come back; row 5 has no company, which shows as empty text.
        assertEquals(6, lista.getAdapter().getCount());
        assertFila(lista, 0, "EMETRA", "Oficinas centrales", "22858400");
        assertFila(lista, 2, "EMPAGUA", "Reporte de fugas", "22858700");
        assertFila(lista, 5, "", "Oficina sin empresa", "22850000");
    }

    @Test
    public void tappedRowConfirmsAndCallsItsPhone() {
        // Granting CALL_PHONE first makes the tap go straight to the call confirmation instead of
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DirectorioActivity directorio = abrir();
        tocar(directorio, 1);
        // The expected title joins "Llamar a " and the office text, and the number is the one that
        // must be dialed.
        Pruebas.confirmarLlamada(directorio, "Llamar a Atención al vecino", "1551");
    }

    @Test
    public void withoutPermissionItIsAskedAndDenialGivesToast() {
        DirectorioActivity directorio = abrir();
        tocar(directorio, 1);
        Pruebas.denegarLlamada(directorio);
    }

    @Test
    public void failedDownloadShowsTheErrorDialog() {
        portal.server.stop();
        DirectorioActivity directorio = Robolectric.buildActivity(DirectorioActivity.class).setup().get();
        // Waiting for an AlertDialog specifically skips any other kind of dialog that may be the
        // latest while loading.
        Pruebas.esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Error al tratar de conectarse con el servidor, por favor intente más tarde...",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // On failure no adapter is ever set.
        assertNull(directorio.getListAdapter());
    }

    private static DirectorioActivity abrir() {
        DirectorioActivity directorio = Robolectric.buildActivity(DirectorioActivity.class).setup().get();
        // The adapter appears only after the download, so this wait guards every caller.
        Pruebas.esperar(() -> directorio.getListAdapter() != null);
        return directorio;
    }

    private static void tocar(DirectorioActivity directorio, int posicion) {
        ListView lista = directorio.getListView();
        View fila = lista.getAdapter().getView(posicion, null, lista);
        // The row's position is passed as its id as well.
        lista.performItemClick(fila, posicion, posicion);
    }

    /**
     * Reads the three text fields of a freshly bound row at the given position.
     */
    private static void assertFila(ListView lista, int posicion, String empresa, String oficina, String telefono) {
        View fila = lista.getAdapter().getView(posicion, null, lista);
        assertEquals(empresa, ((TextView) fila.findViewById(R.id.nombre)).getText().toString());
        assertEquals(oficina, ((TextView) fila.findViewById(R.id.dependencia)).getText().toString());
        assertEquals(telefono, ((TextView) fila.findViewById(R.id.telefono)).getText().toString());
    }
}
