/*
 * Turns an AuthenticatorState into the authorization request body. The code provider, step and
 * data-connectivity flag are translated into the lowercase strings the API expects, and nullable
 * inputs stay null in the request.
 */
package auth5

import auth2.AuthenticationStep
import auth2.AuthenticatorState
import auth2.CodeProvider

/**
 * The when covers both providers with no else branch, so adding a CodeProvider value breaks
 * compilation here until it is given a wire string.
 */
internal fun CodeProvider.codeProviderValue(): String = when (this) {
	CodeProvider.SMS -> "sms"
	CodeProvider.WHATSAPP -> "whatsapp"
}

internal fun AuthenticationStep.stepValue(): String = when (this) {
	AuthenticationStep.PHONE_NUMBER -> "phone_number"
	AuthenticationStep.SOCIAL_SIGN_IN -> "social_sign_in"
	AuthenticationStep.EMAIL -> "email"
	AuthenticationStep.PHONE_CODE -> "phone_code"
	AuthenticationStep.PASSWORD -> "password"
	AuthenticationStep.EMAIL_CODE -> "email_code"
	AuthenticationStep.NAME -> "name"
	AuthenticationStep.RESET_PASSWORD -> "reset_password"
}

/**
 * Nested credential objects are built only when their source is non-null; for example, mobile is
 * set only when toMobileNumber returns a pair. A false requestResendOtp becomes null rather than
 * false, so Gson's default null skipping drops the field. requestMobile is always true.
 */
internal fun AuthenticatorState.buildAuthorizationRequest(
	clientId: String,
	codeProvider: CodeProvider?,
	step: AuthenticationStep?,
	requestResendOtp: Boolean,
	isDataEnabled: Boolean
): AuthorizationRequestApiModel =
	AuthorizationRequestApiModel(
		credentials = AuthCredentialsApiModel(
			mobile = toMobileNumber()?.let{ AuthMobileCredentialsApiModel(it.first, it.second) },
			code = verificationCode,
			email = email,
			emailCode = emailCode,
			password = password,
			name = toFullName()?.let{ AuthNameCredentialsApiModel(it.first, it.second) },
			preAuthorization = powResult?.let{ AuthPreAuthorizationApiModel(it.nonce, it.index) },
			socialToken = socialToken,
			avatarUrl = avatarUrl,
			deliveryChannel = codeProvider?.codeProviderValue(),
			flowId = flowId,
			step = step?.stepValue(),
			requestResendOtp = if (requestResendOtp) true else null,
			phoneNumberVerificationId = phoneNumberVerificationId
		),
		clientId = clientId,
		country = country,
		method = getProviderName(),
		requestMobile = true,
		networkOperatorConnectivity = isDataEnabled.dataEnabledValue()
	)

internal fun Boolean.dataEnabledValue(): String = if (this) "enabled" else "disabled"
