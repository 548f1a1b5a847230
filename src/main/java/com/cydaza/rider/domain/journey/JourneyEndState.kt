/*
 * Enumerates how a journey ended: cancellation by either side, no-show, drop-off, or NONE.
 */
package com.cydaza.rider.domain.journey

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class JourneyEndState {
    RIDER_CANCEL,
    DRIVER_CANCEL,
    NO_SHOW,
    DROP_OFF,
    NONE
}
