// Stand-in for the BlinkID SDK's RecognizerRunnerView (not served): the camera preview that runs a RecognizerBundle
// over its frames. There is no camera or native engine here: it keeps its bundle and listeners, follows the
// lifecycle calls, and never delivers a frame, so no scan ends. Written from the caller in src/main/java
// (presentation/verificationCapture/camera), with the release build's short names beside the long ones.
package com.microblink.view.recognition;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.view.CameraEventsListener;

public class RecognizerRunnerView extends FrameLayout {

    private RecognizerBundle recognizerBundle;
    private ScanResultListener scanResultListener;
    private CameraEventsListener cameraEventsListener;
    private boolean created;
    private boolean started;
    private boolean resumed;
    private boolean paused;

    public RecognizerRunnerView(@NonNull Context context) {
        super(context);
    }

    public RecognizerRunnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecognizerBundle(@NonNull RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    @Nullable
    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    public void setScanResultListener(@Nullable ScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    public void setCameraEventsListener(@Nullable CameraEventsListener cameraEventsListener) {
        this.cameraEventsListener = cameraEventsListener;
    }

    public void create() {
        created = true;
    }

    public void start() {
        started = true;
    }

    public void resume() {
        resumed = true;
        paused = false;
    }

    public void pause() {
        resumed = false;
    }

    public void stop() {
        started = false;
    }

    public void destroy() {
        created = false;
        recognizerBundle = null;
        scanResultListener = null;
        cameraEventsListener = null;
    }

    /** reconfigureRecognizers: the bundle to run from now on. */
    public void a(@NonNull RecognizerBundle recognizerBundle) {
        setRecognizerBundle(recognizerBundle);
    }

    /** changeConfiguration: nothing to re-lay out without a camera preview. */
    public void a(@NonNull Configuration newConfig) {
    }

    /** isScanningPaused. */
    public boolean t() {
        return paused;
    }

    /** pauseScanning. */
    public void u() {
        paused = true;
    }

    public void pauseScanning() {
        u();
    }

    /** resetRecognitionState: nothing was recognised, so there is nothing to forget. */
    public void v() {
    }

    /** resumeScanning (resetState: whether to reset the recognition state first). */
    public void c(boolean resetState) {
        if (resetState) {
            v();
        }
        paused = false;
    }
}
