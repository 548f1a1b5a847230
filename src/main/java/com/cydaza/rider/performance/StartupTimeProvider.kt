/*
 * Acts as an early startup hook: Android creates content providers before Application.onCreate.
 * Its onCreate initializes Firebase, then starts ColdStartTracker and posts the tracker's reset
 * task to the main thread. Firebase comes first because startTracking creates a Firebase
 * Performance trace. The provider serves no data.
 */
package com.cydaza.rider.performance

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.FirebaseApp

class StartupTimeProvider : ContentProvider() {

    /**
     * The posted task runs only after the main thread finishes its current startup work.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(): Boolean {
        return try {
            // A null result is only logged; cold start tracking still begins.
            if (FirebaseApp.initializeApp(context!!) == null) {
                Log.w(
                    StartupTimeProvider::class.simpleName,
                    "FirebaseApp initialization unsuccessful"
                )
            } else {
                Log.i(
                    StartupTimeProvider::class.simpleName,
                    "FirebaseApp initialization successful"
                )
            }
            ColdStartTracker.startTracking(context!!)
            mainHandler.post(ColdStartTracker.StartupFlagResetTask)
            true
        } catch (ex: Throwable) {
            false
        }
    }

    /**
     * Queries return null and mutations report zero affected rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0
}
