/*
 * Sealed choice of item name: ById carries no data, Custom carries a title.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class ItemName {

    @DontObfuscate
    object ById : ItemName()

    @DontObfuscate
    data class Custom(val customTitle: String) : ItemName()
}
