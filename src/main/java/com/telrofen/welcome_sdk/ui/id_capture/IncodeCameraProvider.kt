package com.telrofen.welcome_sdk.ui.id_capture

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer

/**
 * Builds the camera of the ID capture screen, with the document analyzer on its frames.
 */
internal object IncodeCameraProvider {

    fun generateIncodeCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        documentAnalyzer: DocumentAnalyzer,
    ): IncodeCamera<DocumentAnalysisEvent> = IncodeCamera(context, lifecycleOwner, documentAnalyzer)
}
