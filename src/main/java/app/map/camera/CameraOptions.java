/*
 * Holds an immutable camera target, zoom and tilt, which callers build through a mutable Builder
 * reached from CameraOptions.builder() or Companion.builder(). The Builder collects values through
 * chained setters, and build() copies them into a new CameraOptions through the marker-taking
 * constructor, which forwards to the private one.
 */
package app.map.camera;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CameraOptions {
    public static final Factory Companion = new Factory(null);
    public final double lat;
    public final double lng;
    public final float tilt;
    public final float zoom;

    public static final class Factory {
        private Factory() {
        }

        public final Builder builder() {
            return new Builder();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** The builder, for the Kotlin callers that reach it as CameraOptions.builder(). */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Takes zoom before tilt, which differs from the field order, and build() passes its values in
     * this same order.
     */
    private CameraOptions(double lat, double lng, float zoom, float tilt) {
        this.lat = lat;
        this.lng = lng;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final float getTilt() {
        return this.tilt;
    }

    public final float getZoom() {
        return this.zoom;
    }

    public static final class Builder {
        public double lat;
        public double lng;
        public float tilt;
        public float zoom;

        /**
         * Zoom and tilt start at -1, and lat and lng stay at 0.0 if target() is never called, so
         * build() alone yields (0.0, 0.0, zoom -1, tilt -1).
         */
        public Builder() {
            this.zoom = -1.0f;
            this.tilt = -1.0f;
        }

        public final CameraOptions build() {
            return new CameraOptions(this.lat, this.lng, this.zoom, this.tilt, null);
        }

        public final Builder target(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
            return this;
        }

        public final Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public final Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }
    }

    /**
     * Ignores the marker and forwards to the private constructor.
     */
    public /* synthetic */ CameraOptions(double lat, double lng, float zoom, float tilt, DefaultConstructorMarker marker) {
        this(lat, lng, zoom, tilt);
    }
}
