/*
 * Importance levels for menu notifications, where ordinals follow declaration order and NORMAL is
 * first.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class MainMenuItemNotificationImportance {
    NORMAL,
    WARNING,
    INFO,
    VERBOSE
}
