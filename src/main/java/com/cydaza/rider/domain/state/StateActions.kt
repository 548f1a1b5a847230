package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * The panic-button configuration is nullable, so callers must handle its absence.
 */
@DontObfuscate
/**
 * This class represents an Action available for a certain State.
 */
data class StateActions(
    val showPanicButtonStateActionConfiguration: ShowPanicButtonStateActionConfiguration?,
)
