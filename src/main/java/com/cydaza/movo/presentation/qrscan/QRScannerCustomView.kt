/*
 * A FrameLayout that shows the back camera's preview in a SurfaceView and feeds its frames to a
 * detector limited to QR codes. Starting the camera depends on two flags: initCamera sets
 * cameraCreated, and the surface callback sets surfaceReady. startCamera is tried from initCamera,
 * from surfaceCreated and on every layout pass, and it starts the camera only once both flags are
 * true. Each detection batch goes through DetectorProcessor to the listener passed to initCamera.
 * When the surface is destroyed, the camera source is stopped, released and cleared, so a new
 * source comes only from another initCamera call.
 */
package com.cydaza.movo.presentation.qrscan

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.android.gms.common.images.Size
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import logging.loggerOf
import app.members.qrscan.isTorchAvailable
import java.io.IOException

class QRScannerCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built in init and released only through release(), so it can outlive several camera sources.
     */
    private val detector: BarcodeDetector
    var cameraSource: CameraSource? = null

    private var surfaceView: SurfaceView
    private var cameraCreated: Boolean = false
    private var surfaceReady: Boolean = false

    /**
     * Gets the torch availability each time startCamera passes its gate.
     */
    private var stateListener: ((Boolean) -> Unit)? = null

    init {
        surfaceView = SurfaceView(context)
        surfaceView.holder.addCallback(SurfaceCallback())
        addView(surfaceView)
        surfaceView.layoutParams.apply {
            this as LayoutParams
            gravity = Gravity.CENTER
        }
        detector = BarcodeDetector.Builder(context)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()
    }

    /**
     * setDetectorListener updates only this field. The processor installed by initCamera keeps the
     * lambda it was given.
     */
    private var detectorListener: ((Detector.Detections<Barcode>) -> Unit)? = null

    private val isPortrait: Boolean
        get() = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    fun setStateListener(listener: ((Boolean) -> Unit)) {
        stateListener = listener
    }

    fun setDetectorListener(detections: (Detector.Detections<Barcode>) -> Unit) {
        detectorListener = detections
    }

    /**
     * Replaces the detector's processor and stops any existing source before building a new one.
     */
    fun initCamera(detectorListener: ((Detector.Detections<Barcode>) -> Unit)?) {
        detector.setProcessor(DetectorProcessor(detectorListener))
        this.detectorListener = detectorListener
        if (cameraSource != null) {
            stopCamera()
        }
        cameraSource = CameraSource.Builder(context, detector).apply {
            setAutoFocusEnabled(true)
            setFacing(CameraSource.CAMERA_FACING_BACK)
            // This is a request only. onLayout reads the preview size the source actually reports.
            setRequestedPreviewSize(640, 480)
        }
            .build()
        if (cameraSource != null) {
            cameraCreated = true
            startCamera()
        }
    }

    private fun startCamera() {
        // Whichever of initCamera, surfaceCreated or onLayout runs last with both flags set is the
        // one that starts the preview.
        if (cameraCreated && surfaceReady) {
            cameraSource?.start(surfaceView.holder)
            stateListener?.invoke(cameraSource?.isTorchAvailable() ?: false)
        }
    }

    /**
     * Clearing the flag stops later layout or surface callbacks from restarting the camera until
     * initCamera runs again.
     */
    fun stopCamera() {
        cameraSource?.stop()
        cameraCreated = false
    }

    fun release() {
        detector.release()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Before any camera exists, a 320x240 size is used to size the child.
        val size = cameraSource?.previewSize ?: Size(320, 240)
        var width = size.width
        var height = size.height
        if (isPortrait) {
            // Swap width and height sizes when in portrait, since it will be rotated by
            // 90 degrees
            val temp = width
            width = height
            height = temp
        }
        val layoutWidth = right - left
        val layoutHeight = bottom - top

        // Computes height and width for potentially doing fit width.
        var childWidth = layoutWidth
        // Example in portrait: 640x480 swaps to 480x640. In a 1080x1920 layout, fit-width gives
        // 1080/480*640 = 1440, which is less than 1920. The code then fits height instead: 1920
        // high and 1920/640*480 = 1440 wide.
        var childHeight = (layoutWidth / width.toFloat() * height).toInt()

        // If the fit-width height is shorter than the layout, does fit height instead.
        if (childHeight < layoutHeight) {
            childHeight = layoutHeight
            childWidth = (layoutHeight / height.toFloat() * width).toInt()
        }
        for (i in 0 until childCount) {
            // Every child gets the same box from the top-left corner, so any overflow past the
            // layout falls to the right or bottom edge.
            getChildAt(i).layout(0, 0, childWidth, childHeight)
        }
        try {
            startCamera()
        } catch (e: IOException) {
            loggerOf(this).error("Could not start camera source.")
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceReady = true
            try {
                startCamera()
            } catch (e: IOException) {
                loggerOf(this@QRScannerCustomView).error("Could not start camera source.")
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // Clearing surfaceReady keeps startCamera from using a surface that no longer exists.
            surfaceReady = false
            cameraSource?.stop()
            cameraSource?.release()
            cameraSource = null
        }
    }

    /**
     * Forwards each detection batch to the listener unchanged. These calls come from the camera
     * source's frame-processing thread, not the UI thread.
     */
    class DetectorProcessor(private val listener: ((Detector.Detections<Barcode>) -> Unit)?) :
        Detector.Processor<Barcode> {
        override fun receiveDetections(detections: Detector.Detections<Barcode>) {
            listener?.invoke(detections)
        }

        override fun release() {
        }
    }
}
