/*
 * A single no-argument action that dispatches an already prepared event.
 */
package core.common.util.manager.analytics.event;

public interface EventSender {
    void sendEvent();
}
