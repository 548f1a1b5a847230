/*
 * Checks a string against Android's email pattern; null is never valid.
 */
package validation

import android.util.Patterns

public class EmailValidator : Validator {
    override fun isValid(value: String?): Boolean = value?.let {
        Patterns.EMAIL_ADDRESS.matcher(it).matches()
    } ?: false
}
