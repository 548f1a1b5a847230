/*
 * Adds setAction, which installs an empty right-drawable click listener and turns clearing on;
 * Action2 is an empty nested class used as its parameter.
 */
package com.cydaza.rider.presentation.customviews.form

import android.content.Context
import android.util.AttributeSet

class ActionFormEditTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FormEditTextField(context, attrs, defStyleAttr) {

    fun setAction(action: Action2?) {
        rightDrawableClickListener = { }
        clearEnabled = true
    }

    class Action2

}
