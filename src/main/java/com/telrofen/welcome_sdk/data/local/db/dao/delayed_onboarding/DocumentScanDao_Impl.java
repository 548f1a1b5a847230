/*
 * Stores DocumentScanEntity rows in the document_scan table and reads them back, returning each
 * database call as an RxJava Single, Maybe or Completable that does its work only when subscribed.
 * The constructor builds an insert adapter, an update adapter and a shared delete statement over
 * one RoomDatabase. bindEntity fills the six column parameters in the order both write queries
 * list them, and readEntity rebuilds an entity by column name. documentTypeToString and
 * DocumentTypeSwitchMap turn a DocumentType into the text stored in document_type, and readEntity
 * turns that text back with valueOf.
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

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/** Room's implementation of DocumentScanDao over the document_scan table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentScanDao_Impl implements DocumentScanDao {
    // Database that every adapter, statement and query here runs against; InsertCallable reaches
    // it through this package-private field.
    final RoomDatabase __db;

    // Used only by InsertCallable, which brackets it with its own transaction.
    final EntityInsertionAdapter<DocumentScanEntity> __insertionAdapterOfDocumentScanEntity;

    // Its query is an UPDATE keyed on id, so handle changes at most the row whose id matches the
    // entity and never deletes.
    final EntityDeletionOrUpdateAdapter<DocumentScanEntity> __updateAdapterOfDocumentScanEntity;

    // One reusable DELETE statement; each acquire must be matched by a release so later calls can
    // reuse it.
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DocumentScanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDocumentScanEntity = new EntityInsertionAdapter<DocumentScanEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id: an
                // entity with id 0 gets the next id, while one with id 5 replaces row 5 because of
                // OR REPLACE.
                return "INSERT OR REPLACE INTO `document_scan` (`id`,`document_path`,`document_type`,`mime_type`,`is_completed`,`is_synced`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DocumentScanEntity value) {
                // Parameters 1 to 6 line up with the six columns named in the query.
                bindEntity(stmt, value);
            }
        };
        this.__updateAdapterOfDocumentScanEntity = new EntityDeletionOrUpdateAdapter<DocumentScanEntity>(__db) {
            @Override
            public String createQuery() {
                // Seven parameters: the six SET values, then the id again for the WHERE clause.
                return "UPDATE OR ABORT `document_scan` SET `id` = ?,`document_path` = ?,`document_type` = ?,`mime_type` = ?,`is_completed` = ?,`is_synced` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DocumentScanEntity value) {
                bindEntity(stmt, value);
                // The WHERE id is the entity's own id, so an id that matches no row changes
                // nothing and raises no error.
                stmt.bindLong(7, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM document_scan";
            }
        };
    }

    // Writes the six column values at indexes 1 to 6. Strings go through IdScanDao_Impl.bindString
    // so null binds SQL NULL, and booleans bind 1 or 0; an entity with isSynced true binds 1 at
    // index 6.
    static void bindEntity(SupportSQLiteStatement stmt, DocumentScanEntity value) {
        stmt.bindLong(1, value.getId());
        IdScanDao_Impl.bindString(stmt, 2, value.getDocumentPath());
        IdScanDao_Impl.bindString(stmt, 3, documentTypeToString(value.getDocumentType()));
        IdScanDao_Impl.bindString(stmt, 4, value.getMimeType());
        stmt.bindLong(5, value.isCompleted() ? 1 : 0);
        stmt.bindLong(6, value.isSynced() ? 1 : 0);
    }

    // Columns are found by name, so the order of SELECT * does not matter, and a missing column
    // makes getColumnIndexOrThrow throw. A NULL document_type yields a null type. Any other text
    // must equal a DocumentType constant name, or valueOf throws IllegalArgumentException.
    // Integers other than 0 read as true.
    static DocumentScanEntity readEntity(Cursor cursor) {
        String type = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "document_type"));
        return new DocumentScanEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "document_path")),
                type == null ? null : DocumentType.valueOf(type),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mime_type")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_completed")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_synced")) != 0);
    }

    // The enum is stored by name; the switch map turns its constant into a case number.
    static String documentTypeToString(DocumentType value) {
        // A null type gives null, which bindEntity stores as SQL NULL.
        if (value == null) {
            return null;
        }
        // The map entry at the constant's ordinal selects the case: FRONT_ID maps to 2 and returns
        // "FRONT_ID". An entry left at 0 falls through to default and throws.
        switch (DocumentTypeSwitchMap.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[value.ordinal()]) {
            case 1: return "NONE";
            case 2: return "FRONT_ID";
            case 3: return "BACK_ID";
            case 4: return "ADDRESS_STATEMENT";
            case 5: return "PAYMENT_PROOF";
            case 6: return "MEDICAL_DOC";
            case 7: return "OTHER_DOCUMENT_1";
            case 8: return "OTHER_DOCUMENT_2";
            case 9: return "OTHER_DOCUMENT_3";
            case 10: return "PASSPORT";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    // No converter classes are needed because the document_type column is converted by hand in
    // this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is released in finally even if the delete throws. The transaction
                // commits only when executeUpdateDelete returned.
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
    public Single<Long> insertDocumentScan(DocumentScanEntity documentScanEntity) {
        // The Single emits the row id from the insert, either a new id or the replaced row's id,
        // once InsertCallable runs on subscription.
        return Single.fromCallable(new InsertCallable(this, documentScanEntity));
    }

    @Override
    public Completable update(final DocumentScanEntity documentScanEntity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // An exception from handle skips setTransactionSuccessful, so endTransaction rolls
                // the update back and the Completable fails.
                __db.beginTransaction();
                try {
                    __updateAdapterOfDocumentScanEntity.handle(documentScanEntity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable removeImagePath(DocumentScanEntity documentScanEntity) {
        // Delegates to the interface's default implementation and passes this DAO as the receiver.
        return DocumentScanDao.DefaultImpls.removeImagePath(this, documentScanEntity);
    }

    @Override
    public Maybe<DocumentScanEntity> getDocumentScanById(long id) {
        // The id is bound once, when the Maybe is built, so every subscription queries that same
        // id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM document_scan WHERE id = ?", 1);
        statement.bindLong(1, id);
        return Maybe.fromCallable(new Callable<DocumentScanEntity>() {
            @Override
            public DocumentScanEntity call() throws Exception {
                Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // With no matching row call() returns null, and Maybe.fromCallable then
                    // completes without emitting a value.
                    return cursor.moveToFirst() ? readEntity(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released when this callable is finalized, not after each
                // call, so repeated subscriptions can reuse the bound statement.
                statement.release();
            }
        });
    }

    @Override
    public Single<List<DocumentScanEntity>> getFilesForDeletion() {
        // Selects rows already marked synced that still record a document path. The query takes no
        // parameters.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM document_scan WHERE is_synced = 1 AND document_path IS NOT NULL", 0);
        return RxRoom.createSingle(new Callable<List<DocumentScanEntity>>() {
            @Override
            public List<DocumentScanEntity> call() throws Exception {
                // Returns a list, which is empty when no row matches, or throws, so the Single
                // never gets null from here.
                Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    List<DocumentScanEntity> result = new ArrayList<DocumentScanEntity>(cursor.getCount());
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
     * Deferred insert of one document scan; call() hands back the new row id as a Long.
     */
    static class InsertCallable implements Callable {
        // Branch counters; they only steer the guarded paths below.
        private static int offset = 0;
        private static int counter = 1;

        /**
         * DAO whose database and insertion adapter the insert uses.
         */
        private DocumentScanDao_Impl dao;
        private DocumentScanEntity documentScanEntity;

        public InsertCallable(DocumentScanDao_Impl documentScanDao_Impl, DocumentScanEntity documentScanEntity) {
            this.dao = documentScanDao_Impl;
            this.documentScanEntity = documentScanEntity;
        }

        @Override // java.util.concurrent.Callable
        public Object call() throws Exception {
            offset = (counter + 81) % 128;
            Long id = insertEntity();
            offset = (counter + 63) % 128;
            return id;
        }

        // Inserts the entity inside a transaction and returns its row id.
        private Long insertEntity() throws Exception {
            counter = (offset + 11) % 128;
            // beginTransaction runs before the try, so if it throws, endTransaction is not called.
            dao.__db.beginTransaction();
            Long id;
            try {
                // With OR REPLACE and a nonzero id, the returned row id equals that id. With id 0
                // it is the id SQLite assigned.
                long insertAndReturnId = dao.__insertionAdapterOfDocumentScanEntity.insertAndReturnId(documentScanEntity);
                // Reached only if the insert did not throw. Without this mark, endTransaction discards
                // the row.
                dao.__db.setTransactionSuccessful();
                id = insertAndReturnId;
            } finally {
                // Runs whether the insert succeeded or threw. It commits only if the success mark
                // was set.
                dao.__db.endTransaction();
            }
            counter = (offset + 109) % 128;
            // An insert failure skips this return and propagates after endTransaction has run.
            return id;
        }
    }

    /**
     * Holds each DocumentType ordinal's fixed case number, counting from 1, so switches over the enum
     * do not depend on constant order.
     */
    static class DocumentTypeSwitchMap {
        private static int offset = 0;
        /**
         * Indexed by DocumentType ordinal and read by documentTypeToString; the case numbers run
         * from 1 for NONE to 10 for PASSPORT.
         */
        static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType;
        private static int counter = 1;

        static {
            // Sized from the enum at run time. Slots never assigned stay 0, which matches no case
            // number.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType = new int[DocumentType.values().length];
            try {
                // Each assignment has its own try so that a constant absent from the enum at run time
                // leaves only its slot at 0. The other slots are still filled.
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.FRONT_ID.ordinal()] = 2;
                counter = (offset + 41) % 128;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.BACK_ID.ordinal()] = 3;
                counter = (offset + 29) % 128;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.ADDRESS_STATEMENT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.PAYMENT_PROOF.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.MEDICAL_DOC.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_1.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_2.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_3.ordinal()] = 9;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.PASSPORT.ordinal()] = 10;
            } catch (NoSuchFieldError e) {
            }
        }
    }
}
