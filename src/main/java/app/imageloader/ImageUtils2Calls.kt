package app.imageloader

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.io.File

/**
 * The image helpers of ImageUtils2.kt under the object name their callers use.
 */
object ImageUtils2 {
    fun load(view: ImageView, imageUrl: String?, @DrawableRes placeholder: Int? = null, @DrawableRes error: Int? = null) =
        view.load(imageUrl, placeholder, error)

    fun createThumbnail(file: File, size: Int): Bitmap? = file.createThumbnail(size)
}
