/*
 * A form field that passes keyboard focus on to another field through nextFocus. Assigning
 * nextFocus sets the IME action to Next or Done and installs an editor action listener. Setting
 * editorDoneAction points nextFocus at this field, so Done runs the callback with the current
 * text.
 */
package com.cydaza.rider.presentation.customviews.form

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import app.loader.LoaderLabeledEditText

open class FormEditTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoaderLabeledEditText(
    context,
    attrs,
    defStyleAttr
) {

    var previousFocus: FormEditTextField? = null

    var nextFocus: FormEditTextField? = null
        set(value) {
            field = value
            // A null value switches to Done, but any listener installed earlier stays in place.
            if (value == null) {
                editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            } else {
                // A field pointing at itself is treated as the last field and shows Done.
                if (value == this) {
                    editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                } else {
                    editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
                }
                editText?.setOnEditorActionListener { _, i: Int, event: KeyEvent? ->
                    if (i == EditorInfo.IME_ACTION_NEXT) {
                        value.editText?.requestFocus()
                        true
                    } else if (i == EditorInfo.IME_ACTION_DONE) {
                        // With no callback set, Done returns false, so the platform's default
                        // editor action handling runs.
                        editorDoneAction?.let {
                            it(text.toString())
                            true
                        }
                            ?: return@setOnEditorActionListener false
                    } else false
                }
            }
        }

    var editorDoneAction: ((String) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                // Goes through the nextFocus setter, which installs the listener. That listener
                // reads editorDoneAction only when fired, so later assignments take effect without
                // reinstalling it.
                nextFocus = this
            }
        }

    /**
     * Sets the current text again, so the text listeners see it as if it had just been typed.
     */
    fun validate() {
        setText(text?.toString())
    }
}
