/*
 * An RxJava error consumer for one SnappMapView's command stream. On any error it publishes an
 * event of type 2026 through the view's map module, tagged with the latest command's sequence
 * number. It then calls subscribeCommands on the view.
 */
package app.map.view;

import cab.snapp.mapmodule.views.SnappMapView;

import app.map.AbstractMapModule;
import app.map.MapCommand;
import app.map.command.MapEvent;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class MapErrorHandler implements Consumer {

	public final SnappMapView mapView;

	public MapErrorHandler(SnappMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void accept(Object it) {
		Throwable error = (Throwable)it;
		int zeroValue = SnappMapView.ZERO_VALUE;

		Intrinsics.checkNotNullParameter(mapView, "this$0");
		// Publish an event for the last command, then resubscribe
		MapCommand latestCommand = mapView.latestCommand;
		// With no latest command, no event is sent, but the resubscription below still runs.
		if (latestCommand != null) {
			// The event uses the view's id, and the latest command's sequence number replaces the
			// default -1.
			MapEvent event = (new MapEvent(mapView.getId(), 2026)).withCommandSequenceNumber(latestCommand.getSequenceNumber());
			AbstractMapModule mapModule = mapView.mapModule;
			// An unset mapModule throws through Intrinsics before publishEvent is reached.
			if (mapModule == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mapModule");
				mapModule = null;
			}
			mapModule.publishEvent(event);
		}

		mapView.subscribeCommands();
	}
}
