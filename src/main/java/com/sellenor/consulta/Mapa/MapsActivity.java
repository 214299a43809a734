/*
 * Shows municipal offices of Guatemala City on a Google map. The whole set is redrawn each time
 * the user picks a zone in the spinner, or switches between the MiniMuni and Alcaldía Auxiliar
 * sets with the two click handlers. The spinner position is kept in zonaActiva and the chosen set
 * in miniMuniActivo, so a later tap or selection reuses the other value. Both draw methods clear
 * the map and place the Palacio Municipal marker. Position 0 then adds every office at a city-wide
 * zoom of 11, another position moves the camera to one zone and adds only its offices, and an
 * unmatched position leaves just the Palacio and shows a Toast. Nothing is drawn until getMapAsync
 * hands the map to onMapReady, and every added marker gets its own bounce animation from
 * dropPinEffect.
 */
package com.sellenor.consulta.Mapa;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sellenor.consulta.R;

//Activity para el mapa y sus markers, ambos llaman a la libreria Google Maps.
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady stores the map. The spinner listener checks it, but both draw methods
     * call it without a check, so they expect onMapReady to have run first.
     */
    private GoogleMap mMap;
    /**
     * Receives each marker as it is added, so after a draw it refers only to the last one. The
     * earlier markers are reachable only through the map itself.
     */
    public Marker marker;
    /**
     * Only its selected item position is read, as the zone to draw. The entry texts are never
     * looked at.
     */
    public Spinner spinnerZona;
    /**
     * Chooses which draw method the spinner listener runs, and is set by the two click handlers.
     * It starts true, which matches onMapReady drawing the MiniMuni set.
     */
    public Boolean miniMuniActivo = true;
    /**
     * Holds the spinner position, which is not always a zone number. The MiniMuni method reads it
     * directly as the zone, while in the Alcaldía method positions 20, 21 and 22 draw zones 21, 24
     * and 25. It starts at 0, the city-wide view.
     */
    public int zonaActiva = 0;
    /**
     * The Palacio Municipal's point, where its marker stands. It is also the camera target for the
     * city-wide view at zoom 11, used for position 0 and for any position without an office.
     */
    public LatLng guatemala = new LatLng(14.626858565, -90.515427239);


    /**
     * Builds the view, hooks up the spinner and requests the map. No drawing happens here, because
     * the map only arrives later through onMapReady.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so the activity's base state is in place before the action bar and views are
        // used.
        super.onCreate(savedInstanceState);
        // The launcher icon set on the next line only appears in the action bar when its home area
        // is shown.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_muni);
        // Must come before the findViewById and fragment lookups below, which search this layout
        // for the spinner and the map fragment.
        setContentView(R.layout.activity_maps);

        //Spinner
        spinnerZona = (Spinner) findViewById(R.id.spinner);

        // Redraws the whole map on every selection. Android also calls this once when the spinner
        // is first laid out, with position 0, which may come before onMapReady.
        spinnerZona.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Only the position is read. It is a 0-based index into the spinner's entries and
            // becomes the zone for whichever set is active.
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Stored before the null check, so a choice made before the map is ready is kept
                // and later used by onMapReady.
                zonaActiva = selectedItemPosition;
                // Until the map is ready the zone is only kept; onMapReady draws it.
                if(mMap == null) return;
                // Redraws the set last chosen by a button, so changing the zone keeps the current
                // mode.
                if(miniMuniActivo){
                    addMarkersMinimunis(true, zonaActiva);
                } else {
                    addMarkersAlcaldias(true, zonaActiva);
                }
            }
            // Left empty, so the stored zone and the markers already drawn stay as they were.
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later to onMapReady on the main thread. That callback is the only
        // place mMap is assigned.
        mapFragment.getMapAsync(this);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Here we add the MiniMuni markers for the active zone.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // From here on the spinner listener no longer returns early and redraws on every
        // selection.
        mMap = googleMap;
        // Draws the MiniMuni set regardless of miniMuniActivo. It uses the zone the spinner has
        // stored so far, which is 0 unless the user picked another before the map was ready.
        addMarkersMinimunis(true, zonaActiva);
    }

    //Metodo para el efecto de la aparicion del marker.
    private void dropPinEffect(final Marker marker) {
        // Handler allows us to repeat a code block after a specified delay
        final android.os.Handler handler = new android.os.Handler();
        // Start time for the whole animation. uptimeMillis counts from boot and ignores wall-clock
        // changes, so elapsed time only grows between frames.
        final long start = SystemClock.uptimeMillis();
        // Length of the drop in milliseconds. elapsed / duration is the fraction passed to the
        // interpolator: 0 at the start, 1 at 1500 ms.
        final long duration = 1500;

        // Use the bounce interpolator
        final android.view.animation.Interpolator interpolator =
                new BounceInterpolator();

        // Animate marker with a bounce updating its position every 15ms
        handler.post(new Runnable() {
            // Each run recomputes the anchor from elapsed time rather than counting steps, so a
            // late frame skips ahead instead of stretching the animation. At elapsed 0 the
            // interpolation is 0 and t is 1, giving a vertical anchor of 15: the icon's bottom
            // sits 14 icon heights above its point. At 1500 ms the interpolation is 1 and t is 0,
            // so the anchor is (0.5, 1.0), the bottom centre of the icon resting on the point. The
            // max with 0 keeps t from going negative once the fraction passes 1.
            @Override
            public void run() {
                // Calculate t for bounce based on elapsed time
                long elapsed = SystemClock.uptimeMillis() - start;
                // Calculate t for the animation using interpolator
                float t = Math.max(
                        1 - interpolator.getInterpolation((float) elapsed
                                / duration), 0);
                // Set the anchor
                marker.setAnchor(0.5f, 1.0f + 14 * t);

                // Reposts itself until the first frame where t is not above 0. In between, the
                // bounce interpolator makes t fall and rise again, which shows as the rebound.
                // Each marker has its own loop on a Handler bound to the calling thread's looper.
                // A position-0 Alcaldía draw therefore runs 27 such loops side by side, each
                // stepping every 15 ms.
                if (t > 0.0) {
                    // Post this event again 15ms from now.
                    handler.postDelayed(this, 15);
                }
            }
        });
    }

    //Metodo onclick para mostrar los markers de las MiniMunis disponibles en el D.F
    public void Minimunis(View view) {
        // Set before drawing, so later spinner selections keep showing MiniMunis.
        miniMuniActivo = true;
        addMarkersMinimunis(true, zonaActiva);
    }

    //Metodo onclick para mostrar los markers de las Alcaldias de zona disponibles en el D.F
    public void Alcaldias(View view) {
        // Set before drawing, so later spinner selections keep showing Alcaldías Auxiliares until
        // the MiniMuni button is tapped.
        miniMuniActivo = false;
        addMarkersAlcaldias(true, zonaActiva);
    }

    //Metodo para agregar markers de todas las Minimunis del D.F
    protected void addMarkersMinimunis(Boolean visible, int zonaActiva) {
        //Borramos mapa
        mMap.clear();

        //Pongo marker de palacio municipal
        marker = mMap.addMarker(new MarkerOptions()
                .position(guatemala)
                .title("PALACIO MUNICIPAL")
                .snippet("21 calle 6-77, zona 1, Centro Cívico")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logo_muni)));
        // mMap.clear has just removed every earlier marker, so each draw starts from an empty map.
        // The Palacio marker is added for every position and is built without the visible
        // parameter. The MiniMuni office markers below do pass visible into their options.
        dropPinEffect(marker);

        // Handles positions 0, 1, 7, 9, 11, 12 and 18, each read directly as a zone number; any
        // other position reaches the final else. For example, position 0 yields six markers (the
        // Palacio plus five MiniMunis) with the camera on the Palacio point at zoom 11.
        if(zonaActiva==0) {
            //Centrar mapa para todo Guatemala
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(guatemala, 11));
            //Pongo marker de Minimuni en zona 9
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.600597797, -90.518596426))
                    .title("PLAZA ESPAÑA")
                    .snippet("7 Ave. 12-39 zona 9, Edificio Etisa")
                    .visible(visible)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_minimuni)));
            // Each office marker starts its own animation as soon as it is added, so all markers
            // of one draw bounce at nearly the same time.
            dropPinEffect(marker);
            //Pongo marker de Regencia  Norte
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.649317, -90.480727))
                    .title("REGENCIA NORTE")
                    .snippet("Centro Comercial Los Álamos, local 6, zona 18. Km.4.5 Carretera al Atlántico")
                    .visible(visible)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_minimuni)));
            // Part of the position-0 set. The camera was already moved to the city view before any
            // office was added, so the order of the markers has no effect on the view.
            dropPinEffect(marker);
            //Pongo marker de Minimuni en Galerías PRIMMA
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.624372587, -90.551527395))
                    .title("GALERÍAS PRIMMA")
                    .snippet("Calzada Roosevelt 14-82, C.C. Galerías Primma, Local 104, zona 7")
                    .visible(visible)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_minimuni)));
            dropPinEffect(marker);
            //Pongo marker de Minimuni en Galerías del Sur
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.590611139, -90.560685013))
                    .title("GALERÍAS DEL SUR")
                    .snippet("Calz. Raúl Aguilar Batres 34-70, C.C. Galerías del Sur, locales 34-90, Z.11")
                    .visible(visible)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_minimuni)));
            dropPinEffect(marker);
            //Pongo marker de Minimuni en zona 12
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.559319893, -90.549222626))
                    .title("PLAZA ATANASIO TZUL")
                    .snippet("Calz. Atanasio Tzul, 51-57, C.C. Atanasio Tzul, local 136, Z.12")
                    .visible(visible)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_minimuni)));
            // Last of the five MiniMunis for position 0. The same five points reappear one at a
            // time in the single-zone branches below.
            dropPinEffect(marker);
        } else if(zonaActiva==1) {
            //Centrar mapa en zona 1
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(guatemala, 14));
            //Pongo marker de palacio municipal
            marker = mMap.addMarker(new MarkerOptions()
                    .position(guatemala)
                    .title("PALACIO MUNICIPAL")
                    .snippet("21 calle 6-77, zona 1, Centro Cívico")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logo_muni)));
            // For position 1 the camera target is the Palacio point at zoom 14, not 11. Each zoom
            // level halves the span shown, so the view is one eighth as wide as the city view.
            dropPinEffect(marker);
        } else if(zonaActiva==9) {
            //Centrar mapa en zona 9
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.600597797, -90.518596426), 14));
            //Pongo marker de Minimuni en zona 9
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.600597797, -90.518596426))
                    .title("PLAZA ESPAÑA")
                    .snippet("7 Ave. 12-39 zona 9, Edificio Etisa")
                    .visible(visible)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_minimuni)));
            // Position 9 centres the camera exactly on this office's point. Positions 7, 11, 12
            // and 18 below do the same at zoom 14.
            dropPinEffect(marker);
        } else if(zonaActiva==7) {
            //Centrar mapa en zona 7
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.624372587, -90.551527395), 14));
            //Pongo marker de Minimuni en Galerías PRIMMA
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.624372587, -90.551527395))
                    .title("GALERÍAS PRIMMA")
                    .snippet("Calzada Roosevelt 14-82, C.C. Galerías Primma, Local 104, zona 7")
                    .visible(visible)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_minimuni)));
            // Reached for position 7. In this method the position equals the zone number, unlike
            // in the Alcaldía method past position 19.
            dropPinEffect(marker);
        } else if(zonaActiva==11) {
            //Centrar mapa en zona 11
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.590611139, -90.560685013), 14));
            //Pongo marker de Minimuni en Galerías del Sur
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.590611139, -90.560685013))
                    .title("GALERÍAS DEL SUR")
                    .snippet("Calz. Raúl Aguilar Batres 34-70, C.C. Galerías del Sur, locales 34-90, Z.11")
                    .visible(visible)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_minimuni)));
            dropPinEffect(marker);
        } else if(zonaActiva==12) {
            //Centrar mapa en zona 12
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.559319893, -90.549222626), 14));
            //Pongo marker de Minimuni en zona 12
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.559319893, -90.549222626))
                    .title("PLAZA ATANASIO TZUL")
                    .snippet("Calz. Atanasio Tzul, 51-57, C.C. Atanasio Tzul, local 136, Z.12")
                    .visible(visible)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_minimuni)));
            // Position 12 draws one office, so the map holds two markers: the Palacio and this
            // one.
            dropPinEffect(marker);
        } else if(zonaActiva==18) {
            //Centrar mapa en zona 18
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.649317, -90.480727), 14));
            //Pongo marker de Minimuni en Regencia  Norte
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.649317, -90.480727))
                    .title("REGENCIA NORTE")
                    .snippet("Centro Comercial Los Álamos, local 6, zona 18. Km.4.5 Carretera al Atlántico")
                    .visible(visible)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_minimuni)));
            // Position 18 is the last one this method matches. Any higher position, and any
            // unlisted one such as 2 or 5, falls into the else below.
            dropPinEffect(marker);
        } else {
            // Reached, for example, for position 5. The map then holds only the Palacio marker,
            // and the camera returns to the city view at zoom 11.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(guatemala, 11));
            // The message appears each time the method runs for such a position, including when
            // the MiniMuni button is tapped again with that zone still selected.
            Toast.makeText(getBaseContext(),"No existe MiniMuni para la zona elegida.", Toast.LENGTH_LONG).show();
        }
    }

    //metodo para agregar markers de todas las Alcaldias de zona del D.F
    protected void addMarkersAlcaldias(Boolean visible, int zonaActiva) {
        //Borramos mapa
        mMap.clear();

        //Marker para Palacio Municipal con muestra siempre
        marker = mMap.addMarker(new MarkerOptions()
                .position(guatemala)
                .title("PALACIO MUNICIPAL")
                .snippet("21 calle 6-77, zona 1, Centro Cívico")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logo_muni)));
        // As in the MiniMuni method, the Palacio marker comes before every branch. It therefore
        // also appears next to the chosen zone's offices, or alone when no branch matches.
        dropPinEffect(marker);

        // Position 0 adds every Alcaldía and returns the camera to the city-wide view.
        if(zonaActiva==0) {
            // Position 0 adds 26 office markers after the Palacio, 27 markers in all, each
            // starting its own animation loop.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(guatemala, 11));
            //Markers de todas las Alcaldias Auxiliares del D.F
            //Alcaldía Auxiliar Zona 1
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.63596, -90.516559))
                    .title("Alcaldía Auxiliar Zona 1")
                    .snippet("4ª avenida 13-24")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 2
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.651186636, -90.51595598))
                    .title("Alcaldía Auxiliar Zona 2")
                    .snippet("3ª. avenida 3-39, Barrio Jocotenango")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // Offices are added in zone order, one per zone except where a zone has two.
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 3
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.629645223, -90.526311617))
                    .title("Alcaldía Auxiliar Zona 3")
                    .snippet("3 avenida \u00a021-06, Barrio Santa Marta")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 4
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.624325762, -90.516069191))
                    .title("Alcaldía Auxiliar Zona 4")
                    .snippet("C.C. Plaza Zona 4, 2do. Nivel, Local 213")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 5
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.619866689, -90.508751188))
                    .title("Alcaldía Auxiliar Zona 5")
                    .snippet("29 calle 13-36, colonia San Pedrito")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 6
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.672163276, -90.486275067))
                    .title("Alcaldía Auxiliar Zona 6")
                    .snippet("24 calle 15-95, Col. Bienestar Social")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 7 Sede 'A'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.647707523, -90.535221413))
                    .title("Alcaldía Auxiliar Zona 7 Sede 'A'")
                    .snippet("27 calle y 33 avenida, Col. Bethania")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // Zones 7, 14, 18 and 21 have two offices each, titled Sede 'A' and Sede 'B'. Their
            // single-zone branches below add both offices as well.
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 7 Sede 'B'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.62071, -90.537685))
                    .title("Alcaldía Auxiliar Zona 7 Sede 'B'")
                    .snippet("9a. calle 5-37,\u00a0Col. Landívar")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 8
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.617205276, -90.529339563))
                    .title("Alcaldía Auxiliar Zona 8")
                    .snippet("34 calle 0-23")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 9
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.600597797, -90.518596426))
                    .title("Alcaldía Auxiliar Zona 9")
                    .snippet("7 Ave. 12-23 zona 9, Edificio Etisa,  4º Nivel, oficina 4.2")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // The zone 9 Alcaldía shares its point with the zone 9 MiniMuni. Switching sets while
            // position 9 is selected therefore keeps a marker on that spot.
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 10
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.602600472, -90.515234514))
                    .title("Alcaldía Auxiliar Zona 10")
                    .snippet("11 calle 0-65, Edificio Vizcaya")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 11
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.607717925, -90.546843489))
                    .title("Alcaldía Auxiliar Zona 11")
                    .snippet("Diagonal 17 13-00, colonia Mariscal")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 12
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.599584824, -90.542158616))
                    .title("Alcaldía Auxiliar Zona 12")
                    .snippet("14 Ave. y Avenida Petapa 17-14, La Reformita")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 13
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.569666001, -90.526729922))
                    .title("Alcaldía Auxiliar Zona 13")
                    .snippet("Final Avenida Las Américas y 25 calle, Plaza Berlín")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 14 Sede 'A'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.587067135, -90.513790152))
                    .title("Alcaldía Auxiliar Zona 14 Sede 'A'")
                    .snippet("5ª. Ave. 5-55, Edif. Europlaza Torre III, nivel 1 Oficina 103")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 14 Sede 'B'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.578314, -90.499006))
                    .title("Alcaldía Auxiliar Zona 14 Sede 'B'")
                    .snippet("26 Avenida 09-54, Zona 14, Cantón 21")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 15
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.602958174, -90.500851106))
                    .title("Alcaldía Auxiliar Zona 15")
                    .snippet("Blv. Vista Hermosa 15-24 Col. EL Maestro 2o. Nivel Oficina E")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 16
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.608689164, -90.48672783))
                    .title("Alcaldía Auxiliar Zona 16")
                    .snippet("Bulevar Rafael Landivar 10-05, Paseo Cayalá Edif. 'A4' 2o. Nivel Ofic. 204")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 17
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.645454083, -90.465254244))
                    .title("Alcaldía Auxiliar Zona 17")
                    .snippet("11 avenida 11-01, entrada a Colonia Colegio de Maestros")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 18 Sede 'A'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.65232291, -90.476018142))
                    .title("Alcaldía Auxiliar Zona 18 Sede 'A'")
                    .snippet("13 avenida, entre 4 y 5 calle, Colonia Lavarreda")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // Sede 'B' of zone 18, added next, lies well east of Sede 'A'. This is why the zone 18
            // branch below uses a wider zoom.
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 18 Sede 'B'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.690260304, -90.399255437))
                    .title("Alcaldía Auxiliar Zona 18 Sede 'B'")
                    .snippet("Km 16.5 Carretera al Atlántico, lote 11 Manzana 6")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 19
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.654694901, -90.579774856))
                    .title("Alcaldía Auxiliar Zona 19")
                    .snippet("10 Avenida 3-81, Colonia La Florida")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 21 Sede 'A'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.554145409, -90.540144913))
                    .title("Alcaldía Auxiliar Zona 21 Sede 'A'")
                    .snippet("5ª. calle 9-64 Col. Guajitos")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 21 Sede 'B'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.550384, -90.551174))
                    .title("Alcaldía Auxiliar Zona 21 Sede 'B'")
                    .snippet("16 Av. 11-54 Col. Bello Horizonte")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 24
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.626331276, -90.450502274))
                    .title("Alcaldía Auxiliar Zona 24")
                    .snippet("Edificio Central, Parque de Canalitos")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 25
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.661454083, -90.419790823))
                    .title("Alcaldía Auxiliar Zona 25")
                    .snippet("Km 12.5 carretera al Atlántico, Lote 56, entrada al Buen Pastor")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // Last office for position 0. The list holds no office for zones 20, 22 or 23.
            dropPinEffect(marker);
        } else if(zonaActiva==1) {
            //Centrar mapa en zona 1
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.645728604, -90.513810376), 14));
            //Alcaldía Auxiliar Zona 1
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.63596, -90.516559))
                    .title("Alcaldía Auxiliar Zona 1")
                    .snippet("4ª avenida 13-24")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // For position 1 the camera target is not this office's point but (14.645728604,
            // -90.513810376), slightly north of it, at zoom 14.
            dropPinEffect(marker);
        } else if(zonaActiva==2) {
            //Centrar mapa en zona 2
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.651186636, -90.51595598), 14));
            //Alcaldía Auxiliar Zona 2
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.651186636, -90.51595598))
                    .title("Alcaldía Auxiliar Zona 2")
                    .snippet("3ª. avenida 3-39, Barrio Jocotenango")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // Positions 2 to 6 each centre the camera exactly on their single office at zoom 14.
            dropPinEffect(marker);
        } else if(zonaActiva==3) {
            //Centrar mapa en zona 3
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.629645223, -90.526311617), 14));
            //Alcaldía Auxiliar Zona 3
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.629645223, -90.526311617))
                    .title("Alcaldía Auxiliar Zona 3")
                    .snippet("3 avenida \u00a021-06, Barrio Santa Marta")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==4) {
            //Centrar mapa en zona 4
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.624325762, -90.516069191), 14));
            //Alcaldía Auxiliar Zona 4
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.624325762, -90.516069191))
                    .title("Alcaldía Auxiliar Zona 4")
                    .snippet("C.C. Plaza Zona 4, 2do. Nivel, Local 213")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==5) {
            //Centrar mapa en zona 5
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.619866689, -90.508751188), 14));
            //Alcaldía Auxiliar Zona 5
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.619866689, -90.508751188))
                    .title("Alcaldía Auxiliar Zona 5")
                    .snippet("29 calle 13-36, colonia San Pedrito")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==6) {
            //Centrar mapa en zona 6
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.672163276, -90.486275067), 14));
            //Alcaldía Auxiliar Zona 6
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.672163276, -90.486275067))
                    .title("Alcaldía Auxiliar Zona 6")
                    .snippet("24 calle 15-95, Col. Bienestar Social")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==7) {
            //Centrar mapa en zona 7
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.6342087615, -90.5364532065), 14));
            //Alcaldía Auxiliar Zona 7 Sede 'A'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.647707523, -90.535221413))
                    .title("Alcaldía Auxiliar Zona 7 Sede 'A'")
                    .snippet("27 calle y 33 avenida, Col. Bethania")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // The position 7 camera target is the midpoint of the two offices: (14.647707523 +
            // 14.62071) / 2 = 14.6342087615 and (-90.535221413 + -90.537685) / 2 = -90.5364532065.
            // Both markers are thus placed around the centre of the view.
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 7 Sede 'B'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.62071, -90.537685))
                    .title("Alcaldía Auxiliar Zona 7 Sede 'B'")
                    .snippet("9a. calle 5-37,\u00a0Col. Landívar")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // Second zone 7 office. It gets its own animation, started a moment after Sede 'A'.
            dropPinEffect(marker);
        } else if(zonaActiva==8) {
            //Centrar mapa en zona 8
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.617205276, -90.529339563), 14));
            //Alcaldía Auxiliar Zona 8
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.617205276, -90.529339563))
                    .title("Alcaldía Auxiliar Zona 8")
                    .snippet("34 calle 0-23")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==9) {
            //Centrar mapa en zona 9
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.599077794, -90.522620722), 14));
            //Alcaldía Auxiliar Zona 9
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.600597797, -90.518596426))
                    .title("Alcaldía Auxiliar Zona 9")
                    .snippet("7 Ave. 12-23 zona 9, Edificio Etisa,  4º Nivel, oficina 4.2")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // For position 9 the camera target (14.599077794, -90.522620722) differs from this
            // office's point, which lies a little to the north-east of it.
            dropPinEffect(marker);
        } else if(zonaActiva==10) {
            //Centrar mapa en zona 10
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.602600472, -90.515234514), 14));
            //Alcaldía Auxiliar Zona 10
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.602600472, -90.515234514))
                    .title("Alcaldía Auxiliar Zona 10")
                    .snippet("11 calle 0-65, Edificio Vizcaya")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==11) {
            //Centrar mapa en zona 11
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.607717925, -90.546843489), 14));
            //Alcaldía Auxiliar Zona 11
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.607717925, -90.546843489))
                    .title("Alcaldía Auxiliar Zona 11")
                    .snippet("Diagonal 17 13-00, colonia Mariscal")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==12) {
            //Centrar mapa en zona 12
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.599584824, -90.542158616), 14));
            //Alcaldía Auxiliar Zona 12
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.599584824, -90.542158616))
                    .title("Alcaldía Auxiliar Zona 12")
                    .snippet("14 Ave. y Avenida Petapa 17-14, La Reformita")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==13) {
            //Centrar mapa en zona 13
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.569666001, -90.526729922), 14));
            //Alcaldía Auxiliar Zona 13
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.569666001, -90.526729922))
                    .title("Alcaldía Auxiliar Zona 13")
                    .snippet("Final Avenida Las Américas y 25 calle, Plaza Berlín")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==14) {
            //Centrar mapa en zona 14
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.5826905675, -90.506398076), 14));
            //Alcaldía Auxiliar Zona 14 Sede 'A'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.587067135, -90.513790152))
                    .title("Alcaldía Auxiliar Zona 14")
                    .snippet("5ª. Ave. 5-55, Edif. Europlaza Torre III, nivel 1 Oficina 103")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // The position 14 camera target is the midpoint of both offices: (14.587067135 +
            // 14.578314) / 2 = 14.5826905675 and (-90.513790152 + -90.499006) / 2 = -90.506398076.
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 14 Sede 'B'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.578314, -90.499006))
                    .title("Alcaldía Auxiliar Zona 14 Sede 'B'")
                    .snippet("26 Avenida 09-54, Zona 14, Cantón 21")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==15) {
            //Centrar mapa en zona 15
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.602958174, -90.500851106), 14));
            //Alcaldía Auxiliar Zona 15
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.602958174, -90.500851106))
                    .title("Alcaldía Auxiliar Zona 15")
                    .snippet("Blv. Vista Hermosa 15-24 Col. EL Maestro 2o. Nivel Oficina E")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==16) {
            //Centrar mapa en zona 16
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.608689164, -90.48672783), 14));
            //Alcaldía Auxiliar Zona 16
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.608689164, -90.48672783))
                    .title("Alcaldía Auxiliar Zona 16")
                    .snippet("Bulevar Rafael Landivar 10-05, Paseo Cayalá Edif. 'A4' 2o. Nivel Ofic. 204")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==17) {
            //Centrar mapa en zona 17
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.645454083, -90.465254244), 14));
            //Alcaldía Auxiliar Zona 17
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.645454083, -90.465254244))
                    .title("Alcaldía Auxiliar Zona 17")
                    .snippet("11 avenida 11-01, entrada a Colonia Colegio de Maestros")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==18) {
            //Centrar mapa en zona 18
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.671291607, -90.4376367895), 12));
            //Alcaldía Auxiliar Zona 18 Sede 'A'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.65232291, -90.476018142))
                    .title("Alcaldía Auxiliar Zona 18 Sede 'A'")
                    .snippet("13 avenida, entre 4 y 5 calle, Colonia Lavarreda")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // The position 18 camera target is again the midpoint: (14.65232291 + 14.690260304) /
            // 2 = 14.671291607 and (-90.476018142 + -90.399255437) / 2 = -90.4376367895. Zoom 12
            // is two levels out from 14, so the view is four times as wide. That room is needed
            // for offices about 0.077 degrees of longitude apart.
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 18 Sede 'B'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.690260304, -90.399255437))
                    .title("Alcaldía Auxiliar Zona 18 Sede 'B'")
                    .snippet("Km 16.5 Carretera al Atlántico, lote 11 Manzana 6")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==19) {
            //Centrar mapa en zona 19
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.654694901, -90.579774856), 14));
            //Alcaldía Auxiliar Zona 19
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.654694901, -90.579774856))
                    .title("Alcaldía Auxiliar Zona 19")
                    .snippet("10 Avenida 3-81, Colonia La Florida")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // Position 19 is the last one whose number equals its zone. From the next branch on,
            // the position is an index into the zones that have offices.
            dropPinEffect(marker);
        } else if(zonaActiva==20) {
            //Centrar mapa en zona 21
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.5522647045, -90.5456594565), 14));
            //Alcaldía Auxiliar Zona 21 Sede 'A'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.554145409, -90.540144913))
                    .title("Alcaldía Auxiliar Zona 21 Sede 'A'")
                    .snippet("5ª. calle 9-64 Col. Guajitos")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // Position 20 draws the two zone 21 offices. Its camera target is their midpoint:
            // (14.554145409 + 14.550384) / 2 = 14.5522647045 and (-90.540144913 + -90.551174) / 2
            // = -90.5456594565.
            dropPinEffect(marker);
            //Alcaldía Auxiliar Zona 21 Sede 'B'
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.550384, -90.551174))
                    .title("Alcaldía Auxiliar Zona 21 Sede 'B'")
                    .snippet("16 Av. 11-54 Col. Bello Horizonte")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            dropPinEffect(marker);
        } else if(zonaActiva==21) {
            //Centrar mapa en zona 24
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.626331276, -90.450502274), 14));
            //Alcaldía Auxiliar Zona 24
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.626331276, -90.450502274))
                    .title("Alcaldía Auxiliar Zona 24")
                    .snippet("Edificio Central, Parque de Canalitos")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // Position 21 draws the zone 24 office, centred on its own point at zoom 14.
            dropPinEffect(marker);
        } else if(zonaActiva==22) {
            //Centrar mapa en zona 25
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.661454083, -90.419790823), 14));
            //Alcaldía Auxiliar Zona 25
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(14.661454083, -90.419790823))
                    .title("Alcaldía Auxiliar Zona 25")
                    .snippet("Km 12.5 carretera al Atlántico, Lote 56, entrada al Buen Pastor")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_logomapa)));
            // Position 22 draws the zone 25 office and is the highest position this method
            // matches.
            dropPinEffect(marker);
        } else {
            // Reached only for positions above 22, e.g. 23. The map is left with the Palacio
            // marker and the camera returns to the city view at zoom 11.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(guatemala, 11));
            // Like the MiniMuni message, this is shown again whenever the method reruns for such a
            // position, for example when the Alcaldías button is tapped.
            Toast.makeText(getBaseContext(),"No existe Alcaldía Auxiliar para la zona elegida.", Toast.LENGTH_LONG).show();
        }
    }
}
