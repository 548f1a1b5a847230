/*
 * Pairs a menu list icon with an integer counter.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class IconListItem(
    val menuListItemIcon: MenuListItemIcon,
    val counter: Int,
)
