package validation2

import java.util.regex.Pattern

/**
 * Accepts "transparent" and hex colors written #RRGGBB or #AARRGGBB.
 */
class ColorValidator : PatternValidator(Pattern.compile("(?i)^(transparent|#[0-9a-f]{6}|#[0-9a-f]{8})$"))
