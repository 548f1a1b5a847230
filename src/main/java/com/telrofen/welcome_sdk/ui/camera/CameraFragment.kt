package com.telrofen.welcome_sdk.ui.camera

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryDialog

/**
 * Base of the flow's camera fragments. It asks for the camera permission (a denial shows the
 * permission-mandatory dialog through the host), opens the camera through its presenter once the
 * permission is granted, and follows the preview's layout. The fragment is created only while the
 * SDK is initialized ([safeOnCreate], [safeOnDestroy]).
 */
abstract class CameraFragment : FragmentWithListener<CameraFragment.CameraFragmentInterface>(),
    CameraContract.View, PermissionsMandatoryContract.View {

    /** What the screen hosting a camera fragment does for it. */
    interface CameraFragmentInterface {
        /** The fragment is done with the camera; a null result means the step went through. */
        fun onFinishUsingCamera(result: BaseResult?)

        fun onFinishConcatAudioVideo(result: VideoSelfieResult)

        fun showPermissionsMandatoryDialog(dialog: PermissionsMandatoryDialog)

        fun onPermissionMandatoryDialogClosed()
    }

    protected lateinit var mCameraPresenter: CameraPresenter

    /** The camera to open: the default one until the fragment switches. */
    protected var mActiveCameraId: Int = Camera.CameraInfo.CAMERA_FACING_FRONT

    /** The preview the camera draws on, once there is one. */
    @JvmField
    var mPreview: CameraPreview? = null

    /** Set once the state is saved: no dialog can be shown until the fragment resumes. */
    protected var mSaveInstanceStateCalled = false

    /** A permission-mandatory dialog waits for the fragment to resume. */
    protected var pendingShowPermissionsMandatoryDialog = false

    /** The user went to the settings: the permission is checked again on resume. */
    private var recheckPermissionOnResume = false

    /** Where the preview lies inside its layout (it is centred). */
    protected var previewOffsetX = 0f
    protected var previewOffsetY = 0f

    private val mainHandler = Handler(Looper.getMainLooper())

    abstract fun getCameraType(): CameraPreviewType

    abstract fun getVideoRecordingFileName(): String

    /** The camera and the permission are ready: the subclass opens the camera source. */
    abstract fun onReadyToCreateCamera()

    abstract fun onDetectionResult(detectionResult: FaceProcessingUtils.FaceProcessingState)

    abstract fun showCameraReconfigurationUi(isCameraFacingChanged: Boolean)

    abstract fun hideCameraReconfigurationUi()

    abstract fun onVideoRecordingPermissionDenied()

    open fun getDefaultCameraId(): Int = Camera.CameraInfo.CAMERA_FACING_FRONT

    /** Whether the screen is recorded while the camera runs. */
    open fun shouldRecordScreen(): Boolean = false

    /** Back was pressed; true when the fragment handled it. */
    open fun onBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActiveCameraId = getDefaultCameraId()
        if (IncodeWelcome.isInitialized()) {
            safeOnCreate(savedInstanceState)
        }
    }

    /** Called from onCreate once the SDK is known to be initialized. */
    open fun safeOnCreate(savedInstanceState: Bundle?) {
    }

    /** Takes the presenter that opens the camera. */
    fun safeOnCreate(savedInstanceState: Bundle?, cameraPresenter: CameraPresenter) {
        mCameraPresenter = cameraPresenter
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mCameraPresenter.isInitialized) {
            safeOnDestroy()
        }
    }

    /** Called from onDestroy for fragments that were created. */
    open fun safeOnDestroy() {
        mCameraPresenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mSaveInstanceStateCalled = false
        if (::mCameraPresenter.isInitialized) {
            mCameraPresenter.onResume()
        }
        if (recheckPermissionOnResume) {
            recheckPermissionOnResume = false
            checkCameraPermissions()
        }
    }

    override fun onPause() {
        if (::mCameraPresenter.isInitialized) {
            mCameraPresenter.onPause()
        }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mSaveInstanceStateCalled = true
    }

    fun isCameraPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    /** Goes on when the camera permission is granted, else asks for it. */
    open fun checkCameraPermissions() {
        if (isCameraPermissionGranted()) {
            onCameraPermissionGranted()
        } else {
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    open fun onCameraPermissionGranted() {
        onReadyToCreateCamera()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE) {
            return
        }
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionGranted()
        } else {
            showCameraPermissionsMandatory()
        }
    }

    /** Shows, through the host, that the camera permission is needed; after a state save it waits for resume. */
    protected fun showCameraPermissionsMandatory() {
        if (mSaveInstanceStateCalled) {
            pendingShowPermissionsMandatoryDialog = true
            return
        }
        val dialog = PermissionsMandatoryDialog.newInstance()
        dialog.listener = this
        dialog.onClosed = Runnable { getListener().onPermissionMandatoryDialogClosed() }
        getListener().showPermissionsMandatoryDialog(dialog)
    }

    override fun onBtnOpenSettingsClicked() {
        recheckPermissionOnResume = true
    }

    override fun onCameraSourceCreated() {
    }

    /** The preview's layout changed: the preview is centred in its layout. */
    open fun onPreviewLayoutChanged(
        layoutWidth: Int,
        layoutHeight: Int,
        normalizedPreviewWidth: Int,
        normalizedPreviewHeight: Int
    ) {
        previewOffsetX = (layoutWidth - normalizedPreviewWidth) / 2f
        previewOffsetY = (layoutHeight - normalizedPreviewHeight) / 2f
    }

    fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

    /** Runs the action on the main thread after what is queued there now. */
    fun postRunnable(action: () -> Unit) {
        mainHandler.post(action)
    }

    override fun onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 1002
    }
}
