/*
 * Renders an airline loyalty program editing screen as stateless Compose UI, driven entirely by an
 * AirlineLoyaltyState and a set of callbacks. Screen picks one of three views from the content
 * state: a loading spinner, an error view with retry, or the form. The form shows a program
 * selector, a card number field and a save button. It overlays a program picker and an
 * unsaved-changes bottom sheet whenever the state asks for them. Apart from a remembered save
 * handler the UI holds no state of its own, so every user action goes upward through a callback
 * and the caller must feed back an updated state.
 */
package airline.loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.toolbar.CollapsingToolbarContainer
import app.toolbar.SubtitleStyle
import app.util.isNotNullOrBlank
import dialog.VerticalBottomSheetDialog
import dialog.OptionLayout
import dialog.OptionSelectionDialog
import dialog.SelectionOption
import dialog.VerticalBottomSheetOption
import com.cydaza.rider.R
import design.forms.LabeledEditText
import design.forms.RiderTextFieldDefaults
import design.forms.SelectInputField
import progress.CircularProgressIndicator
import theme3.AppTheme
import ui.error.GenericErrorFullScreen
import kotlinx.collections.immutable.ImmutableList

/**
 * Forwards each callback only to the view that can use it: loading gets back, error gets back and
 * retry, and content gets all the form callbacks. Every callback defaults to a no-op, so a caller
 * may pass just the state.
 */
@Composable
fun Screen(
    state: AirlineLoyaltyState,
    onBackClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onSelectProgramClick: () -> Unit = {},
    onSelectorDismiss: () -> Unit = {},
    onCardNumberChanged: (String) -> Unit = {},
    onSave: () -> Unit = {},
    onProgramSelected: (SelectionOption) -> Unit = {},
    onUnsavedConfirm: () -> Unit = {},
    onUnsavedCancel: () -> Unit = {},
) {
    // Each ContentState value maps to exactly one full-screen view, so a change of state swaps the
    // whole screen rather than layering views.
    when (state.contentState) {
        ContentState.LOADING -> LoadingView(
            onBackClick = onBackClick
        )
        ContentState.ERROR -> Error(
            onBackClick = onBackClick,
            onRetryClick = onRetryClick
        )
        ContentState.CONTENT -> Content(
            state = state,
            onBackClick = onBackClick,
            onSelectProgramClick = onSelectProgramClick,
            onSelectorDismiss = onSelectorDismiss,
            onCardNumberChanged = onCardNumberChanged,
            onSave = onSave,
            onProgramSelected = onProgramSelected,
            onUnsavedConfirm = onUnsavedConfirm,
            onUnsavedCancel = onUnsavedCancel,
        )
    }
}

/**
 * Lays out the form inside a collapsing toolbar, then draws the two dialogs after it so they
 * appear above the form when their state fields ask for them. Field values, enabled flags and the
 * save loading indicator all come straight from state. Typed text therefore only shows once the
 * caller returns a new state carrying the updated card number.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    state: AirlineLoyaltyState,
    onBackClick: () -> Unit,
    onSelectProgramClick: () -> Unit,
    onSelectorDismiss: () -> Unit,
    onCardNumberChanged: (String) -> Unit,
    onSave: () -> Unit,
    onProgramSelected: (SelectionOption) -> Unit,
    onUnsavedConfirm: () -> Unit,
    onUnsavedCancel: () -> Unit,
) {
    // Read here during composition because a composition local cannot be read inside the click
    // handler itself.
    val focusManager = LocalFocusManager.current
    // The wrapper lambda is built once and kept across recompositions, so the button keeps
    // receiving the same instance. It clears focus before calling onSave, so the card number field
    // loses focus before the save starts.
    val onSaveClick = remember { { clearFocusAndInvoke(focusManager, onSave) } }

    CollapsingToolbarContainer(
        modifier = modifier
            .testTag("as_content_view")
            .fillMaxSize(),
        maxHeight = 144.dp,
        title = stringResource(R.string.loyalty_airlines_header_title),
        subtitle = stringResource(R.string.loyalty_airlines_header_subtitle),
        subtitleStyle = SubtitleStyle(
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSubtitle
        ),
        onBack = onBackClick,
        values = PaddingValues(top = 8.dp, bottom = 16.dp),
        content = {
            // Program selector field
            SelectInputField(
                modifier = Modifier
                    .testTag("as_loyalty_selector")
                    .padding(horizontal = 16.dp),
                value = state.selectedProgram.name,
                labelText = stringResource(R.string.profile_loyalty_program),
                borderColor = AppTheme.colors.neutral,
                labelColor = AppTheme.colors.neutral,
                placeholderText = "",
                onClick = onSelectProgramClick,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Card number field
            val cardNumberLabel = if (state.selectedProgram.cardNumberLabel.isNotNullOrBlank()) {
                // The selected program's own label wins when it has text; a program without label
                // text falls back to the generic card number string.
                state.selectedProgram.cardNumberLabel
            } else {
                stringResource(R.string.profile_loyalty_program_card_number)
            }

            LabeledEditText(
                modifier = Modifier
                    .testTag("as_card_number_field")
                    .padding(horizontal = 16.dp),
                value = state.selectedProgram.cardNumber.orEmpty(),
                onValueChange = onCardNumberChanged,
                labelText = cardNumberLabel,
                enabled = state.hasSelectedProgram,
                colors = RiderTextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = AppTheme.colors.accent,
                    focusedLabelColor = AppTheme.colors.accent,
                    cursorColor = AppTheme.colors.accent,
                ),
            )

            Spacer(modifier = Modifier.weight(1f))

            // Save button
            PrimaryButton(
                modifier = Modifier
                    .testTag("as_save_button")
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                text = stringResource(R.string.generic_save),
                onClick = onSaveClick,
                enabled = state.saveEnabled,
                loading = state.saveInProgress
            )
        }
    )

    // The picker is shown only while the state carries selector dialog data, and its options come
    // from that data rather than from this screen.
    if (state.selectorDialogState != null) {
        // Passing the current program id as the selected value marks the active program in the
        // list. Picking one or dismissing only reports back; the dialog stays on screen until the
        // state's selector data becomes null.
        ProgramSelectorDialog(
            programs = state.selectorDialogState.options,
            selectedValue = state.selectedProgram.id,
            onProgramSelected = onProgramSelected,
            onDismiss = onSelectorDismiss,
        )
    }

    // Shown while the state flag is set. Both the confirm and cancel choices are handed back to
    // the caller, which decides what happens next.
    if (state.showUnsavedChangesDialog) {
        UnsavedChangesDialog(
            onUnsavedCancel = onUnsavedCancel,
            onUnsavedConfirm = onUnsavedConfirm,
        )
    }
}

/**
 * Clearing focus first means a focused text field ends editing before the action runs. Swapping
 * the two calls would run the action while the field still holds focus.
 */
