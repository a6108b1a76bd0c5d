/*
 * Contract for events that expose the name used when reporting them.
 */
package core.common.util.manager.analytics.event;

public interface NamedEvent {
    String getName();
}
