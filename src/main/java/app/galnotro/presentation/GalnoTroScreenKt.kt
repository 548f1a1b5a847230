/*
 * Draws a stateless screen: a flat toolbar with a back button above an area that crossfades
 * between error, loading and form content according to FormState. It holds no logic of its own.
 * Retry, help, back, validation and submission are all callbacks supplied by the caller, and only
 * the form branch receives the validate, submit and help handlers.
 */
package app.galnotro.presentation

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.form2.RiderUiForm
import app.support.state.FormState
import app.toolbar.Toolbar
import theme3.AppTheme
import workprofile.galnotro.content.ErrorContent
import workprofile.galnotro.content.LoadingContent
import workprofile.galnotro.content.galnoTroContent

@Composable
internal fun GalnoTroScreen(
    modifier: Modifier = Modifier,
    viewState: FormState,
    validateForm: (RiderUiForm, Map<String, String>, String) -> Unit,
    onSubmitClicked: (RiderUiForm, Map<String, String>) -> Unit,
    onRetryClick: () -> Unit,
    onHelpClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .testTag("wp_fiscal_data_screen")
            .fillMaxSize()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            title = null,
            backgroundColor = AppTheme.colors.backgroundPrimary,
            elevation = 0.dp,
            navigationIcon = {
                IconButton(
                    onClick = onBackClicked
                ) {
                    WorkProfileComposables.topBackIcon()
                }
            },
        )
        // Crossfade animates only when viewState changes to an unequal value. The branches read
        // the lambda's state and not viewState, so the content fading out keeps drawing its old
        // state.
        Crossfade(viewState, label = "CrossFade") { state ->
            when (state) {
                // Error and Loading share one placeholder test tag, so tests cannot tell these two
                // states apart by tag. Only Error gets the retry callback.
                FormState.Error -> ErrorContent(modifier = Modifier.testTag("wp_fiscal_data_placeholder"), onRetryClick)

                FormState.Loading -> LoadingContent(modifier = Modifier.testTag("wp_fiscal_data_placeholder"))

                is FormState.FormContent -> galnoTroContent(
                    form = state.form,
                    validateForm = validateForm,
                    onSubmitClicked = onSubmitClicked,
                    onHelpClicked = onHelpClicked,
                )
            }
        }
    }
}
