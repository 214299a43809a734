// Stand-in for Google Maps' GoogleMap: keeps what is drawn on it (markers and camera) instead of
// rendering it. Only what MapsActivity calls; see README.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<Marker> markers = new ArrayList<Marker>();
    public CameraUpdate camera;

    public void clear() {
        markers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }
}
