// Stand-in for Google Maps' Marker: a marker on the stand-in map, with its options and anchor.
// See README.
package com.google.android.gms.maps.model;

public final class Marker {
    public final MarkerOptions options;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }
}
