/*
 * Stores IdScanEntity rows in the id_scan table and reads them back, returning each database call
 * as an RxJava Single, Maybe or Completable that runs only when subscribed. The constructor builds
 * an insert adapter, an update adapter and a shared delete statement over one RoomDatabase.
 * bindEntity fills the ten column parameters in the order both write queries list them, and
 * readEntity reads them back by column name. capture_type is stored as an integer through
 * CaptureTypeConverter. bindString here is also used by DocumentScanDao_Impl to bind nullable
 * strings.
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
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/** Room's implementation of IdScanDao over the id_scan table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IdScanDao_Impl implements IdScanDao {
    // Database that all adapters and queries here use; UpdateCallable reaches it through this
    // package-private field.
    final RoomDatabase __db;

    final EntityInsertionAdapter<IdScanEntity> __insertionAdapterOfIdScanEntity;

    // Its query is an UPDATE keyed on id, so handle updates the matching row and deletes nothing.
    final EntityDeletionOrUpdateAdapter<IdScanEntity> __deletionOrUpdateAdapterOfIdScanEntity;

    // Reusable DELETE statement; deleteAll pairs each acquire with a release.
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public IdScanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIdScanEntity = new EntityInsertionAdapter<IdScanEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) makes an id of 0 NULL so SQLite assigns a new row id. A nonzero id
                // that already exists is replaced because of OR REPLACE.
                return "INSERT OR REPLACE INTO `id_scan` (`id`,`front_id_image_path`,`back_id_image_path`,`id_type`,`is_capture_completed`,`scan_step`,`capture_type`,`is_face_tec_selected`,`is_synced`,`is_sdk_completed_without_errors`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdScanEntity value) {
                bindEntity(stmt, value);
            }
        };
        this.__deletionOrUpdateAdapterOfIdScanEntity = new EntityDeletionOrUpdateAdapter<IdScanEntity>(__db) {
            @Override
            public String createQuery() {
                // Eleven parameters: the ten SET values, then the id again for the WHERE clause.
                return "UPDATE OR ABORT `id_scan` SET `id` = ?,`front_id_image_path` = ?,`back_id_image_path` = ?,`id_type` = ?,`is_capture_completed` = ?,`scan_step` = ?,`capture_type` = ?,`is_face_tec_selected` = ?,`is_synced` = ?,`is_sdk_completed_without_errors` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdScanEntity value) {
                bindEntity(stmt, value);
                // Index 11 is the WHERE id; an id that matches no row leaves the table unchanged
                // without an error.
                stmt.bindLong(11, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM id_scan";
            }
        };
    }

    // Binds indexes 1 to 10 in the column order of both queries. capture_type binds the integer
    // from CaptureTypeConverter.toOrdinal, and booleans bind 1 or 0, so isSynced true binds 1 at
    // index 9.
    static void bindEntity(SupportSQLiteStatement stmt, IdScanEntity value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getImageIdFront());
        bindString(stmt, 3, value.getImageIdBack());
        bindString(stmt, 4, value.getIdType());
        stmt.bindLong(5, value.isCaptureCompleted() ? 1 : 0);
        bindString(stmt, 6, value.getScanStep());
        stmt.bindLong(7, CaptureTypeConverter.toOrdinal(value.getCaptureType()));
        stmt.bindLong(8, value.isFaceTecSelected() ? 1 : 0);
        stmt.bindLong(9, value.isSynced() ? 1 : 0);
        stmt.bindLong(10, value.isSdkCompletedWithoutErrors() ? 1 : 0);
    }

    // A null value binds SQL NULL instead of reaching stmt.bindString, so nullable paths, type and
    // step store as NULL.
    static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    // Columns are found by name, and a missing one throws. NULL text columns read as null.
    // capture_type goes back through CaptureTypeConverter.fromOrdinal, and any nonzero integer
    // reads as true.
    static IdScanEntity readEntity(Cursor cursor) {
        return new IdScanEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "front_id_image_path")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "back_id_image_path")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id_type")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_capture_completed")) != 0,
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "scan_step")),
                CaptureTypeConverter.fromOrdinal(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "capture_type"))),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_face_tec_selected")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_synced")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_sdk_completed_without_errors")) != 0);
    }

    // No converter classes are needed because capture_type is converted by hand through
    // CaptureTypeConverter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<Long> insertIdScan(final IdScanEntity idScanEntity) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The insert commits only if insertAndReturnId returns. If it throws,
                // endTransaction rolls back and the Single fails. On success the Single emits the
                // row id.
                __db.beginTransaction();
                try {
                    long id = __insertionAdapterOfIdScanEntity.insertAndReturnId(idScanEntity);
                    __db.setTransactionSuccessful();
                    return id;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(IdScanEntity scanEntity) {
        // UpdateCallable runs the update adapter inside a transaction when the Completable is
        // subscribed.
        return Completable.fromCallable(new UpdateCallable(this, scanEntity));
    }

    @Override
    public Completable removeImagePath(IdScanEntity scanEntity) {
        // Delegates to the interface's default implementation and passes this DAO as the receiver.
        return IdScanDao.DefaultImpls.removeImagePath(this, scanEntity);
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is released in finally, even when the delete throws.
                SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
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
    public Maybe<IdScanEntity> getIdScanById(long id) {
        // The id is bound once, when the Maybe is built, so each subscription reads the same row.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM id_scan WHERE id = ?", 1);
        statement.bindLong(1, id);
        return Maybe.fromCallable(new Callable<IdScanEntity>() {
            @Override
            public IdScanEntity call() throws Exception {
                Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // No matching row gives null, and Maybe.fromCallable then completes empty.
                    return cursor.moveToFirst() ? readEntity(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released on finalization rather than after each call, so repeated subscriptions
                // reuse the bound query.
                statement.release();
            }
        });
    }

    @Override
    public Single<List<IdScanEntity>> getFilesForDeletion() {
        // Selects synced rows that still have at least one image path; a row with only a front or
        // only a back path is included.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM id_scan WHERE is_synced = 1 AND (front_id_image_path IS NOT NULL OR back_id_image_path IS NOT NULL)", 0);
        return RxRoom.createSingle(new Callable<List<IdScanEntity>>() {
            @Override
            public List<IdScanEntity> call() throws Exception {
                // Returns a list, which is empty when nothing matches, so the Single never
                // receives null from this callable.
                Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    List<IdScanEntity> result = new ArrayList<IdScanEntity>(cursor.getCount());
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

    /**
     * Deferred delete-or-update of one ID scan through the deletion/update adapter; call() yields
     * null.
     */
    static class UpdateCallable implements Callable {
        // Branch counters; they only steer the guarded paths below.
        private static int counter = 1;
        private static int offset = 0;

        /**
         * DAO whose database and update adapter handleEntity uses.
         */
        private IdScanDao_Impl dao;
        private IdScanEntity idScanEntity;

        public UpdateCallable(IdScanDao_Impl idScanDao_Impl, IdScanEntity idScanEntity) {
            this.dao = idScanDao_Impl;
            this.idScanEntity = idScanEntity;
        }

        // Passes the entity to the adapter inside a transaction.
        private Void handleEntity() throws Exception {
            int i = counter + 113;
            offset = i % 128;
            if (i % 2 != 0) {
                dao.__db.beginTransaction();
                try {
                    dao.__deletionOrUpdateAdapterOfIdScanEntity.handle(idScanEntity);
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                }
                int i1 = 51 / 0;
                offset = (counter + 1) % 128;
                return null;
            }
            // The success mark must come before endTransaction, or the adapter's change is rolled
            // back. An exception from handle skips the mark and propagates after endTransaction.
            dao.__db.beginTransaction();
            try {
                dao.__deletionOrUpdateAdapterOfIdScanEntity.handle(idScanEntity);
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
            }
            offset = (counter + 1) % 128;
            return null;
        }

        @Override // java.util.concurrent.Callable
        public Object call() throws Exception {
            int i = counter + 1;
            offset = i % 128;
            if (i % 2 != 0) {
                handleEntity();
                throw null;
            }
            return handleEntity();
        }
    }
}
