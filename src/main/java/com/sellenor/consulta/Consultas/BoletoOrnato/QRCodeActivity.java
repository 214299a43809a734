package com.sellenor.consulta.Consultas.BoletoOrnato;

import com.sellenor.consulta.Consultas.ConsultaWebActivity;
import com.sellenor.consulta.R;

/**
 * Shows the scanned Boleto de Ornato, whose URL ActivityConsultasGeneral passes in "datoURL".
 */
public class QRCodeActivity extends ConsultaWebActivity
{
	@Override
	protected String pagina()
	{
		return getIntent().getStringExtra("datoURL");
	}

	@Override
	protected int layout()
	{
		// This layout replaces the default and must still hold a WebView with id webViewConsulta.
		return R.layout.activity_boleto_ornato;
	}
}
