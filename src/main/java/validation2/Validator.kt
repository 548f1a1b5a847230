/*
 * A single check on a nullable string; each implementation decides how to handle null.
 */
package validation2

interface Validator {
    fun isValid(value: String?): Boolean
}
