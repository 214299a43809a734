// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps needs the device's Google Play
// services to draw a map, which can't run here). Only what MapsActivity calls; see README.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
