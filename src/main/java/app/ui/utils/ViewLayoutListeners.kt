/*
 * Runs an action once, at a view's next layout change, global layout or pre-draw. Each listener
 * unregisters itself before it calls the action, so later events do not run the action again. The
 * extension functions pass their view on to this object.
 */
package app.ui.utils

import android.view.View
import android.view.ViewTreeObserver

/**
 * One-shot layout listeners: each runs its action once, at the next such event of the view, and
 * then removes itself.
 */
object ViewLayoutListeners {

    fun runOnNextLayoutChange(view: View, action: () -> Unit) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener is removed before the action runs, so a relayout caused by the
                // action cannot call it a second time.
                v.removeOnLayoutChangeListener(this)
                action()
            }
        })
    }

    fun runOnNextGlobalLayout(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }

    /**
     * The action runs once the view tree is about to draw, after layout.
     */
    fun runOnNextPreDraw(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                action()
                // Returning true lets the pending draw go ahead.
                return true
            }
        })
    }
}

fun View.runOnNextLayoutChange(action: () -> Unit) = ViewLayoutListeners.runOnNextLayoutChange(this, action)

fun View.runOnNextGlobalLayout(action: () -> Unit) = ViewLayoutListeners.runOnNextGlobalLayout(this, action)
