/*
 * Query screen for the expediente page; onCreate, layout and WebView settings are all inherited
 * unchanged.
 */
package com.sellenor.consulta.Consultas.ExpedienteWeb;

import com.sellenor.consulta.Consultas.ConsultaWebActivity;

public class ExpedienteWebActivity extends ConsultaWebActivity
{
	@Override
	protected String pagina()
	{
		return "http://www.portal.example/expediente/";
	}
}
