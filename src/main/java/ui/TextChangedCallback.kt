package ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ui.utils.UpdateTrigger

/**
 * Calls [onQueryTextChanged] with the new text after each change; with [UpdateTrigger.WHEN_IN_FOCUS]
 * only while the field has focus, so text set from code is not reported.
 */
fun EditText.addTextChangedCallback(
    mode: UpdateTrigger = UpdateTrigger.ALWAYS,
    onQueryTextChanged: (String) -> Unit
): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            if (mode == UpdateTrigger.ALWAYS || hasFocus()) {
                onQueryTextChanged(s?.toString().orEmpty())
            }
        }
    }
    addTextChangedListener(watcher)
    return watcher
}
