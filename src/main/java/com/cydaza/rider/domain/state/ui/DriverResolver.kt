package com.cydaza.rider.domain.state.ui

import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.RHState

/**
 * The driver a state shows: none while the journey has no driver assigned (missed, ignored or
 * timed out), whatever driver the state still carries.
 */
object DriverResolver {
    fun resolveDriver(state: RHState): Driver? =
        if (state.name.isDriverNotAssignedState()) null else state.driver
}
