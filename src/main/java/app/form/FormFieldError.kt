/*
 * Pairs an error message with the key it belongs to.
 */
package app.form

data class FormFieldError(
	val key: String,
	val errorMessage: String
)
