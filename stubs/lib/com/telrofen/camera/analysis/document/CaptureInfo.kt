// Stand-in for the camera engine's CaptureInfo (com.telrofen.camera.analysis.document), which no
// registry serves: what the document analyzer measured on one frame.
package com.telrofen.camera.analysis.document

import com.telrofen.camera.commons.utils.Side

data class CaptureInfo(
    val brightness: Float? = null,
    val cls: Float? = null,
    val quad: String? = null,
    val blur: Float? = null,
    val glare: Float? = null,
    val side: Side? = null,
    val score: Float? = null,
    val detectionWidth: Int? = null,
    val minDetectionWidth: Int? = null,
    val maxDetectionWidth: Int? = null,
    val isVertical: Boolean? = null,
    val frontScore: Float? = null,
    val backScore: Float? = null,
    val idScore: Float? = null,
    val passportScore: Float? = null,
    val idType: String? = null,
)
