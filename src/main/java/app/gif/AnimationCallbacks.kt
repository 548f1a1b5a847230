/*
 * Wraps nullable start and end lambdas in platform and compat animation callbacks. It also builds
 * an API 28 PostProcessor, whose result is the decoder's Transparency for the canvas mapped to a
 * PixelFormat constant. Finally, it drains an Okio source into a direct ByteBuffer.
 */
package app.gif

import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.PostProcessor
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import androidx.annotation.RequiresApi
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import okio.BufferedSource
import r0.AnimatedDrawableDecoder
import r0.Transparency
import java.nio.ByteBuffer

/**
 * Either lambda may be null, and the matching callback then does nothing.
 */
@RequiresApi(23)
fun createAnimatable2Callback(
    onStart: (() -> Unit)?, onEnd: (() -> Unit)?,
): Animatable2.AnimationCallback {
    return object : Animatable2.AnimationCallback() {
        override fun onAnimationStart(drawable: Drawable?) {
            onStart?.invoke()
        }

        override fun onAnimationEnd(drawable: Drawable?) {
            onEnd?.invoke()
        }
    }
}

/**
 * Same wrapping as the platform version, for the compat callback type, which gets non-null
 * drawables.
 */
fun createAnimatable2CompatCallback(
    onStart: (() -> Unit)?, onEnd: (() -> Unit)?,
): Animatable2Compat.AnimationCallback {
    return object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationStart(drawable: Drawable) {
            onStart?.invoke()
        }

        override fun onAnimationEnd(drawable: Drawable) {
            onEnd?.invoke()
        }
    }
}

@RequiresApi(28)
fun createPostProcessor(decoder: AnimatedDrawableDecoder): PostProcessor {
    return PostProcessor { canvas ->
        postProcessFlag(decoder, canvas)
    }
}

fun postProcessFlag(decoder: AnimatedDrawableDecoder, canvas: Canvas): Int {
    return decoder.transparency(canvas).toCanvasFlag()
}

/**
 * Maps the [Transparency] to the [PixelFormat] value returned from a [PostProcessor].
 */
fun Transparency.toCanvasFlag() = when (this) {
    // The PostProcessor contract treats UNKNOWN as leaving the image's pixel format unchanged.
    Transparency.UNCHANGED -> PixelFormat.UNKNOWN
    Transparency.TRANSLUCENT -> PixelFormat.TRANSLUCENT
    Transparency.OPAQUE -> PixelFormat.OPAQUE
}

fun BufferedSource.toByteBuffer(): ByteBuffer {
    // Asks for every remaining byte, so the whole source is pulled into its buffer before the size
    // is read.
    request(Long.MAX_VALUE)
    // The buffer is sized to exactly the buffered byte count, so the loop below fills it.
    val byteBuffer = ByteBuffer.allocateDirect(this@toByteBuffer.buffer.size.toInt())
    while (!this@toByteBuffer.buffer.exhausted()) {
        this@toByteBuffer.buffer.read(byteBuffer)
    }
    // flip sets the limit to the bytes written and the position to zero, so callers read from the
    // start.
    byteBuffer.flip()
    return byteBuffer
}
