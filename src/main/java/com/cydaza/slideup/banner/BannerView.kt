/*
 * A MotionLayout banner that renders a BannerViewContent into an inflated SliderBannerBinding.
 * bind fills the title, subtitle, left image or icon, right icon, close button, style and tint,
 * and then adds the more-info affordance either as a link appended to the subtitle or as a right
 * chevron. reset returns the view to an empty, transparent state. The background corners come from
 * outlineStyle, which is read from XML attributes. Collapsed and expanded heights come from two
 * anchor views after layout, less the offset set by applyOffset.
 */
package com.cydaza.slideup.banner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import app.binding.SliderBannerBinding
import com.cydaza.rider.R
import app.imageloader.ClickableSpanMovementMethod
import app.imageloader.ImageSource
import app.imageloader.asResource
import app.imageloader.hide
import app.imageloader.setImage
import app.imageloader.setMargins
import app.imageloader.setVisible
import app.imageloader.spanStyledText
import app.sliderbanner.BannerViewContent
import app.sliderbanner.CloseActionConfig
import app.sliderbanner.RightActionIcon
import ui.getDimensionPixels
import app.ui.utils.setThrottledClickListener
import app.ui.widgets.ActionClickableSpan

class BannerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : MotionLayout(context, attr) {

    /**
     * Assigned only by readStyleAttributes, which runs only when an AttributeSet is given.
     * applyBackgroundColor reads it, so a view created in code must set it before bind or reset.
     */
    lateinit var outlineStyle: OutlineStyle
    private var measuredCollapsedHeight = 0f
    private var measuredExpandedHeight = 0f
    /**
     * Stored by applyOffset and subtracted in measureHeights, so the measured heights exclude the
     * extra top margin.
     */
    private var topOffset = 0

    /**
     * Initializers run in declaration order, so binding is not yet inflated here;
     * readStyleAttributes only sets outlineStyle.
     */
    init {
        if (attr != null) readStyleAttributes(context, attr)
    }

    /**
     * Becomes true when setTitle receives a non-null title or setCollapsible is called, and reset
     * clears it.
     */
    private var collapsible = false
    var hasContent = false

    /**
     * bindMoreInfo runs last because applyLinkSpan builds on the subtitle text already set, and
     * the icon variant replaces the right icon and tint applied just before.
     */
    fun bind(model: BannerViewContent) {
        setTitle(model.title?.resolve(context))
        setSubtitle(buildSubtitle(model))
        // Large-image styles use the feature image view. Otherwise the icon view is used, falling
        // back to the style's default icon.
        if (model.style.largeImage)
            setLeftImage(model.leftIcon)
        else
            setLeftIcon(model.leftIcon ?: model.style.defaultIcon.asResource())

        setRightIcon(model.rightIcon)
        setCloseButton(model.closeActionConfig)

        setStyle(model.style)
        setIconTint(model.style.iconTint)

        model.moreInfo?.let { bindMoreInfo(it, model) }
        hasContent = true
    }

    /**
     * Returns null when there is no body. When bodyBoldSpan is set, that text inside the body is
     * made bold; otherwise the plain body is returned.
     */
    fun buildSubtitle(model: BannerViewContent): CharSequence? {
        return model.body?.resolve(context)?.let { body ->
            model.bodyBoldSpan?.let { span ->
                body.spanStyledText(span.resolve(context), StyleSpan(Typeface.BOLD))
            } ?: body
        }
    }

    fun bindMoreInfo(moreInfo: MoreInfo, model: BannerViewContent) {
        // The whole banner runs the action through a throttled click, in addition to the link span
        // or right icon.
        setThrottledClickListener { moreInfo.action() }
        when (moreInfo) {
            is MoreInfo.TextDisplay -> bindTextMoreInfo(moreInfo, model)
            is MoreInfo.IconDisplay -> bindIconMoreInfo(moreInfo, model)
        }
    }

    fun bindTextMoreInfo(moreInfo: MoreInfo.TextDisplay, model: BannerViewContent) {
        binding.bannerSubtitle.apply {
            applyLinkSpan(
                linkText = moreInfo.text.resolve(context),
                linkTextColor = ContextCompat.getColor(context, model.style.moreInfoColor),
                tapAction = moreInfo.action
            )
        }
    }

