/*
 * Shows the enrollment form and closes the screen when enrollment is done. State comes from the
 * view model's state flow, and one-off Finished events come from its event flow. Two paths reach
 * finishEnrolled: a Finished event after a send, or an Enrolled state when the flow opens. Both
 * set RESULT_OK on the hosting Activity before calling onFinish. Field edits and submit go
 * straight to the view model, which publishes the updated Form.
 */
package com.cydaza.rider.loyalty.ui.enrollment

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R
import mvi.collectEvents
import theme.AppTheme
import ui.error.GenericErrorFullScreen
import unnamed.EnrollmentFieldUi
import unnamed.EnrollmentFlowEvent
import unnamed.EnrollmentFlowState
import unnamed.EnrollmentFlowViewModel

/**
 * The Cydaza Club enrollment: the form the server asks for, sent with its button. When the form is accepted
 * (or the rider had already joined) the flow closes with RESULT_OK.
 */
@Composable
fun EnrollmentFlowRoot(viewModel: EnrollmentFlowViewModel, onFinish: () -> Unit) {
    val context = LocalContext.current
    // If the context isn't an Activity, no result is set, but onFinish still runs.
    val finishEnrolled = {
        (context as? Activity)?.setResult(Activity.RESULT_OK)
        onFinish()
    }
    viewModel.eventFlow.collectEvents {
        when (it) {
            EnrollmentFlowEvent.Finished -> finishEnrolled()
        }
    }
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    AppTheme(darkTheme = context.resources.getBoolean(R.bool.dark_theme_enabled)) {
        Box(Modifier.fillMaxSize().safeDrawingPadding()) {
            when (val current = state) {
                // The spinner is shown until the first form or outcome arrives, and again during
                // any reload.
                EnrollmentFlowState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                EnrollmentFlowState.Error -> GenericErrorFullScreen(
                    subtitle = stringResource(R.string.error_generic_message),
                    actionText = stringResource(R.string.general_retry),
                    onAction = viewModel::load,
                )
                // Already a member when the flow opened: nothing to fill in.
                EnrollmentFlowState.Enrolled -> LaunchedEffect(Unit) { finishEnrolled() }
                is EnrollmentFlowState.Form -> EnrollmentForm(
                    form = current,
                    onFieldChanged = viewModel::onFieldChanged,
                    onSubmit = viewModel::submit,
                    onClose = onFinish,
                )
            }
        }
    }
}

/**
 * Lays out the form top to bottom in a scrolling column: close, title, optional description, one
 * input per field, an error line and the submit button.
 */
@Composable
private fun EnrollmentForm(
    form: EnrollmentFlowState.Form,
    onFieldChanged: (String, String?) -> Unit,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Close calls onFinish without setting a result, so the caller gets the Activity's default
        // RESULT_CANCELED.
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
        Text(form.title, style = MaterialTheme.typography.headlineSmall)
        form.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        // Every input is disabled while a send is in progress.
        form.fields.forEach { field -> EnrollmentFieldInput(field, enabled = !form.sending, onFieldChanged = onFieldChanged) }
        // A server message wins; otherwise a failed send falls back to the generic text. With
        // errorMessage null and sendFailed true, the generic message shows; with both unset, no
        // error line appears.
        val error = form.errorMessage ?: if (form.sendFailed) stringResource(R.string.error_generic_message) else null
        error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium) }
        // Whether the button is enabled comes only from canSubmit, which the view model computes.
        Button(onClick = onSubmit, enabled = form.canSubmit, modifier = Modifier.fillMaxWidth()) {
            // While sending, a spinner replaces the label inside the button.
            if (form.sending) CircularProgressIndicator(Modifier.padding(2.dp)) else Text(form.submitText)
        }
    }
}

/**
 * Chooses the input by field kind and reports each change as the field's id with a new string
 * value.
 */
@Composable
private fun EnrollmentFieldInput(field: EnrollmentFieldUi, enabled: Boolean, onFieldChanged: (String, String?) -> Unit) {
    if (field.isCheckbox) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Checkbox values travel as strings. The box is checked only when value is exactly
            // "true", so null or any other text shows unchecked; toggling sends "true" or "false".
            Checkbox(
                checked = field.value == "true",
                onCheckedChange = { onFieldChanged(field.id, it.toString()) },
                enabled = enabled,
            )
            Text(field.label, style = MaterialTheme.typography.bodyMedium)
        }
    } else {
        // A null value shows as an empty field. The keyboard is the email one only when type is
        // exactly "email"; otherwise it is plain text.
        OutlinedTextField(
            value = field.value.orEmpty(),
            onValueChange = { onFieldChanged(field.id, it) },
            label = { Text(field.label) },
            enabled = enabled,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = if (field.type == "email") KeyboardType.Email else KeyboardType.Text),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
