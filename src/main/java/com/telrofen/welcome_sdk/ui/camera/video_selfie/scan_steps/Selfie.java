/*
 * Runs the selfie step of a video-selfie capture: each camera frame is checked for one usable face
 * (position, pose, landmarks, lenses, mask, eyes, crop size, light and blur), and a frame that
 * passes is saved, uploaded and judged by the server. findAndProcess chains the stages in RxJava:
 * detectFace returns a state plus an optional crop, handleState records and shows that state on
 * the main thread, and processDetection blocks on the upload chain on the presenter's detection
 * scheduler. Server answers choose between retry, success, error and done-with-error, with retries
 * counted in retryCount and the latest answer kept in pendingFace for the done-with-error UI.
 * start runs before frames arrive and cleanup after, and both clear pendingFace.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.SelfieNotMatchedException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils.DetectionData;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import timber.log.Timber;

public class Selfie extends IScanStep {

    /**
     * Compared with retryCount by equality in hasMaxRetries, so the step stops on the third
     * counted upload.
     */
    private static final int RETRY_MAX_COUNT = 3;
    /**
     * Lower bound on the confidence returned by processFaceVideoSelfie; 0.6 or more counts as a
     * match, 0.59 does not.
     */
    private static final float GOOD_SCORE_THRESHOLD = 0.6f;
    /**
     * Limits on the absolute roll and yaw of the detected face; a value of exactly 15 still
     * passes.
     */
    private static final float ROLL_THRESHOLD = 15f;
    private static final float YAW_THRESHOLD = 15f;
    // Error code set on a face the server flags as a spoof (next after ErrorUtils' 100..103 face codes)
    private static final int LIVENESS_ERROR_CODE = 104;

    // Data of the string cipher used by decrypt()
    private static byte[] nameBytes = new byte[]{};
    private static char[] cipherTable = new char[]{};
    private static char cipherKey = '\u599d';

    /**
     * Supplies the face-attribute, darkness and blur checks used in detectFace and the scheduler
     * that the upload chain runs on.
     */
    private final CameraPresenter presenter;
    private final IncodeWelcomeRepository repository;
    private final SharedVideoRecordingView view;
    private final IncodeSelfieFaceDetector faceDetector;

    /**
     * Event names of distinct consecutive processing states, sent in full by logProcessingEvents
     * each time a terminal result is emitted.
     */
    private final ArrayList<String> processingStates;
    /**
     * Last state added to processingStates, used only to skip repeats of the same state.
     */
    private FaceProcessingUtils.FaceProcessingState lastState;

    /**
     * When false, handleFaceResult forces the server score to 0, which scoreAboveThreshold treats
     * as low.
     */
    private final boolean scoreEnabled;
    /**
     * True only for FACE_MATCH mode; it adds a second saved copy of the frame and is passed to
     * both server calls.
     */
    private final boolean faceMatchMode;
    private final boolean checkClosedEyes;
    private final boolean checkLiveness;
    private final boolean checkLenses;
    private final boolean checkMask;

    /**
     * Counts server answers received while the network reports as connected; it is never reset
     * within this class.
     */
    private int retryCount = 0;

    /**
     * Minimum face width handed to MagicCrop; it stays 0 until setMinFaceWidth is called.
     */
    private float minFaceWidth;

    /**
     * Latest server answer, read by showDoneStateWithError to pick which top feedback flags to
     * show; cleared by start and cleanup.
     */
    private ResponseAddFace pendingFace;
    private boolean recogEnabled;
    private final RecogManager recogManager;
    /**
     * Set true at the start of each upload and false by mapError on a connectivity failure;
     * handleFaceResult turns a false value into ERROR.
     */
    private boolean showDelayedIntro = true;

    public Selfie(SharedVideoRecordingView view,
                  CameraPresenter presenter,
                  IncodeWelcomeRepository repository,
                  IncodeSelfieFaceDetector faceDetector,
                  boolean scoreEnabled,
                  boolean checkClosedEyes,
                  boolean checkLiveness,
                  boolean checkLenses,
                  boolean checkMask,
                  boolean recogEnabled,
                  VideoSelfie.SelfieMode SelfieMode,
                  int minimumTime,
                  RecogManager recogManager) {
        super(minimumTime, view);
        this.view = view;
        this.presenter = presenter;
        this.repository = repository;
        this.faceDetector = faceDetector;
        this.scoreEnabled = scoreEnabled;
        this.faceMatchMode = SelfieMode == VideoSelfie.SelfieMode.FACE_MATCH;
        this.checkClosedEyes = checkClosedEyes;
        this.checkLiveness = checkLiveness;
        this.checkLenses = checkLenses;
        this.checkMask = checkMask;
        this.recogEnabled = recogEnabled;
        this.recogManager = recogManager;

        processingStates = new ArrayList<>();
    }

    /**
     * Takes checkLiveness before checkClosedEyes, unlike the main constructor, and maps them into
     * the right slots. It always enables scoring, and enables recognition training only when
     * recogManager and its RecogKitAndroid are both non-null.
     */
    public Selfie(SharedVideoRecordingView view,
                  CameraPresenter presenter,
                  IncodeWelcomeRepository repository,
                  IncodeSelfieFaceDetector faceDetector,
                  boolean checkLiveness,
                  boolean checkClosedEyes,
                  boolean checkLenses,
                  boolean checkMask,
                  VideoSelfie.SelfieMode SelfieMode,
                  int minimumTime,
                  RecogManager recogManager) {
        this(view, presenter, repository, faceDetector, true, checkClosedEyes, checkLiveness, checkLenses, checkMask,
                recogManager != null && recogManager.getRecogKitAndroid() != null, SelfieMode, minimumTime, recogManager);
    }

    @Override
    public boolean processesFrames() {
        return true;
    }

    public void setMinFaceWidth(float minFaceWidth) {
        this.minFaceWidth = minFaceWidth;
    }

    /**
     * Detection runs eagerly inside Observable.just, on the calling thread, before any scheduler
     * switch. The filter at checkDetection drops frames without a usable crop, and the filter at
     * handleResult drops RETRY, so the stream emits only SUCCESS, ERROR or DONE_WITH_ERROR. A
     * RETRY first waits 1 s in delayedResult and then 2 s in delayIfNeeded before onProgress runs.
     */
    @Override
    public Observable<ScanResult> findAndProcess(Bitmap bitmap, FacePositionConstraint constraintRect, Runnable onProgress) {
        return Observable
                .just(detectFace(bitmap, constraintRect))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(this::handleState)
                .observeOn(presenter.getDetectionScheduler())
                .filter(result -> checkDetection(onProgress, result))
                .map(this::processDetection)
                .flatMap(Selfie::delayIfNeeded)
                .filter(result -> handleResult(onProgress, result))
                .map(this::logAndReturn);
    }

    /**
     * Runs on the main thread so the feedback text can be updated; the state is recorded before it
     * is shown.
     */
    private Something handleState(Something what) throws Exception {
        addProcessingErrorState((FaceProcessingUtils.FaceProcessingState) what.state);
        showRealtimeFeedback((FaceProcessingUtils.FaceProcessingState) what.state);
        return what;
    }

    /**
     * A null constraint accepts any face; edges are inclusive, so a box touching the constraint
     * border still passes.
     */
    private static boolean isWithinConstraints(Rect faceBox, FacePositionConstraint constraint) {
        return constraint == null
                || (faceBox.left >= constraint.getLeft() && faceBox.top >= constraint.getTop()
                && faceBox.right <= constraint.getRight() && faceBox.bottom <= constraint.getBottom());
    }

    /**
     * Holds back a RETRY for 2 seconds before handleResult reports progress; the other results
     * pass on at once.
     */
    private static ObservableSource<ScanResult> delayIfNeeded(ScanResult result) throws Exception {
        final Observable<ScanResult> observable = Observable.just(result);
        if (result == ScanResult.RETRY) {
            return observable.delay(2L, TimeUnit.SECONDS);
        }

        return observable;
    }

    /**
     * Checks run in a fixed order and the first failure wins, so a face that is both off-centre
     * and rotated reports FACE_NOT_IN_CONSTRAINT. Only the FACE_DETECTED result carries the
     * detection data and crop rectangle; every other outcome is an empty Something with just a
     * state.
     */
    @NonNull
    private Something<DetectionData, FaceProcessingUtils.FaceProcessingState> detectFace(Bitmap bitmap, FacePositionConstraint constraintRect) {
        if (!faceDetector.isOperational()) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.NOT_READY);
        }

        DetectionData detectionData = new DetectionData(bitmap);

        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);

        if (detectionData.detectedFaces.isEmpty()) {
            detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            return Something.empty(detectionData.detectionResultState);
        }

        // Only the first detected face is examined, even when several are found.
        Face face = detectionData.detectedFaces.get(0);
        final float faceYaw = face.yaw;
        final float faceRoll = face.roll;
        Face.Rect rect = face.rect;
        // Each float is truncated before adding, so x 10.7 and width 20.6 give left 10 and right
        // 30, not 31.
        final Rect faceBox = new Rect((int) rect.x, (int) rect.y, (int)rect.x + (int)rect.width, (int)rect.y + (int)rect.height);

        if (!isWithinConstraints(faceBox, constraintRect)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT);
        }

        if (Math.abs(faceYaw) > YAW_THRESHOLD) {
            Timber.v(decrypt(17, "", (byte) 91).intern(), faceYaw);
            // Positive yaw is reported as rotated right and negative as rotated left; a yaw of 20
            // gives FACE_ROTATED_RIGHT.
            if (faceYaw > 0) {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT);
            }
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT);
        }

        if (Math.abs(faceRoll) > ROLL_THRESHOLD) {
            Timber.v(decrypt(13, "", (byte) 8).intern(), faceRoll);
            // Positive roll maps to tilted left and negative to tilted right; the UI shows the
            // same message for both.
            if (faceRoll > 0) {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT);
            }
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT);
        }

        FaceProcessingUtils.FaceLandmarksState faceLandmarksState = FaceUtils.getLandmarkState(face);

        if (!FaceUtils.recognitionLandmarksDetected(faceLandmarksState)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS);
        }

        // Attributes are computed only after landmarks are found, since the eye check below needs
        // the landmark state too.
        FaceAttributes faceAttributes = presenter.detectFaceAttributes(recogManager, detectionData.bitmap, faceLandmarksState);

        if (checkLenses && presenter.faceHasLenses(faceAttributes)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED);
        }

        if (checkMask && presenter.faceHasMask(faceAttributes)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED);
        }

        if (checkClosedEyes && presenter.faceHasClosedEyes(faceAttributes, faceLandmarksState)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.EYES_CLOSED);
        }

        Timber.d(decrypt(40, "", (byte) 36).intern(), rect.width, rect.height);

        // The first crop, built with false, only reports whether the face size and placement are
        // acceptable.
        MagicCrop cropper = new MagicCrop(faceLandmarksState, detectionData.bitmap, false, minFaceWidth);

        FaceProcessingUtils.FaceProcessingState croppingState = cropper.getFaceState();

        if (croppingState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            // The second crop, built with true, yields the cropped bitmap that the darkness and
            // blur checks inspect and the rectangle passed downstream.
            cropper = new MagicCrop(faceLandmarksState, bitmap, true, minFaceWidth);
            if (presenter.isTooDark(cropper.getCroppedBitmap(),0f)) {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
            }
            if (presenter.isBlurred(cropper.getCroppedBitmap())){
                return Something.empty(FaceProcessingUtils.FaceProcessingState.BLURRED_CROP);
            }
            // The capture event is sent only for a frame that passed every check, just before the
            // upload begins.
            EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_CAPTURE, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());
            detectionData.face = face;
            detectionData.faceLandmarksState = faceLandmarksState;
            return Something.from(detectionData, cropper.getCropRect(), FaceProcessingUtils.FaceProcessingState.FACE_DETECTED);
        }

        return Something.empty(croppingState);
    }

    /**
     * A crop rectangle is present only on a FACE_DETECTED result; any other frame triggers
     * onProgress and is dropped from the stream.
     */
    private static boolean checkDetection(Runnable onProgress, Something something) throws Exception {
        if (something.cropRect != null) {
            return true;
        } else {
            onProgress.run();
            return false;
        }
    }

    private ScanResult processDetection(Something what) throws Exception {
        DetectionData detectionData = (DetectionData) what.data;

        return uploadFace(detectionData);
    }

    /**
     * RETRY counts as progress and is filtered out, so the caller keeps feeding frames; the three
     * final results continue to logAndReturn.
     */
    private static boolean handleResult(Runnable onWin, ScanResult result) throws Exception {
        if (result == ScanResult.RETRY) {
            onWin.run();
        }
        return result == ScanResult.SUCCESS || result == ScanResult.ERROR || result == ScanResult.DONE_WITH_ERROR;
    }

    private ScanResult logAndReturn(ScanResult result) throws Exception {
        logProcessingEvents(repository);
        return result;
    }

    @Override
    public void addProcessingErrorState(Object faceProcessingState) {
        addProcessingErrorState((FaceProcessingUtils.FaceProcessingState) faceProcessingState);
    }

    /**
     * Skips null states, repeats of the last recorded state and states with no event name. For the
     * sequence NO_FACE, NO_FACE, EYES_CLOSED, NO_FACE the list gets three entries.
     */
    public void addProcessingErrorState(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        if (faceProcessingState != null && faceProcessingState != lastState) {
            String eventValue = EventUtils.faceProcessingStateToEvent(faceProcessingState);
            if (eventValue != null) {
                // lastState moves only when a value is recorded, so a state with no event name
                // does not break the repeat check.
                lastState = faceProcessingState;
                processingStates.add(eventValue);
            }
        }
    }

    /**
     * Does nothing unless recognition was enabled at construction; otherwise it builds a template
     * from the detection data and trains RecogKit with it.
     */
    private void trainFace(DetectionData detectionData) {
        if (recogEnabled) {
            TemplateModel template = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), detectionData);
            FaceInfo faceInfo = new FaceInfo(0L, template.getTemplateId(), template.getTemplate(), "");
            RecogKitUtils.trainRecogKitWithFaceInfo(recogManager.getRecogKitAndroid(), faceInfo);
        }
    }

    /**
     * Blocks the detection scheduler thread until the server chain emits its first result,
     * including the 1 s wait of delayedResult on a retry.
     */
    @NonNull
    private ScanResult uploadFace(DetectionData detectionData) {

        showDelayedIntro = true;

        // In capture-only mode the frame is saved and trained locally and SUCCESS is returned with
        // no upload or server checks.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            view.hideCircleCameraOutline();
        } else {
            view.setSelfieUiState(UiState.PROCESSING, R.string.onboard_sdk_video_selfie_feedback_selfie_processing);
        }

        if (faceMatchMode) {
            // Face-match mode keeps an extra copy of the frame under a second file name before the
            // common save below.
            BitmapUtils.saveBitmapToFile(detectionData.bitmap, repository.getImagesDirectory(), decrypt(6, "", (byte) 81).intern());
        }

        BitmapUtils.saveBitmapToFile(detectionData.bitmap, repository.getImagesDirectory(), decrypt(9, "", (byte) 39).intern());

        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            trainFace(detectionData);
            return ScanResult.SUCCESS;
        }

            EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_UPLOAD_PROGRESS, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());

        String base64 = FaceUtils.getBase64FromBitmap(detectionData.bitmap);

        // The first onErrorReturn turns an upload failure into a ResponseAddFace that carries only
        // an error code, so handleFaceResult still runs. The second catches failures from
        // handleFaceResult, the processing call or training, and ends in handleError with ERROR.
        return repository.addFaceVideoSelfie(base64, FaceProcessingUtils.getFaceMetadata(detectionData), faceMatchMode)
                .onErrorReturn(this::mapError)
                .flatMap(this::handleFaceResult)
                .map(scanResult -> maybeSaveResult(detectionData, scanResult))
                .onErrorReturn(this::handleError)
                .blockingFirst();
    }

    /**
     * Shows the error state, passes the throwable to the view and ends the step with ERROR.
     */
    private ScanResult handleError(Throwable throwable) throws Exception {
        Timber.e(throwable, decrypt(22, "", (byte) 102).intern());
        view.setSelfieUiState(UiState.ERROR, R.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
        view.onError(throwable);
        return ScanResult.ERROR;
    }

    /**
     * Decides the outcome of one upload. A connectivity failure gives ERROR at once. Otherwise the
     * error code is set, and isShouldFinish chooses between a final server processing call and a
     * warning followed by RETRY.
     */
    private Observable<ScanResult> handleFaceResult(ResponseAddFace face) {
        if (!showDelayedIntro) {
            return Observable.just(ScanResult.ERROR);
        }
        // Stored before any check so that showDoneStateWithError sees this answer even when the
        // result is DONE_WITH_ERROR.
        pendingFace = face;

        if (!scoreEnabled) {
            face.setScore(0.0);
        }

        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_UPLOAD_SUCCEEDED, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());

        // Only answers received while the network is connected count toward the retry limit.
        if (ConnectivityInterceptor.isNetworkConnected(((androidx.fragment.app.Fragment) view).getContext())) {
            retryCount = retryCount + 1;
        }

        // At most one error code is set, in the order lenses, mask, closed eyes, spoof, and it
        // replaces whatever code the server answer held.
        if (checkLenses && face.hasLenses()) {
            face.setErrorCode(ErrorUtils.getLensesCode());
        } else if (checkMask && face.hasFaceMask()) {
            face.setErrorCode(ErrorUtils.getFaceMaskCode());
        } else if (checkClosedEyes && (Boolean) ResponseAddFace.dispatch(new Object[]{face}, -2105395983, 2105395984,
                System.identityHashCode(face))) {
            face.setErrorCode(ErrorUtils.getClosedEyesCode());
        } else if (checkLiveness && face.isSpoof()) {
            face.setErrorCode(LIVENESS_ERROR_CODE);
        }

        // Finishing calls the processing endpoint and judges its confidence; otherwise the attempt
        // ends with a warning and a RETRY.
        if (isShouldFinish(face)) {
            return repository.processFaceVideoSelfie(faceMatchMode)
                    .flatMap(responseProcessFace -> {
                        // At confidence 0.6 or more the result is SUCCESS only when the face holds
                        // neither the lenses nor the mask code and its score is not above
                        // threshold; any of these gives DONE_WITH_ERROR.
                        if (responseProcessFace.getConfidence() >= GOOD_SCORE_THRESHOLD) {

                            boolean lensesDetected = false;
                            boolean maskDetected = false;

                            if (checkLenses) {
                                lensesDetected = isSuccessful(face);
                            }

                            if (checkMask) {
                                maskDetected = isErrorFace(face);
                            }

                            final boolean highScore = scoreAboveThreshold(face);

                            return Observable.just(!lensesDetected && !maskDetected && !highScore ? ScanResult.SUCCESS : ScanResult.DONE_WITH_ERROR);
                        } else {
                            EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_ATTEMPT_FAILED, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());

                            Timber.w(decrypt(31, "", (byte) 62).intern());

                            // Once the limit is reached a low confidence ends the step with a
                            // no-match error instead of another retry.
                            if (hasMaxRetries()) {
                                view.setSelfieUiState(UiState.ERROR, R.string.onboard_sdk_video_selfie_feedback_selfie_no_match);
                                view.onError(new SelfieNotMatchedException());
                                return Observable.just(ScanResult.ERROR);
                            } else {
                                // Shows the message for the face's error code when the score is
                                // above threshold, else the generic no-match text.
                                view.setSelfieUiState(UiState.WARNING, scoreAboveThreshold(face) ? ErrorUtils.getErrorMessageRes(face.getErrorCode()) : R.string.onboard_sdk_video_selfie_feedback_selfie_no_match);
                                return delayedResult();
                            }
                        }
                    });
        }

        // Reached when isShouldFinish is false: the error code's message is shown and the frame is
        // retried after the 1 s delay.
        view.setSelfieUiState(UiState.WARNING, ErrorUtils.getErrorMessageRes(face.getErrorCode()));

        return delayedResult();
    }

    /**
     * A score of -1 also counts as above threshold; 0.5 gives true and 0.49 gives false.
     */
    private static boolean scoreAboveThreshold(ResponseAddFace face) {
        return face.getScore() == -1 || face.getScore() >= 0.5;
    }

    private boolean hasMaxRetries() {
        return retryCount == RETRY_MAX_COUNT;
    }

    /**
     * Local training happens only after a SUCCESS from the server.
     */
    private ScanResult maybeSaveResult(DetectionData detectionData, ScanResult scanResult) throws Exception {
        if (scanResult == ScanResult.SUCCESS) {
            trainFace(detectionData);
        }
        return scanResult;
    }

    /**
     * A NoConnectivityException also shows the no-network UI and clears showDelayedIntro; every
     * error is turned into a code with ErrorUtils.getErrorCode.
     */
    private ResponseAddFace mapError(Throwable throwable) throws Exception {
        if (throwable instanceof NoConnectivityException) {
            Timber.e(throwable, decrypt(33, "", (byte) 71).intern());
            showDelayedIntro = false;
            view.showNoNetworkMessage(VideoSelfieScanState.SELFIE);
            view.setSelfieUiState(UiState.WARNING, R.string.onboard_sdk_video_selfie_feedback_no_network);
        }

        final ResponseAddFace responseAddFace = new ResponseAddFace();
        responseAddFace.setErrorCode(ErrorUtils.getErrorCode(throwable));
        return responseAddFace;
    }

    /**
     * Resets the selfie UI to its default feedback and clears any answer left from an earlier run.
     */
    @Override
    public void start() {
        view.startVideoSelfieProgressStep(VideoSelfieScanState.SELFIE);
        view.setFeedbackBottomVisible(true);
        view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_video_selfie_feedback_selfie);
        view.setSelfieUiVisible(true, () -> { });
        pendingFace = null;
    }

    /**
     * onAnimate is handed to the view and runs when hiding the selfie UI has finished.
     */
    @Override
    public void cleanup(Runnable onAnimate) {
        view.finishVideoSelfieProgressStep(VideoSelfieScanState.SELFIE);
        view.setFeedbackBottomVisible(false);
        view.setFeedbackTopVisible(false, false);
        view.setSelfieUiVisible(false, onAnimate);
        pendingFace = null;
    }

    @Override
    public void logProcessingEvents(IncodeWelcomeRepository repository) {
        EventUtils.sendVideoSelfieProcessingEvent(repository, Event.VIDEO_SELFIE_FACE_PROCESSING_STATES, Modules.VIDEO_ONBOARDING, this.processingStates);
    }

    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventValues.SCREEN_NAME.getValue(), repository.getCurrentScreenName().name());
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_SELFIE_MATCHED, Modules.VIDEO_ONBOARDING, map);
    }

    /**
     * Always false; the step ends through the results emitted by findAndProcess, not through this
     * flag.
     */
    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public void showWinState() {
        view.setSelfieUiState(UiState.SUCCESS, R.string.onboard_sdk_video_selfie_feedback_selfie_success);
    }

    @Override
    public void showDoneStateWithError() {
        // Passes the lenses-code and mask-code checks of the latest answer; with no answer both
        // flags are false.
        view.setFeedbackTopVisible(isSuccessful(pendingFace), isErrorFace(pendingFace));
        view.setSelfieUiState(UiState.DONE_WITH_ERROR, R.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
    }

    /**
     * Observable.timer runs on RxJava's computation scheduler by default, so onTimerTick runs
     * there after 1000 ms.
     */
    private Observable<ScanResult> delayedResult() {
        return Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .map(this::onTimerTick);
    }

    /**
     * Resets the feedback text to the default prompt before the RETRY is emitted.
     */
    private ScanResult onTimerTick(Long onWin) throws Exception {
        view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_video_selfie_feedback_selfie);
        return ScanResult.RETRY;
    }

    /**
     * The retry limit wins over everything. A face holding the lenses, mask or spoof code is not
     * finished and gets retried, and otherwise the step finishes only when the score is low. With
     * scoring disabled and no error code, the first answer finishes the step.
     */
    private boolean isShouldFinish(ResponseAddFace face) {
        if (hasMaxRetries()) {
            return true;
        }

        if (isSuccessful(face) || isErrorFace(face) || isNoMatch(face)) {
            return false;
        }

        return !scoreAboveThreshold(face);
    }

    /**
     * True only when the error code equals the face-mask code from ErrorUtils.
     */
    private static boolean isErrorFace(ResponseAddFace face) {
        return face != null && face.getErrorCode() == ErrorUtils.getFaceMaskCode();
    }

    /**
     * True only when the error code equals the lenses code from ErrorUtils.
     */
    private static boolean isSuccessful(ResponseAddFace face) {
        return face != null && face.getErrorCode() == ErrorUtils.getLensesCode();
    }

    /**
     * True only when the error code equals LIVENESS_ERROR_CODE, the value set for a spoofed face.
     */
    private static boolean isNoMatch(ResponseAddFace face) {
        return face != null && face.getErrorCode() == LIVENESS_ERROR_CODE;
    }

    @Override
    public void showRealtimeFeedback(Object result) {
        showRealtimeFeedback((FaceProcessingUtils.FaceProcessingState) result);
    }

    /**
     * States missing from the switch, such as FACE_DETECTED, leave the current feedback text
     * unchanged.
     */
    public void showRealtimeFeedback(FaceProcessingUtils.FaceProcessingState result) {
        switch (result) {
            case FACE_TOO_CLOSE:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_too_close);
                return;
            case INSUFFICIENT_FACE_SIZE:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_too_far);
                return;
            case FACE_ROTATED_LEFT:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_rotated_left);
                return;
            case FACE_ROTATED_RIGHT:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_rotated_right);
                return;
            case FACE_TILTED_LEFT:
            case FACE_TILTED_RIGHT:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_tilted);
                return;
            case NO_FACE:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_position_your_face);
                return;
            case FACE_NOT_IN_CONSTRAINT:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_align_face);
                return;
            case LENSES_DETECTED:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_remove_lenses);
                return;
            case FACE_MASK_DETECTED:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_mask_detected);
                return;
            case EYES_CLOSED:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_open_eyes);
                return;
            case NOT_READY:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_face_scan_not_operational);
                return;
            case LIGHT_TOO_DARK:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_face_scan_warn_selfie_too_dark);
                return;
            case BLURRED_CROP:
                view.setSelfieUiState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_blurred_crop);
                break;
        }
    }

    // Builds the name of a reflectively looked-up cipher method from nameBytes
    private static String decodeName(int offset, byte start, short index) {
        byte[] bytes = nameBytes;
        int position = index * 2 + 4;
        int length = 1 - offset * 4;
        int value = 104 - start * 2;
        byte[] result = new byte[length];
        int count = 0;
        if (bytes == null) {
            value += position;
            position++;
        }
        while (true) {
            int next = count + 1;
            result[count] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            value += bytes[position];
            position++;
            count = next;
        }
    }

    // Invokes a static cipher method, caching the resolved Method; failures rethrow their cause
    private static Object invokeCipherMethod(int cacheKey, int classIndex, char classKey, int classOffset,
                                             String methodName, Class<?>[] parameterTypes, Object[] args) {
        // The Method found for a cacheKey is kept in the shared methodCache, so class loading and
        // lookup happen once per key.
        try {
            Map methodCache = CommonConfigBuilder.methodCache;
            Object method = methodCache.get(cacheKey);
            if (method == null) {
                Class<?> cipherClass = (Class<?>) CommonConfigBuilder.loadClass(classIndex, classKey, classOffset);
                method = cipherClass.getMethod(methodName, parameterTypes);
                methodCache.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
            // Reflection wraps exceptions from the invoked method, so the cause is rethrown when
            // there is one and the throwable itself when not.
            Throwable cause = throwable.getCause();
            throw sneakyThrow(cause != null ? cause : throwable);
        }
    }

    private static char decodeCipherChar(char value) {
        return (Character) invokeCipherMethod(136519697, 47, (char) 0, 2718, decodeName(0, (byte) 0, (short) 0),
                new Class<?>[]{int.class}, new Object[]{(int) value});
    }

    // Decodes an obfuscated string constant: a digraph substitution over cipherTable, then an XOR mask
    private static String decrypt(int length, String encoded, byte shift) {
        // The key and every table entry pass through decodeCipherChar before use, on each call.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        CipherState state = new CipherState();
        char[] table = cipherTable;
        if (table != null) {
            char[] decodedTable = new char[table.length];
            for (int i = 0; i < table.length; i++) {
                decodedTable[i] = decodeCipherChar(table[i]);
            }
            table = decodedTable;
        }
        char width = decodeCipherChar(cipherKey);
        char[] output = new char[length];
        int pairedLength;
        // For an odd length the last character is handled alone by subtracting shift, and the rest
        // are handled in pairs.
        if (length % 2 != 0) {
            pairedLength = length - 1;
            output[pairedLength] = (char) (input[pairedLength] - shift);
        } else {
            pairedLength = length;
        }
        if (pairedLength > 1) {
            state.index = 0;
            while (state.index < pairedLength) {
                int index = state.index;
                char first = input[index];
                state.firstChar = first;
                char second = input[index + 1];
                state.secondChar = second;
                // A pair of equal characters is only shifted down and skips the table lookup.
                if (first == second) {
                    output[index] = (char) (first - shift);
                    output[index + 1] = (char) (second - shift);
                } else {
                    int position = (Integer) invokeCipherMethod(-249127856, 50, (char) 0, 3217,
                            decodeName(0, (byte) 1, (short) 0),
                            new Class<?>[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class},
                            new Object[]{state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state});
                    int secondColumn = state.secondColumn;
                    if (position == secondColumn) {
                        int firstIndex = (Integer) invokeCipherMethod(348145677, 74, (char) 0, 145, "",
                                new Class<?>[]{Object.class, Object.class, int.class, int.class, Object.class,
                                        Object.class, int.class, int.class, Object.class, int.class, Object.class},
                                new Object[]{state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state});
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        output[state.index] = table[firstIndex];
                        output[state.index + 1] = table[secondIndex];
                    } else {
                        int firstRow = state.firstRow;
                        int secondRow = state.secondRow;
                        // When both characters share a row, each column moves one step left with
                        // wrap-around; with width 5, column 0 becomes 4.
                        if (firstRow == secondRow) {
                            int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                            int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                            output[state.index] = table[firstRow * width + firstColumn];
                            output[state.index + 1] = table[secondRow * width + shiftedSecondColumn];
                        } else {
                            // For different rows and columns the two characters swap columns and
                            // keep their rows.
                            int secondIndex = secondRow * width + state.firstColumn;
                            output[state.index] = table[firstRow * width + secondColumn];
                            output[state.index + 1] = table[secondIndex];
                        }
                    }
                }
                state.index += 2;
            }
        }
        // Every output character, including those from the table, is XORed with the same mask
        // last.
        for (int i = 0; i < length; i++) {
            output[i] ^= 0x359a;
        }
        return new String(output);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any throwable, checked or not, leaves unchanged; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

}
