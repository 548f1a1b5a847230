// Stand-in for the camera engine's IncodeCamera (com.telrofen.camera), which no registry serves.
// A device: no camera is opened here. startCamera reports the camera as initialized, no frames
// arrive (so no analysis events are emitted), zoom and exposure compensation are unsupported.
package com.telrofen.camera

import android.content.Context
import android.graphics.ImageFormat
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class IncodeCamera<T>(
    val context: Context? = null,
    val lifecycleOwner: LifecycleOwner? = null,
    frameAnalyzer: FrameAnalyzer<T>? = null,
) {

    class Config(
        val cameraSelector: IncodeCameraSelector = IncodeCameraSelector(),
        val analyzerFormat: Int = ImageFormat.YUV_420_888,
    )

    var config: Config = Config()
        private set

    val frameAnalyzerWrapper: FrameAnalyzerWrapper<T> = FrameAnalyzerWrapper(frameAnalyzer)

    private val events = MutableSharedFlow<T>(extraBufferCapacity = 16)

    val analysisEvents: Flow<T> = events

    private val state = MutableStateFlow<IncodeCameraState>(IncodeCameraState.NotInitialized)

    val cameraState: StateFlow<IncodeCameraState> = state

    val cameraFacing: Int
        get() = config.cameraSelector.facing.lensFacing

    val minExposureCompensation: Int = 0

    val maxExposureCompensation: Int = 0

    private var exposureCompensation = 0

    private var linearZoom = 0f

    fun startCamera(config: Config) {
        this.config = config
        state.value = IncodeCameraState.Initialized(config.cameraSelector.facing)
    }

    fun isZoomSupported(): Boolean = false

    fun setLinearZoom(zoom: Float) {
        linearZoom = zoom.coerceIn(0f, 1f)
    }

    fun zoomCameraToMax() {
        setLinearZoom(1f)
    }

    fun resetCameraZoom() {
        setLinearZoom(0f)
    }

    fun isExposureCompensationSupported(): Boolean = false

    fun getExposureCompensation(): Int = exposureCompensation

    fun setExposureCompensation(value: Int) {
        exposureCompensation = value.coerceIn(minExposureCompensation, maxExposureCompensation)
    }

    fun setMaxExposureCompensation() {
        setExposureCompensation(maxExposureCompensation)
    }

    fun setMinExposureCompensation() {
        setExposureCompensation(minExposureCompensation)
    }
}
