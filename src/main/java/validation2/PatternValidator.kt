/*
 * Rejects null; otherwise the whole string must match the pattern, not just part of it.
 */
package validation2

import java.util.regex.Pattern

abstract class PatternValidator(private val pattern: Pattern) : Validator {
    override fun isValid(value: String?): Boolean = if (value == null) false else pattern.matcher(value).matches()
}
