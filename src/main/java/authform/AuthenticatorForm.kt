package authform

/** The authenticator form field validator under the name the authenticator module provides it. */
typealias AuthenticatorForm = authenticator.form.FormValidator
