/*
 * Builds a hint's text with a leading icon, the bold action title and a trailing chevron. Both the
 * action title and the chevron call onClick with the same hint. Placeholder characters in the text
 * are swapped for ImageSpans, so the spans depend on the exact layout of that string.
 */
package alert.hint

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.imageloader.setClickSpan
import app.imageloader.setImageSpan
import app.ui.widgets.ActionClickableSpan
import com.cydaza.rider.R
import hints.HintAlert

internal class IconHintRenderer(@DrawableRes private val iconResId: Int) : HintRenderer {

    override fun buildHint(context: Context, hintAlert: HintAlert, onClick: (HintAlert) -> Unit): CharSequence {
        val baseTitle = hintAlert.title
        val actionTitle = hintAlert.highlightTitle
        // Each "X" holds the place of an image: index 0 gets the icon, and the last index gets the
        // chevron. For example, title "Save" with highlight "now" gives "X   Save now X", which is
        // 14 characters long, so the chevron covers index 13.
        val spannedTitle = SpannableString("X   $baseTitle $actionTitle X")
        val textColor = ContextCompat.getColor(context, R.color.default_body_text_primary)
        val styledButtonSpan = ActionClickableSpan(func = fun() { onClick(hintAlert) },
                isUnderline = false,
                color = textColor,
                isBold = true)

        /** The highlighted title is looked up inside the full text to style it as the action. */
        val linkStart = spannedTitle.indexOf(actionTitle)
        spannedTitle.setSpan(styledButtonSpan, linkStart, linkStart + actionTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val headerIcon = ImageSpan(context, iconResId, ImageSpan.ALIGN_BOTTOM)
        spannedTitle.setImageSpan(headerIcon, 0, 1)

        // The chevron gets its own click span, so tapping the arrow has the same effect as tapping
        // the action text.
        spannedTitle.setImageSpan(ImageSpan(context, R.drawable.ic_chevron_right_16, ImageSpan.ALIGN_BOTTOM),
                spannedTitle.length - 1, spannedTitle.length)
                .setClickSpan(fun() { onClick(hintAlert) }, spannedTitle.length - 1, spannedTitle.length)

        return spannedTitle
    }

}
