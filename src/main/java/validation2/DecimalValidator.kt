/*
 * Accepts an optionally signed number with optional fraction and no leading zeros.
 */
package validation2

import java.util.regex.Pattern

class DecimalValidator : PatternValidator(Pattern.compile("^[-+]?([0-9]{1}|[1-9][0-9]+)(\\.[0-9]+)?$"))
