package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telrofen.welcome_sdk.R

/**
 * The "your data is protected" note of the intro screen: the label, with its highlighted part
 * (when the label contains it) shown in bold.
 */
class DataProtectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val label = context.getString(R.string.onboard_sdk_intro_data_protected_label)
        val highlighted = context.getString(R.string.onboard_sdk_intro_data_protected_highlighted_text)
        val text = SpannableString(label)
        val start = label.indexOf(highlighted)
        if (highlighted.isNotEmpty() && start >= 0) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + highlighted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(text)
    }
}
