/*
 * A FrameLayout for the map unit that hosts a ButterKnife-bound SnappMapView and relays attach,
 * detach, pause, resume, start and stop to it. On attach it first hands the stored map module to
 * the map view, then attaches it, then tells the presenter if one is set. init stores the module
 * and, if the view is already attached, repeats the attach step so the module reaches the map.
 */
package cab.snapp.map.map_unit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import cab.snapp.arch.protocol.BaseView;
import cab.snapp.mapmodule.views.SnappMapView;

import app.passenger.mapunit.MapPresenter;
import app.map.AbstractMapModule;

public final class MapView extends FrameLayout implements BaseView<MapPresenter> {
    public MapPresenter presenter;

    @BindView(R.id.view_map_box_map_view)
    public SnappMapView mapView;

    public AbstractMapModule mapModule;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final SnappMapView getMapView() {
        return mapView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, so mapView stays null until this bind, and
        // every getMapView caller depends on it.
        ButterKnife.bind(this, this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mapModule is whatever init last stored, and it is still null when the view attaches
        // before init is called.
        getMapView().setMapModule(mapModule);
        getMapView().onAttach(null);
        if (presenter != null)
            presenter.onViewAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getMapView().onDetach();
    }

    public final void setMapViewId(int id) {
        getMapView().setId(id);
        // invalidate asks for a redraw after the id change.
        getMapView().invalidate();
    }

    @Override
    public void setPresenter(MapPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces the bound map view, so later lifecycle and attach calls go to the new one.
     */
    public final void setMapView(SnappMapView mapView) {
        this.mapView = mapView;
    }

    public final void init(AbstractMapModule mapModule) {
        this.mapModule = mapModule;
        // The unit is set up after its view has joined the window: the map attaches now.
        if (isAttachedToWindow()) {
            onAttachedToWindow();
        }
    }


    public final void onPause() {
        getMapView().onPause();
    }

    public final void onResume() {
        getMapView().onResume();
    }

    public final void onStart() {
        getMapView().onStart();
    }

    public final void onStop() {
        getMapView().onStop();
    }
}
