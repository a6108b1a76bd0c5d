package h.a.u.n.p1.event;

/**
 * The name under which trackers report the event.
 */
public interface NamedEvent {
    String getName();
}
