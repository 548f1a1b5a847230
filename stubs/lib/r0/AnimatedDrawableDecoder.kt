// Stand-in for Coil's GIF module (coil-gif, not served): a transformation drawn onto each frame of an
// animated image; it tells how it changed the frame's opacity.
package r0

import android.graphics.Canvas

fun interface AnimatedDrawableDecoder {
    fun transparency(canvas: Canvas): Transparency
}
