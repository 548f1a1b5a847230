/*
 * The front-of-ID step has no state or overrides of its own; its behaviour comes from IdScanStep
 * and the values its constructor passes up.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView;

import io.reactivex.Observable;

/** The video selfie step that captures the front side of the ID. */
public class FrontId extends IdScanStep {

    /**
     * Each argument goes unchanged to IdScanStep; frontIdEnabled fills the enabled slot.
     */
    public FrontId(SharedVideoRecordingView view,
              IncodeWelcomeRepository repository,
              Observable<IdCaptureKitAndroid> idCaptureKitObservable,
              boolean frontIdEnabled,
              int cameraFacing) {
        // The ID type matches BackId's; only FRONT_ID_DETECTED and FRONT_ID_ATTEMPT_FAILED set
        // this step apart.
        super(view, repository, idCaptureKitObservable, frontIdEnabled, cameraFacing, IdScan.IdType.ID,
                Event.FRONT_ID_DETECTED, Event.FRONT_ID_ATTEMPT_FAILED);
    }
}
