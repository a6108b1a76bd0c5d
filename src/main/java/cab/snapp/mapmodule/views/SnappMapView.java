package cab.snapp.mapmodule.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.FrameLayout;

import app.map.AbstractMapModule;
import app.map.MapCommand;
import app.map.view.MapAttachRunnable;
import app.map.view.MapCommandHandler;
import app.map.view.MapErrorHandler;
import app.map.view.MapView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The map module's view: holds a stub that the map host's layout (mapLayoutResID) inflates into the
 * map engine's view on attach, and runs on that view the commands of the module addressed to this
 * view's id.
 */
public class SnappMapView extends FrameLayout {
    public static final int ZERO_VALUE = 0;

    public final ViewStub mapStub;
    public MapView2 lifecycle;
    public MapCommand latestCommand;
    public AbstractMapModule mapModule;
    private Disposable commands;

    public SnappMapView(Context context) {
        this(context, null);
    }

    public SnappMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnappMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapStub = new ViewStub(context);
        addView(mapStub, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The engine's view shares this view's id, which the commands and events name. */
    @Override
    public void setId(int id) {
        super.setId(id);
        mapStub.setInflatedId(id);
        if (lifecycle instanceof android.view.View) {
            ((android.view.View) lifecycle).setId(id);
        }
    }

    public void setMapModule(AbstractMapModule mapModule) {
        this.mapModule = mapModule;
        if (mapModule != null && lifecycle == null) {
            mapStub.setLayoutResource(mapModule.getMap().mapLayoutResID());
        }
    }

    /**
     * Inflates the engine's view (once) and starts running the module's commands on it; without a
     * module yet there is nothing to show.
     */
    public void onAttach(Bundle attachBundle) {
        if (mapModule == null) {
            return;
        }
        new MapAttachRunnable(this, attachBundle).run();
        subscribeCommands();
    }

    public void subscribeCommands() {
        if (commands != null) {
            commands.dispose();
        }
        commands = mapModule.getCommandsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MapCommandHandler(this), new MapErrorHandler(this));
    }

    public void onDetach() {
        if (commands != null) {
            commands.dispose();
            commands = null;
        }
        if (lifecycle != null) {
            lifecycle.onDetach();
        }
    }

    public void onStart() {
        if (lifecycle != null) lifecycle.onStart();
    }

    public void onResume() {
        if (lifecycle != null) lifecycle.onResume();
    }

    public void onPause() {
        if (lifecycle != null) lifecycle.onPause();
    }

    public void onStop() {
        if (lifecycle != null) lifecycle.onStop();
    }
}
