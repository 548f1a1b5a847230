/*
 * Holds the UI state of one phone question in a dynamic form; a new instance starts with an empty
 * answer, PHONE input type, valid status and no flag emoji.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import androidx.annotation.RestrictTo
import com.telrofen.welcome_sdk.modules.DynamicForms

public data class FormsPhoneInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: String = "",
    override val formInputType: DynamicForms.InputType = DynamicForms.InputType.PHONE,
    override val isValid: Boolean = true,
    val flagEmoji: String? = null,

    ) : FormsInputUiState {

    /**
     * An answer of only whitespace counts as unanswered, so "  " returns false.
     */
    override fun hasAnswer(): Boolean = !answer.isBlank()

    companion object {
        @RestrictTo(RestrictTo.Scope.TESTS)
        internal fun previewData(): FormsPhoneInputUiState {
            // Leaves the answer type, validity and flag at their defaults.
            return FormsPhoneInputUiState(
                id = "",
                questionText = "",
                answer = "",
            )
        }
    }

}
