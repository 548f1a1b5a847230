/*
 * Composes the full date picker dialog and passes the dismiss and date-selected callbacks through
 * unchanged.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.ExperimentalMaterial3Api

@Suppress("UNUSED")
internal class IncodeDialogDatePickerLambda4(
    private val onDismiss: () -> Unit,
    private val onDateSelected: (Long?) -> Unit,
    private val changedFlags: Int
) {
    @Suppress("UNUSED")
    @OptIn(ExperimentalMaterial3Api::class)
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // onDateSelected takes a nullable Long, so whatever it forwards to must accept null.
        IncodeDialogDatePicker(
                onDismiss = onDismiss,
                onDateSelected = onDateSelected
            )
    }
}
