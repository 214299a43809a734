/*
 * Downloads agenda entries from a web service and lists them in a ListView. onCreate sets the
 * layout and starts DownloadJSON. Its onPreExecute shows a progress dialog, and doInBackground
 * reads the "id", "idm" and "bsc" extras to build the query. It then parses the response array
 * into one string map per entry, stored in arraylist. onPostExecute binds that list through
 * ListViewAdapter and dismisses the dialog. The static key strings name the same keys the parsing
 * loop writes into each map.
 */
package com.sellenor.consulta.Agenda;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;

import com.sellenor.consulta.Consultas.Iusi.JSONfunctions;
import com.sellenor.consulta.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SegundoAgendaActi extends AppCompatActivity {

	ListView listview;
	ListViewAdapter adapter;
	ProgressDialog mProgressDialog;
	/**
	 * Replaced by a new list on every download; holds one map of ten fields per JSON element, and
	 * keeps any rows added before a JSONException stops the loop.
	 */
	ArrayList<HashMap<String, String>> arraylist;
	static String Tipo = "Tipo";
	static String CeroFecIni = "FECHA_INICIO";
	static String PriNomActi = "NOMBRE_ACTIVIDAD";
	static String CuartDesAct = "Direccion";
	static String CincHorRi = "Fecha fin";
	static String AdmiSion = "ADMISION";
	static String ObsEageDl = "OBSERVACIONES";
	static String DESC_ACT = "DESC_ACT";
	static String PenNomSed = "NOMBRE_SEDE";
	static String FLAG = "FOTO";
	/**
	 * Becomes true as soon as the loop reaches the first array element.
	 */
	private boolean info = false;

	JSONArray jsonarray;
	JSONObject jsonobject;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.mipmap.ic_launcher_muni);

		setContentView(R.layout.listview_main);
		// The layout must already be set here, because onPostExecute looks up the list view inside
		// it.
		new DownloadJSON().execute();
	}

	private class DownloadJSON extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Built on the UI thread before the background work starts; it is dismissed only in
			// onPostExecute, and only when arraylist is not null.
			mProgressDialog = new ProgressDialog(SegundoAgendaActi.this);
			mProgressDialog.setTitle("Agenda Cultural");
			mProgressDialog.setMessage("Cargando...");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

            // If the activity starts without extras, these reads throw.
            Bundle extras = getIntent().getExtras();

            String id = extras.getString("id");
            String Month = extras.getString("idm");
			String Bus = extras.getString("bsc");

            arraylist = new ArrayList<HashMap<String, String>>();
            // The search text is encoded, so spaces, ampersands or equals signs stay in busc.
            jsonobject = JSONfunctions
                    .getJSONfromURL("https://app.portal.example/web/Agenda/PrdAgeAndIo.php?ida=" + id + "&mes="+Month+"&busc="+Uri.encode(Bus));

            try {
				// The response must be an object holding the array "TodMunidlr"; every element
				// must carry all ten keys, since getString throws JSONException on a missing key
				// and ends the loop early.
				jsonarray = jsonobject.getJSONArray("TodMunidlr");
				for (int i = 0; i < jsonarray.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					info=true;
					// jsonobject is reused, so after the loop it holds the last element, not the
					// whole response.
					jsonobject = jsonarray.getJSONObject(i);

					map.put("Tipo", jsonobject.getString("Tipo"));
					map.put("FECHA_INICIO", jsonobject.getString("FECHA_INICIO"));
					map.put("NOMBRE_ACTIVIDAD", jsonobject.getString("NOMBRE_ACTIVIDAD"));
					map.put("Direccion", jsonobject.getString("Direccion"));
					map.put("Fecha fin", jsonobject.getString("Fecha fin"));
					map.put("ADMISION", jsonobject.getString("ADMISION"));
					map.put("OBSERVACIONES", jsonobject.getString("OBSERVACIONES"));
					map.put("NOMBRE_SEDE", jsonobject.getString("NOMBRE_SEDE"));
					map.put("DESC_ACT", jsonobject.getString("DESC_ACT"));
					map.put("FOTO", jsonobject.getString("FOTO"));

					arraylist.add(map);
				}

			} catch (JSONException e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			 listview = (ListView) findViewById(R.id.listview);
			 // With zero rows the list is empty but not null, so an empty adapter is set and the
			 // dialog is still dismissed.
			 if (arraylist != null) {
				 adapter = new ListViewAdapter(SegundoAgendaActi.this, arraylist);
				 listview.setAdapter(adapter);
				 mProgressDialog.dismiss();
			 } else {
				 Log.e("Error", "Error en carga de Agenda...");
			 }
		}
	}
}
