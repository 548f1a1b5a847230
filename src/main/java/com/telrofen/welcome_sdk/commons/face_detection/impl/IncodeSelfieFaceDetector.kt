/*
 * The kit is read from RecogManager once, at construction, so an engine set there later is not
 * seen. Calling detect while the kit is null throws, because the catches cover only the two kit
 * exceptions.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import logging.Logger
import javax.inject.Inject

/**
 * Finds the faces on a selfie frame with the recognition kit's selfie face detector.
 */
@Keep
class IncodeSelfieFaceDetector @Inject constructor(recogManager: RecogManager) : IFaceDetector {

    private val selfieFaceDetectorKit: SelfieFaceDetectorKit? = recogManager.selfieFaceDetectorKit

    override val isOperational: Boolean
        get() = selfieFaceDetectorKit != null

    override fun detect(frame: Bitmap): ArrayList<Face> {
        // Stays empty when the kit throws either caught exception, so callers cannot tell a failed
        // detection from a frame with no faces.
        var list = ArrayList<Face>()
        try {
            list = selfieFaceDetectorKit!!.detect(frame, INCODE_FACE_DETECTOR_THRESHOLD)
        } catch (ignore: RecogKitInvalidInputException) {
            Logger.e(ignore)
        } catch (ignore: RecogKitProcessException) {
            Logger.e(ignore)
        }
        return list
    }

    companion object {
        /**
         * Fixed for every frame; changing it changes what every selfie detection returns.
         */
        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95f
    }
}
