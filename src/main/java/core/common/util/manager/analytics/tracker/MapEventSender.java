/*
 * Reports one event to Yandex Metrica under its name, with its map properties. YandexTracker
 * creates one only for a MapEvent whose properties are non-null.
 */
package core.common.util.manager.analytics.tracker;

import com.yandex.metrica.YandexMetrica;

import core.common.util.manager.analytics.event.EventSender;
import core.common.util.manager.analytics.event.NamedEvent;
import app.deeplink.MapEvent;

public final class MapEventSender implements EventSender {

    public final NamedEvent event;

    public MapEventSender(NamedEvent event) {
        this.event = event;
    }

    /**
     * Properties are read when this runs, not when the sender is constructed.
     */
    @Override public final void sendEvent() {
        // The cast assumes a MapEvent; any other NamedEvent throws ClassCastException here.
        YandexMetrica.reportEvent(event.getName(), ((MapEvent) event).getProperties());
    }
}
