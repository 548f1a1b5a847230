/*
 * Holds an authenticator error body parsed by Gson and turns its raw strings into auth2 domain
 * values. Most fields are private strings exposed only through getters. Those getters map values
 * with the extension functions in AuthenticatorMappers, falling back to an UNKNOWN or Unknown
 * constant, or to null, when a value is absent or unrecognised. The error property condenses the
 * per-field errors object into one WrongCredential. equals, hashCode and toString cover all
 * fifteen fields, so instances behave like a data class.
 */
package auth5

import app.util.isNotNull
import auth2.AccountType
import auth2.CodeProvider
import auth2.Credential2
import auth2.Flow2
import auth2.FormField
import auth2.PreAuthorization
import auth2.SignInMethod
import com.google.gson.annotations.SerializedName

/**
 * Fields are vars with null initialisers, so Gson can fill them reflectively through the implicit
 * no-arg constructor. Any key missing from the JSON stays null.
 */
class AuthenticatorErrorApiModel {
    @SerializedName("authentication_flow")
    private var authenticationFlow: String? = null
    @SerializedName("missing_credentials")
    private var missingCredentials: List<String>? = null
    @SerializedName("resend_code_countdown")
    var resendCodeCountdown: Long? = null
    /**
     * Per-field error lists. Only its presence is checked by hasErrors, while error reads the
     * first message of a non-empty list.
     */
    @SerializedName("errors")
    private var errors: AuthenticatorFormFieldApiError? = null
    @SerializedName("pre_authorization")
    private var preAuthorization: PreAuthorizationApiModel? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("valid_login_method")
    private var validLoginMethod: String? = null
    @SerializedName("user_type")
    private var userType: String? = null
    @SerializedName("code_delivery_channel")
    private var codeDeliveryChannel: String? = null
    /**
     * Copied into every WrongCredential that error builds from a field, but not into the empty
     * fallback.
     */
    @SerializedName("error_type")
    var errorType: String? = null
    @SerializedName("flow_id")
    private var flowId: String? = null
    @SerializedName("auth_url")
    var authUrl: String? = null
    @SerializedName("phone_number_verification_id")
    private var phoneNumberVerificationId: String? = null

    @SerializedName("whisper")
    private var whisper: String? = null

    @SerializedName("masked_emails")
    private var maskedEmails: List<String>? = null

    /**
     * True whenever an errors object was present, even if every list in it is empty. In that case
     * error still returns the FormField.UNKNOWN fallback.
     */
    fun hasErrors() = errors.isNotNull()

    fun getPhoneNumberVerificationId(): String? = phoneNumberVerificationId

    // First non-empty field error, checked in form order; an empty one when there is none
    val error: WrongCredential
        get() = errors?.countryCode?.takeIf { it.isNotEmpty() }?.let {
            // Check order sets priority: country code, number, code, email, email code, password,
            // first name, last name. For example, if both phoneNumber and password carry messages,
            // only the phoneNumber one is returned, under key "num".
            WrongCredential(
                FormField.MOBILE_COUNTRY_PREFIX,
                "cc",
                it.first(),
                errorType
            )
        } ?: errors?.phoneNumber?.takeIf { it.isNotEmpty() }?.let {
            // The takeIf guard makes an empty list fall through to the next field; without it,
            // first() would throw NoSuchElementException.
            WrongCredential(
                FormField.MOBILE_NUMBER,
                "num",
                it.first(),
                errorType
            )
        } ?: errors?.code?.takeIf { it.isNotEmpty() }?.let {
            WrongCredential(
                FormField.VERIFICATION_CODE,
                "code",
                it.first(),
                errorType
            )
        } ?: errors?.email?.takeIf { it.isNotEmpty() }?.let {
            // The second argument is the field's JSON key, matching the keys used in
            // AuthCredentialsApiModel and its nested mobile and name models.
            WrongCredential(
                FormField.EMAIL,
                "email",
                it.first(),
                errorType
            )
        } ?: errors?.emailCode?.takeIf { it.isNotEmpty() }?.let {
            WrongCredential(
                FormField.EMAIL_CODE,
                "email_code",
                it.first(),
                errorType
            )
        } ?: errors?.password?.takeIf { it.isNotEmpty() }?.let {
            WrongCredential(
                FormField.PASSWORD,
                "password",
                it.first(),
                errorType
            )
        } ?: errors?.firstName?.takeIf { it.isNotEmpty() }?.let {
            WrongCredential(
                FormField.NAME_FIRST_NAME,
                "first",
                it.first(),
                errorType
            )
        } ?: errors?.lastName?.takeIf { it.isNotEmpty() }?.let {
            // If errors is null or every list is empty, the result is FormField.UNKNOWN with empty
            // strings for its other three arguments.
            WrongCredential(
                FormField.NAME_LAST_NAME,
                "last",
                it.first(),
                errorType
            )
        } ?: WrongCredential(FormField.UNKNOWN, String(), String(), String())

