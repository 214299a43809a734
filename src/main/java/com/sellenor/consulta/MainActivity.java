/*
 * Main menu screen. onCreate shows the layout, puts the launcher icon in the action bar and
 * registers this activity as the click listener of all six section buttons. onClick then maps the
 * tapped view's id to one section activity and starts it with an explicit intent that carries no
 * extras. Nothing is kept between clicks.
 */
package com.sellenor.consulta;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.sellenor.consulta.Agenda.AgendaActivity;
import com.sellenor.consulta.BlogInfo.ActivityBlogInfo;
import com.sellenor.consulta.Consultas.ActivityConsultasGeneral;
import com.sellenor.consulta.DirectorioTel.DirectorioActivity;
import com.sellenor.consulta.DirectorioTel.DirectoryExpansibleActivity;
import com.sellenor.consulta.Mapa.MapsActivity;

/**
 * Main menu of the app; each button opens one section, which checks the connection itself.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The icon set below is displayed only because showing the home element is enabled first.
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.mipmap.ic_launcher_muni);

		((Button)findViewById(R.id.btConsultas)).setOnClickListener(this);
		((Button)findViewById(R.id.btAgenda)).setOnClickListener(this);
		((Button)findViewById(R.id.btNoticias)).setOnClickListener(this);
		((Button)findViewById(R.id.btDirectorio)).setOnClickListener(this);
		((Button)findViewById(R.id.btDirectorioOffline)).setOnClickListener(this);
		((Button)findViewById(R.id.btMapa)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Switching on ids works because R.id values are compile-time constants in the app module;
		// an id not listed falls through and starts nothing.
		switch (v.getId())
		{
			case R.id.btConsultas:
				startActivity(new Intent(this, ActivityConsultasGeneral.class));
				break;
			case R.id.btAgenda:
				startActivity(new Intent(this, AgendaActivity.class));
				break;
			case R.id.btNoticias:
				startActivity(new Intent(this, ActivityBlogInfo.class));
				break;
			case R.id.btDirectorio:
				startActivity(new Intent(this, DirectorioActivity.class));
				break;
			case R.id.btDirectorioOffline:
				startActivity(new Intent(this, DirectoryExpansibleActivity.class));
				break;
			case R.id.btMapa:
				startActivity(new Intent(this, MapsActivity.class));
				break;
		}
	}
}
