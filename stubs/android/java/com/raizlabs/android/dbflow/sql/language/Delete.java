/* Our stand-in for the part of the DBFlow library the app calls (the library is not served by Maven Central): tables live in process memory, one per model class. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/** Deletes every row of a table. */
public final class Delete {
    private Delete() {
    }

    public static void table(Class<?> table) {
        synchronized (DatabaseDefinition.LOCK) {
            DatabaseDefinition.table(table).clear();
        }
    }
}
