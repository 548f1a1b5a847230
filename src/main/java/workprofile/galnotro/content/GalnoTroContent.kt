/*
 * Renders a server-described form in Compose in three states: an error screen with retry, a
 * loading skeleton, and the editable form itself. Each field's in-progress value lives in the
 * state holder from rememberFormFieldsState, built from form.fields. The RiderUiForm passed in
 * supplies server values, errors and loading flags. Edits change only the holder; validateForm and
 * onSubmitClicked receive the form plus the holder's toMap() snapshot. Dividers above the list and
 * above the save button appear only when the list can scroll toward them.
 */
package workprofile.galnotro.content

import app.galnotro.presentation.rememberFormFieldsState
import vv.FormField
import app.form2.RiderUiForm
import app.design.buttons.PrimaryButton
import galnotro.HelpMessage
import galnotro.SelectorFormField
import galnotro.SupportLinkItem as SupportLink
import galnotro.SwitchFormField
import galnotro.TextFormField
import theme4.ThemeAccess

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import ui.error.GenericError
import ui.placeholder.Placeholder

/**
 * Draws a full-width 1dp line in the given color. Callers pass Color.Transparent to hide it while
 * keeping its space, so the layout does not shift when scrolling toggles it.
 */
@Composable
private fun formEdgeDivider(color: Color) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .drawBehind {
                drawRect(color)
            },
    )
}

/**
 * The fiscal data form could not be loaded: the generic retry message, and a retry button that
 * calls onRetryClick.
 */
@Composable
internal fun ErrorContent(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    GenericError(
        modifier = modifier.fillMaxSize(),
        subtitle = stringResource(R.string.generic_error_retry_message),
        actionText = stringResource(R.string.generic_error_retry_button),
        onAction = onRetryClick,
    )
}

/**
 * Skeleton of the form while it loads: the title and subtitle lines, then three 56dp field rows.
 */
@Composable
internal fun LoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Placeholder(width = 200.dp, height = 16.dp)
        Placeholder(width = 100.dp, height = 16.dp)
        repeat(3) {
            Placeholder(height = 56.dp)
        }
    }
}

/**
 * Shows the form header, one row per field, a help link and, unless the form is read-only, a save
 * button pinned below the list. validateForm receives the form, all current values and the id of
 * the field that triggered it.
 */
