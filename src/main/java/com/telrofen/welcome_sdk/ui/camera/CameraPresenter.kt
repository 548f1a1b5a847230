package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Bitmap
import android.hardware.Camera
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.Executors
import timber.log.Timber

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

    /** Whether preview frames are handed to processing; off until a subclass turns it on. */
    @Volatile
    private var processingEnabled: Boolean = false

    /** The one thread frame detection runs on, so frames are processed one after another. */
    private val detectionExecutor = Executors.newSingleThreadExecutor()

    @JvmField
    protected val mDetectionScheduler: Scheduler = Schedulers.from(detectionExecutor)

    fun getDetectionScheduler(): Scheduler = mDetectionScheduler

    /** Turns processing of preview frames on or off. */
    fun enableProcessing(enabled: Boolean) {
        processingEnabled = enabled
    }

    /** True while processing is off: the frame is dropped. */
    open fun skipProcessingFrame(): Boolean = !processingEnabled

    /** Hands the screen's preview frames to the subclass's processing, with the callback it runs on. */
    abstract fun processPreviewFrame(frames: Observable<Bitmap>, onReady: Runnable): Observable<Any>

    /** Logs an error raised while processing a frame. */
    open fun onDetectionError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /** Publishes the module's result on the bus of the module. */
    open fun <T : BaseResult> publishResult(bus: Subject<T>, result: T) {
        bus.onNext(result)
    }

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
        detectionExecutor.shutdown()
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
