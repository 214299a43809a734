// Stand-in for Google Maps' MarkerOptions: what a marker is drawn with. See README.
package com.google.android.gms.maps.model;

/**
 * Fields are public here, while the real MarkerOptions keeps them private behind getters such as
 * getTitle().
 */
public final class MarkerOptions {
    public LatLng position;
    public String title;
    public String snippet;
    public boolean visible = true;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
