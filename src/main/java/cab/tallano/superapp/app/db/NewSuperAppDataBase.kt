/*
 * Declares a Room database that exposes NewSuperAppContentDao and is stored in
 * NewSuperAppDataBase.db; each buildNewSuperAppDatabase call builds a new instance, and when no
 * migration covers a version change the database is recreated and its data is lost.
 */
package cab.tallano.superapp.app.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import vp.NewSuperAppContentDao

abstract class NewSuperAppDataBase : RoomDatabase() {
    abstract fun newSuperAppContentDao(): NewSuperAppContentDao

    companion object {
        fun buildNewSuperAppDatabase(context: Context) = Room.databaseBuilder(
            context.applicationContext,
            NewSuperAppDataBase::class.java,
            "NewSuperAppDataBase.db",
        ).fallbackToDestructiveMigration().build()
    }
}
