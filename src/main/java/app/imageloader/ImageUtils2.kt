/*
 * Extension helpers for images: building a rotated square thumbnail from a file, and loading a
 * URL, a drawable or nothing into an ImageView. The load helpers turn drawable ids into drawables
 * and hand the work to a new ImageLoader on each call.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.Transformation
import java.io.File

/**
 * Maps the EXIF orientation codes for 90, 180 and 270 degree rotation to degrees; normal, mirrored
 * and unknown codes give 0.
 */
fun Int.exifToDegrees(): Float {
    return when (this) {
        6 -> 90f
        3 -> 180f
        8 -> 270f
        else -> 0f
    }
}

/**
 * Crops the decoded file to a size by size square, then rotates it by the EXIF angle; any
 * throwable while reading, decoding or copying returns null.
 */
fun File.createThumbnail(
    size: Int
): Bitmap? {
    return try {
        ExifInterface(absolutePath).let { exif ->
            val orientation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val matrix = Matrix().apply { preRotate(orientation.exifToDegrees()) }
            val bitmap = ThumbnailUtils.extractThumbnail(
                BitmapFactory.decodeFile(absolutePath), size, size
            )
            Bitmap.createBitmap(bitmap, 0, 0, size, size, matrix, true)
        }
    } catch (error: Throwable) {
        null
    }
}

fun ImageView.load(
    imageUrl: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null,
    transformation: Transformation<Bitmap>? = null,
    onSuccess: (() -> Unit)? = null
) {
    val ctx = context
    ImageLoader(ctx).loadIntoView(
        imageUrl,
        this,
        placeholder?.let { ctx.resolveDrawable(it) },
        error?.let { ctx.resolveDrawable(it) },
        transformation = transformation,
        onSuccess = onSuccess
    )
}

fun ImageView.loadWithPlaceholder(
    imageUrl: String,
    @DrawableRes placeholder: Int? = null
) {
    val ctx = context
    ImageLoader(ctx).loadIntoViewSimple(
        imageUrl, placeholder?.let { ctx.resolveDrawable(it) }, view = this
    )
}

/**
 * A resource source is set directly, ignoring placeholder and onSuccess, and null clears the view.
 */
fun ImageView.setImage(
    imageWrapper: ImageSource?,
    @DrawableRes placeholder: Int? = null,
    onSuccess: (() -> Unit)? = null
) {
    when (imageWrapper) {
        is ImageSource.UrlSource -> context?.let { load(imageWrapper.url, placeholder, onSuccess = onSuccess) }
        is ImageSource.ResourceSource -> setImageResource(imageWrapper.resId)
        null -> setImageDrawable(null)
    }
}
