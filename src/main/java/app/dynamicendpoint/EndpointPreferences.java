package app.dynamicendpoint;

import app.utils.KeyValueStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The QA endpoint chosen on a development build: when one is stored, each module's URL is moved
 * onto that test environment's host; otherwise the URLs are returned as given.
 */
public class EndpointPreferences {

    static final String KEY = "dynamic_endpoint_entity";

    private final KeyValueStore keyValueStore;

    public EndpointPreferences(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }

    public HashMap<Integer, String> getFormattedEndpoint(HashMap<Integer, String> endpoints) {
        DynamicEndpointEntity entity = keyValueStore.get(KEY);
        if (entity == null) {
            return endpoints;
        }
        HashMap<Integer, String> formatted = new HashMap<>();
        for (Map.Entry<Integer, String> endpoint : endpoints.entrySet()) {
            String url = endpoint.getValue();
            formatted.put(endpoint.getKey(), url == null ? null
                    : url.replaceFirst("://", "://" + entity.getOdeRegion() + "-" + entity.getOdeNumber() + "."));
        }
        return formatted;
    }
}
