/*
 * Declares the Room database holding the Config and Event tables at schema version 2. It is
 * reached through a lazily built singleton using write-ahead logging. getInstance returns null
 * when building throws. Because nothing is cached in that case, the next call tries again.
 */
package com.zalmevio.analytics.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalmevio.analytics.config.db.Migrations
import com.zalmevio.analytics.data.db.dao.EventDao
import com.zalmevio.analytics.data.db.dao.ConfigDao
import com.zalmevio.analytics.data.db.entity.Event
import com.zalmevio.analytics.data.db.entity.Config

@Database(
        entities = [
            Config::class,
            Event::class,
        ],
        version = 2, exportSchema = true
)
abstract class ZalmeVioAnalyticsDB: RoomDatabase() {
    abstract fun eventDao(): EventDao
    abstract fun configDao(): ConfigDao

    companion object {
        @Volatile
        private var currentInstance: ZalmeVioAnalyticsDB? = null

        fun getInstance(context: Context): ZalmeVioAnalyticsDB? {
            // The first read is done without the lock and the second under it, so concurrent
            // callers build at most one instance. @Volatile makes the stored instance visible to
            // other threads.
            return currentInstance ?: synchronized(this) {
                currentInstance ?: buildDatabase(context).also { currentInstance = it }
            }
        }

        private fun buildDatabase(context: Context): ZalmeVioAnalyticsDB? {
            return try {
                val db = Room.databaseBuilder(
                        context,
                        ZalmeVioAnalyticsDB::class.java,
                        "zalmevio_analytics_db"
                )
                    .addMigrations(Migrations.initialMigration(), Migrations.upgradeMigration())
                    .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                    .build()
                db
            } catch (e: Exception) {
                null
            }
        }
    }
}
