package unnamed

import android.view.ViewGroup
import androidx.core.graphics.Insets

/**
 * Moves a view clear of the given insets: each margin becomes its base margin plus the inset on that side,
 * so repeated adjustments from the same base don't add up.
 */
class InsetsLayoutAction(private val insets: Insets) : LayoutAction {
    override fun perform(layoutParams: ViewGroup.MarginLayoutParams, originalLayoutParams: ViewGroup.MarginLayoutParams) {
        layoutParams.leftMargin = originalLayoutParams.leftMargin + insets.left
        layoutParams.topMargin = originalLayoutParams.topMargin + insets.top
        layoutParams.rightMargin = originalLayoutParams.rightMargin + insets.right
        layoutParams.bottomMargin = originalLayoutParams.bottomMargin + insets.bottom
    }
}
