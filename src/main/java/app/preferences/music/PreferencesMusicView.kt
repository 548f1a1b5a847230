/*
 * Shows a panel, rounded only at its top corners, where the user types a music preference and
 * confirms it. All content comes from MusicPreferencesState: the field shows state.value, and
 * state.isLoading locks both the field and the button. Edits go out through onValueChange and the
 * button through onAccept, and both default to no-ops. On entry the field takes focus, and the
 * keyboard's Done key clears it.
 */
package app.preferences.music

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.modifiers.safeDrawingBottomPadding
import design.forms.LabeledEditText
import divider.RiderDivider
import theme.AppTheme
import com.cydaza.rider.R

/**
 * Holds no text of its own, so typed characters appear only once the caller feeds them back
 * through state.value.
 */
@Composable
fun MusicDialog(
    modifier: Modifier = Modifier,
    state: MusicPreferencesState,
    onValueChange: (value: String) -> Unit = ::ignoreText,
    onAccept: () -> Unit = ::doNothing,
) {
    // clip comes before background so the fill follows the rounded corners. animateContentSize
    // smooths height changes, such as the keyboard or loading content resizing the panel.
    Column(
        modifier = modifier
            .testTag("upm_dialog")
            .animateContentSize()
            .fillMaxWidth()
            .safeDrawingBottomPadding()
            .clip(
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .background(
                color = AppTheme.colors.backgroundPrimary,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val focusManager: FocusManager = LocalFocusManager.current
        // remember keeps one requester across recompositions, so the focusRequester modifier and
        // the effect below use the same instance.
        val focusRequester = remember { FocusRequester() }

        // The key is the remembered requester, so this runs once when the panel enters
        // composition, not on every recomposition. It runs after composition, when the modifier is
        // already attached.
        LaunchedEffect(focusRequester) {
            focusRequester.requestFocus()
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                ),
                text = stringResource(id = R.string.personalize_music_header_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
        }

        RiderDivider()

        LabeledEditText(
            modifier = Modifier
                .testTag("upm_edittext")
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                )
                .semantics {
                    // Marks the field disabled for accessibility services and tests while loading,
                    // in step with enabled below.
                    if (state.isLoading) {
                        disabled()
                    }
                }
                .focusRequester(focusRequester),
            value = state.value.orEmpty(),
            onValueChange = onValueChange,
            enabled = !state.isLoading,
            labelText = "",
            placeholder = stringResource(id = R.string.personalize_music_edit_text_hint),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                },
            ),
        )

        // The button does not check the text, so onAccept fires even when the value is empty.
        // While isLoading is true it shows its loading state and ignores taps.
        PrimaryButton(
            modifier = Modifier
                .testTag("upm_save_button")
                .padding(16.dp)
                .height(56.dp)
                .fillMaxWidth(),
            loading = state.isLoading,
            onClick = onAccept,
            enabled = !state.isLoading,
            text = stringResource(R.string.general_accept),
        )
    }
}

// Default no-op handler for text changes.
private fun ignoreText(it: String) {
}

// Default no-op handler for the accept button.
private fun doNothing() {
}
