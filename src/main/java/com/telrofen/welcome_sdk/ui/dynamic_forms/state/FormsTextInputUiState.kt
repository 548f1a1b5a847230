/*
 * The state of a free-text question, whose answer is the typed string; textInputType, not
 * formInputType, picks the keyboard and the check applied to that text.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import androidx.annotation.RestrictTo
import com.telrofen.welcome_sdk.modules.DynamicForms

data class FormsTextInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: String = "",
    override val formInputType: DynamicForms.InputType = DynamicForms.InputType.TEXT,
    override val isValid: Boolean = true,
    val textInputType: TextInputType = TextInputType.TEXT,
) : FormsInputUiState {

    /**
     * Only non-whitespace text counts, so an answer of only spaces leaves a required question
     * unanswered.
     */
    override fun hasAnswer(): Boolean = answer.isNotBlank()

    /**
     * Fixed sample states limited to tests and previews; each one is empty apart from the input
     * types it sets.
     */
    companion object {
        @RestrictTo(RestrictTo.Scope.TESTS)
        internal val previewTextData = FormsTextInputUiState(id = "", questionText = "")

        @RestrictTo(RestrictTo.Scope.TESTS)
        internal val previewCpfData = FormsTextInputUiState(id = "", questionText = "", textInputType = TextInputType.CPF)

        // The e-mail sample sets both the form's input type and the text kind, as the view model
        // does for an EMAIL question.
        @RestrictTo(RestrictTo.Scope.TESTS)
        internal val previewEmailData = FormsTextInputUiState(
            id = "", questionText = "", formInputType = DynamicForms.InputType.EMAIL, textInputType = TextInputType.EMAIL
        )

        @RestrictTo(RestrictTo.Scope.TESTS)
        internal val previewIdNumberData = FormsTextInputUiState(
            id = "", questionText = "", formInputType = DynamicForms.InputType.NUMBER, textInputType = TextInputType.NUMBER
        )
    }
}
