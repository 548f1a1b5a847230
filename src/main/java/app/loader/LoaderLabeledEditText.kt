/*
 * Shows an animated placeholder over a labeled, clearable text field while its content loads, then
 * puts text back. XML attributes set the loader's size, gradient and start state, and the
 * constructor shows the loader at once if it is enabled. A LoaderAnimator runs the animation: it
 * starts on attach, restarts after the next layout change, is drawn inside the field's compound
 * padding and is released on detach. showLoader disables the field and blanks it. setText and
 * hideLoader fade the loader out, and hideLoader restores the last text passed to setText.
 */
package app.loader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.util.AttributeSet
import android.widget.EditText
import app.imageloader.dpToPxInt
import app.imageloader.resolveColor
import app.ui.utils.runOnNextLayoutChange
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.editText.ClearableEditText2

/**
 * This class is an extension of [ClearableEditText2] designed to show a loader when a flag property is set to true.
 * Once the loader is hidden again, the text will be replaced with the text that the view had before.
 */
open class LoaderLabeledEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ClearableEditText2(context, attrs, defStyleAttr), LoaderEditText {

    override var loaderHeight = 0
    override var loaderWidth = 0
    override var useGradient = false

    override var isLoaderEnabled = true

    override val isBlocking: Boolean
        get() = false

    private var loaderDrawer: LoaderAnimator? = null
    var currentText: CharSequence? = null

    init {
        loaderDrawer = LoaderAnimator().apply { setUpAnimator(this@LoaderLabeledEditText) }
        // When an attribute is absent, width and height default to zero, the gradient is off and
        // the loader is enabled. The typed array is recycled after it is read.
        context.obtainStyledAttributes(attrs, R.styleable.LoaderLabeledEditText, 0, 0).run {
            loaderWidth = getDimensionPixelSize(R.styleable.LoaderLabeledEditText_loaderWidth, 0)
            loaderHeight = getDimensionPixelSize(R.styleable.LoaderLabeledEditText_loaderHeight, 0)
            useGradient = getBoolean(R.styleable.LoaderLabeledEditText_loaderUseGradient, false)
            isLoaderEnabled = getBoolean(R.styleable.LoaderLabeledEditText_loaderEnabled, true)
            recycle()
        }
        // Restarts the animation after the inner field's next layout change, but only if the
        // loader is still enabled at that point.
        editText?.runOnNextLayoutChange {
            if (isLoaderEnabled) loaderDrawer?.restart(this@LoaderLabeledEditText)
        }
        editText?.setSingleLine()
        // Keeps the initial text so that hideLoader can restore it later.
        currentText = text
        if (isLoaderEnabled) showLoader()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loaderDrawer?.startIfShown(this@LoaderLabeledEditText)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loaderDrawer?.release()
    }

    override fun onDrawEditText(canvas: Canvas, editText: EditText) {
        super.onDrawEditText(canvas, editText)
        loaderDrawer?.drawPaddedRect(
            canvas = canvas,
            loaderView = this,
            paddingLeft = editText.compoundPaddingLeft.toFloat(),
            paddingTop = editText.compoundPaddingTop.toFloat() + 16.dpToPxInt(),
            paddingRight = editText.compoundPaddingRight.toFloat(),
            paddingBottom = editText.compoundPaddingBottom.toFloat() + 16.dpToPxInt()
        )
    }

    override fun setRectColor(rectPaint: Paint) {
        rectPaint.color = context.resolveColor(R.color.default_border_secondary)
    }

    override val text: Editable?
        get() = labeledEditText.text

    override fun setText(text: CharSequence?) {
        super.setText(text)
        currentText = text
        isLoaderEnabled = false
        loaderDrawer?.fadeOut(this)
    }

    open fun showLoader() {
        isLoaderEnabled = true
        setViewFieldEnabled(false)
        labeledEditText.setText(" ")
        loaderDrawer?.start(this)
    }

    open fun hideLoader() {
        isLoaderEnabled = false
        setViewFieldEnabled(viewEnabled && fieldEnabled)
        loaderDrawer?.fadeOut(this)
        setText(currentText)
    }

}
