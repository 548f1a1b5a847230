package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.reducers.call.RTCStats
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 21 (in-app VoIP call): the call-quality score (MOS) that the client core's media middleware reports with each
 * RTC stats update, from the received audio's jitter and packet loss: the latency penalty below and from 160 ms
 * of effective latency, the loss penalty, and the floor that heavy loss meets.
 */
class MosCalculationTest {

    private fun mos(lost: Int, received: Long, jitter: Double) =
        MosCalculation.calculateMos(RTCStats(received, lost, 0, jitter, 0, 0, 0, 0.0, 0.0))

    @Test
    fun lowJitterWithNoLossScoresHighAndNoPacketsCountAsNoLoss() {
        assertEquals(4.343869144, mos(lost = 0, received = 95, jitter = 5.0), 1e-9)
        assertEquals(4.343869144, mos(lost = 0, received = 0, jitter = 5.0), 1e-9)
    }

    @Test
    fun eachPercentOfLostPacketsLowersTheScore() {
        assertEquals(3.934182769, mos(lost = 5, received = 95, jitter = 5.0), 1e-9)
    }

    @Test
    fun jitterPastTheLatencyThresholdCostsTenfold() {
        assertEquals(4.292446024, mos(lost = 0, received = 95, jitter = 30.0), 1e-9)
    }

    @Test
    fun heavyLossMeetsTheFloorOfTheRatingFactor() {
        assertEquals(0.994113, mos(lost = 50, received = 50, jitter = 5.0), 1e-9)
    }
}
