/*
 * Each Migration runs a single CREATE statement: a file at version 0 gains the events table, and
 * one at version 1 gains configs while its events rows stay untouched.
 */
package com.zalmevio.analytics.config.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema steps of zalmevio_analytics_db: version 1 holds the events, version 2 adds the configs.
 */
object Migrations {
    fun initialMigration(): Migration = object : Migration(0, 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_EVENTS)
        }
    }

    fun upgradeMigration(): Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_CONFIGS)
        }
    }

    /**
     * ZalmeVioAnalyticsDB_Impl also runs these for new files; IF NOT EXISTS keeps a repeat run
     * harmless.
     */
    const val CREATE_EVENTS =
        "CREATE TABLE IF NOT EXISTS `events` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_syn` TEXT, `data` TEXT, `created_at` INTEGER NOT NULL)"
    const val CREATE_CONFIGS =
        "CREATE TABLE IF NOT EXISTS `configs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` TEXT)"
}
