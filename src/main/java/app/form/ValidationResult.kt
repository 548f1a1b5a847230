/*
 * Sealed result type; FieldErrors holds a collection of keyed error entries.
 */
package app.form

sealed class ValidationResult {
	class FieldErrors(val fieldErrors: Collection<FormFieldError>) : ValidationResult()
}
