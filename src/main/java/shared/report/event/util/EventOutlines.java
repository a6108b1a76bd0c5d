package shared.report.event.util;

import core.common.util.manager.analytics.json.JsonParams;
import shared.json.AnalyticsEvent;

/** The two event shapes the screens send: {key: value} and {outerKey: {key: value}}. */
public final class EventOutlines {
    private EventOutlines() {
    }

    public static AnalyticsEvent buildSingleKeyValue(String key, String value) {
        return new JsonParams.JsonBuilder().addKeyValue(key, value).build();
    }

    public static AnalyticsEvent buildNestedKeyValue(String key, String value, String outerKey) {
        return new JsonParams.JsonBuilder().addKeyValue(key, value).addOuterKeyToCurrentAsValue(outerKey).build();
    }
}
