/*
 * Holds one activity class in a static field, shared process-wide.
 */
package app.account;

public class ActivityClassHolder {

    public static Class<?> activityClass;
}
