package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Bitmap
import android.graphics.Point
import android.hardware.Camera
import com.telrofen.recogkitandroid.FaceAttributes
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.utils.CropUtils
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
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

    /** The preview size the screen's camera is asked for (HD, 16:9), taller than wide unless in landscape mode. */
    open fun getDesiredPreviewSize(landscapeMode: Boolean): Point =
        if (landscapeMode) Point(1280, 720) else Point(720, 1280)

    /** Sizes of the camera preview and of the mask over it, as last laid out by the screen. */
    var previewWidth: Int = 0
        private set
    var previewHeight: Int = 0
        private set
    var maskWidth: Int = 0
        private set
    var maskHeight: Int = 0
        private set
    var cropDimension: CropUtils.CropDimension = CropUtils.CropDimension.WIDTH
        private set
    var deviceOrientation: Int = 0
        private set

    /** The screen laid out its preview: keeps the sizes the frames are cropped by. */
    open fun onCameraSizeParamsChanged(
        previewWidth: Int,
        previewHeight: Int,
        maskWidth: Int,
        maskHeight: Int,
        cropDimension: CropUtils.CropDimension,
        deviceOrientation: Int
    ) {
        this.previewWidth = previewWidth
        this.previewHeight = previewHeight
        this.maskWidth = maskWidth
        this.maskHeight = maskHeight
        this.cropDimension = cropDimension
        this.deviceOrientation = deviceOrientation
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

    /**
     * The attributes (lenses, mask, eyes) of the face in [bitmap] at [landmarks], or null when the
     * attributes engine isn't loaded. The FaceAttributesDetectorKitAndroid stand-in (stubs/lib) runs
     * no engine, so it finds none.
     */
    fun detectFaceAttributes(
        recogManager: RecogManager?,
        bitmap: Bitmap,
        landmarks: FaceProcessingUtils.FaceLandmarksState
    ): FaceAttributes? {
        return null
    }

    /** Whether the attributes show lenses; unknown attributes (null) show none. */
    fun faceHasLenses(attributes: FaceAttributes?): Boolean {
        return false // the FaceAttributes stand-in (stubs/lib) holds no attribute
    }

    /** Whether the attributes show a face mask; unknown attributes (null) show none. */
    fun faceHasMask(attributes: FaceAttributes?): Boolean {
        return false // the FaceAttributes stand-in (stubs/lib) holds no attribute
    }

    /** Whether the attributes show closed eyes; unknown attributes (null) show open eyes. */
    fun faceHasClosedEyes(attributes: FaceAttributes?, landmarks: FaceProcessingUtils.FaceLandmarksState): Boolean {
        return false // the FaceAttributes stand-in (stubs/lib) holds no attribute
    }

    /** True when the mean luminance (0..255) of [bitmap], raised by [brightnessOffset], is below [DARK_LUMINANCE]. */
    fun isTooDark(bitmap: Bitmap, brightnessOffset: Float): Boolean {
        val luma = luminance(bitmap)
        return luma.average() + brightnessOffset < DARK_LUMINANCE
    }

    /** True when the variance of the Laplacian of [bitmap]'s luminance is below [BLUR_VARIANCE]. */
    fun isBlurred(bitmap: Bitmap): Boolean {
        val width = bitmap.width
        val height = bitmap.height
        if (width < 3 || height < 3) return false
        val luma = luminance(bitmap)
        var sum = 0.0
        var sumSquares = 0.0
        var count = 0
        for (y in 1 until height - 1) {
            for (x in 1 until width - 1) {
                val i = y * width + x
                val laplacian = luma[i - 1] + luma[i + 1] + luma[i - width] + luma[i + width] - 4 * luma[i]
                sum += laplacian
                sumSquares += laplacian * laplacian
                count++
            }
        }
        val mean = sum / count
        return sumSquares / count - mean * mean < BLUR_VARIANCE
    }

    private fun luminance(bitmap: Bitmap): DoubleArray {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return DoubleArray(pixels.size) {
            val p = pixels[it]
            0.299 * (p shr 16 and 0xff) + 0.587 * (p shr 8 and 0xff) + 0.114 * (p and 0xff)
        }
    }

    private companion object {
        const val DARK_LUMINANCE = 50.0
        const val BLUR_VARIANCE = 100.0
    }
}