@Composable
internal fun galnoTroContent(
    modifier: Modifier = Modifier,
    form: RiderUiForm,
    validateForm: (RiderUiForm, Map<String, String>, String) -> Unit,
    onSubmitClicked: (RiderUiForm, Map<String, String>) -> Unit,
    onHelpClicked: () -> Unit,
) {
    val localFocusManager = LocalFocusManager.current
    // A dedicated interaction source with indication = null lets the whole column take taps to
    // clear focus without drawing a ripple.
    val clickableInteractionSource = remember { MutableInteractionSource() }
    val formFieldsState = rememberFormFieldsState(fields = form.fields)

    // Tapping outside any field clears focus. For text fields this fires their onFocusChanged
    // handler and may start validation.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = clickableInteractionSource,
                indication = null,
                onClick = { localFocusManager.clearFocus() },
            ),
    ) {
        val listState = rememberLazyListState()
        val dividerColor = ThemeAccess.colors.highlight
        // derivedStateOf recomposes only when canScrollBackward flips, not on every scroll offset.
        // The line becomes visible once the first item has scrolled partly out of view.
        val topDividerColor by remember {
            derivedStateOf {
                if (listState.canScrollBackward) dividerColor else Color.Transparent
            }
        }
        // True while the form or any field reports loading. It is rebuilt when form.fields
        // changes, and it locks the other fields and the save button.
        val anyFieldLoadingState = remember(form.fields) {
            derivedStateOf { form.fields.any { it.isLoading } || form.isLoading }
        }
        // Required fields count as filled when their current local value is non-empty, regardless
        // of their server value. With no required fields, all() returns true.
        val allMandatoryFieldsSelectedState = remember(form.fields) {
            derivedStateOf {
                form.fields
                    .filter { it.isRequired }
                    .all { formFieldsState.getFieldState(it.id).value.isNotEmpty() }
            }
        }
        formEdgeDivider(color = topDividerColor)

        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item(key = "header", contentType = "header") {
                Text(
                    text = form.title,
                    color = ThemeAccess.colors.textPrimary,
                    style = ThemeAccess.typography.title,
                )
                Text(
                    text = form.subtitle,
                    color = ThemeAccess.colors.textSecondary,
                    style = ThemeAccess.typography.body,
                )
                Spacer(Modifier.height(8.dp))
            }
            // Keys are field ids, so ids must be unique within form.fields or LazyColumn throws.
            // contentType groups items by field class, so compositions are reused only between
            // fields of the same kind.
            itemsIndexed(
                items = form.fields,
                key = { _, field -> field.id },
                contentType = { _, item -> item.javaClass },
            ) { index, item ->
                when (item) {
                    is FormField.SelectorField -> {
                        // Keyed on item.value too, so a new server value for this field fetches
                        // its state from the holder again instead of keeping the old reference.
                        val currentState = remember(item.id, item.value) {
                            formFieldsState.getFieldState(item.id)
                        }

                        SelectorFormField(
                            id = item.id,
                            label = item.label,
                            placeholder = item.placeholder,
                            value = currentState.value,
                            error = item.error?.message,
                            onOptionSelected = {
                                if (currentState.value != it) {
                                    currentState.value = it
                                    if (item.validateAfterFilled) {
                                        validateForm(form, formFieldsState.toMap(), item.id)
                                    }
                                }
                            },
                            isSucceed = item.succeed,
                            options = item.options,
                            isReadOnly = form.isReadOnly || item.isReadOnly ||
                                (anyFieldLoadingState.value && !item.isLoading),
                        )
                    }

                    is FormField.SwitchFieldItem -> {
                        val currentState = remember(item.id, item.value) {
                            formFieldsState.getFieldState(item.id)
                        }

                        // Switches never trigger validation and are not locked while other fields
                        // load. Their value reaches callers only through toMap().
                        SwitchFormField(
                            id = item.id,
                            label = item.label,

                            description = item.subtitle,

                            value = currentState.value,
                            onValueChange = {
                                currentState.value = it
                            },
                            isDisabled = form.isReadOnly || item.isReadOnly,
                        )
                    }

                    is FormField.TextFieldItem -> {
                        val currentState = remember(item.id, item.value) {
                            formFieldsState.getFieldState(item.id)
                        }
                        // Reset to false whenever the server value changes, and set true once the
                        // field gains focus. It records whether the user has visited the field
                        // since that value arrived.
                        val currentStateServerValue = remember(item.id, item.value) { mutableStateOf(false) }
                        // Runs on each focus change. The validation check comes before the flag
                        // update, so a blur is judged with the flag set during the current visit.
                        val focusRequester = Modifier.onFocusChanged { focusState ->
                            if (!focusState.isFocused && item.validateAfterFilled) {
                                // Validates on blur when the text differs from the server value,
                                // e.g. server "ABC" and typed "ABD". It also validates when the
                                // field holds a server error and has been focused since the value
                                // arrived, so a server error can be retried without editing the
                                // text.
                                if (
                                    currentState.value != item.value ||
                                    item.error is FormField.FieldError.ServerError && currentStateServerValue.value
                                ) {
                                    validateForm(form, formFieldsState.toMap(), item.id)
                                }
                            }
                            if (focusState.isFocused) { currentStateServerValue.value = true }
                        }

                        // A non-server error applies only to the value it was computed for. It
                        // hides as soon as the text differs from item.value, e.g. after typing one
                        // character, and returns only when a new form arrives; a server error
                        // stays shown during edits. Any IME action just clears focus, so even Next
                        // blurs the field rather than moving on, which runs the focus handler
                        // above.
                        TextFormField(
                            id = item.id,
                            label = item.label,
                            value = currentState.value,
                            onValueChange = {
                                currentState.value = it
                            },
                            isDisabled = form.isReadOnly || item.isReadOnly ||
                                (anyFieldLoadingState.value && !item.isLoading),
                            isRequired = item.isRequired,
                            description = item.error
                                ?.message
                                .takeIf { currentState.value == item.value || item.error is FormField.FieldError.ServerError },
                            isError = item.error != null && (currentState.value == item.value || item.error is FormField.FieldError.ServerError),
                            modifier = focusRequester,
                            options = KeyboardOptions(
                                // Validated fields and the last field send instead of moving to the next one
                                imeAction = if (!item.validateAfterFilled && index != form.fields.lastIndex) ImeAction.Next else ImeAction.Send,
                            ),
                            actions = KeyboardActions(onAny = { localFocusManager.clearFocus() }),
                        )
                    }
                }
            }
            // The footer help text switches to the not-editable message for read-only forms.
            item(
                key = "footer",
                contentType = "footer",
            ) {
                SupportLink(
                    helpMessage = if (form.isReadOnly) HelpMessage.DataNotEditableHelp else HelpMessage.DefaultHelp,
                    onClick = onHelpClicked,
                )
            }
        }

        // Read-only forms get neither the save button nor its divider.
        if (!form.isReadOnly) {
            Box {
                // Mirrors the top divider: visible while more list content lies below the visible
                // area.
                val footerBottomDividerColor by remember {
                    derivedStateOf {
                        if (listState.canScrollForward) dividerColor else Color.Transparent
                    }
                }

                formEdgeDivider(color = footerBottomDividerColor)
                // anyFieldLoadingState already includes form.isLoading, so during a form load the
                // right-hand term is false. The left-hand term alone then keeps the button enabled
                // with its loading indicator. Otherwise, saving requires that no field is loading
                // and every required field is filled. Submit sends the current local values, not
                // the server ones.
                PrimaryButton(
                    text = stringResource(R.string.generic_save),
                    onClick = { onSubmitClicked(form, formFieldsState.toMap()) },
                    enabled = form.isLoading || (!anyFieldLoadingState.value && allMandatoryFieldsSelectedState.value),
                    modifier = Modifier
                        .testTag("wp_fiscal_data_content_submit_button")
                        .padding(16.dp)
                        .fillMaxWidth(),
                    loading = form.isLoading,
                )
            }
        }
    }
}
