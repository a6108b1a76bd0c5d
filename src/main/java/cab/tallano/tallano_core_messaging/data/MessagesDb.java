package cab.tallano.tallano_core_messaging.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.messages.dao.MessageDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This is our database that we are using for saving messages.
 */
public abstract class MessagesDb extends RoomDatabase {

    /**
     * Callers get the database through Companion.invoke.
     */
    public static final Companion Companion = new Companion(null);

    public MessagesDb() {
    }


    /**
     * This singleton class has only one instance opened at any given time
     */
    public static volatile MessagesDb instance;

    /**
     * This method returns the Data Access Interfaces (Daos) for the real db tables
     *
     * @return Message db dao
     */
    public abstract MessageDao messagesDao();

    /**
     * Moving from version 1 to 2 drops `messages` and keeps none of its rows. The new table and
     * index must match what MessagesDb_Impl validates, or opening fails.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `messages`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `multichat_messages` (`date` INTEGER NOT NULL, `message_content` TEXT NOT NULL, `message_state` TEXT NOT NULL, `sender` TEXT NOT NULL, `remote_id` INTEGER, `message_id` INTEGER  PRIMARY KEY AUTOINCREMENT, `chat_id` TEXT NOT NULL)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_multichat_messages_chat_id_message_id` ON `multichat_messages` (`chat_id`,`message_id`)");
        }
    };
    /**
     * Guards the first build, so only one instance is ever created.
     */
    public static final Object lock = new Object();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the database instance, building it with its migrations on first use.
         *
         * @param context Application context
         * @return Initialized or already initialized app db for message entity
         */
        public final MessagesDb invoke(Context context) {
            // Reading outside the lock avoids locking once the database is built. The volatile
            // field makes a finished instance visible to other threads.
            MessagesDb selfInstance = MessagesDb.instance;
            if (selfInstance == null) {
                synchronized (MessagesDb.lock) {
                    // Re-read under the lock, because another thread may have built the database
                    // while this one waited.
                    selfInstance = MessagesDb.instance;
                    if (selfInstance == null) {
                        // The file name is fixed, so every build opens the same "messages.db".
                        RoomDatabase.Builder<MessagesDb> databaseBuilder = Room.databaseBuilder(context, MessagesDb.class, "messages.db");
                        Migration[] migrations = {MessagesDb.migration1To2};

                        selfInstance = databaseBuilder.addMigrations(migrations).build();
                        MessagesDb.instance = selfInstance;
                    }
                }
            }
            return selfInstance;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
