package image.transition

import android.graphics.drawable.Drawable
import coil3.target.Target as ImageTarget

/**
 * A [ImageTarget] that exposes the [Drawable] a transition starts from.
 */
interface Target2 : ImageTarget {

    /** The [Drawable] a transition starts from. */
    fun drawable(): Drawable
}
