/*
 * Sends text inserted several characters at once, such as a paste, trimmed to a callback, and
 * resets a one-character field to the last single-character edit when the two differ.
 */
package app.forms2

import android.text.Editable
import android.widget.EditText
import app.ui.utils.EmptyTextWatcher

internal class PasteCodeWatcher(
    private val editText: EditText,
    private val codePastedCallback: (String) -> Unit
) : EmptyTextWatcher() {

    private var lastText: String = ""

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (count > 1) {
            codePastedCallback(s.subSequence(start, start + count).toString().trim())
        } else {
            lastText = if (count == 0) {
                ""
            } else {
                s[start].toString()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (s.toString() != lastText && s.length == 1) {
            editText.setText(lastText)
            // Posting runs the cursor move after setText, which puts the selection at the end of
            // the restored text.
            editText.post { moveCursorToEnd() }
        }
    }

    private fun moveCursorToEnd() {
        editText.setSelection(editText.length())
    }

}
