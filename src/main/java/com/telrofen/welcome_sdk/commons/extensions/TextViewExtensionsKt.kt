/*
 * TextView helpers that set the text color from a color resource and show a string resource fully
 * underlined.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.setUnderlinedText(
    @StringRes res: Int
) {
    SpannableString(context.getString(res))
        .apply {
            // The span runs from 0 to the text's length, so every character is underlined.
            setSpan(
                UnderlineSpan(),
                0,
                length,
                0,
            )
        }
        .let(::setText)
}
