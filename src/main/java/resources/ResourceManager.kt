package resources

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Gives the document image-processing library (ValiDas, VDDocumentsDB, ValiDasDocument) its assets:
 * the document descriptor JSON files, the template images and the cascade XML files. ValiDas hands
 * in the context on start (initialize / load) and drops it on finish (release); asset reads made
 * while no context is held give null. Cascade files are copied out of the assets because the native
 * cascade detector opens them by file path.
 */
object ResourceManager {

    private const val CASCADE_DIR = "cascades"

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun load(context: Context) {
        if (appContext == null) {
            initialize(context)
        }
    }

    @JvmStatic
    fun release(context: Context) {
        File((appContext ?: context).cacheDir, CASCADE_DIR).deleteRecursively()
        appContext = null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun openAsset(assetName: String): InputStream? = appContext?.assets?.open(assetName)

    @JvmStatic
    @Throws(IOException::class)
    fun loadBitmap(context: Context, assetName: String): Bitmap {
        return context.assets.open(assetName).use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot decode bitmap: $assetName")
    }

    @JvmStatic
    fun getCascadePath(assetName: String): String {
        val context = appContext ?: throw IOException("ResourceManager is not initialized")
        val file = File(File(context.cacheDir, CASCADE_DIR), assetName)
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            try {
                context.assets.open(assetName).use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: IOException) {
                file.delete()
                throw e
            }
        }
        return file.absolutePath
    }
}
