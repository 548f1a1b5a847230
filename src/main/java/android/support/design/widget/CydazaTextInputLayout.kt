/*
 * Subclass of TextInputLayout that, after the normal layout pass, narrows the area where the
 * collapsed hint is drawn. It finds the edit text's rectangle in this layout's coordinates, insets
 * its left and right edges by 4 dp, and spans vertically from the top padding to the bottom
 * padding before recalculating.
 */
package android.support.design.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.cydaza.rider.presentation.utils.DimensionUtils

class CydazaTextInputLayout : TextInputLayout {

    private val mDefaultPadding: Int = DimensionUtils.dpToPx(4)
    private val mTmpRect = Rect()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (this.isHintEnabled && mEditText != null) {
            val tmpRect = this.mTmpRect
            ViewGroupUtils.getDescendantRect(this as ViewGroup, this.mEditText as View, tmpRect)

            // For example, if the edit text spans x 0..300 and 4 dp converts to 12 px, the
            // collapsed bounds run from 12 to 288.
            mCollapsingTextHelper.setCollapsedBounds(
                    tmpRect.left + mDefaultPadding,
                    this.paddingTop,
                    tmpRect.right - mDefaultPadding,
                    bottom - top - this.paddingBottom)
            mCollapsingTextHelper.recalculate()
        }
    }
}
