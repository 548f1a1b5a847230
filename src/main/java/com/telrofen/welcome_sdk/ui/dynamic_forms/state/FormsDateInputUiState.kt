package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import androidx.annotation.RestrictTo
import com.telrofen.welcome_sdk.modules.DynamicForms
import java.text.DateFormat
import java.util.Date

/** A date question; its answer is the picked day as epoch milliseconds. */
data class FormsDateInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: Long? = null,
    override val formInputType: DynamicForms.InputType = DynamicForms.InputType.DATE,
    override val isValid: Boolean = true,
    val showDatePicker: Boolean = false,
) : FormsInputUiState {

    /** The answer as the user's locale writes a date; empty while no date is picked. */
    val answerFormatted: String
        get() = answer?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it)) } ?: ""

    override fun hasAnswer(): Boolean = answer != null

    companion object {
        @RestrictTo(RestrictTo.Scope.TESTS)
        internal fun previewData(): FormsDateInputUiState = FormsDateInputUiState(id = "", questionText = "")
    }
}
