/*
 * AppCompatEditText with hooks that callers can install: a text appearance that switches between
 * an enabled and a disabled style, a hint that appears only while focused, and listeners that take
 * over autofill, draw over the field and observe paste. Focus changes reach the hint logic through
 * a private listener called from onFocusChanged. That listener schedules the hint change 30 ms
 * later and cancels any change still pending, so only the last of rapid focus changes takes
 * effect.
 */
package com.cydaza.rider.presentation.customviews.editText

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.autofill.AutofillValue
import androidx.appcompat.widget.AppCompatEditText
import com.cydaza.rider.R
import app.imageloader.setTextStyle
import app.util.isNotNull

class CydazaEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    // region # Fields
    private var autofillListener: ((AutofillValue?) -> Unit)? = null

    /**
     * Runs after the normal drawing on each onDraw; it does nothing until setOnDrawEditText
     * replaces it.
     */
    private var onDrawEditText: Canvas.() -> Unit = { drawNothing() }

    private val enabledTextStyle: Int
    private val disabledTextStyle: Int
    // endregion # Fields

    // region # Init block
    init {
        // Attribute 0 gives the enabled style and attribute 1 the disabled one, each with a
        // default style when absent.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CydazaEditText, 0, 0)
        enabledTextStyle = attributes.getResourceId(
            0, R.style.LabeledEditTextAppearance
        )
        disabledTextStyle = attributes.getResourceId(
            1, R.style.LabeledEditTextAppearanceDisabled
        )
        attributes.recycle()
    }
    // endregion # Init block

    // region # Companion & static
    companion object {
        private val drawNothing: Canvas.() -> Unit = {
            // Draws nothing (used as default value of onDrawEditText)
        }

        /**
         * Because it sits inside the companion, this extension can read and write the private
         * pendingHintUpdate.
         */
        private fun CydazaEditText.scheduleHintUpdate(
            suggestion: String,
            focusOnView: View?,
            hasFocus: Boolean
        ) {
            pendingHintUpdate?.let { removeCallbacks(it) }

            pendingHintUpdate = Runnable {
                applyHint(hasFocus, suggestion)
            }

            postDelayed(pendingHintUpdate, 30L)
        }

        private fun CydazaEditText.applyHint(hasFocus: Boolean, suggestion: String) {
            hint = when (hasFocus) {
                true -> suggestion
                false -> null
            }
        }
    }
    // endregion # Companion & static

    // region # Helpers
    private var pasteListener: ((String) -> Unit)? = null

    /**
     * Always the enabled style, whatever isEnabled is.
     */
    val defaultTextStyle: Int
        get() = enabledTextStyle

    private var pendingHintUpdate: Runnable? = null

    /**
     * Held here rather than set through setOnFocusChangeListener, so a listener that callers set
     * on the view is left in place.
     */
    private var focusChangeListener: OnFocusChangeListener? = null

    /**
     * A hint update already posted still runs.
     */
    fun clearFocusListener() {
        focusChangeListener = null
    }

    /**
     * The call with an argument resolves to the imported setTextStyle extension, since this member
     * takes no arguments.
     */
    fun setTextStyle() =
        this.setTextStyle(
            when (isEnabled) {
                true -> enabledTextStyle
                false -> disabledTextStyle
            }
        )
    // endregion # Helpers

    // region # Public
    fun setSuggestionBehaviour(suggestion: String) {
        focusChangeListener = OnFocusChangeListener { focusOnView, hasFocus ->
            scheduleHintUpdate(suggestion, focusOnView, hasFocus)
        }
    }

    fun setAutofillListener(listener: (AutofillValue?) -> Unit) {
        autofillListener = listener
    }

    fun setOnDrawEditText(onDrawEditText: Canvas.() -> Unit) {
        this.onDrawEditText = onDrawEditText
    }

    fun setPasteListener(listener: (String) -> Unit) {
        pasteListener = listener
    }
    // endregion # Public

    // region # Overrides
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        setTextStyle()
    }

    override fun autofill(value: AutofillValue?) {
        // A set listener replaces the default handling, so super is not called with the value.
        if (autofillListener.isNotNull()) {
            autofillListener?.invoke(value)
        } else {
            super.autofill(value)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas).also {
            onDrawEditText(canvas)
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        focusChangeListener?.onFocusChange(this@CydazaEditText, focused)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (pasteListener.isNotNull()) {
            return when (id) {
                android.R.id.paste, android.R.id.pasteAsPlainText -> {
                    // The listener receives the field's contents as they are before super performs
                    // the paste, not the pasted clip.
                    pasteListener?.invoke(text.toString())
                    super.onTextContextMenuItem(id)
                }
                else -> super.onTextContextMenuItem(id)
            }
        } else {
            return super.onTextContextMenuItem(id)
        }
    }
    // endregion # Overrides
}
