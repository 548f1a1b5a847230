/*
 * A MediaEvent that pairs the id its contract requires with an RTCStats value.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.reducers.call.RTCStats

data class RTCStatsUpdate(
    override val id: String,
    val rtcStats: RTCStats
) : MediaEvent
