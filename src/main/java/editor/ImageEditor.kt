package editor

import android.content.Context
import android.view.View
import app.screenshot2.ViewScreenshotSaver
import java.io.IOException

/**
 * Saves an edited screenshot: the view as it is drawn now (the image with the strokes over it) is
 * written to the app's internal storage under the original file's name.
 */
object ImageEditor {

    /**
     * @return the absolute path of the saved file
     * @throws IOException when the view can't be captured or the file can't be written
     */
    fun save(context: Context, originalImage: View, originalName: String): String =
        ViewScreenshotSaver.saveScreenshot(context, originalImage, originalName)
            ?: throw IOException("Could not save the edited screenshot $originalName")
}
