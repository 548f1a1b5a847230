package animation

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/**
 * Loads an [AnimatedVectorDrawableCompat] to an [ImageView] and start the animation on loop.
 */
fun ImageView.loadAnimatedVector(@DrawableRes avdResId: Int): AnimatedVectorDrawableCompat? {
    val drawable = AnimatedVectorDrawableCompat.create(context, avdResId)
    // create returns null when the resource can't be loaded; then no loop or start happens, and
    // null is set and returned.
    drawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
        // The restart is posted so it runs later on the view's queue, not inside the end callback.
        override fun onAnimationEnd(finishedDrawable: Drawable) {
            // start animation again after finish
            post { drawable.start() }
        }
    })

    setImageDrawable(drawable)
    drawable?.start()

    return drawable
}
