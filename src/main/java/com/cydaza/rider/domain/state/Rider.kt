/*
 * Holds a rider's name; the id is optional and defaults to null.
 */
package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Rider(
    val name: String,
    val id: String? = null
)
