// Stand-in for the document-capture engine of the OCR SDK (ValiDas's detectors; native code that no registry
// serves). Written from the calls in com/talbetro/vdlibraryimageprocessing/ValiDas.java: it keeps the settings it is
// given and finds nothing (no rectangle, no document, no face); no listener is ever called.
package com.talbetro.vdlibraryimageprocessing;

import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition;

public final class NativeEngine {

    /**
     * Receives the frames-per-second measures of calculateFps.
     */
    public interface EngineListener {
        void finishedFpsCalculation(double fps, double fpsMean);
    }

    private static EngineListener engineListener;

    private NativeEngine() {
    }

    public static void setEngineListener(EngineListener listener) {
        engineListener = listener;
    }

    /**
     * Measures the camera's frame rate on the engine; the stand-in has no engine and so measures nothing.
     */
    public static void calculateFps(VDConstantDefinition.CameraType type) {
    }

    /**
     * Unloads the engine and forgets the listener.
     */
    public static void release() {
        engineListener = null;
    }
}
