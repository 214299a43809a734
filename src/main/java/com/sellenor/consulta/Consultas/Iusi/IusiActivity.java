/*
 * Returns the page for ConsultaWebActivity to load; the layout is the inherited default.
 */
package com.sellenor.consulta.Consultas.Iusi;

import com.sellenor.consulta.Consultas.ConsultaWebActivity;

public class IusiActivity extends ConsultaWebActivity
{
	@Override
	protected String pagina()
	{
		return "http://www.portal.example/iusi/";
	}
}
