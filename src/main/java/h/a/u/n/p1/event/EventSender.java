package h.a.u.n.p1.event;

/**
 * Sends one prepared event when called.
 */
public interface EventSender {
    void sendEvent();
}
