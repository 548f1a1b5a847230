/*
 * A ClickableSpan that runs the given callback on click and styles its text range: underline by
 * flag, color only when one is given, fake bold on request.
 */
package app.ui.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class ActionClickableSpan(
    private val func: () -> Unit,
    private val isUnderline: Boolean = true,
    @ColorInt private val color: Int? = null,
    private val isBold: Boolean = false
) : ClickableSpan() {

    override fun onClick(widget: View) {
        func.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderline
        // A null color keeps whatever color the paint already carries.
        color?.let { ds.color = it }
        if (isBold) {
            ds.isFakeBoldText = true
        }
    }
}
