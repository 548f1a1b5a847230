/*
 * Like the decimal check, but also allows a trailing lowercase f.
 */
package validation2

import java.util.regex.Pattern

class FloatValidator : PatternValidator(Pattern.compile("^[-+]?([0-9]{1}|[1-9][0-9]+)(\\.[0-9]+)?[f]?$"))
