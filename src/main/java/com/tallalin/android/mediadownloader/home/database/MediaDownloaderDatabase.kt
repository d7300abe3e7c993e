/*
 * Holds one Room database for the whole process and hands out its post DAO; every caller goes
 * through getDatabase, which builds the database on the first call and then returns the same
 * instance.
 */
package com.tallalin.android.mediadownloader.home.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.posts.PostDao

abstract class MediaDownloaderDatabase : RoomDatabase() {

    abstract fun mediaDao(): PostDao

    companion object {
        @Volatile
        private var INSTANCE: MediaDownloaderDatabase? = null

        /**
         * The whole check-and-build step runs under the companion's lock, so two threads calling
         * at once cannot build two databases. Using the application context keeps the database
         * from holding on to an activity.
         */
        fun getDatabase(context: Context): MediaDownloaderDatabase {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        MediaDownloaderDatabase::class.java,
                        "database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
