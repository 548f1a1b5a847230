/*
 * A no-op TextWatcher, so subclasses override only the callbacks they need.
 */
package app.ui.utils

import android.text.Editable
import android.text.TextWatcher

open class EmptyTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable) { /* default empty */ }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* default empty */ }
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { /* default empty */ }
}