    /**
     * Only the first entry is mapped and later ones are ignored. A null or empty list gives null,
     * while an unrecognised name gives Credential2.UNKNOWN.
     */
    val missingCredentialType: Credential2?
        get() = missingCredentials?.firstOrNull()?.toMissingCredentialType()

    /**
     * Returns the masked_emails list itself, or null when absent.
     */
    val maskedEmailsNumber: List<String>?
        get() = maskedEmails

    fun getWhisper(): String? {
        return whisper
    }

    fun getPreAuthorization(): PreAuthorization? = preAuthorization?.toDomain()

    /**
     * An absent value and an unrecognised one both give SignInMethod.Unknown. Matching is exact,
     * so "google" maps to Google but "Google" does not.
     */
    fun getLoginMethod(): SignInMethod = validLoginMethod?.toLoginMethod() ?: SignInMethod.Unknown

    /**
     * Raw valid_login_method string, for callers that need it exactly as received.
     */
    fun getValidLoginMethod(): String? = validLoginMethod

    /**
     * An absent user_type and an unrecognised one both map to AccountType.UNKNOWN.
     */
    fun getUserType(): AccountType = userType?.toUserType() ?: AccountType.UNKNOWN

    /**
     * Unlike the enum getters beside it, this returns null rather than a default. Only the exact
     * strings "sms" and "whatsapp" are recognised.
     */
    fun getCodeDeliveryChannel(): CodeProvider? = when (codeDeliveryChannel) {
        "sms" -> CodeProvider.SMS
        "whatsapp" -> CodeProvider.WHATSAPP
        else -> null
    }

    /**
     * Only "login" and "signup" give a known flow; null and any other string give Flow2.UNKNOWN.
     */
    fun getAuthenticationFlow(): Flow2 = authenticationFlow?.toAuthenticationFlow()
        ?: Flow2.UNKNOWN

    fun getFlowId() = flowId

    /**
     * Compares all fifteen backing fields, private ones included. A field added to the class must
     * be added here and in hashCode, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticatorErrorApiModel) return false

        if (authenticationFlow != other.authenticationFlow) return false
        if (missingCredentials != other.missingCredentials) return false
        if (resendCodeCountdown != other.resendCodeCountdown) return false
        if (errors != other.errors) return false
        if (preAuthorization != other.preAuthorization) return false
        if (message != other.message) return false
        if (validLoginMethod != other.validLoginMethod) return false
        if (userType != other.userType) return false
        if (codeDeliveryChannel != other.codeDeliveryChannel) return false
        if (errorType != other.errorType) return false
        if (flowId != other.flowId) return false
        if (authUrl != other.authUrl) return false
        if (phoneNumberVerificationId != other.phoneNumberVerificationId) return false
        if (whisper != other.whisper) return false
        if (maskedEmails != other.maskedEmails) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with multiplier 31, and a null field counts as 0. It uses the
        // same fields equals compares, in the same order.
        var result = authenticationFlow?.hashCode() ?: 0
        result = 31 * result + (missingCredentials?.hashCode() ?: 0)
        result = 31 * result + (resendCodeCountdown?.hashCode() ?: 0)
        result = 31 * result + (errors?.hashCode() ?: 0)
        result = 31 * result + (preAuthorization?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (validLoginMethod?.hashCode() ?: 0)
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (codeDeliveryChannel?.hashCode() ?: 0)
        result = 31 * result + (errorType?.hashCode() ?: 0)
        result = 31 * result + (flowId?.hashCode() ?: 0)
        result = 31 * result + (authUrl?.hashCode() ?: 0)
        result = 31 * result + (phoneNumberVerificationId?.hashCode() ?: 0)
        result = 31 * result + (whisper?.hashCode() ?: 0)
        result = 31 * result + (maskedEmails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Some labels differ from the property names, e.g. preAuthorizationApiModel,
        // userTypeApiModel and deliveryChannel.
        return "AuthenticatorErrorApiModel(authenticationFlow=$authenticationFlow, missingCredentials=$missingCredentials, resendCodeCountdown=$resendCodeCountdown, errors=$errors, preAuthorizationApiModel=$preAuthorization, message=$message, validLoginMethod=$validLoginMethod, userTypeApiModel=$userType, deliveryChannel=$codeDeliveryChannel, errorType=$errorType, flowId=$flowId, authUrl=$authUrl, phoneNumberVerificationId=$phoneNumberVerificationId, whisper=$whisper, maskedEmails=$maskedEmails)"
    }
}
