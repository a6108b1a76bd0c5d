/*
 * Room's concrete MessagesDb: it builds the SQLite open helper whose delegate creates, validates,
 * drops and opens the single multichat_messages table, and lazily creates the MessageDao. The
 * delegate is built at schema version 2, the target of migration1To2, and receives the identity
 * hashes Room compares with the one stored in room_master_table. onOpen stores the database and
 * starts the invalidation tracker, which watches only multichat_messages, before any user callback
 * runs. clearAllTables deletes every row, then checkpoints and vacuums.
 */
package cab.tallano.tallano_core_messaging.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.messages.dao.MessageDao;
import app.messages.dao.MessageDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MessagesDb_Impl extends MessagesDb {
    /**
     * Volatile so that the unsynchronized first read in messagesDao sees a fully built DAO.
     */
    public volatile MessageDao dao;

    public static final int version;

    static {
        version = 0;

    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);

        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);

        // Observes only multichat_messages; the empty maps mean there are no shadow or view tables
        // to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "multichat_messages");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            public void onCreate(SupportSQLiteDatabase _db) {
                RoomDatabase.Callback callback;

                if (MessagesDb_Impl.this.mCallbacks != null) {
                    int _size = MessagesDb_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        callback = MessagesDb_Impl.this.mCallbacks.get(_i);

                        (callback).onCreate(_db);
                    }
                }
            }

            // Columns are keyed by name, so their order here need not match either CREATE
            // statement; only message_id has a primary-key position (1), and it, like remote_id,
            // may be null.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> columns;

                HashSet<TableInfo.ForeignKey> foreignKeys;

                TableInfo existingTable;

                TableInfo expectedTable;

                HashSet<TableInfo.Index> indices;

                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(1);

                columns = new HashMap<>(7);

                columns.put("message_id", new TableInfo.Column("message_id", "INTEGER", false, 1, null, 1));
                columns.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 0, null, 1));
                columns.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, 1));
                columns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                columns.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
                columns.put("message_content", new TableInfo.Column("message_content", "TEXT", true, 0, null, 1));
                columns.put("message_state", new TableInfo.Column("message_state", "TEXT", true, 0, null, 1));

                // True marks the index unique; the column list order, chat_id then message_id,
                // must match the index created in createAllTables and in migration1To2.
                indices.add(new TableInfo.Index("index_multichat_messages_chat_id_message_id", true, Arrays.asList(new String[]{"chat_id", "message_id"})));
                expectedTable = new TableInfo("multichat_messages", columns, foreignKeys, indices);
                existingTable = TableInfo.read(_db, "multichat_messages");

                // Any difference in columns, foreign keys or the index makes validation fail with
                // both table descriptions in the message, so changing the table here without
                // changing createAllTables and the migration breaks opening.
                return !expectedTable.equals(existingTable)
                        ? new RoomOpenHelper.ValidationResult(false, "multichat_messages(cab.tallano.tallano_core_messaging.data.entity.MessageEntity).\n Expected:\n" + expectedTable + "\n" + " Found:\n" + existingTable)
                        : new RoomOpenHelper.ValidationResult(true, null);
            }

            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column set and constraints must equal the expected table in
                // onValidateSchema, or a freshly created database would fail validation on its
                // next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `multichat_messages` (`message_id` INTEGER PRIMARY KEY AUTOINCREMENT, `chat_id` TEXT NOT NULL, `remote_id` INTEGER, `date` INTEGER NOT NULL, `sender` TEXT NOT NULL, `message_content` TEXT NOT NULL, `message_state` TEXT NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_multichat_messages_chat_id_message_id` ON `multichat_messages` (`chat_id`, `message_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash under the fixed row id 42; it must stay equal to the
                // first hash passed to the helper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df12e6d71b5490a1cb5cc9fffe7c06c6')");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only this table is dropped; callbacks then hear onDestructiveMigration so they
                // can react to the lost data.
                _db.execSQL("DROP TABLE IF EXISTS `multichat_messages`");
                RoomDatabase.Callback callback;
                if (MessagesDb_Impl.this.mCallbacks != null) {
                    int _size = MessagesDb_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        callback = MessagesDb_Impl.this.mCallbacks.get(_i);

                        (callback).onDestructiveMigration(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                RoomDatabase.Callback callback;
                // mDatabase and the tracker are set before the callbacks run, so a callback's
                // onOpen can already query and be observed.
                MessagesDb_Impl.this.mDatabase = _db;
                MessagesDb_Impl.this.internalInitInvalidationTracker(_db);
                if (MessagesDb_Impl.this.mCallbacks != null) {
                    int _size = MessagesDb_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        callback = MessagesDb_Impl.this.mCallbacks.get(_i);

                        (callback).onOpen(_db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration runs; this schema defines no FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "df12e6d71b5490a1cb5cc9fffe7c06c6", "d49f10f0974c81bbcde42a0ec3940b5f");
        // The file name comes from config, so the name given to Room.databaseBuilder in MessagesDb
        // decides which file is opened.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();

        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {

            super.beginTransaction();
            _db.execSQL("DELETE FROM `multichat_messages`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so even after a failed delete the write-ahead log is flushed into
            // the main file, letting VACUUM then shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped inside an outer transaction, where SQLite refuses to run it; the
            // rows are still deleted then.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    public MessageDao messagesDao() {
        MessageDao result;
        // Double-checked locking on this: the lock is taken only while the DAO is unset, and the
        // second null test keeps two threads from each building one.
        if (this.dao != null) {
            result = this.dao;
        } else {
            synchronized (this) {
                if (this.dao == null) {
                    this.dao = new MessageDaoImpl(this);
                }

                result = this.dao;
            }
        }

        return result;
    }
}
