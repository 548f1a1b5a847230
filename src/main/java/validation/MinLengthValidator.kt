/*
 * Length check in which null counts as length 0, so null passes only when minLength is 0 or less.
 */
package validation

public class MinLengthValidator {

    public fun isLengthAtLeast(value: String?, minLength: Int): Boolean {
        return (value?.length ?: 0) >= minLength
    }

    public companion object
}
