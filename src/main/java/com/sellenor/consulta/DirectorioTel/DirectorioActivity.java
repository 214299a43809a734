/*
 * Shows a phone directory fetched from a web service as a flat list, and calls an entry after the
 * user confirms. onCreate starts GetStudents, which shows a blocking progress dialog and downloads
 * JSON on a background thread. ParseJSON turns the response into one map per entry, and back on
 * the UI thread these maps are bound to the list rows, or an error dialog leaves the screen. A row
 * tap copies the row's phone and office text into telefono and dependencia. call() then either
 * asks for the call permission, re-entering through onRequestPermissionsResult once it is granted,
 * or shows a confirmation dialog that dials the stored number.
 */
package com.sellenor.consulta.DirectorioTel;

import android.Manifest;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.sellenor.consulta.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectorioActivity extends ListActivity {
    /**
     * Endpoint queried by GetStudents each time the activity is created; the response must be a
     * JSON object holding an array under "dir".
     */
    private static String url = "https://directorio.example/web/DiRectori0/agenda_codigo.php";

    //Llama agenda en JSON

    private static final String TAG_DIRECTORIO = "dir";
    private static final String TAG_CODIGO = "cod";
    private static final String TAG_DEPENDENCIA = "dep";
    private static final String TAG_EMPRESA = "emp";
    /**
     * Map key for the row icon's drawable id; any string works as long as ParseJSON and the
     * SimpleAdapter mapping use this same key.
     */
    private static final String TAG_IMAGEN = " ";
    private static final String TAG_TELEFONO = "tel";
    /**
     * Set by the row click handler and read later by call() and the dial button, so they still
     * hold the last tapped row when a permission request returns.
     */
    public String telefono;
    public String dependencia;
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_directorio);
        // The load runs asynchronously, so the list stays empty until onPostExecute sets the
        // adapter.
        new GetStudents().execute();

        ListView lv = getListView();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            //Subproceso (llamar) en clic
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the values back from the row's views rather than from the data list, so
                // this depends on the adapter binding phone and office into R.id.telefono and
                // R.id.dependencia.
                TextView tvTelefono = (TextView) view.findViewById(R.id.telefono);
                telefono = tvTelefono.getText().toString();
                TextView tvDependencia = (TextView) view.findViewById(R.id.dependencia);
                dependencia = tvDependencia.getText().toString();

                Log.d("**********",lv.getItemAtPosition(i).toString());

                call();
            }
        });

    }

    //Solicitar permisos de llamada
    private void call(){
        // Before Android 6.0 the permission is granted at install time, so only newer versions can
        // reach the request branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The result arrives later in onRequestPermissionsResult; nothing is dialed on this
            // path.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_PHONE_CALL );
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(DirectorioActivity.this);
            builder.setTitle("Llamar a "+dependencia);
            builder.setMessage("Teléfono : "+telefono);
            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //Llama al telefono
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telefono));

                    // Rechecked when the button is pressed because the permission can be revoked
                    // while the dialog is open; in that case the tap silently does nothing.
                    if (ActivityCompat.checkSelfPermission(DirectorioActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                }
            });

            builder.setNegativeButton("Cancelar",null);
            builder.show();
        }
    }

    //Solicitar resultados
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if (requestCode == PERMISSIONS_REQUEST_PHONE_CALL){
            // An empty results array means the request was interrupted and is treated like a
            // denial; on grant, call() runs again with the same stored phone and office.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                call();
            } else{
                Toast.makeText(this, "Permiso denegado por el usuario...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //Parse JSON
    private ArrayList<HashMap<String, Object>> ParseJSON(String json) {
        // Returns null both for a null response and for malformed JSON, and the caller treats
        // either as a connection failure.
        if (json != null) {
            try {
                // Lista para mantener una lista de objetos
                ArrayList<HashMap<String, Object>> studentsList = new ArrayList<HashMap<String, Object>>();

                JSONObject jsonObj = new JSONObject(json);

                // obtener lista de directorio

                JSONArray directorio = jsonObj.getJSONArray(TAG_DIRECTORIO);

                // Each array element must contain "cod", "dep" and "tel"; one missing key throws
                // JSONException and discards the whole list, not just that entry.
                for (int i = 0; i < directorio.length(); i++) {

                    JSONObject c = directorio.getJSONObject(i);

                    String cod = c.getString(TAG_CODIGO);
                    String dep = c.getString(TAG_DEPENDENCIA);
                    // Codes other than the five handled below leave the company label empty: an
                    // entry with cod "500" gets emp "" but still shows its office and phone.
                    String emp = "";
                    String tel = c.getString(TAG_TELEFONO);

                    if (cod.equals("97")) {
                        emp = "EMETRA";
                    } else if (cod.equals("201")) {
                        emp = "Municipalidad de Guatemala";
                    } else if (cod.equals("203")) {
                        emp = "E.M.T.";
                    } else if (cod.equals("202")) {
                        emp = "EMPAGUA";
                    } else if (cod.equals("206")) {
                        emp = "CATASTRO";
                    }

                    HashMap<String, Object> student = new HashMap<String, Object>();
                    student.put(TAG_CODIGO, cod);
                    student.put(TAG_EMPRESA, emp);
                    student.put(TAG_DEPENDENCIA, dep);
                    student.put(TAG_TELEFONO,tel);
                    // Stores a resource id, not an image; SimpleAdapter applies it to the
                    // R.id.ic_telefono view.
                    student.put(TAG_IMAGEN,R.drawable.telefono_llamar);
                    studentsList.add(student);

                }

                return studentsList;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ServiceHandler", "No es posible obtener datos del origen.");
            return null;
        }
        // Reached only after a JSONException, since every other path returns earlier.
        return null;
    }

    /**
     * Background loader: onPreExecute and onPostExecute run on the UI thread before and after
     * doInBackground, which runs on a worker thread.
     */
    private class GetStudents extends AsyncTask<Void, Void, Void> {

        /**
         * Written by doInBackground and read by onPostExecute; null signals that loading or
         * parsing failed.
         */
        ArrayList<HashMap<String, Object>> telList;
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(DirectorioActivity.this);
            pDialog.setMessage("Por favor espere...");
            // Not cancelable, so the user cannot act on the empty list until onPostExecute
            // dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            WebRequest webreq = new WebRequest();
            // Keeps the network call and parsing off the UI thread; the meaning of the second
            // argument belongs to WebRequest.
            String jsonStr = webreq.makeWebServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            telList = ParseJSON(jsonStr);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Descartando ProgressDialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            //Actualizar ListView

            if (telList != null) {
                // Keys and view ids are matched by position: company name, office, phone and icon.
                ListAdapter adapter = new SimpleAdapter(DirectorioActivity.this, telList,
                        R.layout.list_item_directorio, new String[] { TAG_EMPRESA,TAG_DEPENDENCIA, TAG_TELEFONO, TAG_IMAGEN},
                        new int[] { R.id.nombre ,R.id.dependencia, R.id.telefono,R.id.ic_telefono});
                setListAdapter(adapter);

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(DirectorioActivity.this);
                builder.setTitle("Se detectó un problema");
                builder.setMessage("Error al tratar de conectarse con el servidor, por favor intente más tarde...");
                builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Behaves like the back key, so the screen is left instead of staying on
                        // an empty list.
                        onBackPressed();
                    }
                });
                builder.show();

            }
        }

    }

}
