/*
 * Holds a full text together with the part of it meant to be shown as superscript.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class SuperscriptedText(
    val fullText: String,
    val superscriptedPart: String
)
