package alert.hint

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.imageloader.setImageSpan
import app.ui.widgets.ActionClickableSpan
import com.cydaza.rider.R
import hints.HintAlert

/**
 * Common base to render hint alerts onto the UI.
 */
internal abstract class HintAlertBuilder : HintRenderer {

    /**
     * Build the [hintAlert] text whilst applying the styled click listener and
     * optional [headerIcon] drawable.
     */
    protected fun buildSpannedText(
            context: Context,
            @DrawableRes headerIcon: Int? = null,
            hintAlert: HintAlert,
            onClick: (HintAlert) -> Unit
    ): CharSequence {
        val baseTitle = hintAlert.title
        val actionTitle = hintAlert.highlightTitle
        val spannedTitle = if (headerIcon != null) {
            // The leading "X" is a placeholder that the icon image span replaces at 0..1. The
            // spaces keep the icon apart from the text.
            SpannableString("X   $baseTitle $actionTitle")
        } else {
            SpannableString("$baseTitle $actionTitle")
        }
        val textColor = ContextCompat.getColor(context, R.color.default_action_primary)
        val styledButtonSpan = ActionClickableSpan(func = fun() { onClick(hintAlert) },
                isUnderline = false,
                color = textColor)

        /** The highlighted title is looked up inside the full text to style it as the action. */
        val linkStart = spannedTitle.indexOf(actionTitle)
        // indexOf finds the first occurrence, so if the title already contains highlightTitle,
        // that earlier copy gets the action style.
        spannedTitle.setSpan(styledButtonSpan, linkStart, linkStart + actionTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (headerIcon != null) {
            val headerIconDrawable = ImageSpan(context, headerIcon, ImageSpan.ALIGN_BOTTOM)
            // Only the placeholder character at index 0 is covered, which leaves the padding
            // spaces visible.
            spannedTitle.setImageSpan(headerIconDrawable, startIndex = 0, endIndex = 1)
        }

        return spannedTitle
    }

}
