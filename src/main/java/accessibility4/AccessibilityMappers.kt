/*
 * Converts between the domain option, the UI option and the post model; loaded options always get
 * isWIP false, and a post carries only key and enabled.
 */
package accessibility4

import accessibility.AccessibilityOptionPost
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption

fun AccessibilityOption.toUiModel() = AccessibilityOptionUI(
    title = title,
    subtitle = subtitle,
    key = key,
    enabled = enabled,
    isWIP = false
)

fun AccessibilityOptionUI.toOptionModel() = AccessibilityOptionPost(
    key = key,
    enabled = enabled
)
