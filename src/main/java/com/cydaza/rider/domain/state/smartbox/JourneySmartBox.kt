/*
 * Splits smart box modules into top and bottom lists; either list may be null.
 */
package com.cydaza.rider.domain.state.smartbox

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class JourneySmartBox(val topModules: List<JourneySmartBoxModule>?, val bottomModules: List<JourneySmartBoxModule>?)
