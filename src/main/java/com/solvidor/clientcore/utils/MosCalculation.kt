/*
 * Turns one RTCStats snapshot's received-audio jitter and packet counts into a call-quality score.
 * Packet loss becomes a percentage, jitter becomes an effective latency, both lower a base
 * R-factor, and a cubic polynomial maps the clamped R-factor to the score.
 */
package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.reducers.call.RTCStats

internal class MosCalculation {
    companion object {
        // Estimates an R-factor from jitter and packet loss and maps it to a MOS score
        fun calculateMos(stats: RTCStats): Double {
            fun calculatePacketLoss() : Double
            {
                val packetsLost = stats.audioRecvPacketsLost
                val packetReceived = stats.audioRecvPackets
                val totalPackets = packetsLost + packetReceived
                // Gives the loss as a percent of all packets; with no packets it returns 0 instead
                // of dividing by zero, e.g. 5 lost and 95 received gives 5.0.
                return if (totalPackets > 0) ((packetsLost.toDouble() / totalPackets) * 100 ) else 0.0
            }

            val jitter = stats.audioRecvJitter
            val packetLossPercentage = calculatePacketLoss()
            val rFactor: Double
            // A fixed 110 plus twice the jitter, so jitter 10 gives 130.
            val effectiveLatency: Double = 100 + jitter * 2 + 10
            // Below 160 latency costs little; e.g. latency 130 and 5% loss give R = 93.2 - 3.25 -
            // 12.5 = 77.45, which the formula below maps to about 3.92.
            if (effectiveLatency < 160) {
                rFactor = 93.2 - (effectiveLatency / 40) - (2.5 * packetLossPercentage)
            } else {
                rFactor = 93.2 - ((effectiveLatency - 120) / 10) - (2.5 * packetLossPercentage )
            }
            // R is clamped at 1 so heavy loss or latency cannot drive it to zero or below.
            val rFactorAdjusted = if (rFactor < 1) 1.0 else rFactor
            val mos = 1 + (0.035 * rFactorAdjusted) + ((.000007) * rFactorAdjusted *
                    (rFactorAdjusted - 60) * (100 - rFactorAdjusted))
            return mos
        }
    }
}
