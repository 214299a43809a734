/*
 * Robolectric tests of the offline expandable directory: tapping an office confirms and dials its
 * number when CALL_PHONE is granted, and otherwise asks for the permission, with a toast on
 * denial. No Portal rule is used here.
 */
package com.sellenor.consulta.DirectorioTel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ExpandableListView;

import com.sellenor.consulta.Pruebas;
import com.sellenor.consulta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectoryExpansibleActivityTest {

    @Test
    public void tappedOfficeConfirmsAndCallsItsPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DirectoryExpansibleActivity directorio = Robolectric.buildActivity(DirectoryExpansibleActivity.class).setup().get();
        ExpandableListView lista = (ExpandableListView) directorio.findViewById(R.id.expandableListView);
        // Six groups, checked before any tap.
        assertEquals(6, lista.getExpandableListAdapter().getGroupCount());
        tocarOficina(lista, 2, 1);
        // The expected title keeps a trailing space after the office text.
        Pruebas.confirmarLlamada(directorio, "Llamar a PMT (Emetra) ", "23801000");
    }

    @Test
    public void withoutPermissionItIsAskedAndDenialGivesToast() {
        DirectoryExpansibleActivity directorio = Robolectric.buildActivity(DirectoryExpansibleActivity.class).setup().get();
        tocarOficina((ExpandableListView) directorio.findViewById(R.id.expandableListView), 0, 0);
        Pruebas.denegarLlamada(directorio);
    }

    /** Opens the group and taps its office, as a finger would on the expanded list. */
    private static void tocarOficina(ExpandableListView lista, int grupo, int oficina) {
        // A child has a flat list position only while its group is expanded.
        lista.expandGroup(grupo);
        // The packed child position is turned into the flat row index that performItemClick needs,
        // and the child index goes in as the id.
        int posicion = lista.getFlatListPosition(ExpandableListView.getPackedPositionForChild(grupo, oficina));
        lista.performItemClick(lista.getExpandableListAdapter().getChildView(grupo, oficina, false, null, lista),
                posicion, oficina);
    }
}
