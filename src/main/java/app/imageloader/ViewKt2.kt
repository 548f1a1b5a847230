/*
 * View extension helpers for measuring, reading the status bar inset, toggling enabled state and
 * visibility with or without fades, and adjusting size and margins. The size and margin setters
 * write the layout params back to the view so the change takes effect.
 */
package app.imageloader

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import app.ui.utils.ViewLayoutListeners
import com.cydaza.rider.R

fun View.measureHeight(): Int {
    // Unspecified specs measure the view's natural height, ignoring parent limits, and overwrite
    // its measured size.
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return measuredHeight
}

/**
 * Returns 0 for a null view or for one with no window insets, such as a view that is not attached.
 */
fun View?.statusBarHeight(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this?.rootWindowInsets?.getInsets(WindowInsets.Type.statusBars())?.top ?: 0
    } else {
        // stableInsetTop is deprecated from API 30, so it is only used below it
        @Suppress("DEPRECATION")
        this?.rootWindowInsets?.stableInsetTop ?: 0
    }
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}

fun View.animateVisibility(visible: Boolean, invisibleType: Int = View.GONE, endAction: () -> Unit = {}) {
    // Cancelling first stops a running fade from finishing after the new one starts.
    animate().cancel()
    val animationDuration = resources.getInteger(R.integer.my_payment_methods_animation_duration).toLong()
    when {
        visible -> fadeIn(animationDuration, endAction)
        !visible -> fadeOut(animationDuration, invisibleType, endAction)
    }
}

/**
 * Animates the visibility of a View on its next pre-draw pass.
 *
 * @see ViewLayoutListeners.runOnNextPreDraw
 *
 * @param visible whether the view is shown or hidden
 */
fun View.postVisibility(visible: Boolean) =
    ViewLayoutListeners.runOnNextPreDraw(this) {
        when {
            visible -> animateVisibility(true)
            else -> animateVisibility(false)
        }
    }

fun View.setSize(width: Int? = null, height: Int? = null) {
    // Throws when the view has no layout params yet, such as before it is added to a parent.
    val view = layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    width?.let { view.width = it }
    height?.let { view.height = it }
    layoutParams = view
}

fun View.setMargins(leftMarginInPx: Int? = null, topMarginInPx: Int? = null, rightMarginInPx: Int? = null, bottomMarginInPx: Int? = null) {
    // Does nothing unless the params support margins; null arguments keep the current margin.
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    with(layoutParams) {
        setMargins(
            leftMarginInPx ?: leftMargin,
            topMarginInPx ?: topMargin,
            rightMarginInPx ?: rightMargin,
            bottomMarginInPx ?: bottomMargin
        )
        this@setMargins.layoutParams = this
    }
}

fun View.visibleHeight(): Int {
    // An INVISIBLE view still reports its laid-out height, since only GONE is treated as zero.
    return if (visibility == View.GONE) {
        0
    } else {
        height
    }
}
