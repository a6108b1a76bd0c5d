/* Our stand-in for the part of the DBFlow library the app calls (the library is not served by Maven Central): tables live in process memory, one per model class. */
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/** One transaction of a database; execute() runs it (under the database's lock). */
public final class Transaction {
    private final DatabaseDefinition database;
    private final ITransaction work;

    Transaction(DatabaseDefinition database, ITransaction work) {
        this.database = database;
        this.work = work;
    }

    public void execute() {
        synchronized (DatabaseDefinition.LOCK) {
            work.execute(database);
        }
    }

    public static final class Builder {
        private final DatabaseDefinition database;
        private final ITransaction work;

        public Builder(ITransaction work, DatabaseDefinition database) {
            this.work = work;
            this.database = database;
        }

        public Transaction build() {
            return new Transaction(database, work);
        }
    }
}
