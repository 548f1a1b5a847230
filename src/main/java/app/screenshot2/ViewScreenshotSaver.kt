package app.screenshot2

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import java.io.FileOutputStream
import kotlin.io.use

/**
 * ViewScreenshotSaver is responsible for saving a screenshot of a given view to internal storage.
 * 
 * This class captures the provided view as a bitmap and saves it as a PNG file in the application's
 * internal storage. If the operation is successful, it returns the path of the saved file; otherwise, 
 * it returns null.
 */
internal object ViewScreenshotSaver {

    /**
     * Saves a screenshot of the provided view to the specified file name in internal storage.
     * 
     * @param context The context used to access the file system.
     * @param view The view to capture as a screenshot.
     * @param fileName The name of the file to save the screenshot as.
     * @return The absolute path of the saved screenshot file, or null if an error occurs.
     */
    fun saveScreenshot(context: Context, view: View, fileName: String): String? {
        // Any Throwable yields null instead of propagating. This includes createBitmap rejecting a
        // view whose width or height is 0, for example before layout, and a failed write.
        return try {
            // Capture the view as a bitmap
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            // This captures the view at its current size and state. The returned path is built by
            // hand and must stay in step with where openFileOutput writes, which is filesDir.
            view.draw(canvas) // Draw the view onto the canvas

            // Save the bitmap as a PNG file in internal storage
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fos: FileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }

            // Return the absolute path of the saved file
            context.filesDir.absolutePath + "/$fileName"
        } catch (e: Throwable) {
            // Return null if an error occurs during the screenshot capture or saving process
            null
        }
    }
}
