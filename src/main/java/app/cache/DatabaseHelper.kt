package app.cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.atomic.AtomicInteger

/**
 * SQLiteOpenHelper that counts its users: the writable database is opened by the first
 * [acquire] and closed when the last user calls [release]
 */
open class DatabaseHelper(ctx: Context, databaseName: String):
    SQLiteOpenHelper(ctx, databaseName, null, 1) {
    private val openCount = AtomicInteger(0)
    private var database: SQLiteDatabase? = null

    override fun onCreate(db: SQLiteDatabase) { /* Cached repositories create their own table */ }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) { }

    @Synchronized
    fun release() {
        // When the count returns to zero the shared database is closed, and the next acquire opens
        // it again.
        if (openCount.decrementAndGet() == 0) database?.close()
    }

    @Synchronized
    fun acquire(): SQLiteDatabase {
        // Only the first user opens writableDatabase, and later users share that same instance.
        if (openCount.incrementAndGet() == 1) database = writableDatabase
        return database!!
    }

    fun <T> use(f: (SQLiteDatabase) -> T): T {
        try {
            // release runs in finally, so the count drops even when f throws.
            return f(acquire())
        } finally {
            release()
        }
    }
}
