/*
 * Accepts optionally signed whole numbers, allowing a trailing uppercase L suffix.
 */
package validation2

import java.util.regex.Pattern

class LongValidator : PatternValidator(Pattern.compile("^[-+]?([0-9]|[1-9][0-9]+)L?$"))
