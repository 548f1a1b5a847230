/*
 * JSON shape, mapped by Gson annotations, for every credential the authenticator can take. Each
 * field is nullable, so a caller fills only the credentials the current step needs. Mobile number,
 * name and pre-authorization are nested objects.
 */
package auth5

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from the annotations, not the property names. For example, deliveryChannel is
 * written as requested_code_delivery_channel. Renaming a property leaves the JSON unchanged;
 * editing an annotation changes it.
 */
data class AuthCredentialsApiModel(
    @SerializedName("mobile")
    val mobile: AuthMobileCredentialsApiModel?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("email_code")
    val emailCode: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("name")
    val name: AuthNameCredentialsApiModel?,
    @SerializedName("pre_authorization")
    val preAuthorization: AuthPreAuthorizationApiModel?,
    @SerializedName("social_token")
    val socialToken: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("requested_code_delivery_channel")
    val deliveryChannel: String?,
    @SerializedName("flow_id")
    val flowId: String?,
    @SerializedName("step")
    val step: String?,
    @SerializedName("request_resend_otp")
    val requestResendOtp: Boolean?,
    @SerializedName("phone_number_verification_id")
    val phoneNumberVerificationId: String?
)
