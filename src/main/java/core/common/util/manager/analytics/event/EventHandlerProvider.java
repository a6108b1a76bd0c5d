/*
 * Maps a named event of type T to the sender that will dispatch it.
 */
package core.common.util.manager.analytics.event;

public interface EventHandlerProvider<T extends NamedEvent> {
    EventSender getHandlerForEvent(T event);
}
