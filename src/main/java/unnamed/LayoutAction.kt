package unnamed

import android.view.ViewGroup

/**
 * A change to a view's margins, run by UITools.adjustLayout on the view's live layout params with the
 * base params (the margins as they were before the first adjustment) to compute from.
 */
fun interface LayoutAction {
    fun perform(layoutParams: ViewGroup.MarginLayoutParams, originalLayoutParams: ViewGroup.MarginLayoutParams)
}
