/*
 * ButterKnife binding for MapView: construction finds the required SnappMapView by id in the
 * source view and assigns it to the target's mapView. unbind clears that field and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package cab.snapp.map.map_unit;

import android.view.View;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cab.snapp.mapmodule.views.SnappMapView;

public final class MapView_ViewBinding implements Unbinder {
    private MapView target;

    public MapView_ViewBinding(MapView target) {
        // The target view also serves as the source searched for the id.
        this(target, target);
    }

    public MapView_ViewBinding(MapView target, View source) {
        this.target = target;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.view_map_box_map_view, "field 'mapView'", SnappMapView.class);
    }

    @Override
    public void unbind() {
        MapView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mapView = null;
        }
    }
}
