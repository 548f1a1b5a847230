package validation

/**
 * Null input is allowed; each implementation decides what null means.
 */
public interface Validator {
    public fun isValid(value: String?): Boolean
}
