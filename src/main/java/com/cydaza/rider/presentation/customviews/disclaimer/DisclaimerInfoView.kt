/*
 * A LinearLayout that shows a disclaimer banner with a title, an optional subtitle, optional left
 * and right icons, and a click action. bindTo fills the views from a DisclaimerUI model. Its type
 * chooses padding and title typography, and its color resources set the background and tint. reset
 * clears the text, icons and click action. The isCollapsed setter is the single place that shows
 * or hides the subtitle, so setSubtitle and toggleCollapsed both go through it.
 */
package com.cydaza.rider.presentation.customviews.disclaimer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.cydaza.rider.R
import com.cydaza.rider.domain.here.model.DisclaimerType
import com.cydaza.rider.extensions.onClick as setClickAction
import com.cydaza.rider.presentation.states.destination_selection.DisclaimerUI
import app.imageloader.ImageSource as ImageWrapper
import com.cydaza.rider.presentation.utils.loadImage
import com.cydaza.rider.presentation.utils.show
import com.cydaza.rider.presentation.utils.visible as shown
import com.cydaza.rider.presentation.utils.visible
import kotlinx.android.synthetic.main.view_disclaimer_info.view.*

class DisclaimerInfoView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayout(context, attr) {

    // Holds the last title passed to setTitle, so isFilled can read it without touching the label.
    private var title : String? = null

    // Setting this to false shows the subtitle label even when setSubtitle was last given null.
    var isCollapsed : Boolean = false
        set(isCollapsedValue) {
            field = isCollapsedValue
            lblInfoSubtitle.shown = !isCollapsedValue
        }

    init {
        // Attaches the inflated layout to this view, so the child views used by every other method
        // exist once construction ends.
        LayoutInflater.from(context).inflate(R.layout.view_disclaimer_info, this, true)
    }

    // False for null, empty or whitespace-only titles; for example, a title of " " counts as not
    // filled.
    val isFilled : Boolean
        get() = !title.isNullOrBlank()

    private fun applyBackgroundColor(colorResId: Int) {
        llInfoContainer.setBackgroundColor(ContextCompat.getColor(context, colorResId))
    }

    private fun applyTintColor(colorResId: Int) {
        val color = ContextCompat.getColor(context, colorResId)
        imgInfoLeftIcon.setColorFilter(color)
        lblInfoTitle.setTextColor(color)
        lblInfoSubtitle.setTextColor(color)
        imgInfoRightIcon.setColorFilter(color)
    }

    private fun resetViewToDefaults() {
        val horizontalMargin = (resources.getDimension(R.dimen.activity_horizontal_margin)).toInt()
        val verticalMargin = (resources.getDimension(R.dimen.activity_vertical_margin)).toInt()

        llInfoContainer.setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)

        // Passed in pixels because textSizeFromStyle returns the style's size already converted to
        // pixels.
        lblInfoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeFromStyle(R.style.Heading3))
        lblInfoTitle.typeface = ResourcesCompat.getFont(lblInfoTitle.context, R.font.cydaza_circular_bold)
        lblInfoTitle.gravity = Gravity.START
    }

    private fun setupForDiscount() {
        val horizontalMargin = (resources.getDimension(R.dimen.activity_horizontal_margin)).toInt()
        val verticalMargin = (resources.getDimension(R.dimen.quarter_content_margin)).toInt()

        llInfoContainer.setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)

        lblInfoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeFromStyle(R.style.Body2))
        lblInfoTitle.typeface = ResourcesCompat.getFont(lblInfoTitle.context, R.font.cydaza_circular_regular)
        lblInfoTitle.gravity = Gravity.CENTER
    }

    fun toggleCollapsed() {
        isCollapsed = !isCollapsed
    }

    // setType adjusts padding and typography before the colors are applied, and the two color
    // resources are applied last. The click lambda captures this model's clickPayload, so a later
    // bindTo replaces both the handler and the payload.
    fun bindTo(model: DisclaimerUI, onClickAction: ((String?) -> Unit)? = null) {
        setTitle(model.title.resolve(this.context))
        setSubtitle(model.subtitle?.resolve(this.context))
        setRightIcon(model._rightIcon)
        setLeftIcon(model.leftIcon)
        setType(model.type)
        setClickAction {
            onClickAction?.invoke(model.clickPayload)
        }
        applyBackgroundColor(model.backgroundColorResId)
        applyTintColor(model.tintColorResId)
    }

    // Background color, tint and padding stay as last bound, because setType(null) changes nothing
    // and no color is reset.
    fun reset() {
        setTitle(null)
        setSubtitle(null)
        setRightIcon(null)
        setLeftIcon(null)
        setType(null)
        setClickAction { }
    }

    private fun setTitle(title: String?) {
        // Only null hides the label; an empty string leaves it visible but blank.
        lblInfoTitle.shown = title != null
        lblInfoTitle.text = title
        this.title = title
    }

    // Example: a null subtitle hides the label, so isCollapsed becomes true, and a non-null one
    // makes it false.
    private fun setSubtitle(subtitle: String?) {
        lblInfoSubtitle.shown = subtitle != null
        lblInfoSubtitle.text = subtitle
        // Collapsed state is the inverse of the label's visibility after the line above, and the
        // setter then shows or hides the label to match.
        isCollapsed = !lblInfoSubtitle.visible
    }

    private fun setRightIcon(icon: ImageWrapper?) {
        // A null icon hides the view but leaves any image loaded earlier in it.
        imgInfoRightIcon.shown = icon != null

        if(icon != null) {
            imgInfoRightIcon.loadImage(icon)
        }
    }


    private fun setLeftIcon(icon: ImageWrapper?) {
        imgInfoLeftIcon.shown = icon != null

        if(icon != null) {
            imgInfoLeftIcon.loadImage(icon)
        }
    }

    // A null type leaves the current padding and fonts in place, and any type not listed is
    // ignored.
    private fun setType(type: DisclaimerType?) {
        type?.let {
            when (it) {
                DisclaimerType.USER_DEBT, DisclaimerType.SPECIAL_LOCATION, DisclaimerType.DEFAULT -> resetViewToDefaults()
                DisclaimerType.DISCOUNT -> setupForDiscount()
                else -> {
                }
            }
        }
    }

    private fun textSizeFromStyle(style: Int) : Float {
        // The returned array has a single index, 0, for textSize. It falls back to 0f when the
        // style does not define textSize, and it must be recycled after reading.
        val typedArray = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textSize))
        val textSize = typedArray.getDimension(0, 0f)
        typedArray.recycle()
        return textSize
    }
}
