/*
 * Accepts only strings that are neither null nor blank.
 */
package validation

import app.util.isNotNullOrBlank

public class NonBlankValidator : Validator {
    override fun isValid(value: String?): Boolean = value.isNotNullOrBlank()
}
