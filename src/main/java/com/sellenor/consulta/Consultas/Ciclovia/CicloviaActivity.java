/*
 * Supplies only its page; ConsultaWebActivity builds the screen, turns JavaScript on and loads it.
 */
package com.sellenor.consulta.Consultas.Ciclovia;

import com.sellenor.consulta.Consultas.ConsultaWebActivity;

public class CicloviaActivity extends ConsultaWebActivity
{
	@Override
	protected String pagina()
	{
		return "http://www.portal.example/ciclovia/";
	}
}
