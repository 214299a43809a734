package com.sellenor.consulta;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

/** What several tests share: taking the connection away and waiting for an AsyncTask. */
public final class Pruebas {

    /** Leaves the device with its networks listed but none connected. */
    public static void sinConexion(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int tipo : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(tipo, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, tipo, 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Runs the main looper until the condition holds: background work runs on its own threads. */
    public static void esperar(BooleanSupplier condicion) {
        long limite = System.currentTimeMillis() + 10_000;
        while (!condicion.getAsBoolean()) {
            if (System.currentTimeMillis() > limite) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
