package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView;

import io.reactivex.Observable;
import timber.log.Timber;

/**
 * The video selfie step where the user reads the consent text aloud while it is recorded; the
 * continue click ends it. The text is the local one, or the one the server sends.
 */
public class VoiceConsent extends IScanStep {
    private final SharedVideoRecordingView view;
    private String consentText = "";
    private boolean completed;

    public VoiceConsent(SharedVideoRecordingView view, String consentText, int cameraFacing) {
        super(cameraFacing, view);
        this.view = view;
        this.consentText = consentText;
    }

    public VoiceConsent(SharedVideoRecordingView view, Observable<String> consentText, int cameraFacing) {
        super(cameraFacing, view);
        this.view = view;
        consentText.take(1).subscribe(text -> this.consentText = text, Timber::e);
    }

    @Override
    public void start() {
        view.startVideoSelfieProgressStep(VideoSelfieScanState.AUDIO_RECORDING);
        view.setVoiceConsentText(consentText);
        view.setVoiceConsentUiVisible(true);
        view.playWaveformAnimation(true);
    }

    @Override
    public void onContinueClicked() {
        view.playWaveformAnimation(false);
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
        view.setVoiceConsentUiDone(true);
        view.finishVideoSelfieProgressStep(VideoSelfieScanState.AUDIO_RECORDING);
    }

    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        // The SDK has no server event for the voice consent step.
    }

    @Override
    public void cleanup(Runnable onCleaned) {
        view.playWaveformAnimation(false);
        view.setVoiceConsentUiVisible(false);
        onCleaned.run();
    }
}
