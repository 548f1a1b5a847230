/*
 * A Throwable, not an Exception, carrying a ValidationResult beside its message.
 */
package app.form

class FormException(
	message: String?,
	val error: ValidationResult
) : Throwable(message = message)
