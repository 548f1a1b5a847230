/*
 * Horizontal LinearLayout used as a branded button, holding a text view, an optional icon and a
 * progress loader inflated from ProgressButtonBinding. XML attributes are read once in
 * applyAttributes to set size, text, style, icon and enabled state. The style enum drives the
 * background, text and icon colors, loader drawable and font through applyType. onMeasure forces
 * the height to a fixed dimension for the chosen size, and setLoading swaps the text and icon for
 * the loader and adds a custom drawable state that backgrounds can react to.
 */
package com.cydaza.rider.presentation.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.ProgressButtonBinding
import app.imageloader.dpToPxInt
import app.imageloader.setSize
import app.imageloader.setTextStyle
import app.imageloader.setVisible
import app.ui.widgets.TextWeight
import app.util.isNotNull
import com.cydaza.rider.R

class BrandButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Base_Widget_AppCompat_Button
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ProgressButtonBinding = ProgressButtonBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Null when the view was built without XML attributes; brandSize then falls back to MEDIUM.
     */
    private var sizeFromAttrs: ViewSize? = null
    /**
     * setTextColorRes tints the icon only while this is true.
     */
    private var iconVisible = true
    private var loading = false

    val brandSize: ViewSize
        get() = sizeFromAttrs ?: ViewSize.MEDIUM

    /**
     * Assigning this reapplies the background, colors, loader and font through applyType.
     */
    var type: ButtonStyle = ButtonStyle.PRIMARY
        set(value) {
            field = value
            applyType(value)
        }

    /**
     * Only this setter updates the field; applyType calls setFont directly and leaves the field
     * unchanged, so after a style change the field may not match the typeface shown.
     */
    var fontStyle: TextWeight = TextWeight.NORMAL
        set(value) {
            field = value
            setFont(value)
        }

    var text: CharSequence
        get() = binding.buttonText.text.toString()
        set(value) {
            binding.buttonText.text = value
        }

    var persistedText: Boolean = false

    /**
     * Turning this off clears the stateListAnimator; setting it back to true does not restore one.
     */
    var withShadow: Boolean = true
        set(value) {
            field = value
            if (!value) {
                stateListAnimator = null
            }
        }

    val buttonText: TextView
        get() = binding.buttonText

    val isLoading: Boolean
        get() = loading

    /**
     * Reports the Button class so accessibility services announce this layout as a button.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    private val hasIcon: Boolean
        get() = binding.buttonIcon.drawable.isNotNull()

    /**
     * Views created in code skip applyAttributes, so the gravity, padding, text appearance and
     * progress size set there are not applied.
     */
    init {
        if (attrs != null) {
            applyAttributes(context, attrs)
        }
    }

    private fun setTextStyle(size: ViewSize) {
        val textAppearance = when (size) {
            ViewSize.MEDIUM -> R.style.BrandButtonTextAppearance_Medium
            ViewSize.SMALL -> R.style.BrandButtonTextAppearance_Small
        }

        binding.buttonText.setTextStyle(textAppearance)
    }

    fun setTextColorRes(@ColorRes textColorRes: Int) {
        val textColors = getColorStateList(textColorRes)
        binding.buttonText.setTextColor(textColors)
        if (iconVisible) {
            binding.buttonIcon.imageTintList = textColors
        }
    }

    fun setFont(fontStyle: TextWeight) {
        // Skips font loading in the layout editor preview, which leaves the default typeface.
        if (isInEditMode) return
        val font = when (fontStyle) {
            TextWeight.BOLD -> R.font.cydaza_circular_bold
            TextWeight.NORMAL -> R.font.cydaza_circular_regular
        }

        binding.buttonText.typeface = ResourcesCompat.getFont(context, font)
    }

    fun setProgressSize(size: ViewSize) {
        // Both sizes produce a square loader, using one dimension for both width and height.
        val (width, height) = when (size) {
            ViewSize.MEDIUM -> {
                val size =
                    resources.getDimensionPixelSize(R.dimen.brand_button_progress_size)
                size to size
            }
            ViewSize.SMALL -> {
                val size =
                    resources.getDimensionPixelSize(R.dimen.brand_button_small_progress_size)
                size to size
            }
        }

        binding.buttonLoader.setSize(width, height)
    }

    // Applies the style without changing [type]
    fun setTypeById(type: Int) {
        applyType(ButtonStyle.fromRaw(type))
    }

    /**
     * Every style sets the background, text color and font. Every style except DISABLED replaces
     * the loader drawable, so a disabled button keeps the loader from its previous style. Every
     * style except PRIMARY turns the shadow off; PRIMARY leaves withShadow as it was.
     */
    fun applyType(type: ButtonStyle) {
        when (type) {
            ButtonStyle.DISABLED -> {
                withShadow = false
                setBackgroundResource(R.drawable.background_main_button_disabled)
                setTextColorRes(R.color.default_body_text_secondary)
                setFont(TextWeight.BOLD)
            }
            ButtonStyle.PRIMARY -> {
                setBackgroundResource(R.drawable.background_main_button)
                setTextColorRes(R.color.color_text_main_button)
                binding.buttonLoader.indeterminateDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.button_progress_main
                )
                setFont(TextWeight.BOLD)
            }
            ButtonStyle.SECONDARY -> {
                withShadow = false
                setBackgroundResource(R.drawable.background_secondary_button)
                setTextColorRes(R.color.color_text_secondary_button)
                binding.buttonLoader.indeterminateDrawable =
                    ContextCompat.getDrawable(context, R.drawable.button_progress_secondary)
                setFont(TextWeight.BOLD)
            }
            ButtonStyle.DESTRUCTIVE -> {
                withShadow = false
                setBackgroundResource(R.drawable.background_negative_button)
                setTextColorRes(R.color.color_text_negative_button)
                binding.buttonLoader.indeterminateDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.button_progress_negative
                )
                setFont(TextWeight.BOLD)
            }
            ButtonStyle.TERTIARY -> {
                withShadow = false
                binding.buttonLoader.indeterminateDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.button_progress_secondary
                )
                // Tertiary has no fill: its background is a transparent color and its font is
                // regular rather than bold.
                setBackgroundResource(R.color.transparent)
                setTextColorRes(R.color.color_text_secondary_button)
                setFont(TextWeight.NORMAL)
            }
        }
    }

    fun getSizeHeight(size: ViewSize): Int = when (size) {
        ViewSize.MEDIUM -> resources.getDimensionPixelSize(R.dimen.brand_button_height)
        ViewSize.SMALL -> resources.getDimensionPixelSize(R.dimen.brand_button_small_height)
    }

    fun getColorStateList(@ColorRes colorRes: Int): ColorStateList? =
        AppCompatResources.getColorStateList(context, colorRes)

    fun applyAttributes(context: Context, attrs: AttributeSet) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Puts the fixed iconPadding on both horizontal sides and keeps the vertical padding from
        // XML.
        setPadding(iconPadding, paddingTop, iconPadding, paddingBottom)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BrandButton)

        // The getter indexes are positions in R.styleable.BrandButton. Reordering that array
        // changes which attribute each read returns.
        val sizeId = typedArray.getInt(6, 0)
        // Size is resolved first because setProgressSize and setTextStyle below both read
        // brandSize.
        sizeFromAttrs = ViewSize.fromRaw(sizeId)
        setProgressSize(brandSize)

        val text = typedArray.getString(1)

        binding.buttonText.text = text ?: ""
        setTextStyle(brandSize)

        val type = typedArray.getInt(8, 0)

        iconVisible = typedArray.getBoolean(4, iconVisible)

        // Applied only after iconVisible has been read, so the setTextColorRes call inside the
        // style sees the XML value.
        setTypeById(type)
        // When the attribute is absent, the current enabled state is used as the default.
        isEnabled = typedArray.getBoolean(0, isEnabled)

        persistedText = typedArray.getBoolean(3, false)

        // A value of -1 marks no icon, and the icon view is then hidden instead of showing an
        // empty image.
        val src = typedArray.getResourceId(2, -1)
        if (src != -1) {
            binding.buttonIcon.setImageResource(src)
        }

        binding.buttonIcon.setVisible(src != -1)

        val singleLine = typedArray.getBoolean(5, false)
        if (singleLine) {
            binding.buttonText.maxLines = 1
            binding.buttonText.ellipsize = TextUtils.TruncateAt.END
        }

        // Recycled after the last read, because a TypedArray must not be used once recycled.
        typedArray.recycle()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Requests one extra slot so that mergeDrawableStates has room to append state_loading.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (loading) {
            View.mergeDrawableStates(drawableState, loadingDrawableStates)
        }
        return drawableState
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec passes through unchanged, but the height is always the exact pixel height
        // for brandSize; for example, SMALL uses brand_button_small_height whatever the parent
        // allows.
        return super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                getSizeHeight(brandSize),
                MeasureSpec.EXACTLY
            )
        )
    }

    fun setImageResource(@DrawableRes image: Int) {
        binding.buttonIcon.setImageResource(image)
        // A new icon stays hidden while loading; setLoading(false) shows it again because hasIcon
        // is then true.
        binding.buttonIcon.visibility = if (!loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setText(@StringRes textResource: Int) {
        text = resources.getString(textResource)
    }

    /**
     * For example, setLoading(true) with persistedText false makes the view unclickable, shows the
     * loader and hides both the icon and the text; with persistedText true, the text stays visible
     * beside the loader.
     */
    fun setLoading(loading: Boolean) {
        isClickable = !loading
        binding.buttonLoader.setVisible(loading)
        binding.buttonIcon.setVisible(!loading && hasIcon)
        binding.buttonText.setVisible(!loading || persistedText)
        // Stored before refreshDrawableState so that onCreateDrawableState sees the new value.
        this.loading = loading
        refreshDrawableState()
    }

    companion object {
        private val loadingDrawableStates = intArrayOf(R.attr.state_loading)
        /**
         * Converted to pixels once, when the companion object is initialized.
         */
        private val iconPadding = 8.dpToPxInt()
    }
}
