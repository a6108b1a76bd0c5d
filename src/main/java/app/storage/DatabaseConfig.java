/*
 * Constants naming the app database and its schema version, currently one.
 */
package app.storage;

public class DatabaseConfig {

	public static final int VERSION = 1;
	public static final String NAME = "PassengerAppDataBase";
}
