/*
 * Sealed set of display kinds, with Link as its one singleton.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class MenuItemDisplay {

    @DontObfuscate
    object Link : MenuItemDisplay()
}
