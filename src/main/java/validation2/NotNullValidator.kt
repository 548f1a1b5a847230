/*
 * Accepts any non-null string whatever its content, and rejects only null.
 */
package validation2

class NotNullValidator : Validator {
    override fun isValid(value: String?): Boolean = value != null
}
