/*
 * Fixed set of two icon keys for menu list items.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class MenuListItemIcon {
    UNREAD_MESSAGE, SUPPORT_CHAT
}
