/*
 * A composite input field: a vertical LinearLayout holding an inflated box with a hinted text
 * input layout, an inner edit text found by tag, a right icon, disabled and error flags, and help
 * and error messages underneath. The constructor installs a draw hook, reads styled attributes
 * through parseAttributes, and then wires the click and focus listeners. The attribute values go
 * into backing fields and property setters, so enabled state, editability and the icon take effect
 * during construction. Enabled state is split between fieldEnabled and viewEnabled, and either
 * setter enables the children only when both are true. Focus, focusability and touch are routed to
 * the inner edit text, and only its text survives a state save and restore.
 */
package com.cydaza.rider.presentation.customviews.editText

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.autofill.AutofillValue
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.LabeledEditTextLayoutBinding
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.showKeyboard
import com.google.android.material.textfield.CydazaTextInputLayout
import extensions.hide
import app.imageloader.postVisibility
import app.imageloader.resolveColor
import app.imageloader.setMargins
import androidx.core.view.updatePadding as setPaddings
import app.imageloader.setTextStyle
import com.cydaza.rider.presentation.utils.setVisible
import extensions.show
import app.imageloader.applyConstraints as withConstraints
import app.ui.utils.UpdateTrigger
import ui.addTextChangedCallback
import ui.getDimensionPixels
import app.ui.utils.runOnNextGlobalLayout
import app.util.isNotNull
import app.util.isNotNullOrBlank

