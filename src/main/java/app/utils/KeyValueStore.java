package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The app's local key-value storage. Any object can be stored: it is kept as JSON together with
 * its class, and read back as an object of that class.
 */
public class KeyValueStore {

    private static final String PREFERENCES = "passenger_key_value_store";
    private static final String TYPE = "type";
    private static final String VALUE = "value";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public KeyValueStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Stores the value under the key; null removes the key. True once the change is made. */
    public boolean put(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
            return true;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty(TYPE, value.getClass().getName());
        entry.add(VALUE, gson.toJsonTree(value));
        preferences.edit().putString(key, entry.toString()).apply();
        return true;
    }

    /** The stored value, or null when the key is absent or its class is gone. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            JsonObject entry = JsonParser.parseString(stored).getAsJsonObject();
            Class<?> type = Class.forName(entry.get(TYPE).getAsString());
            return (T) gson.fromJson(entry.get(VALUE), type);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }
}
