/*
 * Says what choosing a menu item does: open a URL, go to a MenuDestination, or nothing.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate
import menu.MenuDestination

@DontObfuscate
sealed class MenuItemType {

    @DontObfuscate
    data class Link(val url: String) : MenuItemType()

    @DontObfuscate
    data class Action(val action: MenuDestination) : MenuItemType()

    @DontObfuscate
    object NoAction : MenuItemType()
}
