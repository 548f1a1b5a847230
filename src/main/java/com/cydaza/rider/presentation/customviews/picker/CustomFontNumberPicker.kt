/*
 * Extends NumberPicker so every TextView child it holds gets the app font, 18sp text, the primary
 * body text color, horizontal padding and single-line end ellipsizing. Each addView overload lets
 * the superclass add the child first and then styles it, and applyFont restyles children that are
 * already present. setInitialValue uses reflection to call NumberPicker's private
 * changeValueByOne(true), which steps the value once. If that method can't be reached, it logs an
 * error instead of throwing.
 */
package com.cydaza.rider.presentation.customviews.picker

import android.widget.NumberPicker
import android.widget.TextView
import app.imageloader.dpToPxInt
import app.imageloader.resolveColor
import com.cydaza.rider.R
import logging3.loggerOf

class CustomFontNumberPicker @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
) : NumberPicker(context, attrs) {

    companion object {
        /**
         * Computed once, when the companion is first loaded, and used as both the left and right
         * padding of each styled child.
         */
        val horizontalPadding = 16.dpToPxInt()
    }

    fun setInitialValue() {
        try {
            // The superclass is NumberPicker, and getDeclaredMethod finds only methods declared on
            // it. A platform build without this private method throws NoSuchMethodException, which
            // the catch below logs.
            val method = CustomFontNumberPicker::class.java.superclass
                ?.getDeclaredMethod("changeValueByOne", Boolean::class.java)
            method?.isAccessible = true
            method?.invoke(this, true)
        } catch (e: Exception) {
            loggerOf(this).error("Can't set initial value: " + e.localizedMessage)
        }
    }

    override fun addView(child: android.view.View) {
        super.addView(child)
        styleTextView(child)
    }

    /**
     * Styles the children already in the picker again, as addView styles new ones: for a picker
     * whose values or displayed names were set after its children were added.
     */
    fun applyFont() {
        for (i in 0 until childCount) {
            styleTextView(getChildAt(i))
        }
    }

    private fun styleTextView(child: android.view.View) {
        // Children that are not TextViews are added unstyled.
        if (child is TextView) {
            child.apply {
                typeface = androidx.core.content.res.ResourcesCompat.getFont(this@CustomFontNumberPicker.context, R.font.cydaza_circular_regular)
                textSize = 18f
                setTextColor(this@CustomFontNumberPicker.context.resolveColor(R.color.default_body_text_primary))
                setPadding(horizontalPadding, 0, horizontalPadding, 0)
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
            }
        }
    }

    override fun addView(child: android.view.View, params: android.view.ViewGroup.LayoutParams) {
        super.addView(child, params)
        styleTextView(child)
    }

    override fun addView(child: android.view.View, index: Int) {
        super.addView(child, index)
        styleTextView(child)
    }

    override fun addView(child: android.view.View, index: Int, params: android.view.ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        styleTextView(child)
    }

    override fun addView(child: android.view.View, width: Int, height: Int) {
        super.addView(child, width, height)
        styleTextView(child)
    }
}
