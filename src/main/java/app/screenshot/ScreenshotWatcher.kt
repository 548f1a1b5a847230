/*
 * The watcher registers a ContentObserver on external images, dispatched on the main looper. It
 * looks up each changed uri's DATA path and reports it when that path contains "screenshot" in any
 * case. A non-null observer marks the watcher as started. stop clears the observer, so a later
 * start can register again.
 */
package app.screenshot

import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import z4.PermissionProvider

/**
 * Watches the device's images while started and reports each new one whose path names it a
 * screenshot. Without the read permission it asks the listener for it, once, and starts when it
 * is granted.
 */
class ScreenshotWatcher(context: Context, private val listener: ScreenshotListener) {

    private val contentResolver = context.applicationContext.contentResolver
    private val appContext = context.applicationContext
    private var observer: ContentObserver? = null
    private var permissionRequested = false

    fun start() {
        // Already started, so repeated calls never register twice.
        if (observer != null) return
        if (ContextCompat.checkSelfPermission(appContext, PermissionProvider.Default.permission()) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionRequested) {
                permissionRequested = true
                // The callback re-enters start, which registers if permission is now granted. If
                // permission is still denied, the flag blocks a second request.
                listener.requestPermission { start() }
            }
            return
        }
        observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                // A null uri, a missing row or a path without the word is dropped without a
                // report.
                uri?.let { screenshotPath(it) }?.let { listener.onScreenshot(it) }
            }
        }.also {
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, it)
        }
    }

    fun stop() {
        observer?.let { contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    /**
     * Only the first column of the first row is read, and use closes the cursor on every path.
     */
    private fun screenshotPath(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0)?.takeIf { it.contains("screenshot", ignoreCase = true) } else null
        }
}
