package app.eventlog;

import app.events.SocketEvent;

/**
 * Sink for received socket events.
 */
public interface EventLogger {
    /**
     * Logs the given event.
     *
     * @param eventModel event model to be logged
     */
    boolean log(SocketEvent eventModel);
}
