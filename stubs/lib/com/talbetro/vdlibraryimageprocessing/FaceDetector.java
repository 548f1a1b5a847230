// Stand-in for the document-capture engine of the OCR SDK (ValiDas's detectors; native code that no registry
// serves). Written from the calls in com/talbetro/vdlibraryimageprocessing/ValiDas.java: it keeps the settings it is
// given and finds nothing (no rectangle, no document, no face); no listener is ever called.
package com.talbetro.vdlibraryimageprocessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import zy.EnvironmentDetector;

public class FaceDetector extends EnvironmentDetector {

    /**
     * What the face search reports.
     */
    public interface FaceDetectionListener {
        void faceDetected();

        void faceLost();
    }

    private final Context context;
    private final FaceDetectionListener listener;

    public FaceDetector(Context context, FaceDetectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The face in bitmap, or null (always, in the stand-in). */
    public Rect detectInBitmap(Bitmap bitmap) {
        return null;
    }

    /** The face in an image buffer, or null (always, in the stand-in). */
    public Rect searchFaceInImage(byte[] buffer, int width, int height, int stride, Boolean threaded, String pixelFormat) {
        return null;
    }

    /** The face in a video frame, or null (always, in the stand-in). */
    public Rect searchFaceInVideo(Object videoData, int width, int height, int stride, Boolean recordingSpeed) {
        return null;
    }

    /** The face in a video frame, or null (always, in the stand-in). */
    public Rect searchFaceInVideo(byte[] videoData, int width, int height, int stride, Boolean recordingSpeed) {
        return null;
    }

    /** Ends the face search. */
    public void stop() {
    }
}
