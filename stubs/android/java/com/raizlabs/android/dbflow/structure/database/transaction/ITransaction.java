/* Our stand-in for the part of the DBFlow library the app calls (the library is not served by Maven Central): tables live in process memory, one per model class. */
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Work run inside one transaction. */
public interface ITransaction {
    void execute(DatabaseWrapper databaseWrapper);
}
