package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/**
 * The state of one question of a dynamic form: what it asks, the answer given so far, and
 * whether that answer passed its check.
 */
interface FormsInputUiState {
    val id: String
    val questionText: String
    val answer: Any?
    val formInputType: DynamicForms.InputType
    val isValid: Boolean

    fun hasAnswer(): Boolean
}
