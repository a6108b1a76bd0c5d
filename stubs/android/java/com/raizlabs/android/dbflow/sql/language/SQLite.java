/* Our stand-in for the part of the DBFlow library the app calls (the library is not served by Maven Central): tables live in process memory, one per model class. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.ArrayList;
import java.util.List;

/** select().from(table).where(condition).querySingle(): the first row that meets the condition. */
public final class SQLite {
    private SQLite() {
    }

    public static Select select() {
        return new Select();
    }

    public static final class Select {
        public <T> From<T> from(Class<T> table) {
            return new From<>(table);
        }
    }

    public static final class From<T> {
        private final Class<T> table;

        From(Class<T> table) {
            this.table = table;
        }

        public Where<T> where(Operator<?> condition) {
            return new Where<>(table, condition);
        }
    }

    public static final class Where<T> {
        private final Class<T> table;
        private final Operator<?> condition;

        Where(Class<T> table, Operator<?> condition) {
            this.table = table;
            this.condition = condition;
        }

        public T querySingle() {
            synchronized (DatabaseDefinition.LOCK) {
                for (Object row : new ArrayList<>(DatabaseDefinition.table(table))) {
                    if (condition.matches(row)) {
                        return table.cast(row);
                    }
                }
                return null;
            }
        }
    }
}
