package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import am0.b_2;
import am0.c_2;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import wl0.r_2;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    private final String TAG = BaseValidationPresenter.class.getName();
    private final b_2 disposables = new b_2();
    private final b_2 pictureDisposables = new b_2();
    // Counters driven by the obfuscated control flow
    private static int flowState;
    private static int flowSeed;
    private final BaseValidationContract.View view;
    private final IncodeWelcomeRepository repository;
    private final IncodeWelcome welcome;
    private Uri pendingUri = null;
    private boolean idAutoCaptureEnabled = true;
    private int cameraFacing = 0;
    private final rn0.b_2<Bitmap> bitmapBus = rn0.b_2.f();
    private long closeButtonDelay = 750;

    private final boolean ocrEnabled;
    private final boolean delayedOnboardingEnabled;
    private final DelayedOnboardingRepository delayedOnboardingRepository;

    public void proceedDelayedScanResult() {
        flowState = (flowSeed + 5) % 128;
        // The delay is closeButtonDelay in milliseconds, 750 by default. The whole chain is added
        // to disposables, so it is tracked with the presenter's other subscriptions.
        disposables.b(wl0.b_2.x(this::beginDelayedScanResult)
                .N(zl0.a_2.a())
                .o(closeButtonDelay, TimeUnit.MILLISECONDS, zl0.a_2.a())
                .c(wl0.b_2.x(this::continueDelayedScanResult))
                .r(this::finishDelayedScanResult)
                .J());
        int i = flowSeed + 9;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private c_2 autoShutterTimer;
    private c_2 auxAutoShutterTimer;


    private IdCaptureKitAndroid idCaptureKit;
    private DocumentType currentDocumentType;
    /**
     * Time at which the id capture was started
     */
    private long captureStartTime;
    private IdScanResult scanResult;
    private File imageFile;

    private DocumentValidationResult validationResult;

    private boolean processingEnabled;
    private ArrayList<String> capturedMessages;
    private ValidationPhase validationPhase;
    private boolean overlayVisible;
    private boolean introScreenShown;
    private ValidationState validationState;
    private ValidationState previousValidationState;

    @Override
    public r_2<Object> processPreviewFrame(r_2<Bitmap> jumioFrame,
                                           Runnable onSuccess) {
        flowSeed = (flowState + 55) % 128;
        // Every frame is validated, but only results that acceptValidationResult lets through
        // reach handleValidationResult. Both steps get the same onSuccess callback.
        r_2<IdValidationResult> frameResult = jumioFrame.map(this::validateBitmap);
        r_2<IdValidationResult> observeOnRx2 = frameResult.observeOn(zl0.a_2.a());
        r_2<IdValidationResult> filterRx2 = observeOnRx2.filter(result -> acceptValidationResult(onSuccess, result));
        r_2<Object> mapRx2 = filterRx2.map(result -> handleValidationResult(onSuccess, result));
        flowSeed = (flowState + 123) % 128;
        return mapRx2;
    }

    public void publishResult(IdScanResult finalResult) {
        // Motion status is read at publish time, so the published result carries the device state
        // at the end of the phase.
        finalResult.deviceStats = new DeviceStats(getMotionStatus());
        super.publishResultOnModuleBus(finalResult);
        int i = flowSeed + 1;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i1 = 47 / 0;
        }
    }

    @Override
    public void saveUnsafeEnvironmentResult(int result) {
        int i = flowState + 125;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            scanResult.idealCaptureEnvironmentTestResult = result;
            throw null;
        }
        scanResult.idealCaptureEnvironmentTestResult = result;
        int i2 = flowSeed + 59;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setIdAutoCaptureEnabled(boolean enabled) {
        int i = flowState;
        int i1 = i + 107;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            this.idAutoCaptureEnabled = enabled;
            int i2 = 20 / 0;
        } else {
            this.idAutoCaptureEnabled = enabled;
        }
        i += 21;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setIdCaptureStarted() {
        // Capture start is kept as epoch milliseconds.
        this.captureStartTime = new Date().getTime();
        int i = flowSeed + 51;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Each new phase starts with an empty capturedMessages list and no previous state. Call this
     * before userSelectedManualCapture, which adds to that list.
     */
    public void setIdValidationPhase(ValidationPhase phase) {
        validationPhase = phase;
        capturedMessages = new ArrayList<>();
        previousValidationState = null;
        // Phases other than the four listed keep the document type from the previous phase.
        switch (validationPhase) {
            case SCAN_ID_FRONT:
                currentDocumentType = DocumentType.FRONT_ID;
                break;
            case SCAN_ID_BACK:
                currentDocumentType = DocumentType.BACK_ID;
                break;
            case SCAN_DOCUMENT:
                // For generic documents, the type comes from the hosting activity's intent, not
                // from the phase.
                currentDocumentType = IntentUtils.getDocumentType(view.getActivity().getIntent());
                flowSeed = (flowState + 59) % 128;
                break;
            case SCAN_PASSPORT:
                currentDocumentType = DocumentType.PASSPORT;
                break;
            default:
                break;
        }
        File file;
        // With delayed onboarding the image goes through that repository. Otherwise it goes into
        // the repository's images directory. Either way the file name comes from the document
        // type.
        if (delayedOnboardingEnabled) {
            file = delayedOnboardingRepository.getImageFile(currentDocumentType.getImageFilename());
        } else {
            file = FileUtils.getFile(repository.getImagesDirectory(),
                    currentDocumentType.getImageFilename());
        }
        imageFile = file;
        // scanResult must already exist. The path is stored before any capture so later persisting
        // and publishing refer to this file.
        scanResult.idImagePath = file.getAbsolutePath();
        switch (validationPhase) {
            case SCAN_ID_FRONT:
                dispatch(new Object[]{this, ValidationState.SCAN_ID_FRONT}, 12413447, -12413430,
                        System.identityHashCode(this));
                return;
            case SCAN_ID_BACK:
                dispatch(new Object[]{this, ValidationState.SCAN_ID_BACK}, 12413447, -12413430,
                        System.identityHashCode(this));
                return;
            case SCAN_DOCUMENT:
                // A document URI set beforehand is processed directly. The SCAN_DOCUMENT scanning
                // state is then never dispatched.
                Uri pendingUri = this.pendingUri;
                if (pendingUri != null) {
                    flowState = (flowSeed + 23) % 128;
                    processDocumentUri(pendingUri);
                    return;
                }
                dispatch(new Object[]{this, ValidationState.SCAN_DOCUMENT}, 12413447, -12413430,
                        System.identityHashCode(this));
                return;
            case SCAN_PASSPORT:
                dispatch(new Object[]{this, ValidationState.SCAN_PASSPORT}, 12413447, -12413430,
                        System.identityHashCode(this));
                flowSeed = (flowState + 31) % 128;
                return;
            default:
                return;
        }
    }

    private int currentCameraFacing() {
        int i = flowState = (flowSeed + 123) % 128;
        int facing = this.cameraFacing;
        flowSeed = (i + 79) % 128;
        return facing;
    }

    private void onResult(Boolean result) throws Exception {
        flowSeed = (flowState + 91) % 128;
        proceedAfterResult();
        flowSeed = (flowState + 49) % 128;
    }

    @Override
    public boolean showIdOverlay() {
        int i = flowSeed = (flowState + 91) % 128;
        boolean z = overlayVisible;
        flowState = (i + 39) % 128;
        return z;
    }

    @Override
    public void skipCurrentPhase() {
        int i = flowSeed + 117;
        flowState = i % 128;
        if (i % 2 != 0) {
            validationPhase.ordinal();
            int i2 = 35 / 0;
        }
        // Document phase: skipping reports USER_CANCELLED. ID phases: skipping persists and
        // publishes whatever scanResult holds so far. Any other phase does nothing.
        switch (validationPhase) {
            case SCAN_DOCUMENT:
                validationResult.resultCode = ResultCode.USER_CANCELLED;
                // With OCR on, an empty OCR record is still emitted, so OCR bus listeners receive
                // a value for a skipped document.
                if (ocrEnabled) {
                    flowState = (flowSeed + 23) % 128;
                    welcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                view.onDocumentValidationCompleted(validationResult);
                return;
            case SCAN_ID_BACK:
                repository.persistIdBackResult(scanResult);
                publishResult(scanResult);
                return;
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT:
                // A passport is stored through the same front-result path as an ID front.
                repository.persistIdFrontResult(scanResult);
                publishResult(scanResult);
                return;
        }
    }

    @Override
    public boolean skipProcessingFrame() {
        flowState = (flowSeed + 5) % 128;
        // Frames are skipped whenever the superclass asks for it. Otherwise only the generic
        // document phase skips frames, so ID and passport phases keep analysing the preview.
        if (!super.skipProcessingFrame()) {
            int i = flowState + 75;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                ValidationPhase phase = ValidationPhase.SCAN_ID_FRONT;
                throw null;
            }
            if (validationPhase != ValidationPhase.SCAN_DOCUMENT) {
                flowSeed = (flowState + 73) % 128;
                return false;
            }
        }
        flowSeed = (flowState + 45) % 128;
        return true;
    }

    public void startValidation() {
        int i = flowSeed + 23;
        flowState = i % 128;
        processingEnabled = true;
        enableProcessing(true);
        // Auto capture starts only when enabled. Manual capture through takePicture stays
        // available either way.
        if (isIdAutoCaptureEnabled()) {
            startAutoCapture();
        }
        int i1 = flowSeed + 119;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    public void stopAutoShutterTimer() {
        flowState = (flowSeed + 117) % 128;
        // The auto shutter state is reset before the timer is released. Nulling the field makes a
        // second call a no-op.
        resetAutoShutter();
        c_2 autoShutterTimer = this.autoShutterTimer;
        if (autoShutterTimer != null) {
            flowSeed = (flowState + 89) % 128;
            autoShutterTimer.dispose();
            this.autoShutterTimer = null;
        }
    }

    public void stopAuxAutoShutterTimer() {
        c_2 auxAutoShutterTimer = this.auxAutoShutterTimer;
        // This is independent of the main timer. stopAutoShutterTimer does not release this one.
        if (auxAutoShutterTimer != null) {
            flowSeed = (flowState + 17) % 128;
            auxAutoShutterTimer.dispose();
            this.auxAutoShutterTimer = null;
            flowState = (flowSeed + 41) % 128;
        }
    }

    public void stopValidation() {
        flowState = (flowSeed + 69) % 128;
        // Timers are not touched here. Stop them separately if capture must not fire after
        // validation stops.
        processingEnabled = false;
        enableProcessing(false);
        int i = flowState + 119;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int i1 = 24 / 0;
        }
    }

    public void subscribeToPictures() {
        flowState = (flowSeed + 123) % 128;
        pictureDisposables.d();
        dispatch(new Object[]{this}, -1019853833, 1019853843, System.identityHashCode(this));
        onPicturesSubscribed();
        int i = flowState + 49;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int i1 = 44 / 0;
        }
    }

    @Override
    public void takePicture() {
        // The timer is stopped first, so an automatic capture cannot follow this manual one.
        stopAutoShutterTimer();
        // Capture preparation is done here only when OCR is off.
        if (!ocrEnabled) {
            prepareCapture();
        }
        ValidationState state = this.validationState;
        // A picture is taken only when the last state is a detected ID front, ID back or passport.
        // Any other state, including null, goes to onNoDocumentDetected.
        if (state != ValidationState.ID_FRONT_DETECTED) {
            int i = flowState + 15;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                ValidationState scanState = ValidationState.SCAN_ID_FRONT;
                throw null;
            }
            if (state != ValidationState.ID_BACK_DETECTED
                    && state != ValidationState.PASSPORT_DETECTED) {
                onNoDocumentDetected();
                return;
            }
        }
        dispatch(new Object[]{this}, -889559994, 889560000, System.identityHashCode(this));
        flowSeed = (flowState + 93) % 128;
    }

    @Override
    public void uploadSavedScan() {
        flowState = (flowSeed + 7) % 128;
        dispatch(new Object[]{this, imageFile}, -1125612214, 1125612230, System.identityHashCode(this));
        flowSeed = (flowState + 37) % 128;
    }

    @Override
    public void userSelectedManualCapture() {
        flowState = (flowSeed + 107) % 128;
        // A message is recorded in capturedMessages before continuing down the same path the auto
        // shutter timer takes.
        AbstractCollection<String> messages = this.capturedMessages;
        int i = Color.argb(0, 0, 0, 0) + 8;
        char c = (char) (android.os.Process.myPid() >> 22);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i1 = 198 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeString(i, c, i1, objArr);
        messages.add(((String) objArr[0]).intern());
        autoShutterTimerElapsed();
        int i2 = flowState + 49;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 34 / 0;
        }
    }

    /**
     * objArr[0] is the presenter and objArr[1] the tick count. The tick value is not used. Each
     * tick runs the same elapsed handler as a manual capture request.
     */
    private static Object autoShutterTimerTick(Object[] objArr) {
        BaseValidationPresenter baseValidationPresenter = (BaseValidationPresenter) objArr[0];
        Long tick = (Long) objArr[1];
        int i = flowSeed + 125;
        flowState = i % 128;
        int i1 = i % 2;
        baseValidationPresenter.autoShutterTimerElapsed();
        if (i1 != 0) {
            int i2 = 98 / 0;
        }
        int i2 = flowSeed + 71;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

}
