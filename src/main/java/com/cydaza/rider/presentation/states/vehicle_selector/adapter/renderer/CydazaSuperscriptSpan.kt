/*
 * Span that resizes text to a fixed dp size and shifts its baseline by the change in ascent, doing
 * the same when measuring and drawing so layout and rendering agree.
 */
package com.cydaza.rider.presentation.states.vehicle_selector.adapter.renderer

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class CydazaSuperscriptSpan(val textSizeDp: Int) : SuperscriptSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        val prevAscent = textPaint.ascent()
        // Converts dp to pixels, e.g. 10dp at density 3 gives 30px.
        textPaint.textSize = (textSizeDp*textPaint.density)
        // Ascent is negative, so growing text from ascent -20 to -30 adds 10 to baselineShift.
        textPaint.baselineShift += (prevAscent - textPaint.ascent()).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        val prevAscent = textPaint.ascent()
        textPaint.textSize = (textSizeDp*textPaint.density)
        textPaint.baselineShift += (prevAscent - textPaint.ascent()).toInt()
    }

}
