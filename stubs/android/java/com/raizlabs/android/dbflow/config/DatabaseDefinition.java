/* Our stand-in for the part of the DBFlow library the app calls (the library is not served by Maven Central): tables live in process memory, one per model class. */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's database: one table (a list of rows) per model class. */
public final class DatabaseDefinition implements DatabaseWrapper {
    public static final Object LOCK = new Object();
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();

    /** The rows of the model class's table; callers hold LOCK. */
    public static List<Object> table(Class<?> modelClass) {
        List<Object> rows = TABLES.get(modelClass);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(modelClass, rows);
        }
        return rows;
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }
}
