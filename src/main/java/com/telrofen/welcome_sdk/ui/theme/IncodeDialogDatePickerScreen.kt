/*
 * Shows a Material 3 date picker inside a dialog and reports the chosen date as a Long to the
 * caller. One remembered picker state feeds both the picker and the confirm button. A flag derived
 * from that state controls whether confirm is enabled. The confirm callback drops a null date, so
 * onDateSelected only ever receives an actual value. The preview renders the dialog with fixed
 * callbacks.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

/**
 * A date picker dialog: OK (enabled once a date is picked) hands the picked date on, Cancel dismisses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncodeDialogDatePicker(
    onDismiss: () -> Unit,
    onDateSelected: (Long) -> Unit,
) {
    val datePickerState = rememberDatePickerState()
    // Keyed on the picker state, so the derived flag is rebuilt only if that state object is
    // replaced; derivedStateOf recomposes its readers only when the computed value changes.
    val isConfirmEnabled = remember(datePickerState) {
        derivedStateOf(IncodeDialogDatePickerConfirmEnabledLambda(datePickerState))
    }
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            IncodeDialogDatePickerLambda1(isConfirmEnabled, { date -> date?.let(onDateSelected) }, datePickerState, 0)()
        },
        dismissButton = { IncodeDialogDatePickerLambda2(onDismiss, 0)() },
    ) {
        DatePicker(state = datePickerState)
    }
}

@Preview
@Composable
private fun PreviewIncodeDialogDatePicker() {
    IncodeDialogDatePicker(
        onDismiss = PreviewIncodeDialogDatePickerLambda1.INSTANCE,
        onDateSelected = PreviewIncodeDialogDatePickerLambda2.INSTANCE,
    )
}

/** The compiler-style holder of the dialog's fixed Cancel label. */
internal class `ComposableSingletons$IncodeDialogDatePickerKt` {
    fun `getLambda_1$onboard_recogKitFullRelease`(): @Composable RowScope.() -> Unit = lambda_1

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$IncodeDialogDatePickerKt`()
    }
}
