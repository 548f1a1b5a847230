package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Base64;

import com.telrofen.recogkitandroid.Face;

import java.io.ByteArrayOutputStream;

/**
 * Face helpers of the video selfie: the landmark state of a detected face, and the face image as
 * Base64 for upload.
 */
public final class FaceUtils {

    private static final int JPEG_QUALITY = 90;

    private FaceUtils() {
    }

    /** The eye landmarks of the face, as the capture's landmark state. */
    public static FaceProcessingUtils.FaceLandmarksState getLandmarkState(Face face) {
        return new FaceProcessingUtils.FaceLandmarksState(face.leftEye, face.rightEye);
    }

    /** True when both eyes were found, at two different points, so the face can be recognised. */
    public static boolean recognitionLandmarksDetected(FaceProcessingUtils.FaceLandmarksState state) {
        PointF left = state.leftEye;
        PointF right = state.rightEye;
        return left != null && right != null && !left.equals(right.x, right.y);
    }

    /** The bitmap as a JPEG, Base64-encoded without line breaks. */
    public static String getBase64FromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
