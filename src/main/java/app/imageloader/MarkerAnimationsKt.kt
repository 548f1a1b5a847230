/*
 * Animates Google Maps markers and loads their icons. Anchor, alpha, rotation and position changes
 * each drive a marker setter over time, either through ObjectAnimator with properties found by
 * name or through a Handler runnable that reposts itself. Icon loading passes the ImageLoader
 * result, or an error placeholder, to setIcon.
 */
package app.imageloader

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.SystemClock
import android.util.Property
import android.view.animation.LinearInterpolator
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.map.MarkerAnchor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import driver.motion.shortestAngleDiff

/**
 * The action runs only from onAnimationEnd; repeat, cancel and start callbacks are ignored.
 */
fun ObjectAnimator.addOnEndAction(action: () -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) { /* nothing */
        }

        override fun onAnimationEnd(animation: Animator) {
            action()
        }

        override fun onAnimationCancel(animation: Animator) { /* nothing */
        }

        override fun onAnimationStart(animation: Animator) { /* nothing */
        }
    })
}

fun Marker.animateMarker(
        fromAnchor: MarkerAnchor?,
        toAnchor: MarkerAnchor
) {
    // Handler() binds to the calling thread's Looper, so this must be called on a thread that has
    // one, normally the main thread.
    val handler = Handler()
    val start = SystemClock.uptimeMillis()
    val interpolator = LinearInterpolator()
    val durationInMs = 500L

    // A null fromAnchor starts from 0.5 horizontally and 1.0 vertically, the bottom-centre anchor.
    val startHorizontalFraction = fromAnchor?.horizontalFraction ?: 0.5f
    val startVerticalFraction = fromAnchor?.verticalFraction ?: 1.0f

    handler.post(object : Runnable {
        override fun run() {
            // Elapsed time is clamped to the duration so the last frame gets t exactly 1 and the
            // loop stops; for example at 250 ms t is 0.5, and an anchor moving from 1.0 to 0.5
            // sits at 0.75.
            val elapsed = minOf(durationInMs, SystemClock.uptimeMillis() - start)
            val t: Float = interpolator.getInterpolation(
                    elapsed.toFloat() / durationInMs
            )
            val v = 1 - t

            val xAnchor = toAnchor.horizontalFraction * t + v * startHorizontalFraction
            val yAnchor = toAnchor.verticalFraction * t + v * startVerticalFraction

            this@animateMarker.setAnchor(xAnchor, yAnchor)

            if (t < 1.0) {
                // Post again 16ms later.
                handler.postDelayed(this, 16)
            }
        }
    })
}

fun Marker.fadeOutMarker() {
    // Property.of finds the marker's getAlpha and setAlpha by name; the marker is removed once the
    // fade to 0 ends.
    val animator = ObjectAnimator.ofFloat(
            this,
                    Property.of(Marker::class.java, Float::class.java,"alpha"),
            0.0f).apply {
        duration = 500L
        addOnEndAction {
            this@fadeOutMarker.remove()
        }
    }

    animator.start()
}

fun Marker.animateRotation(newRotation: Float) {
    // Returns without animating when shortestAngleDiff with the target is below 50.
    if (rotation.shortestAngleDiff(newRotation) < 50f) return
    val animator = ObjectAnimator.ofFloat(
            this,
            Property.of(Marker::class.java, Float::class.java,"rotation"),
            rotation, newRotation
    ).apply {
        duration = 500L
    }

    animator.start()
}

fun Marker.animatePosition(toPosition: LatLng) {
    // Moves the marker over 5 seconds along the great-circle path that SphericalUtil.interpolate
    // computes, not a straight line in latitude and longitude.
    ObjectAnimator.ofObject(
            this,
            Property.of(Marker::class.java, LatLng::class.java,"position"),
            TypeEvaluator { t: Float, startPosition: LatLng, endPosition: LatLng ->
                interpolateLatLng(t, startPosition, endPosition)
            },
            toPosition
    ).apply {
        duration = 5000L
    }.start()
}

// Utils.
fun LatLng.headingBetween(latLng: LatLng): Float {
    // The heading is in degrees clockwise from north.
    return SphericalUtil.computeHeading(this, latLng).toFloat()
}

private fun interpolateLatLng(t: Float, from: LatLng, to: LatLng): LatLng {
    return SphericalUtil.interpolate(from, to, t.toDouble())
}


//region Load images as Marker icons
fun Marker.loadMarkerIcon(
        context: Context,
        imageUrl: String,
        @DrawableRes errorPlaceholder: Int,
        @DimenRes fallbackSize: Int = R.dimen.map_default_icon_size,
        scaleFactor: Float? = null,
        onStart: (ImageLoader.Cancellable) -> Unit = { /* do nothing */ },
        completion: () -> Unit
) {
    val imageLoader = ImageLoader(context)

    // A missing bitmap, or one returned with isLoaded false, is replaced by the error drawable;
    // either way the image is scaled by scaleFactor and set as the icon before completion is
    // called.
    val cancellable = imageLoader.loadBitmap(
            imageUrl = imageUrl,
            placeholder = context.resolveDrawable(errorPlaceholder),
            onCompletion = { isLoaded: Boolean, bitmap: Bitmap? ->
                when {
                    bitmap != null -> {
                        val image = if (isLoaded) bitmap else context.drawableToBitmap(errorPlaceholder)
                        this.setIcon(BitmapDescriptorFactory.fromBitmap(image.scaleBitmap(scaleFactor)))
                    }
                    else -> this.setIcon(BitmapDescriptorFactory.fromBitmap(context.drawableToBitmap(errorPlaceholder).scaleBitmap(scaleFactor)))
                }
                completion()
            },
            size = fallbackSize
    )

    // onStart receives the Cancellable so the caller can stop the load.
    onStart(cancellable)
}
//endregion
