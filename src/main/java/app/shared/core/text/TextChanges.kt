package app.shared.core.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.ui.utils.UpdateTrigger

/**
 * Calls [onChanged] with the new text after each change of the box's text; with
 * [UpdateTrigger.WHEN_IN_FOCUS] only while the box has the focus, so text set from code is not
 * reported. Returns the watcher, which the caller may remove.
 */
fun TextView.onTextChanged(
    trigger: UpdateTrigger = UpdateTrigger.ALWAYS,
    onChanged: (String) -> Unit
): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            if (trigger == UpdateTrigger.ALWAYS || hasFocus()) {
                onChanged(s?.toString().orEmpty())
            }
        }
    }
    addTextChangedListener(watcher)
    return watcher
}
