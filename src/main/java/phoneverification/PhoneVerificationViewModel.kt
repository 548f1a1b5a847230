package phoneverification

/** The verification code view model under the name the authenticator module uses. */
internal typealias PhoneVerificationViewModel = authenticator.verificationcode.PhoneVerificationViewModel
