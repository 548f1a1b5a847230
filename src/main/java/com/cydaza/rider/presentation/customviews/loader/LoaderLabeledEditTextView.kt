/*
 * Wraps a labeled text field with a loading placeholder driven by a LoaderController. While
 * loading, the field is disabled and shows a single space, and the real text is kept in
 * currentText. A call to setText or hideLoader ends loading and restores that text. The controller
 * is bound in init, follows attach and detach, and draws its shape inside drawBorder.
 */
package com.cydaza.rider.presentation.customviews.loader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.util.AttributeSet
import android.widget.EditText
import androidx.compose.runtime.internal.StabilityInferred
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.editText.LabeledEditTextView
import loader.LoaderController
import loader.LoaderView
import resources.Styleables
import uiutils.dpToPx
import uiutils.getColorCompat
import viewutils.onViewChanged

@StabilityInferred(parameters = 0)
open class LoaderLabeledEditTextView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LabeledEditTextView(context, attrs, defStyleAttr), LoaderView {

    override var loaderWidth: Int = 0
    override var loaderHeight: Int = 0
    override var useGradient: Boolean = false
    var loaderEnabled: Boolean = true

    var loaderController: LoaderController? = null

    var currentText: CharSequence? = null

    init {
        // The controller must be bound before showLoader runs below, because startLoading goes
        // through it.
        this.loaderController = LoaderController().also { it.bind(this) }
        context
            .obtainStyledAttributes(attrs, Styleables.LoaderLabeledEditTextView, 0, 0)
            .apply {
                loaderWidth = getDimensionPixelSize(3, 0)
                loaderHeight = getDimensionPixelSize(0, 0)
                useGradient = getBoolean(2, false)
                loaderEnabled = getBoolean(1, true)
            }
            .recycle()
        // Edits refresh the loader only while loaderEnabled is true, so once text has been set
        // they have no effect here.
        editText?.onViewChanged { notifyLoaderAction(this) }
        editText?.setSingleLine()
        // Saved before showLoader overwrites the field with a space, so that hideLoader can put
        // the initial text back.
        currentText = getText()
        if (isLoaderEnabled()) {
            showLoader()
        }
    }

    override val isLoaderDisabled: Boolean
        get() = false

    override fun isLoaderEnabled() = loaderEnabled

    override fun drawBorder(canvas: Canvas, editText: EditText) {
        super.drawBorder(canvas, editText)

        // The loader area is inset by the inner field's compound padding, with a further 16dp on
        // the top and bottom.
        loaderController?.draw(
            canvas = canvas,
            view = this,
            startX = editText.compoundPaddingLeft,
            startY = editText.compoundPaddingTop.toFloat() + dpToPx(16),
            endX = editText.compoundPaddingRight,
            endY = editText.compoundPaddingBottom.toFloat() + dpToPx(16)
        )
    }

    // Any explicit text ends loading: the value becomes currentText, and loaderEnabled turns false
    // so later edits stop refreshing the loader.
    override fun setText(text: CharSequence?) {
        super.setText(text)
        currentText = text
        loaderEnabled = false
        loaderController?.stopLoading(this)
    }

    // Delegating here means both overloads update currentText and stop the loader.
    override fun setText(value: Editable?) {
        setText(value as CharSequence?)
    }

    override fun getText() = labeledEditText.text

    fun showLoader() {
        loaderEnabled = true

        setViewFieldEnabled(false)
        // Writes to the inner field directly, because setText would store the space as currentText
        // and stop the loader.
        labeledEditText.setText(" ")
        loaderController?.startLoading(this)
    }

    fun hideLoader() {
        loaderEnabled = false

        // The field is re-enabled only when it is both enabled and editable.
        setViewFieldEnabled(isFieldEnabled() && isFieldEditable())
        loaderController?.stopLoading(this)
        setText(currentText)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        loaderController?.onAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        loaderController?.onDetached()
    }

    override fun setRectColor(rectPaint: Paint) {
        rectPaint.color = context.getColorCompat(R.color.default_border_secondary)
    }

    companion object {
        private fun notifyLoaderAction(view: LoaderLabeledEditTextView) {
            if (view.isLoaderEnabled()) {
                view.loaderController?.refresh(view)
            }
        }
    }
}
