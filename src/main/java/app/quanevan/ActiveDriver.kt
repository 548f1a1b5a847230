package app.quanevan

import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.RHState

/**
 * Null when the state has no driver or its name marks none assigned.
 */
fun resolveDriver(state: RHState): Driver? = state.findActiveDriver()

/**
 * Returns the state's driver, or null when the state has no driver assigned.
 */
fun RHState.findActiveDriver(): Driver? =
  driver?.takeUnless { name.isDriverNotAssignedState() }
