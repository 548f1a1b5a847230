package app.accessibility

import accessibility.AccessibilityOptionPost
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import wl0.b_2
import wl0.r_2

/**
 * This is the remote source. fetchOptions returns r_2, which the repository adapts to a0_2.
 */
interface AccessibilityApi {
    fun fetchOptions(): r_2<List<AccessibilityOption>>
    fun postOption(accessibilityOptionPost: AccessibilityOptionPost): b_2
}
