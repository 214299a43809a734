package com.sellenor.consulta.DirectorioTel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sellenor.consulta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DirectoryExpansibleActivityTest {

    @Test
    public void tappedOfficeConfirmsAndCallsItsPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DirectoryExpansibleActivity directorio = Robolectric.buildActivity(DirectoryExpansibleActivity.class).setup().get();
        ExpandableListView lista = (ExpandableListView) directorio.findViewById(R.id.expandableListView);
        assertEquals(6, lista.getExpandableListAdapter().getGroupCount());
        tocarOficina(lista, 2, 1);

        AlertDialog confirmar = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Llamar a PMT (Emetra) ",
                ((TextView) confirmar.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Teléfono : 23801000",
                ((TextView) confirmar.findViewById(android.R.id.message)).getText().toString());
        confirmar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent llamada = shadowOf(directorio).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, llamada.getAction());
        assertEquals("tel:23801000", llamada.getDataString());
    }

    @Test
    public void withoutPermissionItIsAskedAndDenialGivesToast() {
        DirectoryExpansibleActivity directorio = Robolectric.buildActivity(DirectoryExpansibleActivity.class).setup().get();
        tocarOficina((ExpandableListView) directorio.findViewById(R.id.expandableListView), 0, 0);
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(directorio).getLastRequestedPermission().requestedPermissions[0]);
        directorio.onRequestPermissionsResult(100, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permiso denegado por el usuario...", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the group and taps its office, as a finger would on the expanded list. */
    private static void tocarOficina(ExpandableListView lista, int grupo, int oficina) {
        lista.expandGroup(grupo);
        int posicion = lista.getFlatListPosition(ExpandableListView.getPackedPositionForChild(grupo, oficina));
        lista.performItemClick(lista.getExpandableListAdapter().getChildView(grupo, oficina, false, null, lista),
                posicion, oficina);
    }
}
