/*
 * Sealed base for smart box modules; only its subclasses can be instantiated.
 */
package com.cydaza.rider.domain.state.smartbox

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class JourneySmartBoxModule
