/*
 * DBFlow transaction that writes a home response's JSON into the cache table under the same key
 * and type 1003 that HomeResponse.saveToDatabase uses.
 */
package app.superapp.syribex;

import app.storage.CacheEntry;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Objects;

public final class SaveResponseTask implements ITransaction {
    public final HomeResponse homeResponse;
    public final long timestamp;
    public final String jsonString;

    @Override
    public final void execute(DatabaseWrapper wrapper) {
        long timestamp = this.timestamp;
        // Throws NullPointerException before anything is written when no HomeResponse was given;
        // the response is not otherwise read.
        Objects.requireNonNull(homeResponse);
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.setKey("TALLANO_GROUP_RESPONSE_JEK2");
        cacheEntry.setLastModificationTimestamp(timestamp);
        cacheEntry.setType(1003);
        cacheEntry.setJsonString(jsonString);
        cacheEntry.save(wrapper);
    }

    public SaveResponseTask(HomeResponse homeResponse, long timestamp, String jsonString) {
        this.homeResponse = homeResponse;
        this.timestamp = timestamp;
        this.jsonString = jsonString;
    }

}
