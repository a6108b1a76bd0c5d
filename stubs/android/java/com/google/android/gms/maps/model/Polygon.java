/* Our stand-in for the maps SDK's polygon (play-services-maps is not served): kept by the stand-in map
 * until removed, with its points, colours, stroke width and tag. */
package com.google.android.gms.maps.model;

import java.util.Collection;
import java.util.List;

public final class Polygon {
    private final Collection<Polygon> owner;
    private final List<LatLng> points;
    private int fillColor, strokeColor;
    private float strokeWidth;
    private Object tag;

    public Polygon(Collection<Polygon> owner, PolygonOptions options) {
        this.owner = owner;
        this.points = options.points;
    }

    public List<LatLng> getPoints() { return points; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { strokeColor = color; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float width) { strokeWidth = width; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        owner.remove(this);
    }
}
