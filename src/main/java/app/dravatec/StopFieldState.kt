package app.dravatec

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

/**
 * One stop's text field in the stops editor: its id (the key of its row), the text typed so far
 * and the requester that moves focus to it.
 */
data class StopFieldState(
    val id: String,
    val textFieldValue: TextFieldValue,
    val focusRequester: FocusRequester = FocusRequester(),
)
