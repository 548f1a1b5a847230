package com.telrofen.welcome_sdk.commons.face_detection

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.Face

/**
 * Finds the faces on a frame.
 */
interface IFaceDetector {
    val isOperational: Boolean

    fun detect(frame: Bitmap): ArrayList<Face>
}
