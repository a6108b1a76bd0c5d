/* Our stand-in for the part of the DBFlow library the app calls (the library is not served by Maven Central): tables live in process memory, one per model class. */
package com.raizlabs.android.dbflow.structure.database;

/** The database a transaction writes through. */
public interface DatabaseWrapper {
}
