/*
 * Gson wire form of one verification step. Name and type are required strings, while reason, user
 * score, session id and payment method name may be null.
 */
package app.profileverification

import com.google.gson.annotations.SerializedName

data class StepApiModel(
    @SerializedName("step_name")
    val name: String,

    @SerializedName("step_type")
    val type: String,

    @SerializedName("reason")
    val reason: String?,

    @SerializedName("user_score")
    val userScore: String?,

    @SerializedName("session_id")
    val sessionId: String?,

    @SerializedName("payment_method_name")
    val paymentMethodName: String?
)
