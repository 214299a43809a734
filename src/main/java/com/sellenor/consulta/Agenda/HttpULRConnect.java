/*
 * Downloads the body of a URL as text with a plain GET and returns null when opening, reading or
 * closing fails. Fetch calls it from a background thread.
 */
package com.sellenor.consulta.Agenda;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpULRConnect {

    /**
     * Blocks until the whole body is read, so it must not run on the main thread.
     */
    public static String getData(String uri) {
        BufferedReader reader = null;
        try {
            URL url = new URL(uri);

            HttpURLConnection con = (HttpURLConnection) url.openConnection();

            StringBuilder sb = new StringBuilder();

            // getInputStream throws for an error status such as 404. That exception lands in the
            // outer catch, and the method returns null.
            reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;
            try {
                Log.d("Proceso uno-->", "Testeo");
                while ((line = reader.readLine()) != null) {
                    // readLine drops line endings, so each line gets "\n" back: a body of "a\r\nb"
                    // becomes "a\nb\n".
                    sb.append(line + "\n");
                }
                Log.d("Proceso dos JS-->", sb.toString());
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block also runs after the return above, so the reader is closed on every
            // path that opened it.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed close discards the response
                    return null;
                }
            }

        }

        return null;
    }
}
