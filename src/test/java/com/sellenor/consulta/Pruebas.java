package com.sellenor.consulta;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/**
 * What several tests share: the portal stand-in, taking the connection away, waiting for an
 * AsyncTask, and the directories' call confirmation.
 */
public final class Pruebas {

    /** Starts the portal stand-in in stubs/ before each test and stops it after. */
    public static final class Portal extends ExternalResource {
        public PortalServer server;

        @Override
        protected void before() throws IOException {
            server = PortalServer.start();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Leaves the device with its networks listed but none connected. */
    public static void sinConexion(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both types are set so neither is left reporting a connection; each is also marked
        // unavailable.
        for (int tipo : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(tipo, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, tipo, 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Runs the main looper until the condition holds: background work runs on its own threads. */
    public static void esperar(BooleanSupplier condicion) {
        // Ten seconds in 10 ms steps, so about a thousand checks before failing.
        long limite = System.currentTimeMillis() + 10_000;
        while (!condicion.getAsBoolean()) {
            if (System.currentTimeMillis() > limite) {
                throw new AssertionError("timed out");
            }
            // Idling each round runs what background threads posted to the main thread; without it
            // the condition may never turn true.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs whatever the last callback posted after the condition held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The confirm dialog names the office and phone, and Aceptar calls that phone. */
    public static void confirmarLlamada(Activity activity, String titulo, String telefono) {
        AlertDialog confirmar = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(titulo,
                ((TextView) confirmar.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Teléfono : " + telefono,
                ((TextView) confirmar.findViewById(android.R.id.message)).getText().toString());
        confirmar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's handling run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent llamada = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, llamada.getAction());
        assertEquals("tel:" + telefono, llamada.getDataString());
    }

    /** Without the call permission it is asked for, and a denial gives a toast. */
    public static void denegarLlamada(Activity activity) {
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The result is delivered by hand with request code 100; the toast checked next depends on
        // the activity accepting that code.
        activity.onRequestPermissionsResult(100, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permiso denegado por el usuario...", ShadowToast.getTextOfLatestToast());
    }
}
