/*
 * Renders a form for editing an email: a toolbar, an optional subtitle, one email text field and a
 * bottom bar with a save button and an optional delete button. Everything shown comes from the
 * passed-in state, and each user action is only reported through the callbacks. Typed text goes
 * out through onValueChanged, so the field shows new text only once the caller feeds it back in a
 * new state. Save and delete each disable the other while one is loading.
 */
package app.company.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.billing.form.MyCompanyToolbar as CompanyToolbar
import app.design.buttons.PrimaryButton
import app.design.buttons.SecondaryDestructiveButton
import app.design.keyboard.keyboardAsState
import app.design.modifiers.safeDrawingBottomPadding
import app.design.theme.AppTheme
import com.cydaza.rider.R
import design.forms.LabeledEditText

/**
 * Holds no email text of its own; the value shown is always state.email?.email, or an empty string
 * when that is null.
 */
@Composable
fun MyCompanyEditEmailScreen(
    modifier: Modifier = Modifier,
    state: EditEmailState,
    onBackClicked: () -> Unit,
    onContinueClicked: (String) -> Unit,
    onDeleteClicked: () -> Unit,
    onValueChanged: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Remembered so that the same requester survives recomposition; it is attached to the email
    // field below, which is what requestFocus acts on.
    val emailFocusRequester = remember { FocusRequester() }
    val keyboardVisible = keyboardAsState()

    // Keyed on the flag, so the effect runs again only when the flag changes value. A change from
    // false to true focuses the field, a change to false does nothing, and staying true across
    // recompositions does not refocus.
    LaunchedEffect(state.focusInEmailField) {
        if (state.focusInEmailField) {
            emailFocusRequester.requestFocus()
        }
    }

    Scaffold(
        modifier = modifier.safeDrawingBottomPadding(),
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    // Sends the current email text, or an empty string when there is none, then
                    // clears focus. It is disabled while a delete is loading and shows its own
                    // spinner while state.isLoading is true.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.generic_save),
                        onClick = {
                            onContinueClicked(state.email?.email ?: "")
                            focusManager.clearFocus()
                        },
                        enabled = state.saveIsActive && !state.deleteIsLoading,
                        loading = state.isLoading
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // The delete button is hidden while the keyboard is open
                if (!keyboardVisible.value && state.deleteIsVisible) {
                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        // Disabled while a save is loading, mirroring the save button, so at most
                        // one of the two actions can be started at a time.
                        SecondaryDestructiveButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.my_company_billing_email_delete_button),
                            onClick = { onDeleteClicked() },
                            enabled = !state.isLoading,
                            loading = state.deleteIsLoading
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    CompanyToolbar(
                        title = state.title,
                        onBackClicked = onBackClicked
                    )
                    // The subtitle and the spacer above it are added only when a subtitle exists,
                    // so a missing subtitle leaves no extra gap.
                    if (state.subtitle != null) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = state.subtitle,
                            color = AppTheme.colors.secondary,
                            style = AppTheme.typography.body,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The field shows an error whenever errorString is non-null, and the same
                    // string is the supporting text beneath it. A null label is shown as an empty
                    // label.
                    LabeledEditText(
                        modifier = Modifier.padding(horizontal = 16.dp).focusRequester(emailFocusRequester),
                        value = state.email?.email ?: "",
                        labelText = state.label.orEmpty(),
                        onValueChange = onValueChanged,
                        isError = state.errorString != null,
                        supportingText = state.errorString,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                    )
                }
            }
        },
    )
}
