package app.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.Log
import android.view.View
import android.widget.ImageView
import java.net.HttpURLConnection
import java.net.URL

/**
 * Returns null on a non-200 response or any exception. The connection is always disconnected.
 */
internal fun String.downloadBitmap(roundImage: Boolean): Bitmap? {
    var urlConnection: HttpURLConnection? = null
    try {
        var bitmap: Bitmap? = null
        val url = URL(this)

        urlConnection = url.openConnection() as HttpURLConnection
        // Allows cached responses up to 18000 seconds, which is five hours.
        urlConnection.addRequestProperty("Cache-Control", "max-age=18000")
        urlConnection.useCaches = true

        if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
            val stream = urlConnection.inputStream ?: return null
            bitmap = BitmapFactory.decodeStream(stream)
            bitmap = if (roundImage) bitmap.toCircleBitmap() else bitmap
        }
        return bitmap
    } catch (exception: Exception) {
        Log.e("[ERROR LOADING IMAGE]", exception.message, exception)
    } finally {
        urlConnection?.disconnect()
    }
    return null
}

fun ImageView.loadImage(imageUrl: String?) {
    imageUrl?.let { url ->
        if (imageUrl.isNotBlank()) {
            val task = ImageLoadTask(this, true)
            task.execute(url)
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    } ?: run {
        this.visibility = View.GONE
    }
}

/**
 * Converts a Bitmap to a circular Bitmap.
 */
fun Bitmap.toCircleBitmap(): Bitmap {
    // Crops the centered square: a 300x200 bitmap gives a 200x200 crop starting at x=50.
    val diameter = minOf(width, height)

    // Center the bitmap
    val bitmapCentered = Bitmap.createBitmap(
        this,
        (width - diameter) / 2,
        (height - diameter) / 2,
        diameter,
        diameter,
    )

    // Release the original bitmap if a new one was created
    if (bitmapCentered != this) {
        // createBitmap can return the receiver itself for a full-size crop, and that bitmap is
        // still needed for drawing.
        recycle()
    }

    // Use the current config as configuration.
    val bitmapConfig = bitmapCentered.config!!

    // Create a empty bitmap with the same size as the previous one that will contain the result of the circular conversion.
    val bitmapOutput = Bitmap.createBitmap(diameter, diameter, bitmapConfig)

    val canvas = Canvas(bitmapOutput)
    val paint = Paint().apply {
        shader = BitmapShader(bitmapCentered, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        isAntiAlias = true
    }

    // Draw a circle filled with the centered bitmap
    val radius = diameter / 2f
    // The radius is half the diameter, so the circle touches all four edges of the output.
    canvas.drawCircle(radius, radius, radius, paint)

    // Recycle the old bitmap
    bitmapCentered.recycle()

    // The receiver has been recycled by now, either here or as the crop, so only the returned
    // bitmap is usable.
    return bitmapOutput
}
