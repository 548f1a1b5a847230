// Stand-in for the camera engine's FrameAnalyzerWrapper (com.telrofen.camera.analysis), which no
// registry serves: holds the frame analyzer of a camera, callbacks that also get each frame (and
// its bitmap), and a switch that pauses the analysis.
package com.telrofen.camera.analysis;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FrameAnalyzerWrapper<T> {

    private final FrameAnalyzer<T> frameAnalyzer;
    private Function1<Object, Unit> onFrameCallback;
    private Function1<Bitmap, Unit> onBitmapCallback;
    private boolean imageProcessingPaused;

    public FrameAnalyzerWrapper(FrameAnalyzer<T> frameAnalyzer) {
        this.frameAnalyzer = frameAnalyzer;
    }

    public FrameAnalyzer<T> getFrameAnalyzer() {
        return frameAnalyzer;
    }

    public Function1<Object, Unit> getOnFrameCallback() {
        return onFrameCallback;
    }

    public void setOnFrameCallback(Function1<Object, Unit> onFrameCallback) {
        this.onFrameCallback = onFrameCallback;
    }

    public Function1<Bitmap, Unit> getOnBitmapCallback() {
        return onBitmapCallback;
    }

    public void setOnBitmapCallback(Function1<Bitmap, Unit> onBitmapCallback) {
        this.onBitmapCallback = onBitmapCallback;
    }

    public void pauseImageProcessing(boolean paused) {
        imageProcessingPaused = paused;
    }

    public boolean isImageProcessingPaused() {
        return imageProcessingPaused;
    }
}
