/*
 * Styles the text between a code-block tag's opening and closing inside an Editable that is being
 * built from HTML. Calls must arrive as open then close. Opening drops a zero-width marker span.
 * Closing finds the marker, reparses the enclosed text, swaps it in and applies a monospace span
 * and any colors that were given.
 */
package richtext

import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat

internal class CodeBlockTagHandler(
    @ColorInt private val codeBlockTextColor: Int?,
    @ColorInt private val codeBlockBackgroundColor: Int?,
) {

    fun handleTag(opening: Boolean, output: Editable, endIndex: Int) {
        if (opening) {
            // Marks where the code block starts until its closing tag is reached
            output.setSpan(CodeBlockMarker, endIndex, endIndex, 0)
        } else {
            // A result of -1 means no opening marker exists, so the closing tag changes nothing.
            val startIndex = findLastSpanStart(output, CodeBlockMarker::class.java)
            if (startIndex != -1) {
                output.removeSpan(CodeBlockMarker)
                // An empty block is left unchanged and unstyled.
                if (startIndex != endIndex) {
                    // Escaping first keeps markup-like code literal, and literal backslash-n pairs
                    // become line breaks. For example, x<y\nz parses back to x<y, a line break,
                    // then z.
                    val codeBlockText = HtmlCompat.fromHtml(
                        TextUtils.htmlEncode(output.subSequence(startIndex, endIndex).toString())
                            .replace("\\n", "<br>"),
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                    )
                    output.replace(startIndex, endIndex, codeBlockText)
                    // The end is recomputed because reparsing can change the length. Each
                    // two-character \n becomes one break.
                    val blockEnd = startIndex + codeBlockText.length
                    applySpans(output, startIndex, blockEnd)
                }
            }
        }
    }

    fun applySpans(output: Editable, start: Int, end: Int) {
        // Exclusive on both ends, so text inserted at either edge does not take on the code
        // styling.
        val spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        output.setSpan(TypefaceSpan("monospace"), start, end, spanFlags)
        codeBlockTextColor?.let {
            val colorSpan = ForegroundColorSpan(it)
            output.setSpan(colorSpan, start, end, spanFlags)
        }
        codeBlockBackgroundColor?.let {
            val colorSpan = BackgroundColorSpan(it)
            output.setSpan(colorSpan, start, end, spanFlags)
        }
    }

    /**
     * Returns the start of the last span in the array that getSpans gives back, or -1 if there is
     * none.
     */
    fun findLastSpanStart(text: Editable, kind: Class<out Any?>): Int {
        val objs = text.getSpans(0, text.length, kind)
        if (objs.isNotEmpty()) {
            val lastIndex = objs.lastIndex
            return text.getSpanStart(objs[lastIndex])
        }
        return -1
    }

    /**
     * One shared object, so a second setSpan moves the existing marker instead of adding another.
     */
    object CodeBlockMarker

    companion object
}
