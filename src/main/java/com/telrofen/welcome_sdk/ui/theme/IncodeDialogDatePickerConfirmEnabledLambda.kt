package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Lambda for confirm button enabled state in IncodeDialogDatePicker
 * Encapsulates the logic: datePickerState.selectedDateMillis != null
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class IncodeDialogDatePickerConfirmEnabledLambda(
    private val datePickerState: DatePickerState
) : Function0<Boolean> {
    
    override fun invoke(): Boolean {
        return datePickerState.selectedDateMillis != null
    }
}
