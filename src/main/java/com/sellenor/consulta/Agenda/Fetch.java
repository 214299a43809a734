/*
 * Downloads the agenda entries for a category and month and lists them. onCreate builds the
 * request URL from the "id" and "idm" extras and starts BackTask. BackTask shows a non-cancelable
 * progress dialog and fetches text through HttpULRConnect.getData off the main thread. Back on the
 * main thread, it parses a JSON array into Flowers objects with label-prefixed text. If at least
 * one entry was read, FlowerAdapter shows them in the list; otherwise a toast appears and the
 * screen goes back.
 */
package com.sellenor.consulta.Agenda;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.sellenor.consulta.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch extends AppCompatActivity {

    String url;
    /**
     * Filled only by onPostExecute and starts empty for each new screen.
     */
    ArrayList<Flowers> flowersList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fetch);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_muni);

        Bundle extras = getIntent().getExtras();

        // The extras are joined into the query as they are: id "7" and idm "3" give ida=7&mes=3.
        url = "https://app.example/web/Agenda/Android.php?" + "ida=" + extras.getString("id") + "&mes=" + extras.getString("idm");
        // Ejecuta la tarea asincrónica.
        new BackTask().execute(url);
    }

    public class BackTask extends AsyncTask<String, String, String> {
        private ProgressDialog pd;
        /**
         * Set true as soon as the loop starts on any element, then read after the loop to choose
         * between the list and the toast.
         */
        private boolean info = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and not cancelable, so the user can't dismiss it; only onPostExecute
            // closes it.
            pd = ProgressDialog.show(Fetch.this, "Cargando", "Espere por favor", true, false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Reads the outer url field rather than params. Both hold the same string, because
            // onCreate passes url to execute.
            return HttpULRConnect.getData(url);
        }

        /**
         * Json is null when the request fails; that lists nothing, like an empty array.
         */
        protected void onPostExecute(String Json) {
            // The dialog closes whatever the download gave.
            pd.dismiss();

            try {
                // Text that is not a JSON array throws JSONException, which leaves info false so
                // the toast path runs.
                JSONArray jsonArray = new JSONArray(Json != null ? Json : "[]");

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Set before the fields are read, so a failure on a later element keeps the
                    // rows already added. For example, with three elements where the second lacks
                    // "HORARIO", the first row is added, info is true at the exception, and the
                    // list shows one row.
                    info = true;
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // This local Flowers named info hides the boolean field inside the loop body.
                    // The assignment just above still sets the field.
                    Flowers info = new Flowers();
                    // The trailing "\n" leaves a blank line under the name, and the observations
                    // line below ends the same way.
                    info.setNOMBRE_ACTIVIDAD("ACTIVIDAD: " + jsonObject.getString("NOMBRE_ACTIVIDAD") + "\n");
                    info.setDESCRIPCION("CATEGORIA: " + jsonObject.getString("DESCRIPCION"));
                    info.setDESC_ACT("DESCRIPCION: " + jsonObject.getString("DESC_ACT"));
                    info.setHORARIO("HORA: " + jsonObject.getString("HORARIO"));
                    info.setADMISION("ADMISION: " + jsonObject.getString("ADMISION"));
                    info.setFECHA_INICIO("FECHA: " + jsonObject.getString("FECHA_INICIO"));
                    info.setNOMBRE_SEDE("SEDE: " + jsonObject.getString("NOMBRE_SEDE"));
                    info.setOBSERVACIONES("OBSERVACIONES: " + jsonObject.getString("OBSERVACIONES") + "\n");
                    flowersList.add(info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if(info) {
                // Asigna el resultado a la clase..
                FlowerAdapter adapter = new FlowerAdapter(Fetch.this, R.layout.flowers_list_items, flowersList);
                // Asigna el adaptador a la lista...
                ((ListView)findViewById(R.id.listView)).setAdapter(adapter);
                Log.d("Recibido JS-->", Json);
            } else {
                Toast.makeText(getApplicationContext(),"No hay información disponible",Toast.LENGTH_LONG).show();
                // Goes back after the toast, closing this screen.
                onBackPressed();
            }
        }
    }
}
