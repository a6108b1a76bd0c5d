/*
 * Builds an AnalyticsEvent JSON object through the chained JsonBuilder, which owns one private
 * JsonParams holder. Pairs go into the holder's current object. Wrapping nests everything added so
 * far under an outer key and replaces the current object. build returns whatever object is current
 * at that moment.
 */
package core.common.util.manager.analytics.json;

import org.json.JSONException;

import shared.json.AnalyticsEvent;

public class JsonParams {

    public AnalyticsEvent json;

    private JsonParams() {
        this.json = new AnalyticsEvent();
    }

    public static class JsonBuilder {
        public JsonParams holder;

        public JsonBuilder() {
            this.holder = new JsonParams();
        }

        public JsonBuilder addKeyValue(String key, String value) {
            holder.addKeyValue(key, value);
            return this;
        }

        public JsonBuilder addOuterKeyToCurrentAsValue(String key) {
            holder.addPreviousAsValue(key);
            return this;
        }

        public AnalyticsEvent build() {
            return holder.json;
        }
    }

    private void addKeyValue(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    // Wraps the current object as the value of the given key in a new object.
    private void addPreviousAsValue(String key) {
        // Example: after addKeyValue("a","1"), wrapping with "p" yields {"p":{"a":"1"}}, and any
        // pairs added later sit beside "p".
        AnalyticsEvent temp = json;
        json = new AnalyticsEvent();
        try {
            json.put(key, temp);
        } catch (JSONException ignored) {
        }
    }
}