private fun clearFocusAndInvoke(focusManager: FocusManager, action: () -> Unit) {
    focusManager.clearFocus()
    action()
}

@Composable
fun LoadingView(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    // The back button sits at the top start, and safeDrawingPadding keeps it clear of the system
    // bars and display cutouts.
    Column(
        modifier = modifier
            .testTag("as_loading_view")
            .fillMaxSize()
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.minimumInteractiveComponentSize()
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
        // The box fills the space left under the back button and centers a 24 dp spinner in it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = AppTheme.colors.primary,
            )
        }
    }
}

@Composable
fun Error(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // Uses the same layout as the loading view, so the back button stays in the same place when
    // loading turns into an error.
    Column(
        modifier = modifier
            .testTag("as_error_view")
            .fillMaxSize()
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.minimumInteractiveComponentSize()
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }

        // Retry only reports to onRetryClick; this view remains until the state leaves ERROR.
        GenericErrorFullScreen(
            subtitle = stringResource(R.string.generic_error_retry_message),
            actionText = stringResource(R.string.generic_error_retry_button),
            onAction = onRetryClick
        )
    }
}

@Composable
fun ProgramSelectorDialog(
    modifier: Modifier = Modifier,
    programs: ImmutableList<SelectionOption>,
    selectedValue: String,
    onProgramSelected: (SelectionOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // A thin wrapper that fixes the title, the box layout and the test tag, and passes the options
    // and callbacks straight through.
    OptionSelectionDialog(
        modifier = modifier.testTag("as_loyalty_selector_dialog"),
        title = stringResource(R.string.loyalty_airlines_selector_title),
        searchText = AnnotatedString(""),
        options = programs,
        selectedValue = selectedValue,
        onOptionSelected = onProgramSelected,
        onDismissRequest = onDismiss,
        layout = OptionLayout.BOXES
    )
}

@Composable
fun UnsavedChangesDialog(
    modifier: Modifier = Modifier,
    onUnsavedCancel: () -> Unit = {},
    onUnsavedConfirm: () -> Unit = {},
) {
    // Dismissing the sheet is treated the same as choosing cancel.
    VerticalBottomSheetDialog(
        modifier = modifier.testTag("as_unsaved_changes_dialog"),
        onDismissRequest = onUnsavedCancel,
        onActionSelected = { action ->
            if (action == "accept_button") {
                // Only the action id "accept_button", the id of the single confirm option, counts
                // as confirming. Any other id the sheet reports, including whatever the cancel
                // text option reports, falls through to onUnsavedCancel.
                onUnsavedConfirm()
            } else {
                onUnsavedCancel()
            }
        },
        title = stringResource(R.string.loyalty_airlines_alert_title),
        description = "",
        style = AppTheme.typography.caption.copy(
            color = AppTheme.colors.textSecondary
        ),
        options = listOf(
            VerticalBottomSheetOption(
                actionId = "accept_button",
                text = stringResource(R.string.loyalty_airlines_alert_confirm_option),
                isPrimary = false
            )
        ),
        textOption = VerticalBottomSheetOption(
            text = stringResource(R.string.loyalty_airlines_alert_cancel_option),
            isPrimary = true
        )
    )
}
