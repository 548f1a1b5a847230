package app.accessibility

import accessibility.AccessibilityOptionPost
import wl0.b_2

/**
 * Posting yields b_2, so callers observe completion but get no value.
 */
interface PostAccessibilityOptionUseCase {
    fun postOption(accessibilityOptionPost: AccessibilityOptionPost): b_2
}
