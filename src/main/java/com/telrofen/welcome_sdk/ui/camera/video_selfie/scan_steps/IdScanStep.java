/*
 * Drives one ID capture inside the video selfie flow. start subscribes to the capture kit stream
 * and keeps the kit it sends; until a kit arrives find reports nothing, and after that each frame
 * goes to the kit, whose corner points become a bounding box. process then keeps the frame and
 * marks the step complete, which also stops further frames. Failed attempts counted through
 * addProcessingErrorState only decide whether the failed event is sent, and cleanup ends the kit
 * subscription and hides the ID frame.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * The part the ID steps of the video selfie share (front, back, passport): the ID capture kit finds
 * the ID on a frame, the frame it was found on is kept and the ID frame on screen shows the state.
 */
abstract class IdScanStep extends IScanStep {
    protected final SharedVideoRecordingView view;
    protected final IncodeWelcomeRepository repository;
    private final Observable<IdCaptureKitAndroid> idCaptureKitObservable;
    private final boolean enabled;
    private final IdScan.IdType idType;
    private final Event detectedEvent;
    private final Event failedEvent;
    /**
     * Null until the kit stream emits after start; each emission replaces it.
     */
    private IdCaptureKitAndroid idCaptureKit;
    private Disposable kitDisposable;
    private Bitmap capturedFrame;
    private boolean completed;
    /**
     * Counts processing errors; nothing resets it.
     */
    private int failedAttempts;

    IdScanStep(SharedVideoRecordingView view,
               IncodeWelcomeRepository repository,
               Observable<IdCaptureKitAndroid> idCaptureKitObservable,
               boolean enabled,
               int cameraFacing,
               IdScan.IdType idType,
               Event detectedEvent,
               Event failedEvent) {
        super(cameraFacing, view);
        this.view = view;
        this.repository = repository;
        this.idCaptureKitObservable = idCaptureKitObservable;
        this.enabled = enabled;
        this.idType = idType;
        this.detectedEvent = detectedEvent;
        this.failedEvent = failedEvent;
    }

    /** The frame the ID was found on, or null before. */
    public Bitmap getCapturedFrame() {
        return capturedFrame;
    }

    @Override
    public boolean isSkipped() {
        return !enabled;
    }

    @Override
    public void start() {
        view.startVideoSelfieProgressStep(VideoSelfieScanState.FRONT_CARD);
        view.setIdFrameVisible(idType, true, getCameraFacing());
        view.setIdFrameColor(idType, UiState.FEEDBACK, getCameraFacing());
        // The kit may arrive after the first frames, and find gives those frames the plain empty
        // result. A stream error is only logged and leaves the kit null.
        kitDisposable = idCaptureKitObservable.subscribe(kit -> idCaptureKit = kit, Timber::e);
    }

    @Override
    public Something find(Bitmap bitmap, FacePositionConstraint constraint) {
        // Read once into a local so the null check and the capture call use the same kit even if
        // the subscription swaps the field.
        IdCaptureKitAndroid kit = idCaptureKit;
        if (kit == null) {
            return Something.empty();
        }
        IdCaptureKitAndroid.Result result = kit.captureId(bitmap);
        // No result, or a quad with no corners, counts as no ID on the frame; unlike the
        // missing-kit case, this empty result carries the FEEDBACK state.
        if (result == null || result.quad == null || result.quad.length == 0) {
            return Something.empty(UiState.FEEDBACK);
        }
        return Something.from(bitmap, boundsOf(result.quad), UiState.SUCCESS);
    }

    @Override
    public ScanResult process(Object data) {
        // The data is expected to be the frame Bitmap; any other non-null object fails the cast
        // with ClassCastException.
        capturedFrame = (Bitmap) data;
        completed = true;
        return ScanResult.SUCCESS;
    }

    @Override
    public boolean isComplete() {
        return completed;
    }

    @Override
    public boolean processesFrames() {
        // Once process has run, the step asks for no more frames.
        return !completed;
    }

    @Override
    public void showWinState() {
        view.setIdFrameColor(idType, UiState.SUCCESS, getCameraFacing());
        view.finishVideoSelfieProgressStep(VideoSelfieScanState.FRONT_CARD);
    }

    @Override
    public void showDoneStateWithError() {
        view.setIdFrameColor(idType, UiState.DONE_WITH_ERROR, getCameraFacing());
    }

    @Override
    public void addProcessingErrorState(Object state) {
        // The state itself is not kept; only the count matters, for logProcessingEvents.
        failedAttempts++;
    }

    @Override
    public void showRealtimeFeedback(Object state) {
        if (state instanceof UiState) {
            view.setIdFrameColor(idType, (UiState) state, getCameraFacing());
        }
    }

    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        EventUtils.sendEvent(repository, detectedEvent, Modules.VIDEO_ONBOARDING);
    }

    @Override
    public void logProcessingEvents(IncodeWelcomeRepository repository) {
        // The failed event goes out at most once per call, however many attempts failed, and not
        // at all if none did.
        if (failedAttempts > 0) {
            EventUtils.sendEvent(repository, failedEvent, Modules.VIDEO_ONBOARDING);
        }
    }

    @Override
    public void cleanup(Runnable onCleaned) {
        // Null when cleanup comes before start.
        if (kitDisposable != null) {
            kitDisposable.dispose();
        }
        view.setIdFrameVisible(idType, false, getCameraFacing());
        onCleaned.run();
    }

    /**
     * Builds the smallest rectangle holding every corner: it starts as the zero-size rectangle at
     * the first corner and union grows it. For corners (10,20), (110,25), (105,90), (5,85) the
     * result is left 5, top 20, right 110, bottom 90. The array must not be empty; find only calls
     * this after checking that.
     */
    private static Rect boundsOf(Point[] quad) {
        Rect bounds = new Rect(quad[0].x, quad[0].y, quad[0].x, quad[0].y);
        for (Point corner : quad) {
            bounds.union(corner.x, corner.y);
        }
        return bounds;
    }
}
