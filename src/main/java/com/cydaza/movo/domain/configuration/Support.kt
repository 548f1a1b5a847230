/*
 * Couples a SupportKind with a target string; neither may be null.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Support(
    val kind: SupportKind,
    val target: String
)
