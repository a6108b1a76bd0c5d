/* Our stand-in for the maps SDK's ready callback (play-services-maps is not served). */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
