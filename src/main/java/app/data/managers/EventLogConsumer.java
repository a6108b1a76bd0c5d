/*
 * Consumer that casts each incoming event to SocketEvent and logs it through the owning
 * RideRepositoryImpl's chuckerLogger, which is read on every call rather than captured at
 * construction.
 */
package app.data.managers;

import app.eventlog.NetworkEventLogger;
import app.events.SocketEvent;

import io.reactivex.functions.Consumer;

public final class EventLogConsumer implements Consumer {
    public final RideRepositoryImpl owner;

    @Override
    public final void accept(Object event) {
        SocketEvent socketEvent = (SocketEvent) event;
        NetworkEventLogger networkEventLogger = owner.chuckerLogger;
        networkEventLogger.log(socketEvent);
    }

    public EventLogConsumer(RideRepositoryImpl wrapper) {
        this.owner = wrapper;
    }
}
