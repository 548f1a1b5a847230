/*
 * The state of a yes/no question: answer stays null until the user picks, then holds true for yes
 * and false for no.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import androidx.annotation.RestrictTo
import com.telrofen.welcome_sdk.modules.DynamicForms

data class FormsYesNoUiState(
    override val id: String,
    override val questionText: String,
    override val answer: Boolean? = null,
    override val formInputType: DynamicForms.InputType = DynamicForms.InputType.YES_NO,
    override val isValid: Boolean = true,
) : FormsInputUiState {

    /**
     * A "no" answer (false) counts as answered; only null does not.
     */
    override fun hasAnswer(): Boolean = answer != null

    companion object {
        @RestrictTo(RestrictTo.Scope.TESTS)
        internal fun previewData(): FormsYesNoUiState = FormsYesNoUiState(id = "", questionText = "")
    }
}
