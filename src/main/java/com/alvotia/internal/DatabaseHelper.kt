/*
 * Opens a SQLite database through SQLiteOpenHelper and runs caller blocks on it, with or without a
 * transaction, from background threads only. On the main thread each entry point returns without
 * doing anything. Both run methods retry opening the writable database and treat any failure as
 * fatal to the database file. On failure they reset the in-use counter, close the helper, delete
 * the file and report the error to errorHandler. Schema creation runs the sessionId SQL of each
 * item in migrationv1.
 */
package com.alvotia.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger

/**
 * Schema version handed to SQLiteOpenHelper.
 */
private const val DATABASE_VERSION : Int = 1
internal class DatabaseHelper (
    private val context : Context ,
    private val clock : Clock2 ,
    private val databaseName : String ,
    private val migrationv1 : List < DeviceIdentifiers > ,
    private val errorHandler : ErrorCallback
) : SQLiteOpenHelper ( context , databaseName , null , DATABASE_VERSION ) {
    /**
     * Counts calls currently inside a run method: incremented on entry, decremented on success,
     * and reset to 0 whenever the database is deleted.
     */
    private val activeTransactions : AtomicInteger =
        AtomicInteger ( 0 )
    // Runs the block in a transaction; on any failure the database is deleted and the error reported
    fun runInTransactionWithRetry ( sample : ( SQLiteDatabase ) -> Unit
    ) {
        if ( Looper.getMainLooper ( ) != Looper.myLooper ( ) ) { try {
            this.activeTransactions.incrementAndGet ( )
            var sql : SQLiteDatabase? = null
            // Counts attempts, not milliseconds: values 0 to 5 give six tries with a 100 ms sleep
            // after each failure but the last.
            var delayMs : Int = 0
            // Up to six attempts to open the database, 100 ms apart
            while ( delayMs < 6 ) try {
                sql = this.writableDatabase
                break
            } catch ( throwable : Throwable ) {
                // The sixth failure is rethrown to the outer catch, which deletes the database.
                if ( delayMs == 5 ) throw throwable
                SystemClock.sleep ( 100L )
                delayMs ++
            }
            if ( Looper.getMainLooper ( ) != Looper.myLooper ( ) ) {
                try {
                    // sql is non-null here because the loop only exits by break after assignment
                    // or by throwing.
                    sql !!.beginTransaction ( )
                    sample ( sql )
                    sql.setTransactionSuccessful ( )
                } catch ( th : Throwable ) {
                    // The transaction was never marked successful, so ending it rolls back what
                    // the block wrote before the database is closed and deleted.
                    try {
                        sql !!.endTransaction ( )
                        this.activeTransactions.set ( 0 )
                        try {
                            close ( )
                            this.context.deleteDatabase ( this.databaseName )
                            errorHandler.onError ( th )
                        } catch ( th2 : Throwable ) {
                            errorHandler.onError ( th2 )
                        }
                    } catch ( th3 : Throwable ) {
                        sql !!.endTransaction ( )
                        throw th3
                    }
                    // Returns without the decrement below; the counter was already reset to 0.
                    return
                }
                // Ends the transaction, committing what the block wrote.
                sql !!.endTransaction ( )
            }
            this.activeTransactions.decrementAndGet ( )
        } catch ( th5 : Throwable ) {
            this.activeTransactions.set ( 0 )
            try {
                close ( )
                this.context.deleteDatabase ( this.databaseName )
                errorHandler.onError ( th5 )
            } catch ( th6 : Throwable ) {
                errorHandler.onError ( th6 )
            }
        } }
    }
    // Runs the block without a transaction; on any failure the database is deleted and the error reported
    fun runWithRetry ( impression : ( SQLiteDatabase ) -> Unit
    ) {
        if ( Looper.getMainLooper ( ) != Looper.myLooper ( ) ) { try {
            this.activeTransactions.incrementAndGet ( )
            var sql : SQLiteDatabase? = null
            var delayMs : Int = 0
            // Up to six attempts to open the database, 100 ms apart
            while ( delayMs < 6 ) try {
                sql = this.writableDatabase
                break
            } catch ( throwable : Throwable ) {
                if ( delayMs == 5 ) throw throwable
                SystemClock.sleep ( 100L )
                delayMs ++
            }
            // Without a transaction, each statement the block runs takes effect on its own, so a
            // failure partway does not roll back earlier writes, though the catch then deletes the
            // file.
            sql !!.let ( impression )
            this.activeTransactions.decrementAndGet ( )
        } catch ( th : Throwable ) {
            this.activeTransactions.set ( 0 )
            try {
                close ( )
                this.context.deleteDatabase ( this.databaseName )
                errorHandler.onError ( th )
            } catch ( th4 : Throwable ) {
                errorHandler.onError ( th4 )
            }
        } }
    }
    override fun onCreate ( db : SQLiteDatabase? ) {
        // Nothing runs when this is called on the main thread.
        if ( db == null ) return
        else if ( Looper.getMainLooper ( ) != Looper.myLooper ( ) ) {
            try {
                db.beginTransaction ( )
                for ( migration : DeviceIdentifiers in migrationv1 )
                    db.execSQL ( migration.sessionId )
                db.setTransactionSuccessful ( )
            } catch ( th : Throwable ) {
                try {
                    this.activeTransactions.set ( 0 )
                    try {
                        close ( )
                        this.context.deleteDatabase ( this.databaseName )
                        errorHandler.onError ( th )
                    } catch ( th4 : Throwable ) {
                        errorHandler.onError ( th4 )
                    }
                } catch ( th5 : Throwable ) {
                    db.endTransaction ( )
                    throw th5
                }
            }
            db.endTransaction ( )
        }
    }
    /**
     * Runs every tenantId statement first, then the same sessionId statements onCreate uses, all
     * in one transaction.
     */
    override fun onUpgrade (
        db : SQLiteDatabase? , prev : Int , next : Int
    ) {
        if ( db == null ) return
        else if ( Looper.getMainLooper ( ) != Looper.myLooper ( ) ) {
            try {
                db.beginTransaction ( )
                for ( migration : DeviceIdentifiers in migrationv1 )
                    db.execSQL ( migration.tenantId )
                for ( migration : DeviceIdentifiers in migrationv1 ) {
                    db.execSQL ( migration.sessionId )
                }
                db.setTransactionSuccessful ( )
            } catch ( th : Throwable ) {
                try {
                    this.activeTransactions.set ( 0 )
                    try {
                        close ( )
                        context.deleteDatabase ( databaseName )
                        errorHandler.onError ( th )
                    } catch ( th4 : Throwable ) {
                        errorHandler.onError ( th4 )
                    }
                } catch ( th5 : Throwable ) {
                    db.endTransaction ( )
                    throw th5
                }
            }
            db.endTransaction ( )
        }
    }
}
