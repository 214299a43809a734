/*
 * Robolectric checks of the agenda search form: the chosen category, month and search text must
 * reach SegundoAgendaActi as the extras id, idm and bsc, and with no connection the screen must
 * toast and finish during setup.
 */
package com.sellenor.consulta.Agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.sellenor.consulta.Pruebas;
import com.sellenor.consulta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgendaActivityTest {

    @Test
    public void searchOpensResultsWithCategoryMonthAndText() {
        AgendaActivity agenda = Robolectric.buildActivity(AgendaActivity.class).setup().get();
        Spinner categorias = (Spinner) agenda.findViewById(R.id.my_spinner);
        Spinner meses = (Spinner) agenda.findViewById(R.id.mi_spinner_mes);
        // Item 9 of the category spinner is the category whose id is 6, and item 2 of the month
        // spinner is March, sent as "3"; these asserts pin the positions, so a reordered list
        // fails here before the intent checks.
        assertEquals("Música", categorias.getItemAtPosition(9));
        assertEquals("Marzo", meses.getItemAtPosition(2));
        categorias.setSelection(9);
        meses.setSelection(2);
        // Running the queued main-looper work lets any selection callbacks the spinners post take
        // effect before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) agenda.findViewById(R.id.bsc)).setText("jazz");

        agenda.findViewById(R.id.button).performClick();

        Intent intent = shadowOf(agenda).getNextStartedActivity();
        assertEquals(SegundoAgendaActi.class.getName(), intent.getComponent().getClassName());
        assertEquals("6", intent.getStringExtra("id"));
        assertEquals("3", intent.getStringExtra("idm"));
        assertEquals("jazz", intent.getStringExtra("bsc"));
    }

    @Test
    public void withoutConnectionToastAndClose() {
        ActivityController<AgendaActivity> controller = Robolectric.buildActivity(AgendaActivity.class);
        // The connection is cut before setup, so onCreate already sees it missing.
        Pruebas.sinConexion(controller.get());
        AgendaActivity agenda = controller.setup().get();
        assertEquals("Compruebe conexión a Internet.", ShadowToast.getTextOfLatestToast());
        assertTrue(agenda.isFinishing());
    }
}
