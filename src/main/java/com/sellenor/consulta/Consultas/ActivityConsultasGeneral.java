/*
 * Menu screen whose image buttons open the various query screens. Every click first checks
 * connectivity and only shows a toast when there is none; otherwise it switches on the view id to
 * start the matching activity. The QR button instead starts a zxing scan, whose result comes back
 * in onActivityResult. Only scanned text starting with the ticket site prefix is forwarded to
 * QRCodeActivity, under the extra "datoURL". Pressing back returns to MainActivity.
 */
package com.sellenor.consulta.Consultas;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sellenor.consulta.Consultas.BoletoOrnato.QRCodeActivity;
import com.sellenor.consulta.Consultas.Ciclovia.CicloviaActivity;
import com.sellenor.consulta.Consultas.Emetra.ConsultaActivity;
import com.sellenor.consulta.Consultas.Emetra.RegisActivity;
import com.sellenor.consulta.Consultas.Empagua.AguaSaldo;
import com.sellenor.consulta.Consultas.ExpedienteWeb.ExpedienteWebActivity;
import com.sellenor.consulta.Consultas.Iusi.IusiActivity;
import com.sellenor.consulta.MainActivity;
import com.sellenor.consulta.R;

public class ActivityConsultasGeneral extends AppCompatActivity implements View.OnClickListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consultas);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_muni);

		((ImageButton)findViewById(R.id.btConsultaEmetra)).setOnClickListener(this);
		((ImageButton)findViewById(R.id.btEmpagua)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btIUSI)).setOnClickListener(this);
		((ImageButton)findViewById(R.id.btQRCode)).setOnClickListener(this);
		((ImageButton)findViewById(R.id.btRmultas)).setOnClickListener(this);

		((ImageButton)findViewById(R.id.btCiclovia)).setOnClickListener(this);

		((ImageButton)findViewById(R.id.btExpediente_web)).setOnClickListener(this);
	}

	/**
	 * Calling super first finishes this screen, then the main screen is brought back; the flags
	 * reuse the one already in the stack instead of stacking a new one.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		Intent volver = new Intent(this, MainActivity.class);
		volver.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(volver);
	}

	@Override
	public void onClick(View v)
	{

		// The check runs on every click, so no screen opens offline, and neither does the QR
		// scanner.
		if(!verificaConexion(this))
		{
			Toast.makeText(getBaseContext(), "Compruebe conexión a Internet.",Toast.LENGTH_LONG).show();
		}// Verifica conexión

		else
		{
			// All seven buttons registered in onCreate have a case here; any other id falls
			// through and does nothing.
			switch (v.getId())
			{
				case R.id.btCiclovia:
					Intent intent0 = new Intent(this,CicloviaActivity.class);
					startActivity(intent0);
					break;
				case R.id.btRmultas:
					Intent intent1 = new Intent(this,RegisActivity.class);
					startActivity(intent1);
					break;
				case R.id.btConsultaEmetra:
					Intent intent2 = new Intent(this,ConsultaActivity.class);
					startActivity(intent2);
					break;
				case R.id.btEmpagua:
					Intent intent3 = new Intent(this,AguaSaldo.class);
					startActivity(intent3);
					break;
				case R.id.btIUSI:
					Intent intent4 = new Intent(this,IusiActivity.class);
					startActivity(intent4);
					break;
				case R.id.btQRCode:
					// No intent is started directly here; the scan result arrives later in
					// onActivityResult.
					setupButton();
					break;
				case R.id.btExpediente_web:

					Intent intent6 = new Intent(this,ExpedienteWebActivity.class);
					startActivity(intent6);
					break;
			}
		}
	}

	/**
	 * Same two-entry check as ActivityBlogInfo.verificaConexion: true if either of the first two
	 * network entries is CONNECTED, and false for an empty array.
	 */
	public static boolean verificaConexion(Context ctx)
	{
		boolean bConectado = false;
		ConnectivityManager connec = (ConnectivityManager) ctx
		.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No sólo wifi, también GPRS
		NetworkInfo[] redes = connec.getAllNetworkInfo();
		// Revisa las dos primeras redes que existan
		for (int i = 0; i < 2 && i < redes.length; i++)
		{
			// ¿Tenemos conexión? ponemos a true
			if (redes[i].getState() == NetworkInfo.State.CONNECTED)
			{
				bConectado = true;
			}

		}
		return bConectado;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_consultas_general, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// No item is handled here; every selection goes to the superclass.
		return super.onOptionsItemSelected(item);
	}

	// QR CODE
	// ***************************************************************
	
	private void setupButton()
	{
		// IntentIntegrator launches the scanner for a result, which arrives in onActivityResult.
		IntentIntegrator integrator = new IntentIntegrator(this);
		integrator.initiateScan();
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// parseActivityResult returns null when the request code is not the scanner's, so results
		// meant for other requests are ignored here.
		IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		if (scanningResult != null)
		{
			String scanContent = scanningResult.getContents();
			// Contents are null when the scan is cancelled, and then nothing happens.
			if(scanContent!=null)
			{
				final String dir = "https://boletos.portal.example/";

				// An exact, case-sensitive prefix match: text with the same scheme and host
				// followed by a path passes, while an http variant or different casing is rejected
				// with the toast.
				if(scanContent.startsWith(dir))
				{
					Intent iQRCode = new Intent(this, QRCodeActivity.class);
					// The full scanned text, not just its path, is passed on.
					iQRCode.putExtra("datoURL",scanContent);
					startActivity(iQRCode);
				}
				else
				{
					Toast.makeText(getBaseContext(), "No es un Boleto de Ornato válido...", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
