/*
 * A dropdown built on ConstraintLayout. It reads a default placeholder, a "multiple" option, an
 * accent colour and a corner radius from XML attributes. It then builds one row per option inside
 * the additionalOptions LinearLayout. Clicking a row assigns selectedOption, whose setter updates
 * the title, notifies the Callback, highlights the matching row and closes the list through
 * isOpen. The isOpen setter drives DropDrownAnimationController. toggle() opens the list and shows
 * the default placeholder, while close() puts the selected option back as the title. The init
 * order matters, because initViews must fill defaultOption, multipleOption and accentColor before
 * configureView reads them.
 */
package com.cydaza.movo.presentation.customView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.children

import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.DimensionUtils
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show

class DropDownView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defAttr: Int = 0
) : ConstraintLayout(context, attrs, defAttr) {

    companion object {
        /**
         * Width and height are in dp, converted through DimensionUtils.dpToPx each time
         * optionLayoutParams is read.
         */
        private const val DEFAULT_OPTION_WIDTH = 152
        private const val DEFAULT_OPTION_HEIGHT = 48
        private const val DEFAULT_PLACEHOLDER_IMAGE = R.drawable.ic_default_selector_image
        private const val DEFAULT_PLACEHOLDER_TEXT = ""

        /**
         * This is the tag for rows whose option has no id, such as the appended multiple row.
         * changeSelectedOptionBackground also falls back to it when no real id matches.
         */
        private const val DEFAULT_OPTION_ID = "optionId"
    }

    /**
     * An option whose id is null is shown as the default placeholder and reported to the Callback
     * as null.
     */
    data class Option(
            val id: String? = null,
            val image: Int,
            val text: String
    )

    /**
     * These are only assigned in initViews, which init runs before configureView. Reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var defaultOption: Option
    private lateinit var multipleOption: Option
    private var accentColor: Int? = null
    private var radius: Int = 0
    private var callback: Callback? = null
    /**
     * This is a prototype only. Each row gets its own copy through constantState.newDrawable(), so
     * the selected state of one row does not change the others.
     */
    private var backgroundOption: Drawable? = null
    private val animationController: DropDrownAnimationController

    /**
     * The getter builds fresh params on every read, so each addView call gets its own instance.
     */
    private val optionLayoutParams: LinearLayout.LayoutParams
        get() = LinearLayout.LayoutParams(DimensionUtils.dpToPx(DEFAULT_OPTION_WIDTH), DimensionUtils.dpToPx(DEFAULT_OPTION_HEIGHT))

    /**
     * Assigning a list rebuilds all rows but leaves selectedOption as it is.
     */
    var availableOptions: List<Option> = listOf()
        set(value) {
            field = value
            setUpOptions(value)
        }

    /**
     * Equality is data-class equality, so assigning an equal instance skips the callback. It still
     * refreshes the title, and both branches close the list.
     */
    var selectedOption: Option? = null
        set(value) {
            if (field != value) {
                field = value
                changeSelectedOption(field)
            } else {
                putOptionAsTitle(field)
            }

            isOpen = false
        }

    /**
     * The animation runs on every assignment, even when the value does not change, so each
     * selection calls closeDropDown again.
     */
    private var isOpen: Boolean = false
        set(value) {
            field = value

            if (field) openDropDrown() else closeDropDown()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_dropdown, this, true)

        initViews(context, attrs)
        configureView()
        setUpListeners()

        animationController =
                DropDrownAnimationController(
                        findViewById<CardView>(R.id.additionalOptionsWrapper)!!,
                        findViewById<CardView>(R.id.selectedOptionWrapper)!!,
                        findViewById<CardView>(R.id.placeholder)!!
                )
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * With 3 options the list gets 4 rows, and the last one is the id-less multiple row tagged
     * "optionId". With 0 or 1 options there is no extra row, and selectedOptionWrapper stays
     * hidden.
     */
    private fun setUpOptions(options: List<Option>) {
        findViewById<CardView>(R.id.selectedOptionWrapper)!!.hide()
        findViewById<CardView>(R.id.additionalOptionsWrapper)!!.hide()
        findViewById<LinearLayout>(R.id.additionalOptions)!!.removeAllViews()

        options.forEach { createAndAddAnOptionView(it) }

        if (options.size > 1) {
            createAndAddAnOptionView(Option(image = multipleOption.image, text = multipleOption.text))
            // The rows were just recreated unselected, so the current selection is highlighted
            // again.
            changeSelectedOptionBackground(selectedOption?.id)
            findViewById<CardView>(R.id.selectedOptionWrapper)!!.show()
        }
    }

    fun findOption(optionId: String?): Option? {
        return availableOptions.find { it.id == optionId }
    }

    private fun createAndAddAnOptionView(option: Option) {
        val view = createOptionView(option)
        findViewById<LinearLayout>(R.id.additionalOptions)!!.addView(view, optionLayoutParams)
        view.tag = option.id ?: DEFAULT_OPTION_ID
        // The lambda captures this option. For the multiple row the id is null, so a click puts
        // the placeholder title back and calls onOptionSelected(null).
        view.setOnClickListener { selectedOption = option }
    }

    private fun configureView() {
        putDefaultPlaceHolderAsTitle()
        prepareBackgroundForOptions()
        findViewById<CardView>(R.id.selectedOptionWrapper)!!.hide()
        findViewById<CardView>(R.id.additionalOptionsWrapper)!!.hide()
    }

    private fun createSelectedDrawable(): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // radius is the pixel size read from dropDrown_selectedOption_radius, 0 when not set.
        drawable.cornerRadius = DimensionUtils.pxToFloat(radius)
        accentColor?.let { drawable.setColor(it) }

        return drawable
    }

    private fun createUnselectedDrawable(): Drawable =
        ContextCompat.getColor(context, R.color.background_white).toDrawable()

    private fun deselectOptions() {
        findViewById<LinearLayout>(R.id.additionalOptions)!!.children.forEach { it.isSelected = false }
    }

    private fun openDropDrown() {
        animationController.open()
        callback?.onOpened()
    }

    private fun prepareBackgroundForOptions() {
        val colorDrawableNormal = createUnselectedDrawable()
        val selectedDrawable = createSelectedDrawable()

        // States are only added when the resource is a RippleDrawable whose layer 0 is a
        // StateListDrawable. Otherwise backgroundOption stays null and rows keep the background
        // from their own layout.
        val rippleDrawable = ContextCompat.getDrawable(context, R.drawable.background_drop_drown_option)

        (rippleDrawable as? RippleDrawable)?.let {
            val drawableRipple = it.getDrawable(0)
            (drawableRipple as? StateListDrawable)?.let { stateListDrawable ->
                stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), colorDrawableNormal)
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            }

            // initViews always assigns accentColor, so after init the ripple colour is the accent
            // colour for the enabled state.
            val colors = intArrayOf(1)
            accentColor?.let { accentColor ->
                colors[0] = accentColor
            }
            val colorStateList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), colors)
            it.setColor(colorStateList)

            backgroundOption = it
        }
    }

    private fun putDefaultPlaceHolderAsTitle() {
        setSelectedOption(defaultOption.image, defaultOption.text)
    }

    private fun setUpListeners() {
        findViewById<LinearLayout>(R.id.selectedOptionLayout)!!.setOnClickListener {
            toggle()
        }
    }

    /**
     * While the list is open the title shows the default placeholder, not the current selection.
     */
    private fun toggle() {
        if (isOpen) close() else {
            isOpen = true
            putDefaultPlaceHolderAsTitle()
        }
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropDownView, 0, 0)

        // Missing image attributes fall back to ic_default_selector_image, and missing text
        // attributes fall back to DEFAULT_PLACEHOLDER_TEXT.
        val defaultImageResId = typedArray.getResourceId(R.styleable.DropDownView_defaultImage, DEFAULT_PLACEHOLDER_IMAGE)
        val defaultText = typedArray.getString(R.styleable.DropDownView_defaultText) ?: DEFAULT_PLACEHOLDER_TEXT

        val multipleImageResId = typedArray.getResourceId(R.styleable.DropDownView_multipleImage, DEFAULT_PLACEHOLDER_IMAGE)
        val multipleText = typedArray.getString(R.styleable.DropDownView_multipleText) ?: DEFAULT_PLACEHOLDER_TEXT

        // When the attribute is absent, interface_hard is used as the accent colour.
        accentColor = typedArray.getColor(R.styleable.DropDownView_android_colorAccent, ContextCompat.getColor(context, R.color.interface_hard))
        radius = typedArray.getDimensionPixelSize(R.styleable.DropDownView_dropDrown_selectedOption_radius, 0)

        defaultOption = Option(image = defaultImageResId, text = defaultText)
        multipleOption = Option(image = multipleImageResId, text = multipleText)

        typedArray.recycle()
    }

    /**
     * The public close path sets the title itself, because the isOpen setter only runs the
     * animation.
     */
    fun close() {
        isOpen = false
        putOptionAsTitle(selectedOption)
    }

    private fun closeDropDown() {
        animationController.close()
    }

    private fun createOptionView(option: Option): View {
        val optionView = LayoutInflater.from(context).inflate(R.layout.view_dropdown_option, null) as LinearLayout
        // The cast assumes the root of view_dropdown_option is a LinearLayout, and a different
        // root throws ClassCastException.
        backgroundOption?.constantState?.newDrawable()?.let { optionView.background = it }
        val imageView = optionView.findViewById<AppCompatImageView>(R.id.image)!!
        imageView.setImageResource(option.image)
        val text = optionView.findViewById<TextView>(R.id.text)!!
        text.text = option.text
        optionView.gravity = Gravity.CENTER_VERTICAL
        return optionView
    }

    private fun putOptionAsTitle(option: Option?) {
        if (option == null || option.id == null) {
            putDefaultPlaceHolderAsTitle()
        } else {
            setSelectedOption(option.image, option.text)
        }
    }

    private fun setSelectedOption(image: Int, text: String) {
        findViewById<AppCompatImageView>(R.id.selectedOptionImage)!!.setImageResource(image)
        findViewById<TextView>(R.id.selectedOptionText)!!.text = text
    }

    /**
     * The id is looked up in availableOptions, so the callback receives the stored instance. For
     * example, an Option("a", …) that is not in the list yields null, the placeholder title and
     * onOptionSelected(null).
     */
    private fun changeSelectedOption(selectedItem: Option?) {
        if (selectedItem == null || selectedItem.id == null) {
            putDefaultPlaceHolderAsTitle()
            callback?.onOptionSelected(null)
        } else {
            val option = findOption(selectedItem.id)
            putOptionAsTitle(option)
            callback?.onOptionSelected(option)
        }

        changeSelectedOptionBackground(selectedItem?.id)
    }

    /**
     * When selectedId is null or unknown, the multiple row is highlighted if it exists. With one
     * option no row matches "optionId", so nothing is highlighted.
     */
    private fun changeSelectedOptionBackground(selectedId: String?) {
        deselectOptions()

        val tag =
                if (selectedId != null && findOption(selectedId) != null) {
                    selectedId
                } else DEFAULT_OPTION_ID

        findViewById<LinearLayout>(R.id.additionalOptions)!!.findViewWithTag<View>(tag)?.isSelected = true
    }

    /**
     * onOpened fires on every opening through toggle. onOptionSelected fires only when
     * selectedOption changes to an unequal value.
     */
    interface Callback {
        fun onOpened()
        fun onOptionSelected(option: Option?)
    }
}
