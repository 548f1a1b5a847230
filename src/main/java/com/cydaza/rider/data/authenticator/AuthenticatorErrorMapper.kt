package com.cydaza.rider.data.authenticator

import app.util.isNotNullOrBlank
import auth2.AuthError
import auth5.AuthenticatorErrorApiModel
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object AuthenticatorErrorMapper {

    /**
     * Malformed JSON makes Gson throw here instead of returning an error model.
     */
    fun getErrorApiModelFromJson(errorBody: String): AuthenticatorErrorApiModel {
        return GsonBuilder().create().fromJson<AuthenticatorErrorApiModel>(
            errorBody,
            object : TypeToken<AuthenticatorErrorApiModel>() {

            }.type
        )
    }

    /**
     * Checks run in a fixed priority: missing credential, then field errors, then invalid login
     * method, then unknown. The first match returns. A null receiver yields UnknownError with no
     * error type.
     */
    fun AuthenticatorErrorApiModel?.toError(): AuthError {
        this?.let { authenticatorError ->

            authenticatorError.missingCredentialType?.let { missingCredentialType ->
                return AuthError.MissingCredentialsError(
                    missingCredentialType,
                    authenticatorError.authenticationFlow,
                    authenticatorError.resendCodeCountDown,
                    authenticatorError.userType,
                    authenticatorError.codeDeliveryChannel,
                    authenticatorError.errorType,
                    authenticatorError.preAuthorization,
                    authenticatorError.flowId,
                    authenticatorError.authUrl,
                    authenticatorError.phoneNumberVerificationId,
                    authenticatorError.whisper,
                    authenticatorError.maskedEmails
                )
            }

            // error is only read after hasErrors() confirms there is something to map.
            if (authenticatorError.hasErrors()) {
                authenticatorError.error.let { errorContent ->
                    return AuthError.WrongCredentialError(
                        errorContent.field,
                        errorContent.fieldName,
                        errorContent.errorMessage,
                        errorContent.preAuthorization,
                        authenticatorError.preAuthorization
                    )
                }
            }

            // Checking authentication method invalid
            authenticatorError.message?.let { message ->
                if (message.isNotBlank()) {
                    // Both a non-blank message and a non-blank validLoginMethod are required;
                    // otherwise control falls through to UnknownError.
                    authenticatorError.validLoginMethod?.let { validLoginMethod ->
                        if (validLoginMethod.isNotNullOrBlank()) {
                            return AuthError.MethodInvalidError(
                                authenticatorError.loginMethod,
                                message,
                                authenticatorError.errorType,
                                authenticatorError.preAuthorization
                            )
                        }
                    }
                }
            }
            // The parsed body matched no known case, but its errorType is kept.
            return AuthError.UnknownError(authenticatorError.errorType)
        }
        return AuthError.UnknownError()
    }

}
