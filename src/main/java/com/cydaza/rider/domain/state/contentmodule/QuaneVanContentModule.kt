/*
 * Sealed base for content modules, so a when over its subtypes can be exhaustive.
 */
package com.cydaza.rider.domain.state.contentmodule

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class QuaneVanContentModule
