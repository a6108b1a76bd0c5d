/* Our stand-in for the maps SDK's gesture settings (play-services-maps is not served): it keeps them;
 * the stand-in map honours the scroll and zoom ones for its gestures. */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean rotate = true, tilt = true, myLocationButton = true, zoomControls, scroll = true, zoom = true;

    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setTiltGesturesEnabled(boolean enabled) { tilt = enabled; }
    public boolean isTiltGesturesEnabled() { return tilt; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setScrollGesturesEnabled(boolean enabled) { scroll = enabled; }
    public boolean isScrollGesturesEnabled() { return scroll; }
    public void setZoomGesturesEnabled(boolean enabled) { zoom = enabled; }
    public boolean isZoomGesturesEnabled() { return zoom; }
}
