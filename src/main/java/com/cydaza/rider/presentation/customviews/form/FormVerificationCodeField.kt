/*
 * Builds a row of single-digit input cells for a verification code and reports when the code
 * becomes complete, becomes incomplete again, or is sent. A styled attribute sets the number of
 * cells. Each cell is a FormEditTextField tagged with its index, and the parallel codes array
 * holds that cell's digit, or -1 while it is empty. Typing a digit stores it under the cell's tag,
 * moves focus on and re-checks completion; a whole pasted code fills every cell at once. The
 * digits and the completion flag survive recreation through SavedState.
 */
package com.cydaza.rider.presentation.customviews.form

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FormVerificationCodeBinding
import com.cydaza.rider.presentation.utils.hideSoftInput
import app.forms2.PasteCodeWatcher
import app.ui.utils.UpdateTrigger
import app.ui.utils.chainFocus
import com.cydaza.rider.R
import app.imageloader.animateVisibility
import app.imageloader.dpToPxInt

class FormVerificationCodeField @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * Cells in display order; a cell's position here equals its tag, which is also its index into
     * codes.
     */
    private val fields: MutableList<FormEditTextField> = mutableListOf()
    private val binding = FormVerificationCodeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One slot per cell, holding 0..9 or -1 for empty. It must keep the same length as fields,
     * because both are indexed by the cell tag.
     */
    private lateinit var codes: IntArray
    /**
     * Remembers the last result of checkCodeCompletion, so onCodeUncompleted fires only when the
     * code goes from complete to incomplete; it also gates onCodeSent.
     */
    private var codeComplete: Boolean = false

    init {
        readAttributes(context, attrs)
    }

    var onCodeCompleted: ((code: String) -> Unit)? = null
    var onCodeUncompleted: (() -> Unit)? = null
    var onCodeSent: (() -> Unit)? = null

    // Matches a code with exactly one digit per field.
    private val regex: Regex by lazy { "^\\d{${codes.size}}\$".toRegex() }

    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        // Index 0 is the first attribute of the styleable. The value is read out before recycle,
        // because the array must not be used after that.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.FormVerificationCodeField, 0, 0)
        // Number of digit fields, six by default.
        val fieldCount = array.getInt(0, 6)
        array.recycle()

        // Every cell starts empty, so the code starts incomplete.
        codes = IntArray(fieldCount) { -1 }

        createFields(fieldCount)
        setupFieldListeners()
    }

    /**
     * Shows the message and switches every cell to its error text appearance; hideError undoes
     * both.
     */
    fun showError(message: String) {
        binding.error.apply {
            text = message
        }.animateVisibility(true)

        fields.forEach { field -> field.setTextAppearance(true) }
    }

    /**
     * Only the focused cell hides the soft keyboard; nothing happens if no cell has focus.
     */
    fun hideKeyboard() {
        fields
            .find { it.editText?.isFocused == true }
            ?.editText?.hideSoftInput()
    }

    private fun createFields(fieldNumber: Int) {
        // Cleared first, so the list holds only the cells created in this pass.
        fields.clear()

        for (i in 0 until fieldNumber) {
            createField(i).also { field ->
                field.configureField()
                binding.codeList.addView(field)
                fields.add(field)
            }
        }
    }

    /**
     * The tag is the cell index and is later read back as Int to update codes. Equal weights split
     * the row width evenly, with a 4dp margin on each side.
     */
    private fun createField(idSuffix: Int) =
        FormEditTextField(context, attrs).apply {
            id = View.generateViewId()
            tag = idSuffix
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                marginStart = 4.dpToPxInt()
                marginEnd = 4.dpToPxInt()
            }
            // Remove the horizontal padding of the inner text field.
            labeledEditText.setPadding(0, labeledEditText.paddingTop, 0, labeledEditText.paddingBottom)
            // The inner field saves no state of its own; the digits come back through this view's
            // SavedState instead.
            labeledEditText.isSaveEnabled = false

            onFocusChangedListener = { _, hasFocus -> onFitFieldFocusChanged(this, hasFocus) }
        }

    private fun onFitFieldFocusChanged(field: FormEditTextField, hasFocus: Boolean) {
        if (hasFocus) {
            val editText = field.editText ?: return
            // Posted so the selection is set after the focus change has been handled, which leaves
            // the cursor after any digit already in the cell.
            editText.post { editText.moveCursorToEnd() }
        }
    }

    private fun EditText.moveCursorToEnd() = setSelection(length())

    private fun setupFieldListeners() {
        // chainFocus receives the cells in order and a callback that reports the code as sent only
        // while it is complete.
        chainFocus(fields) { notifyCodeSentIfComplete() }
    }

    // Reports the code as sent only while it is complete.
    private fun notifyCodeSentIfComplete() {
        if (codeComplete) {
            onCodeSent?.invoke()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        // If no array was saved, every cell is treated as empty.
        codes = state.codes
            ?: IntArray(fields.size) { -1 }
        codeComplete = state.codeComplete

        // Only cells with a saved digit get text; a -1 leaves the cell as it is.
        fields.forEachIndexed { index, field ->
            codes[index].takeIf { elem ->
                elem != -1
            }?.also { code ->
                field.editText?.setText(code.toString())
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(super.onSaveInstanceState()).also { savedState ->
            savedState.codes = codes
            savedState.codeComplete = codeComplete
        }

    fun disableFields() {
        fields.forEach { field -> field.editable = false }
    }

    fun enableFields() {
        fields.forEach { field -> field.editable = true }
    }

    /**
     * Out-of-range positions such as -1 or fields.size are ignored.
     */
    fun focusField(position: Int) {
        if (position >= 0 && position < fields.size) {
            fields[position].editText?.requestFocus()
        }
    }

    /**
     * Longer codes are accepted and only their first fields.size characters are used; with six
     * cells, "1234567" fills the cells with 1 to 6.
     */
    fun setCode(code: String) {
        if (code.length < fields.size) {
            // Incomplete codes should be ignored.
            return
        }

        fields.forEachIndexed { index, field ->
            codes[index] = code[index].code // ASCII
            field.editText?.setText(code[index].toString())
        }
    }

    /**
     * Empties every cell; the code is then incomplete again.
     */
    fun clear() {
        fields.forEach { field -> field.editText?.setText("") }
    }

    fun hideError() {
        binding.error.animateVisibility(false)

        fields.forEach { field -> field.setTextAppearance(false) }
    }

    fun resetFields() {
        fields.forEach { field -> field.hideLoader() }
    }

    /**
     * Sets a numeric keyboard, no hint, no clear button and centred text. It also wires the
     * typing, pasting and backspace behaviour of one cell.
     */
    private fun FormEditTextField.configureField() {
        minHeight = 56.dpToPxInt()

        inputType = InputType.TYPE_CLASS_NUMBER

        // This input does not have a clear button.
        clearEnabled = false

        textInputLayout?.isHintEnabled = false

        editText?.run {
            // The watcher hands the text to onSixDigitsTyped, which keeps it only when it has
            // exactly one digit per cell.
            addTextChangedListener(PasteCodeWatcher(this) { code -> onSixDigitsTyped(code) })
            gravity = Gravity.CENTER
        }

        // Text longer than one character is left to the paste watcher. A digit is stored under
        // this cell's tag and focus moves to nextFocus; empty or non-numeric text marks the cell
        // -1. In both cases completion is checked again.
        addTextInputListener(UpdateTrigger.ALWAYS) { value ->
            if (value.length > 1) {
                return@addTextInputListener
            }

            value
                .toIntOrNull()
                ?.also { num ->
                    codes[tag as Int] = num
                    nextFocus?.requestFocus()
                }
                ?: kotlin.run {
                    codes[tag as Int] = -1
                }

            checkCodeCompletion()
        }

        // Backspace pressed in an empty cell clears the previous cell and moves focus there,
        // consuming the key. Only ACTION_DOWN counts, and every other key passes through.
        editText?.setOnKeyListener { _, keyCode, event ->
            val isDelete = event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL
            val isTextEmpty = text?.isEmpty() == true

            val shouldClear = isDelete && isTextEmpty
            if (shouldClear) {
                previousFocus?.setText("")
                previousFocus?.requestFocus()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }
    }

    /**
     * Example with six cells: [1,2,3,4,5,-1] sets codeComplete false and calls onCodeUncompleted
     * only if it was true. [1,2,3,4,5,6] sets it true and calls onCodeCompleted with "123456",
     * which happens on every check while the code stays complete.
     */
    private fun checkCodeCompletion() {
        if (codes.any { elem -> elem == -1 }) {
            if (codeComplete) {
                onCodeUncompleted?.invoke()
            }

            // The code is only complete when all digits are valid.
            codeComplete = false
            return
        }

        codeComplete = true
        onCodeCompleted?.invoke(codes.joinToString(""))
    }

    /**
     * The regex is built lazily from codes.size, for example ^\d{6}$ for six cells.
     */
    private fun onSixDigitsTyped(code: String) {
        // If the given code has one digit per field, it is set.
        // Otherwise, it is ignored.
        if (code.matches(regex)) {
            setCode(code)
        }
    }

    class SavedState : BaseSavedState {
        var codes: IntArray? = null
        var codeComplete: Boolean = false

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The flag is written before the array, and the parcel constructor reads them back in
            // that same order; both orders must change together.
            out.writeInt(if (codeComplete) 1 else 0)
            out.writeIntArray(codes)
        }

        constructor(superState: Parcelable?) : super(superState)
        constructor(parcel: Parcel) : super(parcel) {
            codeComplete = parcel.readInt() == 1
            codes = parcel.createIntArray()
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // Parcelable needs CREATOR to rebuild the state from a parcel on restore.
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