    /**
     * A null iconRes falls back to the chevron. Its color filter is set after setIconTint in bind,
     * so moreInfoColor wins over the style tint.
     */
    fun bindIconMoreInfo(moreInfo: MoreInfo.IconDisplay, model: BannerViewContent) {
        setRightIcon(
            RightActionIcon(
                image = ImageSource.ResourceSource(moreInfo.iconRes ?: R.drawable.ic_chevron_right_16),
                action = moreInfo.action
            )
        )
        binding.bannerRightIcon.setColorFilter(ContextCompat.getColor(context, model.style.moreInfoColor))
    }

    /**
     * setLeftIcon(null) hides both left views. The click listener is replaced with a no-op rather
     * than removed.
     */
    fun reset() {
        setTitle(null)
        setSubtitle(null)
        setLeftIcon(null)
        setCloseButton(null)
        applyBackgroundColor(R.color.transparent)
        setThrottledClickListener { }
        hasContent = false
        collapsible = false
    }

    /**
     * Inflated with this view as parent; it is declared after init, so it cannot be used there.
     */
    val binding = SliderBannerBinding.inflate(LayoutInflater.from(context), this)

    fun isCollapsible() = collapsible

    /**
     * When the banner is not collapsible, the collapsed height equals the expanded height, so the
     * two states are the same size.
     */
    val collapsedHeight get() = if (collapsible) measuredCollapsedHeight else measuredExpandedHeight
    val expandedHeight get() = measuredExpandedHeight

    private fun setTitle(text: String?) {
        binding.bannerTitle.text = text
        // Whether a title is present decides collapsibility, overriding any earlier setCollapsible
        // call.
        collapsible = text != null
        binding.bannerTitle.setVisible(text != null)
    }

    private fun setSubtitle(text: CharSequence?) {
        binding.bannerSubtitle.text = text
        binding.bannerSubtitle.setVisible(text != null)

    }

    private fun setTitleColor(@ColorRes color: Int) {
        binding.bannerTitle.setTextColor(ContextCompat.getColor(context, color))
    }

    private fun setSubtitleColor(@ColorRes color: Int) {
        binding.bannerSubtitle.setTextColor(ContextCompat.getColor(context, color))
    }

    private fun setLeftIcon(icon: ImageSource?) {
        // The feature image is hidden first so that only one of the two left views is visible;
        // setLeftImage mirrors this.
        binding.bannerLeftFeatureImage.hide()
        binding.bannerLeftIcon.setVisible(icon != null)
        if (icon != null)
            binding.bannerLeftIcon.setImage(icon)
    }

    private fun setLeftImage(imageWrapper: ImageSource?) {
        binding.bannerLeftIcon.hide()
        binding.bannerLeftFeatureImage.setVisible(imageWrapper != null)
        if (imageWrapper != null)
            binding.bannerLeftFeatureImage.setImage(imageWrapper)
    }


    /**
     * Null clears the filters on both icons. Otherwise both are tinted with the resolved color.
     */
    private fun setIconTint(@ColorRes colorResId: Int?) {
        if (colorResId != null) {
            val color = ContextCompat.getColor(context, colorResId)
            binding.bannerLeftIcon.setColorFilter(color)
            binding.bannerRightIcon.setColorFilter(color)
        } else {
            binding.bannerLeftIcon.clearColorFilter()
            binding.bannerRightIcon.clearColorFilter()
        }

    }

    private fun setRightIcon(rightIcon: RightActionIcon?) {
        binding.bannerRightIcon.setVisible(rightIcon != null)
        if (rightIcon != null) {
            binding.bannerRightIcon.setImage(rightIcon.image)
            binding.bannerRightIcon.setOnClickListener { rightIcon.action() }
        }
    }

    private fun setCloseButton(closeActionConfig: CloseActionConfig?) {
        // A null config or visible = false hides the close button.
        binding.bannerCloseButton.setVisible(closeActionConfig?.visible ?: false)
        if (closeActionConfig != null)
            binding.bannerCloseButton.setOnClickListener { closeActionConfig.action() }
    }

    /**
     * Colors are set after setTextAppearance so they take precedence over any color the appearance
     * defines.
     */
    private fun setStyle(style: BannerStyle) {
        applyBackgroundColor(style.backgroundColor)
        binding.bannerTitle.setTextAppearance(style.titleStyle)
        binding.bannerSubtitle.setTextAppearance(style.subtitleStyle)
        setTitleColor(style.titleColor)
        setSubtitleColor(style.subtitleColor)
    }

