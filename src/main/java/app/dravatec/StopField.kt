/*
 * Represents one stop input's id, text state and focus requester, with a new requester per
 * instance by default.
 */
package app.dravatec

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

data class StopField(val id: String, val textFieldValue: TextFieldValue, val focusRequester: FocusRequester = FocusRequester())
