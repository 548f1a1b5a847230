/*
 * Contract for sending one accessibility option choice and learning only whether it completed.
 */
package app.accessibility

import accessibility.AccessibilityOptionPost
import io.reactivex.Completable as b_2

interface PostAccessibilityOptionUseCase {
    fun postOption(accessibilityOptionPost: AccessibilityOptionPost): b_2
}
