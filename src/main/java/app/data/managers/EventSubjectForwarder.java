/*
 * Kotlin function adapter that pushes each received Event into the ride manager's stateSubject, so
 * a Kotlin callback can feed that RxJava subject.
 */
package app.data.managers;

import app.chat.ui.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventSubjectForwarder implements Function1<Event, Unit> {
	public final RideInfoManager rideManager;

	public EventSubjectForwarder(final RideInfoManager rideManager) {
		this.rideManager = rideManager;
	}

	@Override
	public Unit invoke(final Event event) {
		rideManager.stateSubject.onNext(event);

		return null;
	}
}
