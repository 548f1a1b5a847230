/*
 * Toolbar view made of a back icon, title, right icon, right text, loader and separator, inflated
 * into this RelativeLayout. It is first configured from its XML attributes during init. After
 * that, callers adjust each part through setters and show/hide methods. The nullable setters show
 * the view when given a value; on null they call makeInvisible on it instead. attrs is kept as a
 * property because applyAttributes reads it and is public, so it can be called again.
 */
package com.cydaza.rider.presentation.toolbar.plain

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.cydaza.rider.R
import app.binding.PlainToolbarBinding
import extensions.disable
import extensions.enable
import extensions.hide
import app.imageloader.makeInvisible
import app.imageloader.resolveDrawable
import extensions.show

class PlainToolbar @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above init, so the binding already exists when applyAttributes runs during
     * construction.
     */
    private val binding: PlainToolbarBinding =
        PlainToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    // Only the back button's click listener is replaced; the stored value keeps the initial no-op.
    var onBackPressedListener: () -> Unit = {}
        set(value) {
            binding.plainToolbarBack.setOnClickListener { value() }
        }

    val titleView: TextView
        get() = binding.plainToolbarTitle

    init {
        applyAttributes()
    }

    fun applyAttributes() {
        // All reads happen before recycle below. Nothing reads the array after it is returned.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlainToolbar)
        // The indexes are positions in R.styleable.PlainToolbar and must follow its order.
        val title = typedArray.getString(5)
        // getDimension returns pixels. For example, 16sp at a scaled density of 2 yields 32f,
        // applied as 32px at the size check below. A missing attribute gives 0 and leaves the
        // layout's size.
        val titleSize = typedArray.getDimension(4, 0f)
        // -1 marks a missing id, which the checks below skip because they require a positive id.
        val iconId = typedArray.getResourceId(0, -1)
        val rightIcon = typedArray.getResourceId(1, -1)
        val rightText = typedArray.getString(2)
        // Used for the title and also as the back icon's tint.
        val titleColor = typedArray.getColor(
            6,
            ResourcesCompat.getColor(
                resources,
                R.color.default_body_text_primary, null
            )
        )
        // With no attribute the separator is hidden.
        val toolbarSeparator = typedArray.getBoolean(3, false)
        typedArray.recycle()
        title?.let { binding.plainToolbarTitle.text = it }
        binding.plainToolbarTitle.setTextColor(titleColor)
        if (titleSize > 0) {
            binding.plainToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        }
        if (iconId > 0) {
            binding.plainToolbarBack.setImageDrawable(context.resolveDrawable(iconId))
            binding.plainToolbarBack.setColorFilter(titleColor)
        }
        if (rightIcon > 0) {
            binding.plainToolbarRightIcon.setImageDrawable(context.resolveDrawable(rightIcon))
            // Chooses the accessibility text from the icon id.
            setRightIconDescription(rightIcon)
        }
        rightText?.let { binding.plainToolbarRightText.text = it }
        setSeparatorVisibility(toolbarSeparator)
    }

    /**
     * A non-null id sets the image and shows the back button; null only calls makeInvisible and
     * leaves the old image in place.
     */
    fun setIconResource(@DrawableRes iconId: Int?) {
        iconId?.also {
            binding.plainToolbarBack.setImageResource(iconId)
            binding.plainToolbarBack.show()
        } ?: binding.plainToolbarBack.makeInvisible()
    }

    /**
     * Same as the back icon, but also refreshes the content description to suit the new icon.
     */
    fun setRightIconResource(@DrawableRes iconId: Int?) {
        iconId?.also {
            binding.plainToolbarRightIcon.setImageResource(iconId)
            binding.plainToolbarRightIcon.show()
            setRightIconDescription(it)
        } ?: binding.plainToolbarRightIcon.makeInvisible()
    }

    fun setRightIconDescription(icon: Int) {
        // ic_confirm gets the login-continue text; every other icon gets the general accept text.
        binding.plainToolbarRightIcon.contentDescription = when (icon) {
            R.drawable.ic_confirm -> context.getString(R.string.login_continue_button)
            else -> context.getString(R.string.general_accept)
        }
    }

    fun setRightText(text: String?) {
        text?.also {
            binding.plainToolbarRightText.text = it
            binding.plainToolbarRightText.show()
        } ?: binding.plainToolbarRightText.makeInvisible()
    }

    fun setRightTextColor(@ColorRes color: Int) {
        binding.plainToolbarRightText.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setRightText(@StringRes id: Int?) {
        // A non-null id is resolved and passed to the String overload, which also shows the view.
        id?.let { setRightText(context.getString(it)) } ?: binding.plainToolbarRightText.makeInvisible()
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(context.getString(title))
    }

    fun setTitle(title: CharSequence?) {
        // Null clears the title, as reset does.
        binding.plainToolbarTitle.text = title
    }

    fun enableRightIcon() {
        binding.plainToolbarRightIcon.enable()
    }

    fun disableRightIcon() {
        binding.plainToolbarRightIcon.disable()
    }

    fun hideLoading() {
        binding.loadingView.hide()
    }

    fun hideRightIcon() {
        binding.plainToolbarRightIcon.hide()
    }

    fun hideRightText() {
        binding.plainToolbarRightText.hide()
    }

    fun hideSeparator() {
        binding.toolbarSeparator.hide()
    }

    /** Back to a bare toolbar: no title, right icon, right text or loader. */
    fun reset() {
        setTitle(null)
        hideRightIcon()
        hideRightText()
        hideLoading()
    }

    fun setBackListener(onClick: () -> Unit) {
        // Assigning the property runs its setter, which replaces the back button's click listener.
        onBackPressedListener = onClick
    }

    // The screens set the back listener under this name; the JVM name keeps it apart from the property setter.
    @JvmName("setOnBackPressedListenerFunction")
    fun setOnBackPressedListener(onClick: () -> Unit) = setBackListener(onClick)

    fun setRightIconClickListener(onClick: () -> Unit) {
        binding.plainToolbarRightIcon.setOnClickListener { onClick() }
    }

    fun setRightTextClickListener(onClick: () -> Unit) {
        binding.plainToolbarRightText.setOnClickListener { onClick() }
    }

    fun showLoading() {
        binding.loadingView.show()
    }

    fun showRightIcon() {
        binding.plainToolbarRightIcon.show()
    }

    fun showRightText() {
        binding.plainToolbarRightText.show()
    }

    fun showSeparator() {
        binding.toolbarSeparator.show()
    }

    private fun setRightButtonEnabled(enabled: Boolean) {
        if (enabled) enableRightIcon() else disableRightIcon()
    }

    private fun setLoadingVisibility(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    private fun setSeparatorVisibility(showSeparator: Boolean) {
        // Called from applyAttributes with the XML flag.
        if (showSeparator) showSeparator() else hideSeparator()
    }
}
