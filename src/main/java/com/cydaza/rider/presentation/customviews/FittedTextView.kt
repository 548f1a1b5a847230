/*
 * Narrows a TextView whose one-pass width exceeds a configured maximum by rewrapping its words
 * into balanced lines and remeasuring. onMeasure measures once. When needsFitting holds, fitText
 * splits each metric-affecting span's text into words, measures them with that span's paint
 * settings, groups them into lines, rebuilds the spans at their new positions and replaces the
 * text. The width of the widest line then becomes the width spec for a second super.onMeasure.
 */
package com.cydaza.rider.presentation.customviews

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.cydaza.rider.R
import kotlin.math.ceil
import kotlin.math.max

class FittedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextView(context, attrs, defStyle) {

    /**
     * Pixels from the layout; 0, the default, turns fitting off.
     */
    var textMaxWidth: Int = 0

    init {
        loadAttributes(context, attrs)
    }

    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.FittedTextView, 0, 0).apply {
            textMaxWidth = getDimensionPixelSize(0, textMaxWidth)
            recycle()
        }
    }

    /**
     * Measures on a copy of the view's paint, so the span changes only the copy; the width is
     * truncated to whole pixels.
     */
    fun measureSpanWidth(text: String, characterStyle: MetricAffectingSpan): Int =
        TextPaint(paint).run {
            characterStyle.updateMeasureState(this)
            measureText(text).toInt()
        }

    /**
     * Reads measuredWidth, so it is meaningful only after a measure pass.
     */
    val needsFitting get() = textMaxWidth != 0 && measuredWidth > textMaxWidth

    fun fitText(originalText: CharSequence, maxWidth: Int): Int {
        val stringToUse: Spanned = when (originalText) {
            is SpannedString -> {
                originalText
            }
            else -> {
                // Plain text is wrapped so a span with the current typeface style can be applied.
                SpannableString(originalText).also {
                    val typeface = getTypeface()
                    run {
                        it.setSpan(
                            TextAppearanceSpan(context, typeface?.style ?: Typeface.NORMAL),
                            0,
                            originalText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        val spans = stringToUse.getSpans(0, stringToUse.length, MetricAffectingSpan::class.java)
        val textBlocks =
            spans.map { span ->
                span to
                    stringToUse.subSequence(
                        stringToUse.getSpanStart(span),
                        stringToUse.getSpanEnd(span)
                    ).toString()
            }.toMap()
        val spanPositions = mutableListOf<Triple<MetricAffectingSpan, Int, Int>>()

        var newText = ""
        var line = ""
        var maxLineWidth = 0
        var currentLineWidth = 0
        var currentSpanStart = 0

        // Gives the fewest lines of at most maxWidth, and a target width per line: measuredWidth
        // 500 and maxWidth 200 give 3 lines of 166 px.
        val linesCount = ceil(measuredWidth.toDouble() / maxWidth).toInt()
        val pixelsPerLine = measuredWidth / linesCount
        var currentLine = 1

        textBlocks.keys.forEach { span ->
            val wordsWithStyle = textBlocks.getValue(span).split(" ", "\n").filter { it.isNotEmpty() }

            wordsWithStyle.forEach { word ->
                val wordToAdd = if (line.isNotEmpty()) " $word" else word

                val newWidth = measureSpanWidth(wordToAdd, span)
                val lastLine = currentLine == linesCount

                val shouldBreakLine =
                    shouldWrapLine(currentLineWidth, newWidth, pixelsPerLine, maxWidth, lastLine)

                if (shouldBreakLine) {
                    maxLineWidth = max(currentLineWidth, maxLineWidth)
                    newText += if (newText.isNotEmpty()) "\n$line" else line
                    line = word
                    currentLine++
                    currentLineWidth = newWidth
                } else {
                    line += wordToAdd
                    currentLineWidth += newWidth
                }
            }

            // The next span starts one character past this end, skipping the space or line break
            // that joins it.
            val stringLength = newText.length + line.length
            spanPositions.add(Triple(span, currentSpanStart, stringLength))
            currentSpanStart = stringLength + 1
        }

        // Flushes the last line, which the loop never commits.
        if (line.isNotEmpty()) {
            maxLineWidth = max(currentLineWidth, maxLineWidth)
            newText += if (newText.isNotEmpty()) "\n$line" else line
        }

        val spannable = SpannableString(newText)

        // Each original span goes back over its new range with its original flags.
        spanPositions.forEach { (span, start, end) ->
            spannable.setSpan(span, start, end, stringToUse.getSpanFlags(span))
        }

        // Set inside onMeasure so that the second super.onMeasure measures the rebuilt text.
        text = spannable

        return maxLineWidth
    }

    /**
     * Breaks when the word would overflow maxWidth or, before the last line, when half the word
     * passes the target: current 140, word 60 and target 166 give 170, so it breaks. The last line
     * fills up to maxWidth.
     */
    fun shouldWrapLine(
        currentLineWidth: Int,
        newWidth: Int,
        pixelsPerLine: Int,
        maxWidth: Int,
        lastLine: Boolean
    ) = currentLineWidth + newWidth > maxWidth ||
        (!lastLine && currentLineWidth + newWidth / 2 > pixelsPerLine)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fills measuredWidth, which needsFitting and fitText read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var measureSpec = widthMeasureSpec
        if (needsFitting) {
            val mode = View.MeasureSpec.getMode(widthMeasureSpec)

            val ellipsizedTextWidth = fitText(text, textMaxWidth)
            // Keeps the parent's mode with the fitted width.
            measureSpec = View.MeasureSpec.makeMeasureSpec(ellipsizedTextWidth, mode)
        }

        super.onMeasure(measureSpec, heightMeasureSpec)
    }

    companion object
}
