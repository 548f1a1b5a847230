package authform

/** The authenticator form field validator under the name the form view model takes it. */
typealias FormFieldValidator = authenticator.form.FormValidator
