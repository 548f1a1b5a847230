/*
 * Accepts exactly landscape or portrait in any case, since the whole input must match.
 */
package validation2

import java.util.regex.Pattern

class OrientationValidator : PatternValidator(Pattern.compile("(?i)^landscape|portrait$"))
