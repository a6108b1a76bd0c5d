/* Our stand-in for the part of the DBFlow library the app calls (the library is not served by Maven Central): tables live in process memory, one per model class. */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/** A row of its class's table: save() stores it (once), delete() removes it. */
public class BaseModel {

    public boolean save(DatabaseWrapper databaseWrapper) {
        synchronized (DatabaseDefinition.LOCK) {
            List<Object> rows = DatabaseDefinition.table(getClass());
            if (!rows.contains(this)) {
                rows.add(this);
            }
            return true;
        }
    }

    public boolean delete() {
        synchronized (DatabaseDefinition.LOCK) {
            return DatabaseDefinition.table(getClass()).remove(this);
        }
    }
}
