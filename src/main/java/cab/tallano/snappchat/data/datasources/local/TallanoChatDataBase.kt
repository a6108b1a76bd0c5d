/*
 * A Room database holding only the messages table, exposed through SingletonHolder, whose builder
 * lambda receives a Context.
 */
package cab.tallano.snappchat.data.datasources.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cab.tallano.snappchat.data.datasources.local.entity.MessageEntity
import dao.MessageDao
import singleton.SingletonHolder

@Database(entities = [MessageEntity::class], version = 1, exportSchema = false)
abstract class TallanoChatDataBase : RoomDatabase() {
    abstract fun messageDao(): MessageDao

    companion object : SingletonHolder<TallanoChatDataBase, Context>({
        /**
         * The application context keeps the database from holding an Activity. The destructive
         * fallback drops and recreates tables when the version changes without a migration, which
         * loses stored messages.
         */
        Room.databaseBuilder(
            it.applicationContext,
            TallanoChatDataBase::class.java,
            "snappchat.db"
        ).fallbackToDestructiveMigration().build()
    })
}
