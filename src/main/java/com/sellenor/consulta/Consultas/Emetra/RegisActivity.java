/*
 * Second query screen in this package; it differs from ConsultaActivity only in the page it
 * returns.
 */
package com.sellenor.consulta.Consultas.Emetra;

import com.sellenor.consulta.Consultas.ConsultaWebActivity;

public class RegisActivity extends ConsultaWebActivity
{
	@Override
	protected String pagina()
	{
		return "http://www.portal.example/emetra/registro-multas/";
	}
}
