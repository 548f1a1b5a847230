/*
 * Holds a smart box action's text, id and type, all required non-null strings.
 */
package com.cydaza.rider.domain.state.smartbox

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class SmartBoxAction(
    val text: String,
    val id: String,
    val type: String
)
