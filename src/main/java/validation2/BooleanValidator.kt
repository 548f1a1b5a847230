/*
 * Accepts true, false, yes or no in any letter case.
 */
package validation2

import java.util.regex.Pattern

class BooleanValidator : PatternValidator(Pattern.compile("(?i)^(true|false|yes|no)$"))
