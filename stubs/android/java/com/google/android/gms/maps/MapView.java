/* Stand-in for the maps SDK's map view (play-services-maps is not served here; it is a renderer): a
 * plain view that hands its stand-in GoogleMap to getMapAsync a turn later, as the SDK's does once
 * its map has loaded. Own code; it draws nothing but its background. */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    public boolean created, started, resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) { created = true; }
    public void onStart() { started = true; }
    public void onResume() { resumed = true; }
    public void onPause() { resumed = false; }
    public void onStop() { started = false; }
    public void onDestroy() { created = false; }
}
