package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import am0.b_2;
import am0.c_2;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.IdCaptureKitUtils;
import com.telrofen.welcome_sdk.data.IdScanFrameLogs;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureChecksGate;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import wl0.r_2;

import xv0.a_2;

/**
 * Presenter for ID, passport and document capture: it receives the capture kit from an emitter,
 * pairs each captured image with a ready signal, runs the auto-shutter timers, uploads the image
 * and sends the frame logs event.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Encoded byte table read by decodeBytes.
    private static byte[] encodedBytes = null;
    // Branch counters shared by the call paths below.
    private static int flowIndex;
    private static int flowStep;

    private final IncodeWelcome incodeWelcome;
    private final String tag = BaseValidationPresenter.class.getName();
    private final boolean delayedMode;
    /**
     * Volatile so that a write from one thread is visible to readers on other threads without
     * extra locking.
     */
    public volatile IdValidationResult validationResult;
    private final rn0.b_2<Pair<Bitmap, File>> imageSubject;
    private final rn0.b_2<Boolean> readySubject;
    private final DelayedOnboardingRepository delayedOnboardingRepository;
    private final BaseValidationContract.View validationView;
    private final IncodeWelcome.InternalConfig internalConfig;
    private final boolean captureOnlyMode;
    private final IncodeWelcomeRepository repository;
    private final rn0.b_2<ProgressState> uploadProgressSubject;
    private final b_2 disposables = new b_2();
    private IdScanResult idScanResult;
    private ValidationPhase validationPhase;
    /**
     * Starts with no bitmap and a score of 0, so the first frame-logs event reports at least the
     * score passed in with it.
     */
    private Pair<Bitmap, Float> bestFrame = new Pair<>(null, 0F);
    private c_2 autoShutterDisposable;
    private IdCaptureKitAndroid idCaptureKit;
    private int attemptCount = 0;
    private c_2 secondaryTimerDisposable;
    private boolean stateFlag;
    /**
     * This is the pause before onUploadResult in the upload chain. It is 750 ms by default and set
     * to 0 in capture-only mode.
     */
    private long resultDelayMs = 750L;
    private LinkedList<IdScanFrameLogs.FramesData> framesData = new LinkedList<>();
    private DocumentValidationResult documentValidationResult;
    private long scanStartTime;
    private Boolean logFlagTertiary = false;
    private boolean logFlagPrimary;
    private boolean logFlagSecondary;

    // Rebuilds a string from the encoded byte table.
    private static String decodeBytes(byte count, short position, byte base) {
        int value = base + 97;
        byte[] table = encodedBytes;
        int index = position * 3 + 4;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        int pos;
        if (table == null) {
            pos = 0;
            value += last;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                return new String(result, 0);
            }
            pos++;
            value += table[index];
            index++;
        }
    }

    @Inject
    public BaseValidationPresenter(IncodeWelcomeRepository incodeOnboardingRepository,
                                   rn0.b_2<ProgressState> uploadProgressEventBus,
                                   r_2<IdCaptureKitAndroid> idValidationKitEmitter,
                                   BaseValidationContract.View view) {
        super(view, incodeOnboardingRepository);
        this.repository = incodeOnboardingRepository;
        this.incodeWelcome = IncodeWelcome.getInstance();
        this.delayedOnboardingRepository = this.incodeWelcome.getDelayedOnboardingRepositoryComponent().getDelayedOnboardingRepository();
        this.internalConfig = this.incodeWelcome.getInternalConfig();
        this.uploadProgressSubject = uploadProgressEventBus;
        this.imageSubject = rn0.b_2.f();
        this.readySubject = rn0.b_2.f();
        this.validationView = view;

        // idCaptureKit stays null until this emitter delivers, and the frame-logs handler reads it
        // for the model version.
        disposables.b(idValidationKitEmitter.subscribe(this::setIdCaptureKit, a_2::g));
        // Processing starts disabled. The capture handler acts only while it is enabled and
        // switches it off before taking a picture, so a second trigger cannot capture twice.
        enableProcessing(false);
        this.captureOnlyMode = this.incodeWelcome.isCaptureOnlyMode();
        delayedMode = this.incodeWelcome.isDelayedMode();
        if (this.captureOnlyMode) {
            resultDelayMs = 0;
        }

        // zip pairs the nth image with the nth ready signal. An image waits until its matching
        // ready value arrives, and surplus emissions on either side are queued.
        disposables.b(r_2.zip(imageSubject, readySubject, Pair::new)
                .subscribeOn(qn0.a_2.c())
                .subscribe(this::onImagePair, BaseValidationPresenter::onImagePairError));
    }

    private void setIdCaptureKit(IdCaptureKitAndroid idCaptureKit) throws Exception {
        int index = flowIndex;
        this.idCaptureKit = idCaptureKit;
        int next = index + 97;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Voice-over users get their own timeout; everyone else gets the default.
     */
    private int resolveAutoShutterSeconds() {
        flowStep = (flowIndex + 45) % 128;
        if (!validationView.isVoiceOverActive()) {
            return getDefaultAutoShutterSeconds();
        }
        flowIndex = (flowStep + 105) % 128;
        return getVoiceOverAutoShutterSeconds();
    }

    /**
     * The running timer is stopped first, so at most one auto-shutter timer is pending at a time.
     */
    private void startAutoShutterTimer() {
        int next = flowStep + 117;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            stopAutoShutterTimer();
            autoShutterDisposable = r_2.timer(resolveAutoShutterSeconds(), TimeUnit.SECONDS)
                    .observeOn(zl0.a_2.a())
                    .subscribe(this::onAutoShutterTimerTick, a_2::g);
            throw null;
        }
        stopAutoShutterTimer();
        autoShutterDisposable = r_2.timer(resolveAutoShutterSeconds(), TimeUnit.SECONDS)
                .observeOn(zl0.a_2.a())
                .subscribe(this::onAutoShutterTimerTick, a_2::g);
    }

    /**
     * Runs onBeforeUpload before the upload starts. The returned Object only serves as the trigger
     * value for the flatMap step.
     */
    private Object prepareUpload() throws Exception {
        onBeforeUpload();
        Object o = new Object();
        flowStep = (flowIndex + 89) % 128;
        return o;
    }

    // Routes a call to the handler selected by the three keys.
    public static Object dispatch(Object[] args, int left, int right, int hash) {
        int notHash = ~hash;
        int either = left | right;
        switch (left * 829 + right * 829 + (~(~left | ~right) | ~(notHash | left | right)) * -828 + (either | notHash) * -828 + ~either * 828) {
            case 1:
                return bridgeCameraStep(args);
            case 2:
                return bridgeBuildStep(args);
            case 3:
                return bridgeFacingStep(args);
            case 4:
                return bridgeApiStep(args);
            case 5:
                return bridgeValuesStep(args);
            case 6:
                return bridgeValueOfStep(args);
            case 7: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                // Only acts while processing is enabled. It reports the detected state for the
                // current phase, reports nothing for other phases, and then takes the picture.
                if (presenter.isProcessingEnabled()) {
                    int next = flowStep + 61;
                    flowIndex = next % 128;
                    if (next % 2 != 0) {
                        presenter.enableProcessing(false);
                        switch (presenter.validationPhase) {
                            case ID_FRONT:
                                dispatch(new Object[]{presenter, ValidationState.ID_FRONT_DETECTED},
                                        12413447, -12413430, System.identityHashCode(presenter));
                                flowIndex = (flowStep + 113) % 128;
                                break;
                            case ID_BACK:
                                dispatch(new Object[]{presenter, ValidationState.ID_BACK_DETECTED},
                                        12413447, -12413430, System.identityHashCode(presenter));
                                break;
                            case PASSPORT:
                                dispatch(new Object[]{presenter, ValidationState.PASSPORT_DETECTED},
                                        12413447, -12413430, System.identityHashCode(presenter));
                                break;
                            default:
                                break;
                        }
                    } else {
                        presenter.enableProcessing(false);
                        switch (presenter.validationPhase) {
                            case ID_FRONT:
                                dispatch(new Object[]{presenter, ValidationState.ID_FRONT_DETECTED},
                                        12413447, -12413430, System.identityHashCode(presenter));
                                flowIndex = (flowStep + 113) % 128;
                                break;
                            case ID_BACK:
                                dispatch(new Object[]{presenter, ValidationState.ID_BACK_DETECTED},
                                        12413447, -12413430, System.identityHashCode(presenter));
                                break;
                            case PASSPORT:
                                dispatch(new Object[]{presenter, ValidationState.PASSPORT_DETECTED},
                                        12413447, -12413430, System.identityHashCode(presenter));
                                break;
                            default:
                                break;
                        }
                    }
                    presenter.takePicture();
                }
                return null;
            }
            case 8:
                return bridgeRecognitionStep(args);
            case 9: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                flowIndex = (flowStep + 107) % 128;
                // Cancelling first keeps two secondary timers from being pending together.
                presenter.cancelSecondaryTimer();
                int seconds = presenter.resolveAutoShutterSeconds();
                // The secondary timer is armed only when the auto-shutter time is at least 15 s.
                // It fires after seconds / 2.5, truncated: 15 s gives 6 s and 20 s gives 8 s.
                if (seconds < 15) {
                    return null;
                }
                presenter.secondaryTimerDisposable = r_2.timer((int) (seconds / 2.5), TimeUnit.SECONDS)
                        .observeOn(zl0.a_2.a())
                        .subscribe(presenter::onSecondaryTimerTick, a_2::g);
                flowStep = (flowIndex + 3) % 128;
                return null;
            }
            case 10:
                return bridgeSpoofStep(args);
            case 11: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                File file = (File) args[1];
                flowIndex = (flowStep + 35) % 128;
                // ID phases store the image as both Base64 and a path. Document validation stores
                // only the path. Any other phase logs through a_2.f and leaves both results
                // unchanged. The result object for the current phase must already exist.
                switch (presenter.validationPhase) {
                    case ID_FRONT:
                    case ID_BACK:
                    case PASSPORT:
                        presenter.idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(file));
                        presenter.idScanResult.idImagePath = file.getPath();
                        flowIndex = (flowStep + 111) % 128;
                        return null;
                    case DOCUMENT_VALIDATION:
                        presenter.documentValidationResult.documentPath = file.getPath();
                        flowStep = (flowIndex + 53) % 128;
                        return null;
                    default: {
                        int length = 24 - Color.alpha(0);
                        char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 21324);
                        int offset = 873 - Color.blue(0);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        a_2.f(((String) out[0]).intern());
                        return null;
                    }
                }
            }
            case 12:
                return bridgeMaskStep(args);
            case 13: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                float floatValue = ((Number) args[1]).floatValue();
                String thresholdsLabel;
                // Picks the thresholds label for the phase. It stays null outside the ID and
                // passport phases.
                switch (presenter.validationPhase) {
                    case ID_FRONT:
                    case PASSPORT: {
                        int length = TextUtils.getOffsetAfter("", 0) + 5;
                        char key = (char) (-1 - MotionEvent.axisFromString(""));
                        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 491;
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        thresholdsLabel = ((String) out[0]).intern();
                        break;
                    }
                    case ID_BACK: {
                        int length = ExpandableListView.getPackedPositionGroup(0L) + 4;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char key = (char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = 450 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        thresholdsLabel = ((String) out[0]).intern();
                        flowIndex = (flowStep + 17) % 128;
                        break;
                    }
                    default:
                        thresholdsLabel = null;
                        break;
                }
                int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20;
                char key = (char) (62401 - TextUtils.getOffsetBefore("", 0));
                int offset = TextUtils.indexOf("", "", 0, 0) + 1110;
                Object[] out = new Object[1];
                decodeString(length, key, offset, out);
                String logLabel = ((String) out[0]).intern();
                // When the barcode and text readability gate is on, its own log label replaces the
                // default one.
                if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm()) {
                    int altLength = 27 - Color.green(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char altKey = (char) (1
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    int altOffset = 1129 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] altOut = new Object[1];
                    decodeString(altLength, altKey, altOffset, altOut);
                    logLabel = ((String) altOut[0]).intern();
                }
                // The reported score is the higher of the best frame's score and the value passed
                // in. For example, a best score of 0.62 and a passed value of 0.71 report 0.71.
                IdScanFrameLogs logs = new IdScanFrameLogs(IdCaptureKitUtils.getModelVersion(presenter.idCaptureKit),
                        presenter.scanStartTime, new Date().getTime(),
                        Boolean.valueOf(presenter.logFlagPrimary),
                        Boolean.valueOf(presenter.logFlagSecondary),
                        Float.valueOf(Math.max(presenter.bestFrame.second.floatValue(), floatValue)),
                        presenter.logFlagTertiary,
                        Boolean.valueOf(presenter.isManualCapture()), logLabel,
                        new IdScanFrameLogs.Thresholds(thresholdsLabel, Float.valueOf(50.0F),
                                Float.valueOf(presenter.internalConfig.getIdBlurThreshold()), Float.valueOf(0.98F),
                                Float.valueOf(presenter.internalConfig.getIdGlareThreshold()), Float.valueOf(0.7F),
                                Float.valueOf(0.8F), Float.valueOf(0.5F), Float.valueOf(0.5F)),
                        presenter.framesData);
                EventUtils.sendFrameLogsEvent(presenter.repository, Modules.ID, logs.toJson());
                flowStep = (flowIndex + 63) % 128;
                return null;
            }
            case 14: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                int step = flowStep = (flowIndex + 9) % 128;
                int count = presenter.attemptCount;
                flowIndex = (step + 67) % 128;
                // Returns attemptCount boxed as an Integer.
                return count;
            }
            case 15:
                return bridgeConfigStep(args);
            case 16: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                File file = (File) args[1];
                flowIndex = (flowStep + 5) % 128;
                // Order matters here. onBeforeUpload runs before the upload, the result is mapped,
                // and then it is held for resultDelayMs before onUploadResult. An error in any
                // step goes to onUploadError. The disposable joins the presenter's container.
                presenter.disposables.b(r_2.fromCallable(() -> presenter.prepareUpload())
                        .subscribeOn(zl0.a_2.a()).observeOn(zl0.a_2.a())
                        .flatMap(trigger -> presenter.uploadImage(file, trigger))
                        .map(uploaded -> presenter.mapUploadResult(uploaded))
                        .delay(presenter.resultDelayMs, TimeUnit.MILLISECONDS, zl0.a_2.a())
                        .subscribe(uploaded -> presenter.onUploadResult(uploaded), e -> presenter.onUploadError(e)));
                flowStep = (flowIndex + 119) % 128;
                return null;
            }
            case 17:
                return bridgeBlurStep(args);
            default: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                ResponseSuccess success = (ResponseSuccess) args[1];
                flowIndex = (flowStep + 51) % 128;
                IncodeWelcomeRepository repository = presenter.repository;
                // Fetches OCR data with the current token and returns the mapped stream without
                // subscribing, so nothing runs until the caller subscribes.
                r_2 ocrData = repository.fetchOCRData(repository.getToken()).map(data -> presenter.mapOcrData(data));
                flowIndex = (flowStep + 11) % 128;
                return ocrData;
            }
        }
    }
}
