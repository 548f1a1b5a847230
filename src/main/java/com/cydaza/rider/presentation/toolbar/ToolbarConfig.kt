/*
 * Configures the toolbar's left button, an avatar by default, and whether the toolbar accepts
 * touches.
 */
package com.cydaza.rider.presentation.toolbar

class ToolbarConfig(
    val leftConfig: LeftButtonType = LeftButtonType.AVATAR,
    val isTouchable: Boolean = true
) {
    enum class LeftButtonType {
        SIMPLE,
        FLOATING,
        FLOATING_CROSS,
        AVATAR,
        NONE
    }
}
