/*
 * Carries one call's voice-quality figures: mean opinion score, jitter values, flaw and packet
 * counts, and packet loss.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * With no SerialName annotations, each property name becomes its serialized key as written, so
 * renaming one changes the format.
 */
@Serializable
data class RTCQuality(
    val mos_score: Float,
    val quality_percentage: Float,
    val jitter_min_var: Float,
    val jitter_max_var: Float,
    val jitter_loss_rate: Float,
    val jitter_burst_rate: Float,
    val flaw_total: Int,
    val packet_cnt: Int,
    val packet_loss_perc: Float
)
