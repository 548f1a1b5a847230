/*
 * One rejected form field, with its name, message and optional error type.
 */
package auth5

import auth2.FormField

data class WrongCredential(
	val field: FormField,
	val fieldName: String,
	val message: String,
	val errorType: String?
)
