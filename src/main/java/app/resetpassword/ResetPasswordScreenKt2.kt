/*
 * Builds a password reset screen in Jetpack Compose from a fixed header, a scrollable pair of
 * masked password fields and a footer button, all driven by one ResetPasswordState handed down
 * from ResetPasswordScreen. These composables keep no input state of their own, only focus and
 * scroll position. Each keystroke goes out through a change callback, and the fields show new text
 * only when an updated state comes back in. While the state is loading, both fields are disabled
 * and the footer button is in its loading mode. A non-null error string on a field marks that
 * field as in error and is shown as its supporting text. The Done key on the second field and the
 * footer button reach the same finalize callback.
 */
package app.resetpassword

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import design.forms.LoaderLabeledEditText
import app.design.buttons.PrimaryButton
import theme3.AppThemeAccess

/**
 * Declared on ColumnScope because it uses weight, so it can only be placed inside a Column. The
 * weight of 1 gives it all the height left over by the header and footer, so the footer stays at
 * the bottom while the fields scroll inside this area.
 */
@Composable
fun ColumnScope.ContentView(
        modifier: Modifier = Modifier,
        state: ResetPasswordState,
        scrollState: ScrollState,
        focusManager: FocusManager,
        onPasswordInput: (String) -> Unit,
        onRepeatPasswordInput: (String) -> Unit,
        onDoneClick: () -> Unit
) {
    Column(
            modifier = modifier
                    .weight(1F)
                    .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {

        // remember keeps the same FocusRequester across recompositions. A fresh one each time
        // would change the LaunchedEffect key and request focus again on every recomposition.
        val focusRequester = remember { FocusRequester() }

        // Focus the password field when the screen is first shown
        LaunchedEffect(key1 = focusRequester) {
            focusRequester.requestFocus()
        }

        // The Next key moves focus down to the repeat field through the focus manager passed in
        // from ResetPasswordScreen. The error flag is true exactly when passwordError is non-null,
        // so a null error shows no error styling and no supporting text.
        LoaderLabeledEditText(
                modifier = Modifier
                        .testTag("auth_reset_password_password_field")
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .focusRequester(focusRequester),
                value = state.password,
                onValueChange = onPasswordInput,
                labelText = stringResource(id = R.string.pass_recovery_new_pass_form_field),
                keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                visualTransformation = PasswordVisualTransformation(),
                enabled = !state.isLoading,
                isError = state.passwordError != null,
                supportingText = state.passwordError
        )

        // This field has no focus requester because the Next action of the field above reaches it.
        // The Done key calls onDoneClick, which ResetPasswordScreen wires to the same callback as
        // the footer button.
        LoaderLabeledEditText(
                modifier = Modifier
                        .testTag("auth_reset_password_repeat_field")
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                value = state.repeatPassword,
                onValueChange = onRepeatPasswordInput,
                labelText = stringResource(id = R.string.pass_recovery_new_pass_confirmation_form_field),
                keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDoneClick() }),
                visualTransformation = PasswordVisualTransformation(),
                enabled = !state.isLoading,
                isError = state.passwordRepeatError != null,
                supportingText = state.passwordRepeatError
        )
    }
}

/**
 * The button is enabled only while state.finishButtonActive is true and shows its loading form
 * while state.isLoading is true. Because padding comes before background in the modifier chain,
 * the background color fills only the area inside the 16 dp padding.
 */
@Composable
fun FooterView(
        modifier: Modifier = Modifier,
        state: ResetPasswordState,
        onFinalizeButtonClick: () -> Unit
) {
    Column(
            modifier = modifier
                    .padding(16.dp)
                    .background(AppThemeAccess.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        PrimaryButton(
                modifier = Modifier.testTag("auth_reset_password_continue_button"),
                text = stringResource(id = R.string.reset_password_button),
                onClick = onFinalizeButtonClick,
                enabled = state.finishButtonActive,
                loading = state.isLoading
        )
    }
}

/**
 * Takes plain strings rather than the screen state, so it redraws only when the title, subtitle or
 * back callback change. The icon button forwards taps to onBackPress.
 */
@Composable
fun HeaderView(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        onBackPress: () -> Unit
) {
    Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        IconButton(
                modifier = Modifier.align(Alignment.Start),
                onClick = onBackPress,
                content = { backIcon() })

        Text(text = title,
                modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.Start),
                style = AppThemeAccess.typography.title
        )

        Text(text = subtitle,
                modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.Start),
                style = AppThemeAccess.typography.body,
                color = AppThemeAccess.colors.text
        )
    }
}

/**
 * Entry point that wires the caller's callbacks to the three sections. Header, content and footer
 * are stacked top to bottom in a full-size Column, and only the middle section scrolls.
 */
@Composable
fun ResetPasswordScreen(
        modifier: Modifier = Modifier,
        state: ResetPasswordState,
        onBackPress: () -> Unit,
        onPasswordChange: (String) -> Unit,
        onRepeatPasswordChange: (String) -> Unit,
        onFinalizeButtonClick: () -> Unit
) {
    // Read once here from the composition local and passed down, so the password field's Next
    // action can move focus without looking it up itself.
    val focusManager = LocalFocusManager.current
    // Created at this level with rememberScrollState, so the scroll position survives
    // recomposition of the content section.
    val scrollState = rememberScrollState()

    Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        HeaderView(
                title = stringResource(id = R.string.pass_recovery_new_pass_screen_title),
                subtitle = stringResource(id = R.string.signup_password_subtitle_strong_passwords),
                onBackPress = onBackPress
        )

        Spacer(modifier = Modifier.height(8.dp))

        // onDoneClick is bound to onFinalizeButtonClick, so pressing Done on the keyboard and
        // tapping the footer button reach the same handler.
        ContentView(
                state = state,
                scrollState = scrollState,
                focusManager = focusManager,
                onPasswordInput = onPasswordChange,
                onRepeatPasswordInput = onRepeatPasswordChange,
                onDoneClick = onFinalizeButtonClick
        )

        FooterView(
                state = state,
                onFinalizeButtonClick = onFinalizeButtonClick
        )
    }
}
