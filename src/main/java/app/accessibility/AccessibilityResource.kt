/*
 * Repository-level contract for accessibility options: a one-shot read of the option list, and a
 * completable post of a single option.
 */
package app.accessibility

import accessibility.AccessibilityOptionPost
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface AccessibilityResource {
    fun fetchOptions(): a0_2<List<AccessibilityOption>>
    fun postOption(accessibilityOptionPost: AccessibilityOptionPost): b_2
}
