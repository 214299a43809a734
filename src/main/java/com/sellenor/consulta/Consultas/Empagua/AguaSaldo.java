/*
 * Overrides only pagina, so it keeps the default activity_consulta_web layout and the inherited
 * WebView setup.
 */
package com.sellenor.consulta.Consultas.Empagua;

import com.sellenor.consulta.Consultas.ConsultaWebActivity;

public class AguaSaldo extends ConsultaWebActivity
{
	@Override
	protected String pagina()
	{
		return "http://www.portal.example/empagua/saldo/";
	}
}
