package shared.json;

import org.json.JSONObject;

/**
 * An analytics event's content: a JSON object of keys and (nested) values, as JsonParams builds
 * it and ReportManagerHelper sends it.
 */
public class AnalyticsEvent extends JSONObject {
}
