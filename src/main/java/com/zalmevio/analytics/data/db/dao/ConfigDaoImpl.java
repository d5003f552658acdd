/*
 * Room data-access implementation for the configs table, whose rows pair a name with a value
 * string. Inserts and value updates are writes; name counts and value lookups are reads. Each
 * method is a suspending call through CoroutinesRoom.execute, finished through the given
 * Continuation. Writes run their statement inside a transaction. The insertion adapter and the
 * shared update statement are built once in the constructor and reused. The update statement and
 * each per-call read query are acquired for one call and released afterwards in a finally block.
 */
package com.zalmevio.analytics.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalmevio.analytics.data.db.entity.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDaoImpl implements ConfigDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;
    public final SharedSQLiteStatement __preparedStmtOfUpdateValue;

    public ConfigDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // nullif(?, 0) turns an id of 0 into NULL, so 0 means the Config has no id yet; any other
        // id is inserted as given, and under OR ABORT a clash on an existing key throws.
        this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `configs` (`_id`,`name`,`value`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Config config) {
                supportSQLiteStatement.bindLong(1, config.getId());
                // A null name or value is bound as SQL NULL, because bindString is never given
                // null here.
                if (config.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, config.getName());
                }
                if (config.getValue() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, config.getValue());
                }
            }
        };
        // Compiled once and shared; each updateValue call acquires it and must release it again.
        this.__preparedStmtOfUpdateValue = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update configs set value = ? where name = ?";
            }
        };
    }

    // The whole array is inserted in one transaction, so if any row aborts, endTransaction runs
    // without setTransactionSuccessful and none of the array is kept; an empty array commits
    // nothing.
    @Override
    public Object insert(final Config[] configArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ConfigDaoImpl.this.__db.beginTransaction();
                try {
                    ConfigDaoImpl.this.__insertionAdapterOfConfig.insert(configArr);
                    ConfigDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConfigDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // Sets the value on every row with a matching name and never creates a row: an unknown name
    // changes nothing, and a null name binds NULL, which name = ? never matches.
    @Override
    public Object updateValue(final String name, final String value, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ConfigDaoImpl.this.__preparedStmtOfUpdateValue.acquire();
                // The statement takes the value first, then the name
                String str = value;
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                String str2 = name;
                if (str2 == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, str2);
                }
                ConfigDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ConfigDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConfigDaoImpl.this.__db.endTransaction();
                    // Released after the transaction ends, even when the update throws, so the
                    // shared statement can be acquired again.
                    ConfigDaoImpl.this.__preparedStmtOfUpdateValue.release(acquire);
                }
            }
        }, continuation);
    }

    // Counts the rows with the given name; count(*) always returns one row, so an absent name
    // gives 0 rather than null, and a null name also gives 0 because name = NULL matches nothing.
    @Override
    public Object countByName(String str, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(*) from configs where name = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // false marks a read outside a transaction; the cancellation signal lets the query stop
        // when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer num = null;
                Cursor query = DBUtil.query(ConfigDaoImpl.this.__db, acquire, false, null);
                try {
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    // Returns the value from the first row the cursor yields; the query has no ORDER BY, so with
    // duplicate names which row wins is not fixed.
    @Override
    public Object getValue(String str, Continuation<? super String> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select value from configs where name =?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<String>() {
            @Override
            public String call() throws Exception {
                String str = null;
                Cursor query = DBUtil.query(ConfigDaoImpl.this.__db, acquire, false, null);
                try {
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            str = query.getString(0);
                        }
                    }
                    // Null both when no row matches and when the stored value is NULL; callers
                    // cannot tell these apart from this result.
                    return str;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    // Empty because every column is a plain long or string that needs no type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
