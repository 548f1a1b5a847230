/*
 * Passes strings of at least six characters; null counts as empty.
 */
package validation

public class PasswordValidator : Validator {

    override fun isValid(value: String?): Boolean {
        return (value?.length ?: 0) >= 6
    }

    public companion object
}
