package com.cydaza.rider.presentation.customviews.avatar

/**
 * Which layer-list drawable the avatar uses: plain, with the menu badge, or with an overlay.
 */
enum class AvatarType {
    NORMAL,
    MENU,
    WITH_OVERLAYER,
}
