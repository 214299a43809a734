// Stand-in for Google Maps' BitmapDescriptor: the resource id of a marker's icon. See README.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
