/* Our stand-in for the part of the DBFlow library the app calls (the library is not served by Maven Central): tables live in process memory, one per model class. */
package com.raizlabs.android.dbflow.sql.language;

import java.lang.reflect.Field;
import java.util.Objects;

/** "column = value", tested against a row by reading the row's field of that name. */
public class Operator<T> {
    private final String column;
    private final T value;

    Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    boolean matches(Object row) {
        for (Class<?> type = row.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(column);
                field.setAccessible(true);
                return Objects.equals(field.get(row), value);
            } catch (NoSuchFieldException next) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return false;
    }
}
