/*
 * Closed set of chip variants for a menu entry, each carrying only its own data, so a when over
 * MenuChip can be exhaustive.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class MenuChip {

    @DontObfuscate
    class Label(val labelType: LabelType) : MenuChip()

    @DontObfuscate
    class Info(val menuIcon: MenuIcon, val items: Int) : MenuChip()

    @DontObfuscate
    class Icon(val menuIcon: MenuIcon) : MenuChip()

    @DontObfuscate
    class IconList(val icons: List<IconListItem>) : MenuChip()

    /**
     * state falls back to ACTIVE when only a count is given.
     */
    @DontObfuscate
    class Active(val items: Int, val state: ActiveState = ActiveState.ACTIVE) : MenuChip()

    @DontObfuscate
    class Reserve(val items: Int) : MenuChip()

    /**
     * items defaults to zero, so Error() needs no argument.
     */
    @DontObfuscate
    class Error(val items: Int = 0) : MenuChip()
}
