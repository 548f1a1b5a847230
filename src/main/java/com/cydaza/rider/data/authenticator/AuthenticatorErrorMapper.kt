/*
 * Turns an authenticator error response into a domain AuthError. The JSON is first parsed into
 * AuthenticatorErrorApiModel with a new Gson instance. toError then picks one error kind by
 * checking fields in a fixed order and returns at the first match.
 */
package com.cydaza.rider.data.authenticator

import app.util.isNotNullOrBlank
import auth2.AuthError
import auth5.AuthenticatorErrorApiModel
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object AuthenticatorErrorMapper {

    /**
     * Malformed JSON makes Gson throw instead of returning a model, and this method adds no
     * fallback.
     */
    fun getErrorApiModelFromJson(errorBody: String): AuthenticatorErrorApiModel {
        return GsonBuilder().create().fromJson<AuthenticatorErrorApiModel>(
            errorBody,
            object : TypeToken<AuthenticatorErrorApiModel>() {

            }.type
        )
    }

    /**
     * A missing credential type wins over listed errors, and listed errors win over an invalid
     * login method; anything else, or a null receiver, becomes UnknownError.
     */
    fun AuthenticatorErrorApiModel?.toError(): AuthError {
        this?.let { authenticatorError ->

            authenticatorError.missingCredentialType?.let { missingCredentialType ->
                return AuthError.MissingCredentialsError(
                    missingCredentialType,
                    authenticatorError.getAuthenticationFlow(),
                    authenticatorError.resendCodeCountdown,
                    authenticatorError.getUserType(),
                    authenticatorError.getCodeDeliveryChannel(),
                    authenticatorError.errorType,
                    authenticatorError.getPreAuthorization(),
                    authenticatorError.getFlowId(),
                    authenticatorError.authUrl,
                    authenticatorError.getPhoneNumberVerificationId(),
                    authenticatorError.getWhisper(),
                    authenticatorError.maskedEmailsNumber
                )
            }

            // Only reached when no missing credential type was sent; the error's field, field
            // name, message and type are copied into WrongCredentialError.
            if (authenticatorError.hasErrors()) {
                authenticatorError.error.let { errorContent ->
                    return AuthError.WrongCredentialError(
                        errorContent.field,
                        errorContent.fieldName,
                        errorContent.message,
                        errorContent.errorType,
                        authenticatorError.getPreAuthorization()
                    )
                }
            }

            // Checking authentication method invalid
            authenticatorError.message?.let { message ->
                if (message.isNotBlank()) {
                    // MethodInvalidError needs both a non-blank message and a non-blank valid
                    // login method; if either is absent the code falls through to UnknownError.
                    authenticatorError.getValidLoginMethod()?.let { validLoginMethod ->
                        if (validLoginMethod.isNotNullOrBlank()) {
                            return AuthError.MethodInvalidError(
                                authenticatorError.getLoginMethod(),
                                message,
                                authenticatorError.errorType,
                                authenticatorError.getPreAuthorization()
                            )
                        }
                    }
                }
            }
            // The parsed error type is kept even when no specific case matched.
            return AuthError.UnknownError(authenticatorError.errorType)
        }
        // A null model gives UnknownError with no error type.
        return AuthError.UnknownError()
    }

}
