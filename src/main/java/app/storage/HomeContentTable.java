package app.storage;

import com.raizlabs.android.dbflow.sql.language.Property;

/** The columns of the cache table (CacheEntry) that queries name. */
public final class HomeContentTable {
    public static final Property<Integer> type = new Property<>(CacheEntry.class, "type");

    private HomeContentTable() {
    }
}
