/*
 * Renders one phone-number question of a dynamic form: the question title, a bordered single-line
 * phone field with an optional flag emoji, and an error message that animates in while the state
 * is invalid. FormsPhoneInputScreen lays these out and forwards edits, while PhoneTextField builds
 * the input. The input formats the digits it shows with a phone-number visual transformation,
 * using the device's country code and an injected PhoneNumberUtil. Each edit reports the raw text
 * with the question id through onValueChange, and a blur that follows focus reports the id through
 * onCountryChange. The field's text comes only from state.answer, so the caller must write each
 * new answer back into the state or the edit is not shown.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.annotation.RestrictTo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.ui.dynamic_forms.PhoneNumberVisualTransformation
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.compose.koinInject

/**
 * Animated visibility content showing a message about an invalid phone number format.
 */
internal val phoneFormatNotValidMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(R.string.onboard_sdk_dynamic_forms_phone_format_not_valid_message),
        modifier = Modifier
            .padding(horizontal = 6.dp)
            .padding(top = 6.dp),
        // Theme text style with only its color replaced
        style = IncodeLegacyTheme.Typography.errorMessage.copy(color = IncodeLegacyTheme.Color.error)
    )
}

@Composable
fun FormsPhoneInputScreen(
    state: FormsPhoneInputUiState,
    onValueChange: (id: String, answer: String) -> Unit,
    onCountryChange: (id: String) -> Unit
) {
    Column(Modifier.fillMaxWidth().wrapContentHeight()) {
        Text(
            text = state.questionText,
            style = IncodeLegacyTheme.Typography.title.copy(color = IncodeLegacyTheme.Color.primaryText())
        )
        Spacer(Modifier.height(8.dp))
        // The lambda keeps only the text of the TextFieldValue and pairs it with state.id, so
        // selection and composition details never reach the caller.
        PhoneTextField(state, { onValueChange(state.id, it.text) }, onCountryChange)
        // The message is driven by state.isValid alone, not by focus, so it shows as soon as the
        // state is marked invalid and hides once it becomes valid again.
        AnimatedVisibility(
            visible = !state.isValid
        ) {
            phoneFormatNotValidMessage()
        }
    }
}


@Composable
private fun PhoneTextField(
    state: FormsPhoneInputUiState,
    onValueChange: (TextFieldValue) -> Unit,
    onCountryChange: (id: String) -> Unit
) {
    // Records whether the field has held focus, so that only a real blur counts; onFocusChanged
    // also reports the first, unfocused state, and without this flag that report would call
    // onCountryChange.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    // The border is applied before the padding, so the 16dp inset sits inside the 2dp border.
    val modifier = Modifier.border(2.dp, IncodeLegacyTheme.Color.inputBorder(), shape).padding(16.dp)
    Row(modifier = modifier) {
        // The flag and its trailing spacer are only added when flagEmoji is non-null; otherwise
        // the field starts at the row's edge.
        state.flagEmoji?.let { emoji ->
            EmojiView(
                emoji,
                IncodeLegacyTheme.Typography.body
            )
            Spacer(Modifier.width(8.dp))
        }
        val interactionSource = remember { MutableInteractionSource() }
        val phoneNumberUtil: PhoneNumberUtil = koinInject()
        // A new transformation is built on each recomposition; it changes only what is displayed,
        // and onValueChange still receives the unformatted text.
        val visualTransformation =
            PhoneNumberVisualTransformation(LocaleUtils.getCountryCode(LocalContext.current), phoneNumberUtil)
        // The value is rebuilt from state.answer with the selection collapsed at its length, so an
        // answer of "5551" puts the caret at index 4, after the last character.
        BasicTextField(
            value = TextFieldValue(text = state.answer, selection = TextRange(index = state.answer.length)),
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = IncodeLegacyTheme.Color.inputBackground(), shape = shape)
                .onFocusChanged {
                    if (it.isFocused) {
                        focused = it.isFocused
                    } else {
                        // The field was focused before and has just lost focus
                        if (focused) {
                            // Reports the question id on the transition from focused to unfocused;
                            // repeated unfocused events do nothing, because focused is already
                            // false.
                            onCountryChange(state.id)
                        }
                        focused = it.isFocused
                    }
                },
            textStyle = IncodeLegacyTheme.Typography.body.copy(fontWeight = FontWeight.SemiBold),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
            ),
            interactionSource = interactionSource,
            visualTransformation = visualTransformation,
            enabled = true,
            singleLine = true,
            readOnly = false,
        )
    }
}

@RestrictTo(RestrictTo.Scope.TESTS)
@Preview(showSystemUi = true)
@Composable
private fun Preview_FormsPhoneInputScreen() {
    // Uses sample state and no-op callbacks, so edits in the preview are not stored and the field
    // keeps showing the sample answer.
    FormsPhoneInputScreen(
        FormsPhoneInputUiState.previewData(),
        { _, _ -> }, {}
    )
}
