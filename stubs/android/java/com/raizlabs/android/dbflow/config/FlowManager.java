/* Our stand-in for the part of the DBFlow library the app calls (the library is not served by Maven Central): tables live in process memory, one per model class. */
package com.raizlabs.android.dbflow.config;

/** Hands out the database named by a database class. */
public final class FlowManager {
    private static final DatabaseDefinition DATABASE = new DatabaseDefinition();

    private FlowManager() {
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return DATABASE;
    }
}
