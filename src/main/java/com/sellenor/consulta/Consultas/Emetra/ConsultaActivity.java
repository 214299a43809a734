/*
 * Query screen that names one portal page; all of the WebView setup comes from
 * ConsultaWebActivity.
 */
package com.sellenor.consulta.Consultas.Emetra;

import com.sellenor.consulta.Consultas.ConsultaWebActivity;

public class ConsultaActivity extends ConsultaWebActivity
{
	@Override
	protected String pagina()
	{
		return "http://www.portal.example/emetra/consulta/";
	}
}
