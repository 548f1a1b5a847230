/*
 * Holds secondary menu items, hidden-item strings and an optional banner, and Keyed exposes one
 * constant key for every instance.
 */
package com.cydaza.rider.domain.menu

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class SecondaryMenu(
    val items: List<MenuItem>,
    val hiddenItems: List<String>,
    val banner: MenuBannerItem?,
    val localCache: Boolean
) : Keyed<String> {
    override val key = "secondary_menu"

}
