/*
 * Adapts the Mapbox SDK to the MapHost interface: it starts the SDK and returns the layout id, the
 * options object as the map config, and one shared move-reason mapper. init() must run before
 * Mapbox maps are used, because it sets up native library loading, the access token and telemetry.
 */
package cab.tallano.mapmodule.mapbox;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.mapbox.android.telemetry.TelemetryEnabler;
import com.mapbox.mapboxsdk.LibraryLoader;
import com.mapbox.mapboxsdk.Mapbox;

import app.map.MapHost;
import app.map.camera.MoveReasonProvider;
import app.map.config.TrafficMapConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MapboxModule implements MapHost {
    public final MapboxOptions options;
    public final MoveReasonMapper moveReasonMapper;

    public MapboxModule(MapboxOptions options) {
        Intrinsics.checkNotNullParameter(options, "options");
        this.options = options;
        this.moveReasonMapper = new MoveReasonMapper();
    }

    @Override
    public void init() {
        // Installed before Mapbox.getInstance, so the SDK's native library loads go through
        // ReLinker with the application context.
        LibraryLoader.setLibraryLoader(new LibraryLoader() {
            @Override
            public void load(String libName) {
                Intrinsics.checkNotNullParameter(libName, "name");
                ReLinker.loadLibrary(options.getApplicationContext(), libName);
            }
        });
        Context applicationContext = this.options.getApplicationContext();
        Intrinsics.checkNotNull(applicationContext);
        Mapbox.getInstance(applicationContext, this.options.getToken());
        // Telemetry is turned off each time init() runs.
        TelemetryEnabler.updateTelemetryState(TelemetryEnabler.State.DISABLED);
    }

    @Override
    public int mapLayoutResID() {
        return MapLayoutIds.view_map_box;
    }

    @Override
    public TrafficMapConfig mapOptions() {
        return this.options;
    }

    @Override
    public MoveReasonProvider moveActualReasonWrapper() {
        return this.moveReasonMapper;
    }
}
