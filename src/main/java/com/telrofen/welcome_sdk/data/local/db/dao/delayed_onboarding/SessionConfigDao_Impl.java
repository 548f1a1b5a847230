/*
 * Stores session configurations in the session_config table through Room and returns each
 * operation as an RxJava type that runs on subscription. Writes bind the ten columns in
 * bindEntity's order, and reads rebuild entities by column name in readEntity. A lookup by id also
 * loads the delayed onboarding row whose session_config_id equals that id, and it does both reads
 * in one transaction. Writes commit only if their statement completes, and shared statements are
 * released in finally blocks.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingValidationModuleListConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/** Room's implementation of SessionConfigDao over the session_config table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionConfigDao_Impl implements SessionConfigDao {
    final RoomDatabase __db;

    // Used by insert, and binds through the same bindEntity as the update adapter.
    final EntityInsertionAdapter<SessionConfigEntity> __insertionAdapterOfSessionConfigEntity;

    final EntityDeletionOrUpdateAdapter<SessionConfigEntity> __updateAdapterOfSessionConfigEntity;

    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SessionConfigDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionConfigEntity = new EntityInsertionAdapter<SessionConfigEntity>(__db) {
            @Override
            public String createQuery() {
                // As in the other DAOs, an id of 0 becomes NULL through nullif, so SQLite
                // generates it. A nonzero id replaces the row that already has it.
                return "INSERT OR REPLACE INTO `session_config` (`id`,`interview_id`,`configuration_id`,`validation_module_list`,`token`,`queue_name`,`external_id`,`external_customer_id`,`external_token`,`delayed_onboarding_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionConfigEntity value) {
                bindEntity(stmt, value);
            }
        };
        this.__updateAdapterOfSessionConfigEntity = new EntityDeletionOrUpdateAdapter<SessionConfigEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `session_config` SET `id` = ?,`interview_id` = ?,`configuration_id` = ?,`validation_module_list` = ?,`token` = ?,`queue_name` = ?,`external_id` = ?,`external_customer_id` = ?,`external_token` = ?,`delayed_onboarding_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionConfigEntity value) {
                bindEntity(stmt, value);
                // Position 11 is the WHERE id that follows the ten SET values, so the row updated
                // is the one carrying the entity's id.
                stmt.bindLong(11, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM session_config";
            }
        };
    }

    // Positions 1 to 10 match the column lists of both the INSERT and the UPDATE. The validation
    // module list is written as the JSON array string produced by its converter. The delayed
    // onboarding id is declared non-null in the entity and is bound with stmt.bindString directly.
    static void bindEntity(SupportSQLiteStatement stmt, SessionConfigEntity value) {
        stmt.bindLong(1, value.getId());
        IdScanDao_Impl.bindString(stmt, 2, value.getInterviewId());
        IdScanDao_Impl.bindString(stmt, 3, value.getConfigurationId());
        IdScanDao_Impl.bindString(stmt, 4, OnboardingValidationModuleListConverter.toJson(value.getValidationModuleList()));
        IdScanDao_Impl.bindString(stmt, 5, value.getToken());
        IdScanDao_Impl.bindString(stmt, 6, value.getQueueName());
        IdScanDao_Impl.bindString(stmt, 7, value.getExternalId());
        IdScanDao_Impl.bindString(stmt, 8, value.getExternalCustomerId());
        IdScanDao_Impl.bindString(stmt, 9, value.getExternalToken());
        stmt.bindString(10, value.getDelayedOnboardingId());
    }

    // Rebuilds an entity from the current row by column names, parsing validation_module_list back
    // from JSON. A missing column throws.
    static SessionConfigEntity readEntity(Cursor cursor) {
        return new SessionConfigEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "interview_id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "configuration_id")),
                OnboardingValidationModuleListConverter.fromJson(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "validation_module_list"))),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "token")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "queue_name")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "external_id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "external_customer_id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "external_token")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "delayed_onboarding_id")));
    }

    // Reads the delayed onboarding that the relation joins through its session_config_id column.
    private DelayedOnboardingEntity loadDelayedOnboarding(long sessionConfigId) {
        // Unlike the caller's statement, this one is acquired per call and released in this
        // method's own finally block.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM delayed_onboarding WHERE session_config_id = ?", 1);
        statement.bindLong(1, sessionConfigId);
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // With no delayed onboarding for this session config, the relation is built with null.
            // When several rows match, only the first is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Payload is the only column read with a null check, so a NULL payload stays null.
            int payload = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
            return new DelayedOnboardingEntity(
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "session_config_id")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "flow_config_id")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_completed")) != 0,
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_synced")) != 0,
                    cursor.isNull(payload) ? null : cursor.getString(payload));
        } finally {
            cursor.close();
            statement.release();
        }
    }

    // The database reaches this through its dispatch-style call; its arguments select nothing here.
    public static Object getRequiredConverters(Object[] args, int selector, int offset, int seed) {
        return Collections.emptyList();
    }

    @Override
    public Completable deleteAll() {
        // Deletes every session config when subscribed, committing only if the delete finishes.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared delete statement is acquired here and released after the transaction
                // ends, even on failure.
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
    public Single<Long> insert(final SessionConfigEntity data) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns the assigned row id. An entity with id 0 gets a freshly generated
                    // id.
                    long id = __insertionAdapterOfSessionConfigEntity.insertAndReturnId(data);
                    __db.setTransactionSuccessful();
                    return id;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable updateSessionConfig(final SessionConfigEntity data) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // If no row has this id, nothing changes and the Completable completes.
                    __updateAdapterOfSessionConfigEntity.handle(data);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<SessionConfigAndDelayedOnboarding> getSessionConfigById(long sessionConfigId) {
        // Acquired and bound when called; the query itself runs on each subscription.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM session_config WHERE id = ?", 1);
        statement.bindLong(1, sessionConfigId);
        return Maybe.fromCallable(new Callable<SessionConfigAndDelayedOnboarding>() {
            @Override
            public SessionConfigAndDelayedOnboarding call() throws Exception {
                // The transaction wraps both the session config read and the delayed onboarding
                // read, so they see the same database state.
                __db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(__db, statement, true, null);
                    try {
                        SessionConfigAndDelayedOnboarding result = null;
                        if (cursor.moveToFirst()) {
                            SessionConfigEntity sessionConfig = readEntity(cursor);
                            // For example, a session config with id 5 leads to a
                            // delayed_onboarding lookup where session_config_id = 5, and the pair
                            // is returned even if that lookup finds nothing.
                            result = new SessionConfigAndDelayedOnboarding(sessionConfig, loadDelayedOnboarding(sessionConfig.getId()));
                        }
                        // This is marked successful even when no row was found. The Maybe then
                        // completes empty because result stays null.
                        __db.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
