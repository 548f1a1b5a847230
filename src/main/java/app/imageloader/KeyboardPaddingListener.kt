/*
 * Keeps a view's bottom padding clear of the soft keyboard by watching global layout on the
 * window's decor view. The bottom of the visible frame at construction is the baseline, and any
 * later shrink is taken as keyboard height and added to the default padding.
 */
package app.imageloader

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardPaddingListener(
    activity: Activity,
    private val contentView: View,
    private val defaultPadding: Int
) {
    private val decorView: View = activity.window.decorView
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * The baseline is read once at construction, so it is correct only if the keyboard is hidden
     * then.
     */
    private var windowBottom = Rect().let { rect ->
        decorView.getWindowVisibleDisplayFrame(rect)
        rect.bottom
    }

    init {
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing first keeps the listener from being registered twice when the view
                // re-attaches.
                decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }

    private fun onGlobalLayout() {
        val rect = Rect().apply {
            decorView.getWindowVisibleDisplayFrame(this)
        }
        // Example: a baseline of 2000 and a visible bottom of 1200 give 800, so bottom padding
        // becomes 800 plus defaultPadding.
        val keyboardHeight = windowBottom - rect.bottom
        if (keyboardHeight != 0) {
            if (contentView.paddingBottom != keyboardHeight) {
                contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, keyboardHeight + defaultPadding)
            }
        } else if (contentView.paddingBottom != 0) {
            contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, defaultPadding)
        }
    }

}
