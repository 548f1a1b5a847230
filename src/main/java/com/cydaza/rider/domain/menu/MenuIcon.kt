/*
 * Five menu icon kinds; ordinals run 0 to 4 in declaration order.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class MenuIcon {
    ADD_CARD,
    INVITATIONS,
    PAYMENT_METHOD_WARNING,
    UNREAD_MESSAGE,
    BELL
}
