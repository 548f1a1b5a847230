/*
 * Builds Google Maps marker icons from drawables or downloaded images. Drawables are rendered to
 * bitmaps at their intrinsic size, optionally scaled, and set as the marker icon. For URLs the
 * icon is set asynchronously once the ImageLoader reports completion.
 */
package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.cydaza.rider.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import math.roundFloatToInt

@Deprecated("Write a vector asset instead")
internal fun Context.drawableToBitmap(@DrawableRes resource: Int): Bitmap {
    val drawable = resolveDrawable(resource)
    // Bounds must be set before drawing, or the drawable paints into an empty rectangle.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888);
    val canvas = Canvas(bitmap);
    drawable.draw(canvas);
    return bitmap
}

/**
 * Returns this at once without an icon; the completion callback receives the options once an icon
 * is set, and onStart gets the cancel handle after the load starts.
 */
fun MarkerOptions.loadMarkerIcon(
    context: Context,
    imageUrl: String,
    @DrawableRes placeholder: Int,
    @DimenRes size: Int = R.dimen.map_default_icon_size,
    scaleFactor: Float? = null,
    onStart: (ImageLoader.Cancellable) -> Unit = {},
    completion: (MarkerOptions) -> Unit
): MarkerOptions = apply {
    val cancellable =
        ImageLoader(context)
            .loadBitmap(
                imageUrl,
                context.resolveDrawable(placeholder),
                size = size,
                onCompletion = { keepPlaceholder, resource ->
                    onIconLoaded(context, placeholder, completion, this, scaleFactor, keepPlaceholder, resource)
                }
            )
    onStart(cancellable)
}

private fun onIconLoaded(
    context: Context,
    @DrawableRes placeholder: Int,
    completion: (MarkerOptions) -> Unit,
    markerOptions: MarkerOptions,
    scaleFactor: Float?,
    keepPlaceholder: Boolean,
    resource: Bitmap?
) {
    // The loaded bitmap is used only when keepPlaceholder is true and the bitmap is non-null;
    // otherwise the placeholder drawable is rendered.
    val bitmap = resource?.takeIf { keepPlaceholder } ?: context.drawableToBitmap(placeholder)
    completion(markerOptions.setMarkerIcon(bitmap, scaleFactor))
}

/**
 * A null factor returns the same bitmap; otherwise, for example, 40 by 30 with 1.5 becomes 60 by
 * 45, without filtering.
 */
internal fun Bitmap.scaleBitmap(scaleFactor: Float?): Bitmap {
    if (scaleFactor == null) return this
    return Bitmap.createScaledBitmap(
        this,
        roundFloatToInt(this.width * scaleFactor),
        roundFloatToInt(this.height * scaleFactor),
        false
    )
}

fun MarkerOptions.setMarkerIcon(bitmap: Bitmap, scaleFactor: Float?): MarkerOptions {
    return icon(BitmapDescriptorFactory.fromBitmap(bitmap.scaleBitmap(scaleFactor)))
}

fun MarkerOptions.setMarkerIconFromResource(context: Context, @DrawableRes resource: Int, scaleFactor: Float?): MarkerOptions {
    return setMarkerIcon(context.drawableToBitmap(resource), scaleFactor)
}
