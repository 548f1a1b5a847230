package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView;

import io.reactivex.Observable;

/**
 * One step of the video selfie (an ID side, the selfie, a document...): the camera it runs on,
 * what it finds on a frame and what it makes of it, and its UI.
 */
public abstract class IScanStep {
    private final int cameraFacing;
    protected final SharedVideoRecordingView stepView;

    public IScanStep(int cameraFacing, SharedVideoRecordingView stepView) {
        this.cameraFacing = cameraFacing;
        this.stepView = stepView;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    /** The camera preview size this step asks for (HD, 16:9), taller than wide unless in landscape mode. */
    public Point getDesiredPreviewSize(boolean landscapeMode) {
        return landscapeMode ? new Point(1280, 720) : new Point(720, 1280);
    }

    public boolean isSkipped() {
        return false;
    }

    public abstract void start();

    public abstract void cleanup(Runnable onCleaned);

    public abstract boolean isComplete();

    public abstract boolean processesFrames();

    public abstract void showWinState();

    public abstract void logServerEvent(IncodeWelcomeRepository repository);

    public Something find(Bitmap bitmap, FacePositionConstraint constraint) {
        return Something.empty();
    }

    public ScanResult process(Object data) {
        return ScanResult.RETRY;
    }

    public Observable<ScanResult> findAndProcess(Bitmap bitmap, FacePositionConstraint constraint, Runnable onProgress) {
        Something found = find(bitmap, constraint);
        if (found.cropRect == null) {
            onProgress.run();
            return Observable.empty();
        }
        return Observable.just(process(found.data));
    }

    public void onContinueClicked() {
    }

    public void addProcessingErrorState(Object state) {
    }

    public void showRealtimeFeedback(Object state) {
    }

    public void showDoneStateWithError() {
    }

    public void logProcessingEvents(IncodeWelcomeRepository repository) {
    }
}
