/*
 * Builds a header with a title, subtitle and left icon, initialised once from XML attributes at
 * construction. Afterwards, the setters replace the texts from plain strings, string resources or
 * spannables. A click listener can be attached to the icon.
 */
package com.cydaza.rider.presentation.customviews

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HeaderFormBinding
import com.cydaza.rider.R
import kotlin.jvm.JvmOverloads

class HeaderFormView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding = HeaderFormBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(context, attrs)
    }

    /**
     * Reads the attributes once. The TypedArray is recycled only after all values have been
     * applied.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {

        val typedArray = context
            .obtainStyledAttributes(attrs, R.styleable.HeaderFormView)

        // Indexes refer to positions in R.styleable.HeaderFormView. A missing title or subtitle
        // sets empty text.
        val title = typedArray.getString(2)
        val subtitle = typedArray.getString(1)
        val leftIcon =
            typedArray.getResourceId(
                0,
                -1
            )

        binding.title.text = title
        binding.subtitle.text = subtitle

        // The -1 default and 0 skip the icon, leaving whatever the layout already set.
        if (leftIcon > 0) binding.leftIcon.setImageResource(leftIcon)

        typedArray.recycle()
    }

    fun setTitle(@StringRes titleIdRes: Int) {
        binding.title.text = context.getString(titleIdRes)
    }

    /**
     * Returns the title view itself rather than its text, so callers can style it or read from it.
     */
    fun getTitle(): TextView = binding.title

    fun setTitle(titleText: String) {
        binding.title.text = titleText
    }

    fun setSubtitle(@StringRes subtitleIdRes: Int) {
        binding.subtitle.text = context.getString(subtitleIdRes)
    }

    fun setSubtitle(subtitleText: String) {
        binding.subtitle.text = subtitleText
    }

    /**
     * Any spans in the text are kept on the subtitle.
     */
    fun setSubtitle(subtitleText: SpannableString) {
        binding.subtitle.text = subtitleText
    }

    /**
     * Replaces any previous click listener on the icon.
     */
    fun setOnLeftIconClickListener(onClick: () -> Unit) {
        binding.leftIcon.setOnClickListener { onClick() }
    }
}
