/*
 * Creation-time ordering in milliseconds; equal timestamps count as not newer.
 */
package app.journey.state2

import com.cydaza.rider.domain.state.RHState

fun RHState.isNewer(state: RHState): Boolean = isCreatedAfter(state)

fun RHState.isCreatedAfter(otherState: RHState): Boolean = createdAt.time > otherState.createdAt.time
