package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView;

/**
 * The last step of the video selfie, on the camera of the step before it: the all-done screen,
 * over the preview unless the preview is to stay visible. A cancelled selfie shows no all-done.
 */
public class Done extends IScanStep {
    private final SharedVideoRecordingView view;
    private final boolean previewEnabled;
    private final boolean cancelled;
    private boolean completed;

    public Done(SharedVideoRecordingView view, boolean previewEnabled, boolean cancelled, int cameraFacing) {
        super(cameraFacing, view);
        this.view = view;
        this.previewEnabled = previewEnabled;
        this.cancelled = cancelled;
    }

    @Override
    public void start() {
        if (!previewEnabled) {
            view.setBackgroundFullscreenOverlayVisible(true);
        }
        if (!cancelled) {
            view.showAllDone();
        }
        completed = true;
    }

    @Override
    public boolean isComplete() {
        return completed;
    }

    @Override
    public boolean processesFrames() {
        return false;
    }

    @Override
    public void showWinState() {
        view.showAllDone();
    }

    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        // The SDK has no server event for the done step.
    }

    @Override
    public void cleanup(Runnable onCleaned) {
        onCleaned.run();
    }
}
