package app.authenticator3

/** The sign-up payment confirmation presenter under the name the authenticator module uses. */
typealias GPayConfirmationPresenter = AuthenticatorGPayConfirmationPresenter
