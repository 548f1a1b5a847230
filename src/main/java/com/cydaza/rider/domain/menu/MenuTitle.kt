/*
 * Models a menu label as either no title or a text string.
 */
package com.cydaza.rider.domain.menu

sealed class MenuTitle {
    object EmptyTitle : MenuTitle()
    class TextTitle(val value: String) : MenuTitle()
}
