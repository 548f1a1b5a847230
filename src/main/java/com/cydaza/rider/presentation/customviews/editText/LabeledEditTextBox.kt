/*
 * A ConstraintLayout that inflates the labeled edit text layout into itself and exposes its flag
 * icons, label and right icon. It adds a custom error drawable state that the background can
 * style. It also takes on its children's states, such as focus.
 */
package com.cydaza.rider.presentation.customviews.editText

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LabeledEditTextBinding
import com.cydaza.rider.R
import com.google.android.material.textfield.CydazaTextInputLayout

class LabeledEditTextBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read only by onCreateDrawableState and changed only through setErrorState, which rebuilds
     * the state.
     */
    private var errorState = false
    private val binding = LabeledEditTextBinding.inflate(LayoutInflater.from(context), this)

    val disabledFlag: ImageView
        get() = binding.disabledFlag

    val errorFlag: ImageView
        get() = binding.errorFlag

    val labeledEditTextLabel: CydazaTextInputLayout
        get() = binding.labeledEditTextLabel

    val rightIcon: ImageView
        get() = binding.rightIcon

    init {
        // States of child views, such as a focused inner field, are merged into this view's state,
        // so the background can react to them.
        setAddStatesFromChildren(true)
        setBackgroundResource(R.drawable.labeled_edit_text_backgound)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserve one extra slot for the error state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (errorState) {
            // mergeDrawableStates copies into the first free slots of the array. The slot reserved
            // above leaves room for state_error.
            View.mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        }
        return drawableState
    }

    fun setErrorState(isError: Boolean) {
        errorState = isError
        // Without this call the new flag would not reach the drawables until some other state
        // change rebuilt the state.
        refreshDrawableState()
    }
}
