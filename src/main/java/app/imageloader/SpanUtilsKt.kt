/*
 * Builds spanned text: it appends strings, each with its own text appearance, and locates
 * substrings to attach spans to.
 */
package app.imageloader

import android.content.Context
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UpdateAppearance
import java.security.InvalidParameterException

fun SpannableStringBuilder.appendStyledStrings(strings: List<String>, styles: List<Int>, context: Context) {
    if (strings.size != styles.size) throw InvalidParameterException("You MUST provide same amount of styles that strings")
    // Offsets count from 0, so spans match the appended text only when the builder starts empty;
    // for ["ab", "c"] the text becomes "ab c " with spans 0–3 and 3–5, each covering its trailing
    // space.
    var start = 0
    strings.forEachIndexed { index, string ->
        append(string).append(" ")
        setSpan(TextAppearanceSpan(context, styles[index]), start, start + string.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start += string.length + 1
    }
}


//region Format chunks to been displayed as spannable
fun String.indexOfText(text: String, isEnd: Boolean) = if (isEnd) lastIndexOf(text) else indexOf(text)
/**
 * Returns an end-exclusive range of the first match, or of the last when isEnd is true, or null
 * when absent; "a-b-c" with "-" and isEnd gives (3, 4).
 */
fun findIndexRange(text: String, subText: String, isEnd: Boolean = false): Pair<Int, Int>? {
    val indexBegin = text.indexOfText(subText, isEnd).indexOrNull()
    return if (indexBegin != null) {
        indexBegin to indexBegin + subText.length
    } else null
}

fun SpannableString.applySpanAtRange(span: UpdateAppearance,
                                     index: Pair<Int, Int>?) {
    index?.let { setSpan(span, it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

fun String.spanText(textToSpan: String, span: ParcelableSpan) = SpannableString(this).apply {
    // Only the first occurrence is spanned; if textToSpan is absent, start is -1 and setSpan
    // throws.
    val start = this@spanText.indexOf(textToSpan)
    setSpan(span, start, start + textToSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
fun String.spanStyledText(textToSpan: String, styleSpan: StyleSpan) = this.spanText(textToSpan, styleSpan)
//endregion

fun Int.indexOrNull() : Int? = if (this == -1) null else this
