/*
 * Groups an optional journey smart box with the content modules for one state.
 */
package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.state.contentmodule.QuaneVanContentModule
import com.cydaza.rider.domain.state.smartbox.JourneySmartBox
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class StateComponents(
    val smartBox: JourneySmartBox?,
    val contentModules: List<QuaneVanContentModule> = emptyList()
)
