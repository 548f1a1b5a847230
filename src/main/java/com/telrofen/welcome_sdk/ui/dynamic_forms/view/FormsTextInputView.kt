/*
 * Renders one free-text question of a dynamic form: the question label, an input field, a hint and
 * an animated error line. The input type in FormsTextInputUiState sets the keyboard type, the
 * capitalization, the hint and which error message is shown. Each edit goes up through
 * onInputChanged with the question id, so the caller holds the answer text. Validation is asked
 * for through onValidationNeeded only when the field loses focus it had. The private previews
 * render the view with sample states and no-op callbacks.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.commons.extensions.thenIf
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.IncodeTextField

@Composable
fun FormsTextInputView(
    state: FormsTextInputUiState,
    onInputChanged: (String, String) -> Unit,
    onValidationNeeded: (String) -> Unit,
) {
    // Remembered across recompositions, it holds the focus seen at the previous focus event, so
    // that a blur can be told apart from a field that never had focus.
    val hasFocus = remember { mutableStateOf(false) }
    // NUMBER and CPF share the numeric keyboard; any type other than NUMBER, CPF and EMAIL falls
    // back to the plain text keyboard.
    val keyboardType = when (state.textInputType) {
        TextInputType.NUMBER, TextInputType.CPF -> KeyboardType.Number
        TextInputType.EMAIL -> KeyboardType.Email
        else -> KeyboardType.Text
    }

    // Capitalization is only a request to the soft keyboard, so typed or pasted text can still
    // arrive in any case.
    val keyboardCapitalization = when (state.textInputType) {
        TextInputType.TEXT -> KeyboardCapitalization.Sentences
        TextInputType.CAPITALIZED_TEXT -> KeyboardCapitalization.Words
        else -> KeyboardCapitalization.None
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = state.questionText,
            style = IncodeLegacyTheme.Typography.body.copy(
                color = IncodeLegacyTheme.Color.textPrimary,
            ),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Keyed on state, so the lambda is rebuilt when the state object changes and reports the
        // current state.id. For example, a focused field that blurs sees isFocused=false with
        // hasFocus=true and validates once. A first event with isFocused=false while hasFocus is
        // still false does nothing.
        val onFocusChanged = remember(hasFocus, onValidationNeeded, state) {
            { focusState: FocusState ->
                // Validate once the field loses the focus it had
                if (!focusState.isFocused && hasFocus.value) {
                    onValidationNeeded(state.id)
                }
                // This must run after the check above; updating first would make the blur test
                // compare against the new value and never fire.
                hasFocus.value = focusState.isFocused
            }
        }
        // One flag from the input type drives both the field's singleLine setting and its modifier
        // chain.
        val singleLine = state.textInputType.isSingleLine
        // The field shows state.answer, so an edit appears only once the caller writes it back
        // into the state it passes in.
        IncodeTextField(
            value = state.answer,
            onValueChange = remember(onInputChanged, state) {
                { text: String -> onInputChanged(state.id, text) }
            },
            modifier = Modifier
                .onFocusChanged(onFocusChanged)
                .thenIf(!singleLine) { this },
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(
                capitalization = keyboardCapitalization,
                keyboardType = keyboardType,
            ),
        ) {
            // CPF gets its own placeholder; every other type shares the generic text hint.
            Text(
                text = if (state.textInputType == TextInputType.CPF) {
                    stringResource(com.telrofen.welcome_sdk.R.string.onboard_sdk_dynamic_forms_input_cpf_hint)
                } else {
                    stringResource(com.telrofen.welcome_sdk.R.string.onboard_sdk_dynamic_forms_input_text_hint)
                },
                style = IncodeLegacyTheme.Typography.hint.copy(
                    color = IncodeLegacyTheme.Color.textHint,
                ),
            )
        }
        // The error line animates in whenever state.isValid is false. Only CPF and EMAIL have a
        // message; other types show empty text.
        AnimatedVisibility(
            visible = !state.isValid,
            content = {
                Text(
                    text = when (state.textInputType) {
                        TextInputType.CPF -> stringResource(com.telrofen.welcome_sdk.R.string.onboard_sdk_dynamic_forms_tax_id_format_not_valid_message_us)
                        TextInputType.EMAIL -> stringResource(com.telrofen.welcome_sdk.R.string.onboard_sdk_dynamic_forms_email_format_not_valid_message)
                        else -> ""
                    },
                    modifier = Modifier
                        .padding(horizontal = 6.dp)
                        .padding(top = 6.dp),
                    style = IncodeLegacyTheme.Typography.body.copy(
                        color = IncodeLegacyTheme.Color.error,
                    ),
                )
            },
        )
    }
}

/**
 * Each preview passes no-op callbacks, so typing and blurring leave the sample state and the shown
 * text unchanged.
 */
@Composable
private fun Preview_FormTextInputScreen_InputText() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewTextData,
        onInputChanged = { _, _ -> },
        onValidationNeeded = {},
    )
}

@Composable
private fun Preview_FormTextInputScreen_InputCpf() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewCpfData,
        onInputChanged = { _, _ -> },
        onValidationNeeded = {},
    )
}

@Composable
private fun Preview_FormTextInputScreen_InputEmail() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewEmailData,
        onInputChanged = { _, _ -> },
        onValidationNeeded = {},
    )
}

@Composable
private fun Preview_FormTextInputScreen_InputNumber() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewIdNumberData,
        onInputChanged = { _, _ -> },
        onValidationNeeded = {},
    )
}
