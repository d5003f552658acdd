/*
 * A RoomOpenHelper delegate does the work: a new file gets both tables from the shared CREATE
 * statements, and an opened file is accepted only if its events and configs columns match the
 * layout below. Each DAO getter builds its implementation once per database instance.
 */
package com.zalmevio.analytics.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalmevio.analytics.config.db.Migrations;
import com.zalmevio.analytics.data.db.dao.ConfigDao;
import com.zalmevio.analytics.data.db.dao.ConfigDaoImpl;
import com.zalmevio.analytics.data.db.dao.EventDao;
import com.zalmevio.analytics.data.db.dao.EventDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The implementation Room's builder looks up for ZalmeVioAnalyticsDB (what Room's annotation
 * processor would generate): opens the database at version 2 with the `events` and `configs`
 * tables, checks an existing file's tables against them, and hands out the checked-in DAO
 * implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZalmeVioAnalyticsDB_Impl extends ZalmeVioAnalyticsDB {
    // Room keeps this in room_master_table and compares it on each open; it is passed as both the
    // identity and legacy hash, so any other stored value fails the open.
    private static final String IDENTITY_HASH = "zalmevio_analytics_db_v2";

    private volatile EventDao _eventDao;
    private volatile ConfigDao _configDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 2 is the schema version the file must reach; an older file is upgraded through the
        // migrations in config before validation.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(Migrations.CREATE_EVENTS);
                db.execSQL(Migrations.CREATE_CONFIGS);
            }

            // Room runs this only when it rebuilds the file without a migration; both tables lose
            // their rows.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `events`");
                db.execSQL("DROP TABLE IF EXISTS `configs`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            // The open connection is kept on the database and the invalidation tracker starts on
            // it, so observers of events or configs hear about writes.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each column entry gives name, type, notNull, primary-key position (1 for _id, 0
                // otherwise) and default, mirroring the CREATE statements; for example, created_at
                // INTEGER NOT NULL gives notNull true.
                Map<String, TableInfo.Column> events = new HashMap<>(4);
                events.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                events.put("event_syn", new TableInfo.Column("event_syn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                events.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                events.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                RoomOpenHelper.ValidationResult result = validate(db, new TableInfo("events", events, new HashSet<>(0), new HashSet<>(0)));
                // configs is checked only once events passes, so the message names the first table
                // that differs.
                if (!result.isValid) {
                    return result;
                }
                Map<String, TableInfo.Column> configs = new HashMap<>(3);
                configs.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                configs.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                configs.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                return validate(db, new TableInfo("configs", configs, new HashSet<>(0), new HashSet<>(0)));
            }

            private RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, TableInfo expected) {
                TableInfo existing = TableInfo.read(db, expected.name);
                // TableInfo.read describes the live table; a missing table reads back with no
                // columns and so fails here too.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, expected.name
                            + "(com.zalmevio.analytics.data.db.entity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name and the factory that opens SQLite both come from config, with the
        // RoomOpenHelper above as the callback.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both table names are registered so Room can notify observers of writes to either table.
        return new InvalidationTracker(this, "events", "configs");
    }

    @Override
    public void clearAllTables() {
        // This fails on the main thread, so callers must run it on a background thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // Inside one transaction, both tables are emptied or, if a statement fails, neither is.
        // The tables stay, and DELETE leaves the AUTOINCREMENT counters, so new _id values keep
        // rising.
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `events`");
            db.execSQL("DELETE FROM `configs`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public EventDao eventDao() {
        // This is double-checked locking on the volatile field: the lock is taken only while the
        // DAO is still null, so later calls read it without synchronising.
        if (_eventDao == null) {
            synchronized (this) {
                if (_eventDao == null) {
                    _eventDao = new EventDaoImpl(this);
                }
            }
        }
        return _eventDao;
    }

    @Override
    public ConfigDao configDao() {
        if (_configDao == null) {
            synchronized (this) {
                if (_configDao == null) {
                    _configDao = new ConfigDaoImpl(this);
                }
            }
        }
        return _configDao;
    }
}
