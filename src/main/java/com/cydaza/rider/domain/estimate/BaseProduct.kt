/*
 * Holds a base product id with its formatted topping price and topping product.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class BaseProduct(
    val id: String,
    val toppingPriceFormatted: SuperscriptedText,
    val toppingProduct: EstimatedProduct
)
