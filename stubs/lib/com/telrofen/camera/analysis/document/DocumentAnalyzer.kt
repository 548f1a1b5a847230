// Stand-in for the camera engine's DocumentAnalyzer (com.telrofen.camera.analysis.document), which
// no registry serves: runs the ID detector on a frame and reports what it found against the
// configured thresholds. The detector itself is the recognition kit's stand-in.
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.camera.commons.utils.Side
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

class DocumentAnalyzer(
    private val kit: IdCaptureKitAndroid = IdCaptureKitAndroid(),
    val config: Config = Config(),
) : FrameAnalyzer<DocumentAnalysisEvent> {

    data class Config(
        val lightMinThreshold: Float = 0f,
        val blurThreshold: Float = 0f,
        val classificationThreshold: Float = 0f,
        val glareThreshold: Float = 0f,
        val sideThreshold: Float = 0f,
        val iouThreshold: Float = 0f,
    )

    override fun processBitmap(bitmap: Bitmap): DocumentAnalysisEvent? {
        val result = kit.captureId(bitmap) ?: return null
        if (result.quad == null || result.cls < config.classificationThreshold) {
            return DocumentAnalysisEvent.NoDocumentDetected()
        }
        if (result.blur > config.blurThreshold && config.blurThreshold > 0f) {
            return DocumentAnalysisEvent.Blur()
        }
        if (result.glare > config.glareThreshold && config.glareThreshold > 0f) {
            return DocumentAnalysisEvent.Glare()
        }
        val side = Side.values().firstOrNull { it.name.equals(result.side, ignoreCase = true) }
        return DocumentAnalysisEvent.CaptureCandidateGenerated(
            bitmap,
            CaptureInfo(cls = result.cls, blur = result.blur, glare = result.glare, side = side, score = result.cls),
        )
    }

    companion object {
        fun initOrNull(kit: IdCaptureKitAndroid, config: Config): DocumentAnalyzer? = DocumentAnalyzer(kit, config)
    }
}