@StabilityInferred(parameters = 0)
open class LabeledEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Created by a property initializer, which runs before the init block, so the labeledEditText
     * lookups in init can already find the inner views.
     */
    val binding: LabeledEditTextLayoutBinding =
        LabeledEditTextLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Label from attribute index 8; the label getter falls back to it while the hint is null.
     */
    private var labelText: String? = null
    /**
     * Kept in step by the inputType setter and reapplied on the first global layout, so a value
     * set before layout is not lost.
     */
    internal var _inputType: Int = InputType.TYPE_CLASS_TEXT
    /**
     * Read by showError only; hideError hides the error flag whatever this is.
     */
    private var showErrorFlag = true
    /**
     * When false, setDisabledFlagVisible leaves the disabled flag's visibility untouched but still
     * toggles the right icon.
     */
    private var showDisabledFlag = true
    /**
     * Sentinel for no length limit: setTextLength adds no filter when given this value.
     */
    private val defaultMaxLength = -1

    /**
     * Null hides the icon and a resource id loads and shows it.
     */
    var rightDrawable: Int? = null
        @DrawableRes
        set(value) {
            field = value
            setDrawableRight(value)
        }

    var rightDrawableClickListener: () -> Unit = {}
    var onFocusChangedListener: (View, Boolean) -> Unit = { _, _ -> }
    /**
     * Example: setting false calls setViewFieldEnabled(false), which runs disableAll, then
     * setDisabledFlagVisible(true), which shows the flag and hides the right icon.
     */
    var fieldEnabled: Boolean = true
        set(value) {
            field = value
            setTextFieldEnabled(value)
        }

    /**
     * Unlike fieldEnabled, this never touches the disabled flag or the right icon.
     */
    var viewEnabled: Boolean = true
        set(value) {
            field = value
            setViewFieldEnabled(value && this.fieldEnabled)
        }

    /**
     * Only changes focusability, which the overrides below pass on to the edit text;
     * onInterceptTouchEvent also reads this flag.
     */
    var editable: Boolean = true
        set(value) {
            field = value
            setTextEditable(value)
        }

    /**
     * Null removes the edit text's focus listener; any other value is handed to
     * setSuggestionBehaviour.
     */
    var suggestion: String? = null
        set(value) {
            field = value
            if (value == null) {
                labeledEditText.clearFocusListener()
                return
            }
            labeledEditText.setSuggestionBehaviour(value)
        }

    val editText: EditText
        get() = labeledEditText

    init {
        // The lambda's Canvas receiver is forwarded, so subclasses draw through onDrawEditText.
        labeledEditText.setOnDrawEditText { onDrawEditText(this, labeledEditText) }
        parseAttributes(context, attrs)

        // Deferred to the next global layout, so the values held in _inputType and labelText at
        // that time are used, including changes made after construction.
        editText.runOnNextGlobalLayout {
            inputType = _inputType
            label = labelText
        }

        orientation = VERTICAL
        // Animates visibility changes of children such as the help and error messages; the inner
        // box does not animate its parents.
        layoutTransition = LayoutTransition()
        binding.labeledEditTextBox.layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }
        // Lets this view's drawable state include its children's states, such as the focus of the
        // edit text.
        setAddStatesFromChildren(true)

        binding.labeledEditTextBox.rightIcon.setOnClickListener {
            onRightDrawableClick()
        }

        // A tap anywhere on the box focuses the edit text and opens the keyboard.
        binding.labeledEditTextBox.setOnClickListener {
            onEditTextClick()
        }

        labeledEditText.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(hasFocus)
        }
    }

    /**
     * Focus is cleared before disabling, then the label layout, edit text, box and this view are
     * disabled in turn.
     */
    private fun disableAll() {
        labeledEditText.clearFocus()
        clearFocus()
        binding.labeledEditTextBox.labeledEditTextLabel.isEnabled = false
        labeledEditText.isEnabled = false
        binding.labeledEditTextBox.isEnabled = false
        isEnabled = false
    }

    /**
     * Does not update fieldEnabled, viewEnabled or the disabled flag.
     */
    fun enableAll() {
        binding.labeledEditTextBox.labeledEditTextLabel.isEnabled = true
        labeledEditText.isEnabled = true
        binding.labeledEditTextBox.isEnabled = true
        isEnabled = true
    }

    private fun setDrawableRight(@DrawableRes drawableId: Int?) {
        drawableId
            ?.also {
                binding.labeledEditTextBox.rightIcon.setImageResource(drawableId)
                binding.labeledEditTextBox.rightIcon.show()
            }
            ?: binding.labeledEditTextBox.rightIcon.hide()
    }

    /**
     * The link style is chosen when a help click listener is set.
     */
    private fun setHelpTextAppearance(isLink: Boolean) {
        val style = when (isLink) {
            true -> R.style.LabeledEditTextHelpLinkStyle
            false -> R.style.LabeledEditTextHelpStyle
        }

        binding.helpMessage.setTextStyle(style)
    }

    private fun setTextEditable(editable: Boolean) {
        isFocusable = editable
        isFocusableInTouchMode = editable
    }

    private fun setTextFieldEnabled(enabled: Boolean) {
        setViewFieldEnabled(enabled && this.viewEnabled)
        setDisabledFlagVisible(!enabled)
    }

    private fun setTextGravity(gravity: Int) {
        labeledEditText.gravity = gravity
    }

    /**
     * Appends to the existing filters rather than replacing them, so each call with a limit adds
     * another filter; e.g. a value of 10 adds LengthFilter(10).
     */
    private fun setTextLength(textLength: Int) {
        if (textLength != defaultMaxLength) {
            val list = labeledEditText.filters.toMutableList().apply {
                add(InputFilter.LengthFilter(textLength))
            }.toTypedArray()
            labeledEditText.filters = list
        }
    }

    /**
     * Only the text is saved; error, help and enabled state are not.
     */
    override fun onSaveInstanceState(): Parcelable {
        val savedInstanceState = SavedState(super.onSaveInstanceState())
        savedInstanceState.text = labeledEditText.text?.toString().orEmpty()

        return savedInstanceState
    }

    /**
     * A parcel of another type goes to super as is.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Restoring through setText fires any text change listeners on the edit text.
        labeledEditText.setText(state.text)
    }

    open fun onFocusChanged(hasFocus: Boolean) {
        onFocusChangedListener(this, hasFocus)
    }

    open fun onRightDrawableClick() {
        rightDrawableClickListener()
    }

    open fun onEditTextClick() {
        labeledEditText.requestFocus()
        labeledEditText.showKeyboard()
    }

    open fun onDrawEditText(canvas: Canvas, editText: EditText) = Unit

    /**
     * Null clears the listener and switches back to the plain help style.
     */
    fun setHelpTextClickListener(onClick: ((View) -> Unit)?) {
        binding.helpMessage.setOnClickListener(
            onClick?.let {
                OnClickListener(it)
            }
        )

        setHelpTextAppearance(onClick.isNotNull())
    }

    /**
     * Hiding is immediate, but showing is posted and happens only for non-blank text. The click
     * listener is always replaced, so omitting onClick removes an earlier one.
     */
    fun setHelpText(msg: String?, visible: Boolean, onClick: ((View) -> Unit)? = null) {
        binding.helpMessage.text = msg

        if (!visible) {
            binding.helpMessage.hide()
        } else {
            binding.helpMessage.postVisibility(msg.isNotNullOrBlank())
        }

        setHelpTextClickListener(onClick)
    }

    /**
     * A blank help message keeps its current visibility.
     */
    fun setHelpTextVisible(visible: Boolean) {
        val text = binding.helpMessage.text
        if (!text.isNullOrBlank()) {
            binding.helpMessage.setVisible(visible)
        }
    }

    /**
     * Delegates to the CharSequence overload, so subclasses need to override only that one.
     */
    open fun setText(value: Editable?) = setText(value as CharSequence?)

    open fun setText(text: CharSequence?) {
        labeledEditText.setText(text)
    }

    fun addTextInputListener(mode: UpdateTrigger, onTextChangedBlock: (String) -> Unit) {
        editText.addTextChangedCallback(mode, onTextChangedBlock)
    }

    /**
     * When not in error, setTextStyle with its defaults replaces the error color.
     */
    fun setTextAppearance(isError: Boolean) {
        if (isError) {
            labeledEditText.setTextColor(context.resolveColor(R.color.default_action_negative))
        } else {
            labeledEditText.setTextStyle()
        }
    }

    /**
     * The message becomes visible through a posted change; the error flag is shown only when
     * showErrorFlag is true.
     */
    fun showError(errorLabel: String) {
        this.binding.errorMessage.text = errorLabel
        this.binding.errorMessage.postVisibility(true)
        (if (showErrorFlag) this.binding.labeledEditTextBox.errorFlag else null)?.setVisible(true)

        this.binding.labeledEditTextBox.labeledEditTextLabel.setErrorState(true)
        this.binding.labeledEditTextBox.setErrorState(true)
    }

    /**
     * The right icon is hidden while the flag is shown, and shown again only if rightDrawable is
     * set.
     */
    fun setDisabledFlagVisible(value: Boolean) {
        if (this.showDisabledFlag) {
            binding.labeledEditTextBox.disabledFlag.setVisible(value)
        }
        if (!value) {
            rightDrawable?.also { binding.labeledEditTextBox.rightIcon.show() }
        } else {
            binding.labeledEditTextBox.rightIcon.hide()
        }
    }

    fun setPasteListener(listener: (String) -> Unit) {
        labeledEditText.setPasteListener(listener)
    }

    fun setAutofillListener(listener: (AutofillValue?) -> Unit) {
        labeledEditText.setAutofillListener(listener)
    }

    open fun setViewFieldEnabled(enable: Boolean) {
        when (enable) {
            false -> disableAll()
            true -> enableAll()
        }
    }

    fun hideError() {
        this.binding.errorMessage.postVisibility(false)
        this.binding.labeledEditTextBox.errorFlag.setVisible(false)

        this.binding.labeledEditTextBox.labeledEditTextLabel.setErrorState(false)
        this.binding.labeledEditTextBox.setErrorState(false)
    }

    /**
     * Reads from the edit text but writes both the edit text and _inputType.
     */
    open var inputType: Int
        get() = this.editText.inputType
        set(value) {
            this._inputType = value
            this.editText.inputType = value
        }

    /**
     * Acts on the text input layout only when it is non-null; the box padding and minimum height
     * are always changed.
     */
    fun setUnlabeledStyle() {
        val layout = textInputLayout
        if (layout != null) {
            layout.isHintEnabled = false
            editText.setHintTextColor(layout.context.resolveColor(R.color.default_body_text_secondary))
            layout.setMargins(0, 0, 0, 0)
        }
        binding.labeledEditTextBox.apply {
            setPaddings(top = 0)
            minHeight = context.getDimensionPixels(R.dimen.unlabeledEditTextDefaultMinHeight).toInt()
        }
    }

    /**
     * Setters are called in order: fieldEnabled is applied before rightDrawable, and showErrorFlag
     * is read last.
     */
    fun parseAttributes(context: Context, attrs: AttributeSet?) {
        // Indices refer to the entries of R.styleable.LabeledEditText
        with(context.obtainStyledAttributes(attrs, R.styleable.LabeledEditText, 0, 0)) {
            labelText = getString(8)
            showDisabledFlag = getBoolean(12, true)
            fieldEnabled = getBoolean(11, true)
            _inputType = getInt(15, _inputType)

            // Applied from the attribute input type before the inputType setter runs on the first
            // layout.
            setMultilineState(_inputType)
            editable = getBoolean(2, true)
            setTextLength(
                getInt(
                    14,
                    defaultMaxLength
                )
            )

            val helpTextStr = getString(6)
            val helpTextVisible = getBoolean(7, true)
            setHelpText(helpTextStr, helpTextVisible, null)

            getResourceId(13, 0).let {
                // Zero means the attribute is absent, which leaves the icon hidden.
                rightDrawable = if (it != 0) it else null
            }

            // Minus one means no gravity attribute, keeping the edit text's own gravity.
            getInt(5, -1).let {
                if (it != -1) {
                    setTextGravity(it)
                }
            }

            // Defaults to labeled; only an explicit false switches to the unlabeled style.
            getBoolean(9, true).also {
                if (!it) {
                    setUnlabeledStyle()
                }
            }

            showErrorFlag = getBoolean(4, true)

            // Autofill importance and hints exist only from API 26 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val important = getInt(10, View.IMPORTANT_FOR_AUTOFILL_AUTO)
                editText.importantForAutofill = important

                editText.setAutofillHints(getString(0))
            }

            // Recycled after the last read; the array must not be used after this.
            recycle()
        }
    }

    /**
     * Example: TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE masked with the flag is non-zero, so
     * true.
     */
    fun isMultilineInputType(inputType: Int): Boolean = inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0

    /**
     * Single-line types return early; multiline raises the box's minimum height and pins the label
     * to the top with a vertical bias of 0. Nothing here reverts that later.
     */
    fun setMultilineState(inputType: Int) {
        if (isMultilineInputType(inputType).not()) return
        with(binding.labeledEditTextBox) {
            minHeight =
                this@LabeledEditText.context.getDimensionPixels(R.dimen.labeledEditTextMultilineMinHeight).toInt()
            withConstraints {
                setVerticalBias(
                    R.id.labeledEditTextLabel,
                    0f
                )
            }
        }
    }

    val rightIconView: ImageView
        get() = binding.labeledEditTextBox.rightIcon

    /**
     * Looked up by tag on every access. The cast throws if the "labeledEditText" tag is missing or
     * is not a CydazaEditText.
     */
    val labeledEditText: CydazaEditText
        get() = binding.labeledEditTextBox.labeledEditTextLabel
            .findViewWithTag<View>("labeledEditText") as CydazaEditText

    /**
     * Points to the same label view as labeledEditTextLabel.
     */
    val textInputLayout: CydazaTextInputLayout?
        get() = binding.labeledEditTextBox.labeledEditTextLabel

    open val text: Editable?
        get() = labeledEditText.text

    /**
     * Setting also updates labelText, so the next global layout applies the same value.
     */
    var label: CharSequence?
        get() = binding.labeledEditTextBox.labeledEditTextLabel.hint ?: labelText
        set(value) {
            labelText = value?.toString()
            binding.labeledEditTextBox.labeledEditTextLabel.hint = value
        }

    val errorMessage: TextView
        get() = binding.errorMessage

    /**
     * Returning true sends the rest of the gesture to this view's own onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While not editable, touches are kept from reaching the children.
        return !editable
    }

    /**
     * Focus always goes to the inner edit text, never to this layout itself.
     */
    override fun requestFocus(
        direction: Int,
        previouslyFocusedRect: Rect?,
    ): Boolean {
        return labeledEditText.requestFocus(direction, previouslyFocusedRect)
    }

    /**
     * Keeps the edit text's focusability in step with this view's.
     */
    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        editText.isFocusable = focusable
    }

    override fun setFocusableInTouchMode(focusableInTouchMode: Boolean) {
        super.setFocusableInTouchMode(focusableInTouchMode)
        editText.isFocusableInTouchMode = focusableInTouchMode
    }

    /**
     * jumpDrawablesToCurrentState shows the new background in its current state without a
     * transition.
     */
    fun setEditTextBoxBackground(@DrawableRes idRes: Int) {
        binding.labeledEditTextBox.setBackgroundResource(idRes)
        binding.labeledEditTextBox.jumpDrawablesToCurrentState()
    }

    class SavedState : BaseSavedState {
        var text: String = ""

        constructor(superState: Parcelable?) : super(superState)
        /**
         * Reads in the same order that writeToParcel writes: the super state first, then the text.
         */
        constructor(parcel: Parcel) : super(parcel) {
            text = parcel.readString().orEmpty()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
        }

        companion object {
            /**
             * The static CREATOR field that Parcelable needs to rebuild SavedState from a parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel) = SavedState(source)

                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }

    companion object
}
