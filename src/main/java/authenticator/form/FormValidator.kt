/*
 * Checks one form field value by sending it to the validator for that field.
 */
package authenticator.form

import androidx.compose.runtime.internal.StabilityInferred
import auth2.FormField
import validation.Validator

@StabilityInferred(parameters = 1)
class FormValidator(
    private val textValidator: Validator,
    private val passwordValidator: Validator,
    private val emailValidator: Validator
) {

    /**
     * Email and password have their own validators, and both name fields share the text validator.
     * Any other field is rejected, so a new FormField always fails until a branch is added here. A
     * null value is passed to the validator unchanged.
     */
    fun validate(field: FormField, value: String?): Boolean {
        when (field) {
            FormField.EMAIL -> {
                return emailValidator.isValid(value)
            }
            FormField.PASSWORD -> {
                return passwordValidator.isValid(value)
            }
            FormField.NAME_FIRST_NAME -> {
                return textValidator.isValid(value)
            }
            FormField.NAME_LAST_NAME -> {
                return textValidator.isValid(value)
            }
            else -> return false
        }

    }
}
