/*
 * Provides a password form field whose trailing icon switches the text between masked and plain.
 * Each icon click first passes the current visibility value to showHidePasswordButtonClickListener
 * and then flips passwordButtonType. The setter of passwordButtonType swaps the input type and
 * icon and keeps the cursor at the end. Every input-type change through this class also reapplies
 * the default text appearance.
 */
package com.cydaza.rider.presentation.customviews.form

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.cydaza.rider.R
import app.forms2.PasswordVisibility

class PasswordFormEditTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FormEditTextField(context, attrs, defStyleAttr) {

    init {
        // This field does not have a clear button.
        clearEnabled = false
        rightDrawable = R.drawable.ic_form_field_show
        // Assigns the superclass property directly, so the override below and its applyTextStyle
        // call do not run here.
        super.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    private val passwordInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    private val plainInputType = InputType.TYPE_CLASS_TEXT
    /**
     * SHOW_PASSWORD means the text is masked and the icon offers to reveal it. The initial value
     * does not run the setter; init has already applied the matching state.
     */
    private var passwordButtonType: PasswordVisibility = PasswordVisibility.SHOW_PASSWORD
        private set(value) {
            field = value
            when (value) {
                PasswordVisibility.SHOW_PASSWORD -> showPassword()
                PasswordVisibility.HIDE_PASSWORD -> hidePassword()
            }
        }

    var showHidePasswordButtonClickListener: (PasswordVisibility) -> Unit = { /*ignored*/ }

    /**
     * The listener gets the value from before the flip: the first click reports SHOW_PASSWORD and
     * then switches to plain text.
     */
    override fun onRightDrawableClick() {
        showHidePasswordButtonClickListener(passwordButtonType)

        passwordButtonType = when (passwordButtonType) {
            PasswordVisibility.SHOW_PASSWORD -> PasswordVisibility.HIDE_PASSWORD
            PasswordVisibility.HIDE_PASSWORD -> PasswordVisibility.SHOW_PASSWORD
        }
    }

    /**
     * Moves the cursor back to the end after the base click handling.
     */
    override fun onEditTextClick() {
        super.onEditTextClick()
        moveCursorToEnd()
    }

    private fun showPassword() {
        inputType = passwordInputType
        rightDrawable = R.drawable.ic_form_field_show
        moveCursorToEnd()
    }

    private fun hidePassword() {
        inputType = plainInputType
        rightDrawable = R.drawable.ic_form_field_show_off
        moveCursorToEnd()
    }

    private fun moveCursorToEnd() {
        editText?.run {
            this.setSelection(this.length())
        }
    }

    /**
     * Each assignment, including those from showPassword and hidePassword, reapplies the default
     * text style right after the type changes.
     */
    override var inputType: Int
        get() = super.inputType
        set(value) {
            super.inputType = value
            applyTextStyle()
        }

    private fun applyTextStyle() {
        editText?.setTextAppearance(labeledEditText.defaultTextStyle)
    }
}
