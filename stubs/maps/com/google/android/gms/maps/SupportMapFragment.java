// Stand-in for Google Maps' SupportMapFragment: a plain view instead of the map that Google Play
// services would draw. Only what MapsActivity calls; see README.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    public final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    /** The fragment exists, so its map is ready: the callback gets it at once. */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
