/*
 * Sets up the passport capture: the shared ID capture runs on the back camera, with the passport
 * overlay shown around it from start until cleanup.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView;

import io.reactivex.Observable;

/** The video selfie step that captures the passport, on the back camera, with the passport overlay. */
public class Passport extends IdScanStep {

    public Passport(SharedVideoRecordingView view,
                    IncodeWelcomeRepository repository,
                    Observable<IdCaptureKitAndroid> idCaptureKitObservable) {
        // Passing true means isSkipped is always false for this step.
        super(view, repository, idCaptureKitObservable, true, CameraFacing.BACK.getCameraFacing(),
                IdScan.IdType.PASSPORT, Event.FRONT_ID_DETECTED, Event.FRONT_ID_ATTEMPT_FAILED);
    }

    @Override
    public void start() {
        super.start();
        view.showPassportOverlay();
    }

    @Override
    public void cleanup(Runnable onCleaned) {
        // The overlay is hidden before the shared cleanup, which runs onCleaned last, so the
        // callback sees the overlay gone.
        view.hidePassportOverlay();
        super.cleanup(onCleaned);
    }
}
