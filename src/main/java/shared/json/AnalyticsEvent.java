package shared.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An analytics event's content: a JSON object of keys and (nested) values, as JsonParams builds
 * it and ReportManagerHelper sends it.
 */
public class AnalyticsEvent extends JSONObject {
    public AnalyticsEvent() {
    }

    /** The event read from its JSON text. */
    public AnalyticsEvent(String json) throws JSONException {
        super(json);
    }
}
