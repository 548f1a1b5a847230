package mobilelogin

/** The phone-or-social sign-in view model under the name the authenticator module uses. */
internal typealias MobileLoginViewModel = app.authenticator.NordaVanModule
