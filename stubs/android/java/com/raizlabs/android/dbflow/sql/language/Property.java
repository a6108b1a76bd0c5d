/* Our stand-in for the part of the DBFlow library the app calls (the library is not served by Maven Central): tables live in process memory, one per model class. */
package com.raizlabs.android.dbflow.sql.language;

/** A column of a model's table, named as the model's field. */
public class Property<T> {
    public final Class<?> table;
    public final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    public Operator<T> is(T value) {
        return new Operator<>(name, value);
    }
}
