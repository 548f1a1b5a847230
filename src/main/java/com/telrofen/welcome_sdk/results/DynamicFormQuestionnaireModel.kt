package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.modules.DynamicForms

/**
 * One answered question of a dynamic form, as sent to the server: the interview it belongs to, the
 * question's id, text and input type, and the answer in the server's format.
 */
@Keep
data class DynamicFormQuestionnaireModel(
    val interviewId: String?,
    val questionId: String,
    val question: String,
    val inputType: DynamicForms.InputType,
    val answer: AnswerModel
) {
    /** The answer as the server takes it (dates, countries and yes/no already formatted). */
    @Keep
    data class AnswerModel(val value: String)
}
