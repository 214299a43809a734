/*
 * Robolectric test that each of MainActivity's six buttons starts its own section activity.
 */
package com.sellenor.consulta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sellenor.consulta.Agenda.AgendaActivity;
import com.sellenor.consulta.BlogInfo.ActivityBlogInfo;
import com.sellenor.consulta.Consultas.ActivityConsultasGeneral;
import com.sellenor.consulta.DirectorioTel.DirectorioActivity;
import com.sellenor.consulta.DirectorioTel.DirectoryExpansibleActivity;
import com.sellenor.consulta.Mapa.MapsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachMenuButtonOpensItsSection() {
        // One activity instance serves all the clicks, since starting another screen does not
        // finish it.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row is a button id and the activity its click must start.
        Object[][] botones = {
                {R.id.btConsultas, ActivityConsultasGeneral.class},
                {R.id.btAgenda, AgendaActivity.class},
                {R.id.btNoticias, ActivityBlogInfo.class},
                {R.id.btDirectorio, DirectorioActivity.class},
                {R.id.btDirectorioOffline, DirectoryExpansibleActivity.class},
                {R.id.btMapa, MapsActivity.class},
        };
        for (Object[] boton : botones) {
            // Robolectric records the started intent without launching the section, and
            // getNextStartedActivity removes it, so each pass sees only its own click.
            main.findViewById((Integer) boton[0]).performClick();
            assertEquals(((Class<?>) boton[1]).getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
