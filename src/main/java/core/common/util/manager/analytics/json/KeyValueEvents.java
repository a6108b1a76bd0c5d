package core.common.util.manager.analytics.json;

import shared.json.AnalyticsEvent;

/**
 * Builds the one-pair analytics events the units send ({"key": "value"}), as JsonParams builds them.
 */
public final class KeyValueEvents {
    private KeyValueEvents() {
    }

    public static AnalyticsEvent of(String key, String value) {
        return new JsonParams.JsonBuilder().addKeyValue(key, value).build();
    }
}
