/*
 * An RxJava consumer that receives map commands and runs those whose map id matches one
 * SnappMapView. A matching command is stored as the view's latest command before it runs, which
 * lets MapErrorHandler refer to it later. The command runs only while the view's lifecycle field
 * is non-null.
 */
package app.map.view;

import cab.snapp.mapmodule.views.SnappMapView;

import app.map.MapCommand;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class MapCommandHandler implements Consumer {

	public final SnappMapView mapView;

	public MapCommandHandler(SnappMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void accept(Object command) {
		MapCommand mapCommand = (MapCommand)command;
		int zeroValue = SnappMapView.ZERO_VALUE;
		Intrinsics.checkNotNullParameter(mapView, "this$0");
		Intrinsics.checkNotNullParameter(mapCommand, "mapCommand");
		// Only commands addressed to this map are remembered and run
		if (mapCommand.getMapId() == mapView.getId()) {
			// The command is stored even when lifecycle is null, so it is remembered although
			// nothing runs.
			mapView.latestCommand = mapCommand;
			MapView2 view = mapView.lifecycle;
			if (view != null) {
				mapCommand.execute(view);
			}
		}
	}
}
