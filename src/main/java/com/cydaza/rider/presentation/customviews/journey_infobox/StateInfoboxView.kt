/*
 * A ConstraintLayout that inflates InfoboxBinding into itself and shows an optional title and
 * subtitle, hiding each text view whose value is null. XML attributes fill the two fields at
 * construction. setTitle and setSubtitle, and their resource variants, store one field and then
 * redraw both views through setTexts, passing the other stored field along.
 */
package com.cydaza.rider.presentation.customviews.journey_infobox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InfoboxBinding
import extensions.hide
import extensions.show
import com.cydaza.rider.R

@StabilityInferred(parameters = 0)
class StateInfoboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    private val binding = InfoboxBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
    var subtitle: String? = null

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // With no attributes nothing is set, so the text views keep the visibility the layout
        // gives them.
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.StateInfoboxView).run {
                // Styleable indices: 2 holds the title, 1 the subtitle
                title = getString(2)
                subtitle = getString(1)
                recycle()
            }
            setTexts(title, subtitle)
        }
    }

    /**
     * This writes only the views, not the title and subtitle fields. A later setTitle therefore
     * redraws the subtitle from the stored field, not from the value passed here.
     */
    fun setTexts(withTitle: String?, withSubtitle: String?) {
        withTitle?.let {
            binding.titleTextView.text = it
            binding.titleTextView.show()
        } ?: binding.titleTextView.hide()

        withSubtitle?.let {
            binding.subtitleTextView.text = it
            binding.subtitleTextView.show()
        } ?: binding.subtitleTextView.hide()
    }

    fun setSubtitleFromResource(@StringRes stringId: Int, vararg placeholderValues: Any) {
        setSubtitle(context.getString(stringId, *placeholderValues))
    }

    fun setTitleFromResource(@StringRes stringId: Int, vararg placeholderValues: Any) {
        setTitle(context.getString(stringId, *placeholderValues))
    }

    fun setSubtitle(subtitle: CharSequence?) {
        this.subtitle = subtitle?.toString()

        setTexts(title, this.subtitle)
    }

    fun setTitle(title: CharSequence?) {
        this.title = title?.toString()

        setTexts(this.title, subtitle)
    }
}
