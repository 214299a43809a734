/*
 * Shows one agenda entry whose fields arrive as intent extras, under the same keys the list parser
 * writes. Most fields get a bold Spanish label and are rendered through Html.fromHtml; the
 * activity name is shown as plain text. The FOTO extra is handed to ImageLoader, which fills the
 * image view.
 */
package com.sellenor.consulta.Agenda;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellenor.consulta.R;

public class SingleItemView extends AppCompatActivity {
	String tipo;
	String prinomacti;
	String cuartdesact;
	String cerofecini;
	String cinchorri;
	String admision;
	String obseagedl;
	String pennomsed;
	String flag;
	
	/**
	 * Created during field initialization with the activity as its context, before onCreate runs.
	 */
	ImageLoader imageLoader = new ImageLoader(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.mipmap.ic_launcher_muni);

		setContentView(R.layout.singleitemview);
		Intent i = getIntent();
		// A missing extra comes back null, and string concatenation turns it into the text "null"
		// after the label.
		tipo = "<b>Tipo: </b>"+i.getStringExtra("Tipo");
		// Not wrapped in HTML, so any markup in the name shows up as literal characters.
		prinomacti = i.getStringExtra("NOMBRE_ACTIVIDAD");
		cuartdesact = "<strong>Dirección: </strong>"+i.getStringExtra("Direccion");
		// " H" is appended after the value; for example, an extra of "10:30" renders as the bold
		// label followed by "10:30 H".
		cerofecini = "<strong>Fecha inicio: </strong>"+i.getStringExtra("FECHA_INICIO")+" H";

		cinchorri = "<strong>Fecha fin: </strong>"+i.getStringExtra("Fecha fin")+" H";

		admision = "<strong>Admisión: </strong>"+i.getStringExtra("ADMISION");

		obseagedl = "<strong>Observaciones: </strong>" +i.getStringExtra("OBSERVACIONES");

		pennomsed = "<strong>Sede: </strong>"+i.getStringExtra("NOMBRE_SEDE");

		flag = i.getStringExtra("FOTO");

		// Locate the TextViews in singleitemview.xml
		TextView TxtTipo = (TextView) findViewById(R.id.tipo);
		TextView Txtprinomacti = (TextView) findViewById(R.id.prinomacti);
		TextView Txtcuartdesact = (TextView) findViewById(R.id.cuartdesact);
		TextView Txtcerofecini = (TextView) findViewById(R.id.cerofecini);
		TextView Txtcinchorri = (TextView) findViewById(R.id.cinchorri);
		TextView Txtadmision = (TextView) findViewById(R.id.admision);
		TextView Txtobseagedl = (TextView) findViewById(R.id.obseagedl);
		TextView Txtpennomsed = (TextView) findViewById(R.id.pennomsed);

		// Locate the ImageView in singleitemview.xml
		ImageView imgflag = (ImageView) findViewById(R.id.flag);

        // fromHtml parses the whole string, so tags or entities in the server value are
        // interpreted along with the bold label.
        TxtTipo.setText(Html.fromHtml(tipo));
		// Set results to the TextViews
		Txtprinomacti.setText(prinomacti);
		Txtcuartdesact.setText(Html.fromHtml(cuartdesact));
		Txtcerofecini.setText(Html.fromHtml(cerofecini));
		Txtcinchorri.setText(Html.fromHtml(cinchorri));
		Txtadmision.setText(Html.fromHtml(admision));
		Txtobseagedl.setText(Html.fromHtml(obseagedl));
		Txtpennomsed.setText(Html.fromHtml(pennomsed));

		// Passes flag image URL into ImageLoader to fill the ImageView
		imageLoader.DisplayImage(flag, imgflag);
	}
}
