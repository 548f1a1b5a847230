/*
 * Draws the date picker dialog's OK button, labelled from a string resource.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R

@Suppress("UNUSED")
@OptIn(ExperimentalMaterial3Api::class)
internal class IncodeDialogDatePickerLambda1(
    private val isConfirmEnabled: androidx.compose.runtime.State<Boolean>,
    private val onDateSelected: (Long?) -> Unit,
    private val datePickerState: androidx.compose.material3.DatePickerState,
    private val bits: Int
) {
    @Suppress("UNUSED")
    @OptIn(ExperimentalMaterial3Api::class)
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        val okText = stringResource(R.string.onboard_sdk_ok)
        // Reading isConfirmEnabled.value here makes the button recompose when that state flips;
        // the remembered click handler reads selectedDateMillis only when tapped, so it passes the
        // latest selection, or null if none.
        IncodeDialogButtonPrimary(
            text = okText,
                enabled = isConfirmEnabled.value,
                onClick = remember(onDateSelected, datePickerState) {{ onDateSelected(datePickerState.selectedDateMillis) }}
            )
    }
}
