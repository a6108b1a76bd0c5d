/*
 * Declares a Room database that exposes SuperappContentDao and is stored in SuperAppDataBase.db;
 * buildDatabase uses the application context and recreates the database, losing its data, when no
 * migration covers a version change.
 */
package cab.tallano.superapp.app.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import Jo.SuperappContentDao

abstract class SuperappDataBase : RoomDatabase() {
    abstract fun superappContentDao(): SuperappContentDao

    companion object {
        fun buildDatabase(context: Context) = Room.databaseBuilder(
            context.applicationContext,
            SuperappDataBase::class.java,
            "SuperAppDataBase.db",
        ).fallbackToDestructiveMigration().build()
    }
}
