package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import am0.b_2;
import am0.c_2;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.TypeOfID;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.BiometricConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError;
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;
import com.telrofen.welcome_sdk.data.remote.errors.WrongIdSideError;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;

import kotlin.jvm.functions.Function0;
import wl0.r_2;
import wl0.w_2;

import xv0.a_2;

/**
 * Presenter for the ID capture screens. It counts failed scan attempts against maxAttempts and,
 * once the limit is reached, turns further errors into a ScanTotalFailure.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Counters that drive the opaque branch checks spread through the class.
    private static int branchToken;
    private static int branchSeed;

    private final String className = BaseValidationPresenter.class.getName();

    /**
     * Attempt limit compared in handleScanError. Reaching it flags a manual ID check instead of
     * returning the raw error.
     */
    private int maxAttempts;
    private int attemptCount;

    private final BaseValidationContract.View view;
    private final IncodeWelcome.InternalConfig internalConfig;

    private DocumentType documentType;
    private boolean frontIdRequired;
    private boolean backIdRequired;
    private ValidationState validationState;

    private c_2 subscription;
    private final IncodeWelcomeRepository repository;
    private final b_2 disposables = new b_2();
    private ValidationPhase validationPhase;
    private IdCategory idCategory;
    private IdCaptureKitAndroid recogKit;
    /**
     * Volatile so that a result written on another thread is seen by createUploadSupplier. It may
     * be null, and its result may also be null, when no recognition has run yet.
     */
    public volatile IdValidationResult lastResult;
    private float frameScore;
    private boolean idBlurCheckEnabled = false;

    /**
     * A detected-class event fires when the current side is not required, or when the class
     * matches the expected label ignoring case. A non-matching class, or any other phase, produces
     * no event. The passport phase reports the front event.
     */
    private void handleDetectedClass(String detectedClass) {
        if (ValidationPhase.SCAN_ID_FRONT.equals(validationPhase)) {
            if (!frontIdRequired) {
                notifyEvent(Event.FRONT_ID_DETECTED);
                return;
            }
            int length = View.getDefaultSize(0, 0) + 5;
            char key = (char) TextUtils.indexOf("", "", 0, 0);
            int offset = 491 - TextUtils.getOffsetBefore("", 0);
            Object[] decoded = new Object[1];
            decryptString(length, key, offset, decoded);
            if (detectedClass.equalsIgnoreCase(((String) decoded[0]).intern())) {
                notifyEvent(Event.FRONT_ID_DETECTED);
                return;
            }
        } else if (ValidationPhase.SCAN_ID_BACK.equals(validationPhase)) {
            branchToken = (branchSeed + 117) % 128;
            if (!backIdRequired) {
                notifyEvent(Event.BACK_ID_DETECTED);
                return;
            }
            int length = 4 - (android.os.Process.myTid() >> 22);
            char key = (char) (android.os.Process.myPid() >> 22);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = 450 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decryptString(length, key, offset, decoded);
            if (detectedClass.equalsIgnoreCase(((String) decoded[0]).intern())) {
                notifyEvent(Event.BACK_ID_DETECTED);
                return;
            }
        } else if (ValidationPhase.SCAN_PASSPORT.equals(validationPhase)) {
            int step = branchToken + 99;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                notifyEvent(Event.FRONT_ID_DETECTED);
                int trap = 30 / 0;
                return;
            }
            notifyEvent(Event.FRONT_ID_DETECTED);
            return;
        }
    }

    /**
     * A failure counts as an attempt only while the device is connected, so offline failures do
     * not use up the limit. With a limit of 3, two offline failures and one online failure leave
     * attemptCount at 1.
     */
    private w_2 handleScanError(Throwable e) throws Exception {
        int step = branchSeed + 47;
        branchToken = step % 128;
        if (step % 2 != 0) {
            boolean connected = ConnectivityInterceptor.isConnected(view.getContext());
            int trap = 86 / 0;
            if (connected) {
                attemptCount++;
            }
        } else if (ConnectivityInterceptor.isConnected(view.getContext())) {
            attemptCount++;
        }
        // Reason codes come from the wrapped cause: 1 for classification and 4 for sharpness. A
        // server faces-not-found error keeps its own code. Any other cause leaves the code
        // ScanTotalFailure starts with.
        if (attemptCount >= maxAttempts) {
            ScanTotalFailure failure = new ScanTotalFailure();
            if (e.getCause() != null) {
                int causeStep = branchSeed + 33;
                branchToken = causeStep % 128;
                if (causeStep % 2 != 0) {
                    boolean classificationError = e.getCause() instanceof ScanClassificationError;
                    throw null;
                }
                if (!(e.getCause() instanceof ScanClassificationError)) {
                    if (!(e.getCause() instanceof ScanGlareError)) {
                        if (e.getCause() instanceof ScanSharpnessError) {
                            failure.setReasonCode(4);
                            branchToken = (branchSeed + 49) % 128;
                        }
                    } else {
                        int glareStep = branchToken + 29;
                        branchSeed = glareStep % 128;
                        failure.setReasonCode(glareStep % 2 == 0 ? 5 : 3);
                        branchToken = (branchSeed + 123) % 128;
                    }
                } else {
                    failure.setReasonCode(1);
                }
            } else if (e instanceof ScanFacesNotFoundServerError) {
                failure.setReasonCode(((ScanFacesNotFoundServerError) e).getReasonCode());
            }
            // The failure reaches subscribers only after the manual-check flag is stored. If that
            // repository call fails, its error is emitted instead of the failure.
            return repository.setManualIdCheckNeeded(true).flatMap(success -> errorResult(failure, success));
        }
        // Below the limit, the wrapped cause is emitted in preference to the wrapper, so
        // subscribers can match the specific error type.
        if (e.getCause() != null) {
            return r_2.error(e.getCause());
        }
        return r_2.error(e);
    }

    private Boolean onScanAccepted(ResponseIdScan scan) throws Exception {
        Boolean accepted = Boolean.TRUE;
        int step = branchSeed + 81;
        branchToken = step % 128;
        if (step % 2 != 0) {
            recordScan(scan);
            int trap = 59 / 0;
            return accepted;
        }
        recordScan(scan);
        return accepted;
    }

    private w_2 successResult(ResponseSuccess success) throws Exception {
        return (w_2) dispatch(new Object[]{this, success}, 1723681122, -1723681122, System.identityHashCode(this));
    }

    private UploadIdScanRequest createUploadRequest(File file, int requestCode,
            UploadProgressRequestBody.UploadProgressListener listener, int glareScore) {
        // Blur checking decides whether a glare score is sent. When it is disabled, the field is
        // null rather than 0.
        return new UploadIdScanRequest(file, idCategory,
                isIdAutoCaptureEnabled() ? CaptureType.AUTO : CaptureType.MANUAL, requestCode, listener,
                isIdBlurCheckEnabled() ? Integer.valueOf(glareScore) : null);
    }

    // Manual captures score the glare of the last recognition result, auto captures the frame score.
    private Function0<UploadIdScanRequest> createUploadSupplier(File file, int requestCode,
            UploadProgressRequestBody.UploadProgressListener listener) {
        branchSeed = (branchToken + 75) % 128;
        int glareScore;
        if (isManualCaptureMode()) {
            if (lastResult != null) {
                int step = branchToken + 77;
                branchSeed = step % 128;
                if (step % 2 == 0) {
                    IdCaptureKitAndroid.Result result = lastResult.result;
                    throw null;
                }
                if (lastResult.result != null) {
                    glareScore = computeScore(lastResult.result.glare);
                } else {
                    glareScore = 0;
                }
            } else {
                glareScore = 0;
            }
        } else {
            glareScore = computeScore(frameScore);
        }

        // The score is fixed now, but the request is built only when the supplier is invoked. A
        // later change to lastResult or frameScore does not affect this upload.
        return () -> createUploadRequest(file, requestCode, listener, glareScore);
    }

    /**
     * Checks run in a fixed order: classification, glare, sharpness, shadow, readability. The
     * first check that fails throws. attemptCount rises only when every check passes.
     */
    private void validateScan(TypeOfID typeOfID, ResponseIdScan scan) throws Exception {
        // The scan and its skip-glare-back flag are stored before any check, so they are kept even
        // when this scan is rejected.
        recordScan(scan);
        getRepository().setSkipGlareBackId(scan.getSkipGlareBackId());
        if (!scan.isClassified()) {
            String issue = scan.getClassificationIssue();
            // A missing issue text gives the generic classification error. Known issue labels,
            // compared ignoring case, map to the unacceptable-type and wrong-side errors. Any
            // other text falls through to the generic error.
            if (issue == null) {
                throw bm0.a_2.a(new ScanClassificationError(typeOfID));
            }
            branchSeed = (branchToken + 35) % 128;
            int length = View.resolveSize(0, 0) + 20;
            char key = (char) (15315 - TextUtils.indexOf("", '0', 0, 0));
            long nanos = SystemClock.elapsedRealtimeNanos();
            int offset = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 1156;
            Object[] decoded = new Object[1];
            decryptString(length, key, offset, decoded);
            if (issue.equalsIgnoreCase(((String) decoded[0]).intern())) {
                throw bm0.a_2.a(new IdTypeUnacceptableError());
            }
            int sideLength = 19 - TextUtils.getCapsMode("", 0, 0);
            char sideKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            float pointLength = PointF.length(0.0F, 0.0F);
            int sideOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1177;
            Object[] sideDecoded = new Object[1];
            decryptString(sideLength, sideKey, sideOffset, sideDecoded);
            if (issue.equalsIgnoreCase(((String) sideDecoded[0]).intern())) {
                throw bm0.a_2.a(new WrongIdSideError());
            }
            throw bm0.a_2.a(new ScanClassificationError(typeOfID));
        }
        // A glare check the server marked as skipped never fails the scan, whatever glare score it
        // carries.
        if (!scan.isGlareCheckSkipped()) {
            int step = branchSeed + 113;
            branchToken = step % 128;
            if (step % 2 != 0 ? scan.getGlareScore() < 60 : scan.getGlareScore() < 20) {
                throw bm0.a_2.a(new ScanGlareError());
            }
        }
        // The bounds are exclusive. A sharpness of 20 passes and 19 fails. A shadow of exactly 1.0
        // passes and 1.01 fails.
        if (scan.getSharpnessScore() < 20) {
            throw bm0.a_2.a(new ScanSharpnessError());
        }
        if (scan.shadowScore > 1.0) {
            throw bm0.a_2.a(new ScanShadowError());
        }
        if (!scan.isReadable()) {
            throw bm0.a_2.a(new ReadabilityError());
        }
        attemptCount++;
        Object[] consentArgs = new Object[1];
        BiometricConsentInfo info = scan.getBiometricConsentInfo();
        consentArgs[0] = info;
        // Consent content is fetched only when the consent check returns true. It runs on a
        // background scheduler and is tracked in disposables. A fetch error goes to the error
        // handler and does not fail validation.
        if ((Boolean) BiometricConsentInfo.dispatch(consentArgs, 783856276, -783856276, System.identityHashCode(info))) {
            disposables.b(repository.fetchBiometricConsent(info.getConsentId()).subscribeOn(qn0.a_2.c())
                    .observeOn(zl0.a_2.a()).subscribe(IncodeWelcome.getInstance()::setBiometricConsentContent, a_2::g));
        }
        branchSeed = (branchToken + 93) % 128;
    }

    private static Object uploadCapturedFile(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        File file = (File) args[1];
        Object extra = args[2];
        int step = branchToken + 89;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            Object[] uploadArgs = new Object[4];
            ValidationPhase phase = presenter.validationPhase;
            DocumentType type = presenter.documentType;
            uploadArgs[0] = presenter;
            uploadArgs[1] = phase;
            uploadArgs[2] = type;
            uploadArgs[3] = file;
            r_2 upload = (r_2) dispatch(uploadArgs, 1275204922, -1275204921, System.identityHashCode(presenter));
            branchToken = (branchSeed + 85) % 128;
            return upload;
        }
        Object[] uploadArgs = new Object[4];
        ValidationPhase phase = presenter.validationPhase;
        DocumentType type = presenter.documentType;
        uploadArgs[0] = presenter;
        uploadArgs[1] = phase;
        uploadArgs[2] = type;
        uploadArgs[3] = file;
        r_2 upload = (r_2) dispatch(uploadArgs, 1275204922, -1275204921, System.identityHashCode(presenter));
        throw null;
    }

    /**
     * The capture subscription is disposed before the upload result is passed on.
     */
    private Boolean releaseSubscription(Boolean uploaded) throws Exception {
        branchSeed = (branchToken + 89) % 128;
        disposeSubscription();
        int step = branchToken + 89;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 6 / 0;
        }
        return uploaded;
    }

    // Upload progress fills the second half of the progress bar.
    private void onUploadProgress(int requestCode, ProgressState state) throws Exception {
        int step = (branchSeed + 89) % 128;
        branchToken = step;
        if (state != null) {
            int next = step + 119;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                int stateCode = state.requestCode;
                int trap = 89 / 0;
                if (stateCode != requestCode) {
                    return;
                }
            } else if (state.requestCode != requestCode) {
                return;
            }
            step += 5;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                view.setUploadProgress(23 / (state.progress + 4));
            } else {
                // The upload maps 0–100 onto 50–100 with integer division: 0 gives 50, 33 gives
                // 66, and 100 gives 100.
                view.setUploadProgress(state.progress / 2 + 50);
            }
            branchToken = (branchSeed + 45) % 128;
        }
    }

    private void onUnsafeEnvironment(Throwable e) throws Exception {
        int step = branchSeed + 59;
        branchToken = step % 128;
        int parity = step % 2;
        handleUnsafeEnvironment(e);
        if (parity != 0) {
            throw null;
        }
    }

    private void onAutocaptureSubscribed(int mode, c_2 disposable) throws Exception {
        int step = branchToken + 11;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            view.showAutocaptureUI(mode);
            int trap = 72 / 0;
            return;
        }
        view.showAutocaptureUI(mode);
    }

    /**
     * The tick value is unused; only the elapsed delay matters before the failure is reported.
     */
    private void onFailureDelayElapsed(Throwable e, Long tick) throws Exception {
        int step = branchToken + 85;
        branchSeed = step % 128;
        int parity = step % 2;
        notifyFailure(e);
        if (parity == 0) {
            int trap = 20 / 0;
        }
        int next = branchSeed + 7;
        branchToken = next % 128;
        if (next % 2 != 0) {
            int trap = 88 / 0;
        }
    }

    private void onExitConfirmationDelay(Long tick) throws Exception {
        branchToken = (branchSeed + 101) % 128;
        showExitConfirmation();
        int step = branchSeed + 119;
        branchToken = step % 128;
        if (step % 2 != 0) {
            int trap = 58 / 0;
        }
    }

    private static w_2 totalFailureResult(ScanTotalFailure failure, ResponseSuccess success) throws Exception {
        return (w_2) dispatch(new Object[]{failure, success}, -1683108079, 1683108083,
                (int) System.currentTimeMillis());
    }

    /**
     * The repository success value is discarded. A completed manual-check call is turned into an
     * error stream carrying the failure.
     */
    private static w_2 errorResult(ScanTotalFailure failure, ResponseSuccess success) throws Exception {
        int step = branchToken + 33;
        branchSeed = step % 128;
        int parity = step % 2;
        r_2 error = r_2.error(failure);
        if (parity == 0) {
            int trap = 64 / 0;
        }
        branchToken = (branchSeed + 35) % 128;
        return error;
    }

    /**
     * The upload-succeeded event is sent before any image request. With image download enabled,
     * the cropped face is fetched by the request's imageKey. Otherwise TRUE is emitted at once.
     */
    private w_2 onUploadSucceeded(UploadIdScanRequest request, Boolean uploaded) throws Exception {
        EventUtils.sendEvent(getRepository(), Event.FRONT_ID_UPLOAD_SUCCEEDED, Modules.ID,
                (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)));
        if (internalConfig.isDownloadImagesEnabled()) {
            branchToken = (branchSeed + 89) % 128;
            ImageType[] types = {ImageType.croppedIDFace};
            return repository.getImages(types, request.imageKey).map(images -> onImagesFetched(request, images));
        }
        r_2 result = r_2.just(Boolean.TRUE);
        int step = branchToken + 33;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 96 / 0;
        }
        return result;
    }
}
