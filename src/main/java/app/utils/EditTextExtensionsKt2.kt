/*
 * Adapts TextWatcher to a single callback that runs after each text change and receives the edited
 * Editable; the before and during hooks do nothing.
 */
package app.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addOnTextChangedListener(onChange: (Editable) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) = onChange(editable)
        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = Unit
    })
