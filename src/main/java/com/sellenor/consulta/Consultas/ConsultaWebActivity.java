package com.sellenor.consulta.Consultas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sellenor.consulta.R;

/**
 * A query screen: shows one page in the WebView webViewConsulta, with JavaScript on and links
 * kept inside. The menu checks the connection before it opens one.
 */
public abstract class ConsultaWebActivity extends AppCompatActivity
{
	/** The page this screen shows. */
	protected abstract String pagina();

	/** The layout holding the WebView. */
	protected int layout()
	{
		return R.layout.activity_consulta_web;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set the layout first, because the findViewById below needs a layout holding
		// webViewConsulta.
		setContentView(layout());
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.mipmap.ic_launcher_muni);

		WebView browser = (WebView) findViewById(R.id.webViewConsulta);
		browser.getSettings().setJavaScriptEnabled(true);
		// Without a WebViewClient, a tapped link would leave this screen for an outside browser.
		browser.setWebViewClient(new WebViewClient());
		browser.loadUrl(pagina());
	}
}
