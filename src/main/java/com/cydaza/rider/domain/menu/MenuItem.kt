/*
 * One menu entry: id, type and display are required, priority defaults to 99 and every other field
 * defaults to null.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class MenuItem(
    val id: String,
    val title: ItemName? = null,
    val subtitle: String? = null,
    val type: MenuItemType,
    val display: MenuItemDisplay,
    val priority: Int = 99,
    val iconUrl: String? = null,
    val linkText: String? = null,
    val section: MainMenuSection? = null,
    val notification: MenuItemNotification? = null
)
