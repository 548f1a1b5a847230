/*
 * Accepts optionally signed whole numbers written without any leading zeros.
 */
package validation2

import java.util.regex.Pattern

class IntegerValidator : PatternValidator(Pattern.compile("^[-+]?([0-9]|[1-9][0-9]+)$"))
