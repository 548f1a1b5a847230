package com.telrofen.welcome_sdk.data

import com.google.gson.Gson

/**
 * The ID capture's frame log: what the document analyzer saw on each frame of one capture attempt
 * (kept to a bounded size by IdCaptureFrameLogger), with the thresholds the capture ran with, sent as
 * one JSON event when a capture candidate is generated.
 */
data class IdScanFrameLogs(
    val modelVersion: String?,
    val startedDate: Long,
    val finishedDate: Long,
    val allowBackSideFirst: Boolean,
    val fallbackToManualCapture: Boolean,
    val timeout: Float,
    val logsSent: Boolean,
    val skipBackDocument: Boolean,
    val autocaptureThreshold: Thresholds,
    val frames: List<FramesData>,
) {
    /** The analyzer thresholds in force while the frames were logged. */
    data class Thresholds(
        val minimumCaptureScore: String?,
        val lightMinThreshold: Float,
        val blurThreshold: Float,
        val classificationThreshold: Float,
        val glareThreshold: Float,
        val sideThreshold: Float,
        val iouThreshold: Float,
    )

    /** One analyzed frame. */
    data class FramesData(
        val timestamp: Long,
        val documentType: String,
        val brightness: Float?,
        val cls: Float?,
        val quad: String?,
        val blur: Float?,
        val glare: Float?,
        val side: String?,
        val score: Float?,
        val detectionWidth: Int?,
        val minDetectionWidth: Int?,
        val maxDetectionWidth: Int?,
        val event: String?,
        val isBestFrame: Boolean,
        val isVertical: Boolean?,
        val frontScore: Float?,
        val backScore: Float?,
        val idScore: Float?,
        val passportScore: Float?,
        val idType: String?,
    )

    /** This log as the JSON text the frame-log event carries. */
    fun toJson(): String = Gson().toJson(this)
}
