/*
 * Converts an accessibility option into the API model used when posting it, copying its key and
 * enabled flag.
 */
package accessibility3

import accessibility.AccessibilityOptionPost
import app.accessibility.api.AccessibilityPostApiModel

fun AccessibilityOptionPost.toPostModel() = AccessibilityPostApiModel(
    key = key,
    enabled = enabled,
)
