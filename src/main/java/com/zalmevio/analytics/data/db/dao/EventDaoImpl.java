/*
 * Room data-access implementation for the events table, whose rows hold an event_syn key, a data
 * string and a created_at long. It inserts a row and returns the new row id. It deletes rows by
 * entity, by event_syn, oldest-first by count, or all at once. It also reads a batch of data
 * strings and the row count. Each method is a suspending call through CoroutinesRoom.execute, and
 * writes wrap their statement in a transaction. The shared delete statements are compiled once in
 * the constructor, acquired for each call and released in a finally block.
 */
package com.zalmevio.analytics.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalmevio.analytics.data.db.entity.Event;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;
    public final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByEventSyn;
    public final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

    public EventDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
            @Override
            public String createQuery() {
                // As with configs, nullif maps an id of 0 to NULL so the row gets a new key, while
                // a nonzero id is used as given and a clash aborts with an exception.
                return "INSERT OR ABORT INTO `events` (`_id`,`event_syn`,`data`,`created_at`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Event event) {
                supportSQLiteStatement.bindLong(1, event.getId());
                if (event.getEventSyn() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, event.getEventSyn());
                }
                if (event.getData() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, event.getData());
                }
                // created_at is a primitive long, so it is always bound and never NULL.
                supportSQLiteStatement.bindLong(4, event.getCreatedAt());
            }
        };
        // Only _id is bound, so an Event passed to delete needs just the right id; its other
        // fields are ignored.
        this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `events` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Event event) {
                supportSQLiteStatement.bindLong(1, event.getId());
            }
        };
        this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The inner select takes the limit rows with the smallest _id, so oldest means
                // lowest key, not earliest created_at; with ids 3, 5, 9 and 12 and a limit of 2,
                // rows 3 and 5 go. In SQLite a limit of 0 deletes nothing, and a negative limit
                // removes the bound and deletes every row.
                return "DELETE FROM events WHERE _id IN ( SELECT t._id FROM ( SELECT _id FROM events ORDER BY _id ASC LIMIT ? ) AS t)";
            }
        };
        this.__preparedStmtOfDeleteByEventSyn = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM events WHERE event_syn=?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete  from events";
            }
        };
    }

    @Override
    public Object insertAndReturnId(final Event event, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                EventDaoImpl.this.__db.beginTransaction();
                try {
                    long rowId = EventDaoImpl.this.__insertionAdapterOfEvent.insertAndReturnId(event);
                    EventDaoImpl.this.__db.setTransactionSuccessful();
                    return rowId;
                } finally {
                    EventDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Event event, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                EventDaoImpl.this.__db.beginTransaction();
                try {
                    EventDaoImpl.this.__deletionAdapterOfEvent.handle(event);
                    EventDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOldest(final int limit, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = EventDaoImpl.this.__preparedStmtOfDeleteOldest.acquire();
                // Bound before the transaction begins; the value feeds the LIMIT of the inner
                // select.
                acquire.bindLong(1, limit);
                EventDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    EventDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.__db.endTransaction();
                    EventDaoImpl.this.__preparedStmtOfDeleteOldest.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByEventSyn(final String eventSyn, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = EventDaoImpl.this.__preparedStmtOfDeleteByEventSyn.acquire();
                String str = eventSyn;
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                EventDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    EventDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.__db.endTransaction();
                    EventDaoImpl.this.__preparedStmtOfDeleteByEventSyn.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = EventDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                EventDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    EventDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.__db.endTransaction();
                    EventDaoImpl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    // Returns up to i data strings: limit 0,? means offset 0 and a count of i. With 5 rows and i =
    // 3 the array has length 3, and with i = 10 it has length 5. There is no ORDER BY, so the
    // query does not fix which rows come back, and a negative i in SQLite returns every row.
    @Override
    public Object getEventData(int i, Continuation<? super String[]> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT data FROM events limit 0,? ", 1);
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<String[]>() {
            @Override
            public String[] call() throws Exception {
                Cursor query = DBUtil.query(EventDaoImpl.this.__db, acquire, false, null);
                try {
                    // Sized from the cursor's row count, so each row fills exactly one slot; a
                    // NULL data column stays a null entry.
                    String[] strArr = new String[query.getCount()];
                    int index = 0;
                    while (query.moveToNext()) {
                        strArr[index] = query.isNull(0) ? null : query.getString(0);
                        index++;
                    }
                    return strArr;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEventCount(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(*) as num from events", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer num = null;
                Cursor query = DBUtil.query(EventDaoImpl.this.__db, acquire, false, null);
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

    // Empty because the event columns are plain longs and strings that need no type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
