/*
 * Keeps one process-wide DatabaseHelper, so every cache shares the same reference-counted
 * connection.
 */
package app.cache

import android.content.Context

class SharedDatabaseHelper(ctx: Context, databaseName: String) : DatabaseHelper(ctx, databaseName) {
    companion object {
        private var instance: SharedDatabaseHelper? = null

        @Synchronized
        fun getInstance(ctx: Context, databaseName: String = "AppDatabase"): SharedDatabaseHelper {
            // The first call builds the helper from the application context, and later calls
            // return that instance even when given another databaseName.
            if (instance == null) {
                instance = SharedDatabaseHelper(ctx.applicationContext, databaseName)
            }
            return instance!!
        }
    }
}
