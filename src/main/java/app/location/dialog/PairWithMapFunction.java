/*
 * Pairs each MapPaddings with one LatLngs captured at construction, with the paddings first and
 * the LatLngs second.
 */
package app.location.dialog;

import android.util.Pair;

import app.map.ride.LatLngs;
import app.map.ride.MapPaddings;

import io.reactivex.functions.Function;

public final class PairWithMapFunction implements Function {
    /**
     * The LatLngs placed second in every Pair.
     */
    public final LatLngs mapEvent;

    @Override
    public final Object apply(Object paddings) {
        return new Pair((MapPaddings) paddings, this.mapEvent);
    }

    public PairWithMapFunction(LatLngs latLngs) {
        this.mapEvent = latLngs;
    }
}
