package com.telrofen.welcome_sdk.ui.camera

import android.hardware.Camera
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository

/**
 * Base of the camera screens' presenters. It owns the camera the screen previews: opened by
 * [createCameraSourceAndFaceProcessor] (the screen is told through
 * [CameraContract.View.onCameraSourceCreated]) and released when the screen pauses or goes away.
 * What the frames are used for (face or document processing) is the subclass's part.
 */
abstract class CameraPresenter(
    private val cameraView: CameraContract.View,
    protected val incodeWelcomeRepository: IncodeWelcomeRepository
) : CameraContract.Presenter {

    private var cameraWrapper: CameraWrapper? = null

    /** The id of the open camera, or -1 when none is open. */
    var activeCameraId: Int = -1
        private set

    var isResumed: Boolean = false
        private set

    /** The open camera, or null. */
    fun getCamera(): Camera? = cameraWrapper?.getCamera()

    open fun onResume() {
        isResumed = true
    }

    open fun onPause() {
        isResumed = false
        releaseCamera()
    }

    open fun onDestroy() {
        releaseCamera()
    }

    /** Opens the camera with the given id in place of the one open now and tells the screen. */
    open fun createCameraSourceAndFaceProcessor(cameraId: Int) {
        releaseCamera()
        cameraWrapper = CameraWrapper(Camera.open(cameraId))
        activeCameraId = cameraId
        cameraView.onCameraSourceCreated()
    }

    /** Lets go of the open camera once no one else uses it. */
    @Synchronized
    fun releaseCamera() {
        val wrapper = cameraWrapper ?: return
        cameraWrapper = null
        activeCameraId = -1
        wrapper.decrementUsage()
        if (wrapper.getUsageCount() <= 0) {
            wrapper.getCamera().release()
        }
    }
}