    /**
     * Appends linkText after the current text with a space and makes it clickable. For example,
     * "Fees apply" with "Learn more" gives "Fees apply Learn more" with the span from 11 to 21.
     * indexOf takes the first match in the combined string.
     */
    fun TextView.applyLinkSpan(linkText: String, @ColorInt linkTextColor: Int, tapAction: ()->Unit) {
        val window = text.toString()
        val span = window + " " + linkText
        val start = span.indexOf(linkText)
        val end = start + linkText.length
        val spannable = SpannableStringBuilder(span).apply {
            setSpan(ActionClickableSpan(tapAction, false, linkTextColor), start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Setting a movement method can make the TextView clickable and long-clickable, so the two
        // lines after it turn both off again.
        movementMethod = ClickableSpanMovementMethod.getInstance()
        text = spannable
        isClickable = false
        isLongClickable = false
    }


    /**
     * Builds a new rectangle drawable on each call, with corner radii taken from outlineStyle.
     */
    fun applyBackgroundColor(@ColorRes colorResId: Int) {
        val shapeDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            color = ColorStateList.valueOf(ContextCompat.getColor(context, colorResId))
            cornerRadii = outlineStyle.cornerRadii(context)
        }
        this.background = shapeDrawable
    }

    /**
     * Each radii array holds eight values, as x/y pairs for the top-left, top-right, bottom-right
     * and bottom-left corners in GradientDrawable order.
     */
    sealed class OutlineStyle {
        abstract fun cornerRadii(context: Context): FloatArray

        object NoCorners : OutlineStyle() {
            override fun cornerRadii(context: Context): FloatArray {
                return floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    0f, 0f,
                    0f, 0f,
                )
            }
        }

        /**
         * Rounds only the top corners, using the slider corner radius
         */
        object SliderCorners : OutlineStyle() {
            override fun cornerRadii(context: Context): FloatArray {
                val radius = context.getDimensionPixels(R.dimen.slider_rounded_corners)
                return floatArrayOf(
                    radius, radius,
                    radius, radius,
                    0f, 0f,
                    0f, 0f,
                )
            }
        }
        /**
         * Rounds all four corners, using the banner corner radius
         */
        object BannerCorners : OutlineStyle() {
            override fun cornerRadii(context: Context): FloatArray {
                val radius = context.getDimensionPixels(R.dimen.banner_rounded_corners)
                return floatArrayOf(
                    radius, radius,
                    radius, radius,
                    radius, radius,
                    radius, radius,
                )
            }
        }

        companion object {
            /**
             * 0 maps to NoCorners and 1 to BannerCorners; every other value, including 2 or a
             * negative number, maps to SliderCorners.
             */
            fun fromValue(value: Int): OutlineStyle {
                return when (value) {
                    0 -> NoCorners
                    1 -> BannerCorners
                    else -> SliderCorners
                }
            }
        }


    }

    fun readStyleAttributes(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.BannerView
        ).apply {
            // The outline style is the first attribute of the styleable
            outlineStyle = OutlineStyle.fromValue(getInt(0, 0))
        }
    }

    fun setCollapsible(value: Boolean) {
        collapsible = value
    }

    /**
     * Reads layout positions, so it gives meaningful values only after layout. For example,
     * collapsedBottom.bottom 120 with topOffset 20 gives a collapsed height of 100.
     */
    fun measureHeights() {
        measuredCollapsedHeight = binding.collapsedBottom.bottom.toFloat() - topOffset
        measuredExpandedHeight = binding.expandedBottom.bottom.toFloat() - topOffset
    }

    /**
     * Adds to whatever top margin each anchor already has, so repeated calls accumulate margin.
     * topOffset records only the last offset, and measureHeights subtracts only that value.
     */
    fun applyOffset(offset: Int) {
        binding.collapsedBottom.setMargins(
            topMarginInPx = ((binding.collapsedBottom.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0) + offset
        )
        binding.expandedBottom.setMargins(
            topMarginInPx = ((binding.expandedBottom.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0) + offset
        )
        topOffset = offset
    }
}
