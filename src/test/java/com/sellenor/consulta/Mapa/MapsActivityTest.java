/*
 * Checks what MapsActivity draws by reading the stub map's marker list and last camera update off
 * the map fragment. Each test picks a zone through the spinner, sometimes clicks a set button
 * beside it, and idles the main looper so pending selection and map-ready work runs. It then
 * compares marker titles in the order they were added.
 */
package com.sellenor.consulta.Mapa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.sellenor.consulta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The map's markers and camera, read off the Google Maps stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private MapsActivity mapa;
    private GoogleMap map;
    private Spinner zonas;

    @Before
    public void setUp() {
        mapa = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // This is the same map object the stub hands to onMapReady, so markers show up here once
        // that posted callback has run.
        map = ((SupportMapFragment) mapa.getSupportFragmentManager().findFragmentById(R.id.map)).map;
        zonas = (Spinner) mapa.findViewById(R.id.spinner);
    }

    @Test
    public void opensOnTheCityWideMiniMunis() {
        // setup() has already let the posted map-ready callback run, so the opening markers are
        // present: the city hall first, then the MiniMunis.
        assertEquals(Arrays.asList("PALACIO MUNICIPAL", "PLAZA ESPAÑA", "REGENCIA NORTE", "GALERÍAS PRIMMA",
                "GALERÍAS DEL SUR", "PLAZA ATANASIO TZUL"), titulos());
        assertEquals(mapa.guatemala, map.camera.target);
        assertEquals(11f, map.camera.zoom, 0f);
        // Index 1 is the first marker after the city hall, so its icon tells which set is drawn.
        assertEquals(R.mipmap.ic_minimuni, map.markers.get(1).options.icon.resourceId);
    }

    @Test
    public void zoneAndSetRedrawTheMarkers() {
        elegirZona(9);
        assertEquals(Arrays.asList("PALACIO MUNICIPAL", "PLAZA ESPAÑA"), titulos());
        assertEquals(14f, map.camera.zoom, 0f);

        // Position 20 and then the third child of the spinner's parent give zone 21's offices, so
        // reordering that layout changes which button is clicked.
        elegirZona(20);
        ((ViewGroup) zonas.getParent()).getChildAt(2).performClick(); // Alcaldías
        assertEquals(Arrays.asList("PALACIO MUNICIPAL", "Alcaldía Auxiliar Zona 21 Sede 'A'",
                "Alcaldía Auxiliar Zona 21 Sede 'B'"), titulos());
        assertEquals(R.mipmap.ic_logomapa, map.markers.get(1).options.icon.resourceId);

        // Position 2 has no MiniMuni, so only the city hall marker is left and the camera goes
        // back to the city view.
        elegirZona(2);
        ((ViewGroup) zonas.getParent()).getChildAt(1).performClick(); // MiniMunis
        assertEquals(Arrays.asList("PALACIO MUNICIPAL"), titulos());
        assertEquals(mapa.guatemala, map.camera.target);
        assertEquals("No existe MiniMuni para la zona elegida.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aZoneReportedBeforeTheMapIsReadyIsDrawnWhenItIs() {
        MapsActivity nuevo = Robolectric.buildActivity(MapsActivity.class).create().get();
        Spinner spinner = (Spinner) nuevo.findViewById(R.id.spinner);
        // The listener is called directly before any idle, so the zone arrives while the map-ready
        // callback is still queued. The idle then runs that callback, which draws the zone.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 9, 9);
        shadowOf(Looper.getMainLooper()).idle();
        map = ((SupportMapFragment) nuevo.getSupportFragmentManager().findFragmentById(R.id.map)).map;
        assertEquals(Arrays.asList("PALACIO MUNICIPAL", "PLAZA ESPAÑA"), titulos());
    }

    private void elegirZona(int posicion) {
        // The idle lets the main looper run the pending selection work before the markers are
        // read.
        zonas.setSelection(posicion);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> titulos() {
        List<String> titulos = new ArrayList<>();
        for (Marker marker : map.markers) {
            titulos.add(marker.options.title);
        }
        return titulos;
    }
}
