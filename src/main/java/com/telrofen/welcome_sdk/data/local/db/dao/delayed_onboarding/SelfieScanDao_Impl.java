/*
 * Keeps selfie scan rows in the selfie_scan table through Room and hands each operation back as an
 * RxJava type whose database work runs only when it is subscribed. Writes go through bindEntity
 * and reads through readEntity, so both must follow the same column order and value encoding. Each
 * write runs inside a database transaction that is marked successful only after the statement
 * finishes, so a failing statement rolls back. Prepared statements are acquired from Room and
 * released once used.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/** Room's implementation of SelfieScanDao over the selfie_scan table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelfieScanDao_Impl implements SelfieScanDao {
    // Every transaction, query and prepared statement in this DAO runs against this one database.
    final RoomDatabase __db;

    // Inserts a whole entity through the shared bindEntity, so it writes the same six columns as
    // the update adapter.
    final EntityInsertionAdapter<SelfieScanEntity> __insertionAdapterOfSelfieScanEntity;

    final EntityDeletionOrUpdateAdapter<SelfieScanEntity> __updateAdapterOfSelfieScanEntity;

    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SelfieScanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSelfieScanEntity = new EntityInsertionAdapter<SelfieScanEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id; for
                // example, an entity with id 0 gets the next free id. A nonzero id instead
                // replaces any existing row with that id, because of OR REPLACE.
                return "INSERT OR REPLACE INTO `selfie_scan` (`id`,`image_path`,`face_coordinates`,`capture_type`,`is_completed`,`is_synced`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelfieScanEntity value) {
                bindEntity(stmt, value);
            }
        };
        // Updates the row matching the entity's id and leaves every other row alone.
        this.__updateAdapterOfSelfieScanEntity = new EntityDeletionOrUpdateAdapter<SelfieScanEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `selfie_scan` SET `id` = ?,`image_path` = ?,`face_coordinates` = ?,`capture_type` = ?,`is_completed` = ?,`is_synced` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelfieScanEntity value) {
                bindEntity(stmt, value);
                // Position 7 is the WHERE id, placed after the six SET values that bindEntity
                // fills. The row matched is therefore the one whose id the entity already carries.
                stmt.bindLong(7, value.getId());
            }
        };
        // Compiled once and reused by each deleteAll call, which acquires it and must release it
        // afterwards.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM selfie_scan";
            }
        };
    }

    // Positions 1 to 6 follow the column order of both the INSERT and the UPDATE, so any change
    // here has to match both queries. Face coordinates are stored as the JSON string from
    // MapStringFloatTypeConverter, and capture type as the number from
    // CaptureTypeConverter.toOrdinal. The booleans are stored as 1 or 0.
    static void bindEntity(SupportSQLiteStatement stmt, SelfieScanEntity value) {
        stmt.bindLong(1, value.getId());
        IdScanDao_Impl.bindString(stmt, 2, value.getImagePath());
        IdScanDao_Impl.bindString(stmt, 3, MapStringFloatTypeConverter.toJson(value.getFaceCoordinates()));
        stmt.bindLong(4, CaptureTypeConverter.toOrdinal(value.getCaptureType()));
        stmt.bindLong(5, value.isCompleted() ? 1 : 0);
        stmt.bindLong(6, value.isSynced() ? 1 : 0);
    }

    // Reverses bindEntity for the cursor's current row. Columns are found by name, so the column
    // order of SELECT * does not matter, but a missing column throws. Any nonzero integer in the
    // flag columns reads as true.
    static SelfieScanEntity readEntity(Cursor cursor) {
        return new SelfieScanEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image_path")),
                MapStringFloatTypeConverter.fromJson(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "face_coordinates"))),
                CaptureTypeConverter.fromOrdinal(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "capture_type"))),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_completed")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_synced")) != 0);
    }

    // The database reaches this through its dispatch-style call; its arguments select nothing here.
    public static Object getRequiredConverters(Object[] args, int selector, int offset, int seed) {
        return Collections.emptyList();
    }

    @Override
    public Completable deleteAll() {
        // Nothing is deleted until the Completable is subscribed, and each subscription runs the
        // delete again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is released in the finally block, so it goes back to Room
                // even if the delete throws.
                SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    // This runs only if the delete succeeded. If the delete throws, endTransaction
                    // rolls back instead of committing.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(stmt);
                }
            }
        });
    }

    @Override
    public Single<Long> insertSelfieScan(final SelfieScanEntity selfieScanEntity) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns the row id SQLite assigned. For an entity built with id 0, that is
                    // the newly generated id.
                    long id = __insertionAdapterOfSelfieScanEntity.insertAndReturnId(selfieScanEntity);
                    __db.setTransactionSuccessful();
                    return id;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(final SelfieScanEntity selfieScanEntity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // If no row has the entity's id, nothing changes and the Completable still
                    // completes normally.
                    __updateAdapterOfSelfieScanEntity.handle(selfieScanEntity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable removeImagePath(SelfieScanEntity selfieScanEntity) {
        // Delegates to the interface's default body, passing this DAO so that body can use the
        // methods here.
        return SelfieScanDao.DefaultImpls.removeImagePath(this, selfieScanEntity);
    }

    @Override
    public Maybe<SelfieScanEntity> getSelfieScanById(long id) {
        // The query is acquired and bound when this method is called, but it runs only on
        // subscription, and again on each subscription.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM selfie_scan WHERE id = ?", 1);
        statement.bindLong(1, id);
        return Maybe.fromCallable(new Callable<SelfieScanEntity>() {
            @Override
            public SelfieScanEntity call() throws Exception {
                Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // With no matching row the callable returns null, so the Maybe completes empty
                    // instead of emitting or failing.
                    return cursor.moveToFirst() ? readEntity(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Single<List<SelfieScanEntity>> getFilesForDeletion() {
        // Selects only rows already synced that still hold an image path. The query has no
        // parameters, hence 0 arguments.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM selfie_scan WHERE is_synced = 1 AND image_path IS NOT NULL", 0);
        return RxRoom.createSingle(new Callable<List<SelfieScanEntity>>() {
            @Override
            public List<SelfieScanEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // The list is sized to the row count, and an empty result gives an empty list
                    // rather than an error.
                    List<SelfieScanEntity> result = new ArrayList<SelfieScanEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readEntity(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
