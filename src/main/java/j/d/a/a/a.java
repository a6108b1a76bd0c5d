package j.d.a.a;

import core.common.util.manager.analytics.json.JsonParams;

import shared.json.AnalyticsEvent;

/**
 * Builds the one-pair analytics events the units send ({"key": "value"}), as JsonParams builds them.
 */
public final class a {
    private a() {
    }

    public static AnalyticsEvent P(String key, String value) {
        return new JsonParams.JsonBuilder().addKeyValue(key, value).build();
    }
}
