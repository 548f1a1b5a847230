/*
 * The back-of-ID step adds no behaviour of its own; it is an IdScanStep configured only through
 * the arguments its constructor forwards.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView;

import io.reactivex.Observable;

/** The video selfie step that captures the back side of the ID. */
public class BackId extends IdScanStep {

    /**
     * backIdEnabled fills the same enabled slot that FrontId fills with frontIdEnabled.
     */
    public BackId(SharedVideoRecordingView view,
              IncodeWelcomeRepository repository,
              Observable<IdCaptureKitAndroid> idCaptureKitObservable,
              boolean backIdEnabled,
              int cameraFacing) {
        // Passes the same IdScan.IdType.ID as FrontId, so the two steps differ here only in the
        // back-ID events.
        super(view, repository, idCaptureKitObservable, backIdEnabled, cameraFacing, IdScan.IdType.ID,
                Event.BACK_ID_DETECTED, Event.BACK_ID_ATTEMPT_FAILED);
    }
}
