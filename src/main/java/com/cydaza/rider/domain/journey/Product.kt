/*
 * Wraps an optional product name, which Journey exposes as vehicleName.
 */
package com.cydaza.rider.domain.journey

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Product(val name: String?)
