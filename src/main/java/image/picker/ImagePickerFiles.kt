package image.picker

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Files for pictures the user takes or picks: camera pictures go to a cache file shared with the
 * camera app through the app's FileProvider, and picked content is copied into a cache file.
 */
object ImagePickerFiles {

    private const val DIRECTORY = "images"

    /**
     * A content Uri the camera app can write a new picture to, or null when the file can't be made.
     */
    fun createCameraImageUri(context: Context): Uri? = try {
        val file = File.createTempFile("camera_", ".jpg", imagesDir(context))
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    } catch (error: IOException) {
        null
    }

    /**
     * Copies the content at uri into a new cache file; null when it can't be read or written.
     */
    fun copyUriToFile(context: Context, uri: Uri): File? = try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            File.createTempFile("picked_", null, imagesDir(context)).also { file ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
        }
    } catch (error: IOException) {
        null
    }

    private fun imagesDir(context: Context) = File(context.cacheDir, DIRECTORY).apply { mkdirs() }
}
