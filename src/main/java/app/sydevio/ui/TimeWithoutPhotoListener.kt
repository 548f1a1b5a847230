package app.sydevio.ui

import com.talbetro.vddocumentcapture.other.VDEnums.VDCaptureType

/**
 * Elapsed-seconds callback. Unlike sendTimeWithoutCapture, the expected capture type passed here
 * is never null.
 */
internal interface TimeWithoutPhotoListener {

    /**
     * Callback that let know that the time has passed between the capture of a document
     * in the preview, during which a photo has not been taken.
     *
     * @param timeInSeconds     Time passed without a picture being taken
     * @param captureTypeExpectedByCaptureMechanism The capture type that the capture system expects
     */
    fun VDTimeWithoutPhotoTaken(timeInSeconds: Int, captureTypeExpectedByCaptureMechanism: VDCaptureType)
}
