/*
 * Describes a topping by id, title and description, with its formatted price and its list of base
 * products.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Topping(
    val id: String,
    val description: String,
    val title: String,
    val toppingPriceFormatted: SuperscriptedText,
    val baseProducts: List<BaseProduct>,
)
