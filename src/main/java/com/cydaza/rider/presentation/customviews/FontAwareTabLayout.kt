/*
 * Tab layout that applies a font path to each added tab's text through Calligraphy. The path is
 * read once from its FontAwareTabLayout styled attribute. With no path set, tabs keep their
 * default font.
 */
package com.cydaza.rider.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.cydaza.rider.R
import com.google.android.material.tabs.TabLayout
import io.github.inflationx.calligraphy3.CalligraphyUtils

class FontAwareTabLayout @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private val fontPath: String? = loadFont()

    private fun loadFont(): String? {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontAwareTabLayout)
        // Index 0 is the styleable's first attribute, and the result is null if it is unset.
        val loadedFont = typedArray.getString(0)
        typedArray.recycle()
        return loadedFont
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        fontPath?.let {
            // Child 0 holds one view per tab, indexed by tab position, so super.addTab must run
            // first.
            val slidingTabs = getChildAt(0) as ViewGroup
            val textView = slidingTabs.getChildAt(tab.position) as ViewGroup
            (0 until textView.childCount).map { textView.getChildAt(it) }
                .filterIsInstance<TextView>()
                .forEach { CalligraphyUtils.applyFontToTextView(context, it, fontPath) }
        }
    }
}
