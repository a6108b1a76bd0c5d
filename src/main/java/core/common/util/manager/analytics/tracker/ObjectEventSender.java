/*
 * Reports one event to YandexMetrica with its properties passed in their toString form. The
 * wrapped event must be a JsonEvent with non-null properties; YandexTracker checks both before
 * constructing it.
 */
package core.common.util.manager.analytics.tracker;

import com.yandex.metrica.YandexMetrica;

import core.common.util.manager.analytics.event.EventSender;
import core.common.util.manager.analytics.event.NamedEvent;
import app.deeplink.JsonEvent;

public final class ObjectEventSender implements EventSender {

    public final NamedEvent event;

    public ObjectEventSender(NamedEvent event) {
        this.event = event;
    }

    @Override public final void sendEvent() {
        YandexMetrica.reportEvent(event.getName(), ((JsonEvent) event).getProperties().toString());
    }

}
