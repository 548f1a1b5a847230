/*
 * Stateless Compose screen for entering a credit code: it draws everything from a
 * CreditScreenState and reports edits, submits, back and help taps through callbacks. The only
 * things it keeps across recompositions are the remembered help lambda and the focus requester.
 * Typing goes to onValueChange. The keyboard Done action clears focus and then calls onCtaPressed,
 * and the bottom button calls onCtaPressed directly. The error and loading flags are also written
 * into semantics, where tests can read them next to the test tags.
 */
package app.payment.credit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import app.design.buttons.PrimaryButton

import app.payment.credit.CreditScreenState

import design.forms.LabeledEditText
import design.forms.RiderTextFieldDefaults

import app.toolbar.Toolbar

import semantics.setError as markError
import semantics.setLoading as markLoading

import theme.AppTheme

import com.cydaza.rider.R

/**
 * Top bar with the screen title and a back button. The icon has a null content description, so
 * tests find the button by its "acc_back_button" tag.
 */
@Composable
fun AddCodeTopBar(onBackPressed: () -> Unit) {
    Toolbar(
        title = stringResource(id = R.string.add_credit_code_view_title),
        style = AppTheme.typography.title,
        navigationIcon = {
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier.testTag(tag = "acc_back_button")
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    )
}

@Composable
fun AddCreditCodeScreen(
    modifier: Modifier = Modifier,
    state: CreditScreenState,
    onValueChange: (String) -> Unit,
    onCtaPressed: () -> Unit,
    onBackPressed: () -> Unit,
    onHelpPressed: () -> Unit
) {
    // Created once; the help text keeps the first onHelpPressed it was given
    val onHelpClick: (Int) -> Unit = remember() { { _: Int -> onHelpPressed() } }
    // Read from the composition local. It is used only in the Done action, so the field loses
    // focus before the submit callback runs.
    val focusManager: FocusManager = LocalFocusManager.current
    // Remembered, so the same instance survives recomposition. Because of that the LaunchedEffect
    // key stays equal, and requestFocus runs once when the screen enters composition, not on every
    // state change.
    val focusRequester: FocusRequester = remember() { FocusRequester() }

    // Move focus to the code field as soon as the screen is shown
    LaunchedEffect(key1 = focusRequester, block = { focusRequester.requestFocus() })

    // Children are spaced 16dp apart. The Spacer further down absorbs the leftover height, which
    // keeps the help link and button at the bottom.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AddCodeTopBar(onBackPressed)
        Text(
            text = stringResource(id = R.string.add_credit_code_view_description),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )
        // Whether state.error is null drives three things together: the semantics error mark,
        // isError styling, and the message shown as supporting text. For example, a null error
        // gives no mark and no supporting text. The Done key submits through onCtaPressed
        // directly, so isCtaEnabled, which gates the button, does not apply to it.
        LabeledEditText(
            modifier = Modifier
                .testTag(tag = "acc_text_field")
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .focusRequester(focusRequester)
                .semantics {
                    // The semantics block reads state.error, so the error mark appears only while
                    // an error message is present.
                    if (state.error != null) {
                        markError()
                    }
                },
            value = state.code,
            onValueChange = onValueChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                onCtaPressed()
            }),
            singleLine = false,
            isError = state.error != null,
            supportingText = state.error,
            labelText = stringResource(id = R.string.add_credit_code_view_code_field_title),
            colors = RiderTextFieldDefaults.textFieldColors(
                errorLabelColor = AppTheme.colors.error,
                errorIndicatorColor = AppTheme.colors.error,
                errorCursorColor = AppTheme.colors.error
            )
        )
        // weight(1f) takes all remaining vertical space in the Column, which pushes the following
        // items to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // The help link animates in and out whenever isHelpVisible changes, and takes no space
        // while hidden.
        AnimatedVisibility(visible = state.isHelpVisible) {
            val helpMessageModifier: Modifier = Modifier.testTag(tag = "acc_help_message")
            // The whole string is a single plain AnnotatedString with no annotations. A tap
            // anywhere on it fires onHelpClick, which ignores the character offset it receives.
            val helpMessage: AnnotatedString = AnnotatedString(
                text = stringResource(id = R.string.add_credit_code_fail_support_contact_shortcut_button)
            )
            ClickableText(
                text = helpMessage,
                modifier = helpMessageModifier,
                style = AppTheme.typography.label.copy(color = AppTheme.colors.link),
                onClick = onHelpClick
            )
        }
        // The button is disabled while isCtaEnabled is false. isLoading both shows the button's
        // loading state and adds the loading semantics mark.
        PrimaryButton(
            modifier = Modifier
                .testTag(tag = "acc_cta")
                .fillMaxWidth()
                .padding(16.dp)
                .semantics {
                    if (state.isLoading) {
                        markLoading()
                    }
                },
            text = stringResource(id = R.string.add_credit_code_view_cta),
            onClick = onCtaPressed,
            enabled = state.isCtaEnabled,
            loading = state.isLoading
        )
    }
}
