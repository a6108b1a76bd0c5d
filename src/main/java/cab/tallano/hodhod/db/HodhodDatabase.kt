/*
 * Declares the Room database that holds the message and passage tables and exposes one DAO for
 * each. buildDatabase creates it from the application context rather than the caller's.
 */
package cab.tallano.hodhod.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.MessageDao
import dao.PassageDao

/**
 * Hodhod message database
 *
 */
@Database(
    entities = [MessageEntity::class, PassageEntity::class],
    version = HodhodDatabase.VERSION,
    exportSchema = false
)
internal abstract class HodhodDatabase : RoomDatabase() {
    /**
     * Message DAO
     *
     * @return MessageDao
     */
    abstract fun messageDao(): MessageDao

    /**
     * Passage DAO
     *
     * @return PassageDao
     */
    abstract fun passageDao(): PassageDao

    companion object {
        /**
         * If this number is raised without a migration, Room drops and recreates every table,
         * because of the destructive fallback below.
         */
        const val VERSION = 2

        /**
         * Build room
         *
         * @param context to build with
         */
        fun buildDatabase(context: Context): HodhodDatabase {
            return Room.databaseBuilder(context.applicationContext, HodhodDatabase::class.java, "Hodhod.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
