package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.telrofen.recogkitandroid.Face;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the selfie capture finds in a frame: the faces, the eye landmarks, and the state the
 * frame leaves the capture in.
 */
public final class FaceProcessingUtils {

    private FaceProcessingUtils() {
    }

    public enum FaceProcessingState {
        NOT_READY,
        NO_FACE,
        FACE_DETECTED,
        NO_LANDMARKS,
        INSUFFICIENT_FACE_SIZE,
        FACE_TOO_CLOSE,
        FACE_NOT_IN_CONSTRAINT,
        FACE_TILTED_LEFT,
        FACE_TILTED_RIGHT,
        FACE_ROTATED_LEFT,
        FACE_ROTATED_RIGHT,
        EYES_CLOSED,
        LENSES_DETECTED,
        FACE_MASK_DETECTED,
        LIGHT_TOO_DARK,
        BLURRED_CROP
    }

    /** The two eye positions of a detected face. */
    public static final class FaceLandmarksState {
        public final PointF leftEye;
        public final PointF rightEye;

        public FaceLandmarksState(PointF leftEye, PointF rightEye) {
            this.leftEye = leftEye;
            this.rightEye = rightEye;
        }
    }

    /** One analysed frame. */
    public static final class DetectionData {
        public final Bitmap bitmap;
        public List<Face> detectedFaces = new ArrayList<>();
        public Face face;
        public FaceProcessingState detectionResultState = FaceProcessingState.NOT_READY;
        public FaceLandmarksState faceLandmarksState;

        public DetectionData(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /** The pose of the frame's face, sent along with the face image. */
    public static Map<String, Float> getFaceMetadata(DetectionData detectionData) {
        Map<String, Float> metadata = new HashMap<>();
        Face face = detectionData.face;
        if (face != null) {
            metadata.put("yaw", face.yaw);
            metadata.put("roll", face.roll);
            metadata.put("pitch", face.getHeadEulerAngleX());
        }
        return metadata;
    }
}
