/*
 * Drives the camera screens that capture an ID front, ID back, passport or document. Each preview
 * frame is scored by the capture kit and turned into a ValidationState; once a side is detected
 * the picture is taken, saved to the phase's image file, uploaded, and the server's response is
 * checked before results are persisted or published. Many calls go through the static dispatch
 * switch, which picks a case from the sum of its first two integer keys, and updateValidationState
 * reports the resulting state to the view. validationPhase and validationState are the shared
 * state most paths read. init creates the result objects that later steps fill in, and
 * setIdValidationPhase assigns the image file and first state before capture. Server and capture
 * failures are mapped to numeric scan statuses and then to per-phase error states, and repeated
 * failures end in a ScanTotalFailure.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.IdScanFrameLogs;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.nio.ByteBuffer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.IdCaptureKitUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureChecksGate;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import timber.log.Timber;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.FeatureConfigType;
import com.telrofen.welcome_sdk.results.ResultCode;
import java.lang.reflect.Method;
import java.util.Map;
import android.content.Intent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import java.util.Objects;
import android.graphics.Point;
import com.telrofen.welcome_sdk.data.EventValues;
import java.util.HashMap;
import org.json.JSONArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.results.BaseResult;
import logging.Logger2;
import android.graphics.ImageFormat;
import android.widget.Toast;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.results.DeviceStats;
import java.util.AbstractCollection;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.local.TypeOfID;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import kotlin.jvm.functions.Function0;
import android.text.AndroidCharacter;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.beans.BiometricConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError;
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;
import com.telrofen.welcome_sdk.data.remote.errors.WrongIdSideError;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import org.json.JSONObject;
import retrofit2.HttpException;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.CipherState;
import java.util.Arrays;

/**
 * Presenter for the ID validation camera screen. It builds on CameraPresenter and fills the
 * presenter role of BaseValidationContract.
 *
 * Presenter for ID, passport and document capture: it receives the capture kit from an emitter,
 * pairs each captured image with a ready signal, runs the auto-shutter timers, uploads the image
 * and sends the frame logs event.
 *
 * Presenter for the ID front, ID back, passport and document scan phases; it turns the current
 * validationPhase into view states, persisted results and published results.
 *
 * Presenter for ID capture. It checks each camera frame in a fixed order and reports errors
 * according to the current validation phase.
 *
 * Turns scan statuses into validation states for the current phase (front, back, document or
 * passport) and handles errors raised while validating.
 *
 * Presenter for the ID capture screens. It counts failed scan attempts against maxAttempts and,
 * once the limit is reached, turns further errors into a ScanTotalFailure.
 *
 * Presenter for ID and document validation. It keeps per-session state: the failure count against
 * maxFailures, the rolling frame log, and the ID and document results filled in from server
 * responses.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    /**
     * Byte table read by decodeBytes as a series of differences; when it is null decodeBytes takes
     * its alternate start path. initEncodedData replaces both this table and encodedOffset.
     */
    private static byte[] encodedBytes = null;
    private static final int decodeBase = 0;
    private static int controlFlowCounter;
    private static int controlFlowStep;
    private static int opaqueCounter;
    private static int opaqueCounterNext;
    private static char[] encodedChars;
    private static long charDecodeKey;
    /**
     * Declared volatile so that a result written by a frame-processing thread becomes visible to
     * readers on other threads without extra locking.
     */
    public volatile IdValidationResult latestResult;
    private DocumentType documentType;
    private IdScanResult idScanResult;
    /**
     * The active capture step. Switch statements across the class read it to choose which state to
     * emit, which result object to fill, which file to upload and which screen name to report, so
     * it must be set before any of those paths run.
     */
    private ValidationPhase validationPhase;
    /**
     * The state last applied by updateValidationState. takePicture and hasClassifierFoundID
     * compare it against the detected and in-progress values to decide whether a capture may
     * proceed.
     */
    private ValidationState validationState;
    private Disposable frameSubscription;
    private boolean isProcessingFrame;
    private File capturedImageFile;
    private IdCaptureKitAndroid idCaptureKit;
    private DocumentValidationResult documentValidationResult;
    private int captureAttempts;
    private IdScan.AutocaptureUXMode autocaptureMode;
    private Disposable timerSubscription;
    private boolean captureStarted;
    private Disposable validationSubscription;
    private IdScan.ScanStep scanStep;
    private boolean isDelayedOnboarding;
    private ArrayList<String> validationMessages;
    private IdCategory idCategory;
    private long captureStartTime;
    private int recognitionFailures;
    private boolean recognitionPassed;
    private float bestFrameScore;
    private int processedFrameCount;
    private ValidationPhase lastValidationPhase;
    private ValidationState lastValidationState;
    private boolean spoofCheckEnabled;
    private int cameraOrientation;
    private IdScan.IdType idType;
    private final String tag = BaseValidationPresenter.class.getName();
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final CompositeDisposable frameSubscriptions = new CompositeDisposable();
    private final DelayedOnboardingHandler delayedOnboardingHandler = DelayedOnboardingHandler.getInstance();
    private Uri capturedImageUri = null;
    private boolean manualCaptureRequested = false;
    /**
     * Best frame seen so far with its score; dispatch case 13 logs the larger of this stored score
     * and the score passed in with the call.
     */
    private Pair<Bitmap, Float> bestFrame = new Pair<>(null, 0.0F);
    private final io.reactivex.subjects.PublishSubject<Bitmap> frameSubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Bitmap> croppedFrameSubject = io.reactivex.subjects.PublishSubject.create();
    private boolean isFirstFrame = true;
    private int glareFrameCount = 0;
    private int blurFrameCount = 0;
    private int spoofFrameCount = 0;
    private int maskFrameCount = 0;
    private long captureDelayMs = 750L;
    private boolean captureInProgress = false;
    private Boolean uploadStarted = Boolean.FALSE;
    private final io.reactivex.subjects.PublishSubject<Pair<Bitmap, File>> capturedImageSubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Boolean> captureResultSubject = io.reactivex.subjects.PublishSubject.create();
    private int retryCount = 0;
    private final IncodeWelcomeRepository repository;
    private final IncodeWelcome incodeWelcome;
    private final DelayedOnboardingRepository delayedOnboardingRepository;
    private final IncodeWelcome.InternalConfig internalConfig;
    private final io.reactivex.subjects.PublishSubject<ProgressState> progressSubject;
    private final BaseValidationContract.View view;
    private final boolean autoCaptureEnabled;
    private final boolean manualCaptureEnabled;
    private static int decodeCallCount;
    private static int decodeCallStep;
    private static int flowCounter;
    private static int flowStep;
    private static long decodeKey;

    // Sets up the counters and unpacks the encoded character table from its byte form.
    static {
        try {
            initStaticData();
            decodeCallCount = 0;
            decodeCallStep = 1;
            flowCounter = 0;
            flowStep = 1;
            char[] cs = new char[1388];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1388);
            encodedChars = cs;
            decodeKey = -1550912933732943950L;
        } catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
        }
    }
    // Branch counters shared by the call paths below.
    private static int flowIndex;
    /**
     * Copied once from IncodeWelcome.isDelayedMode() in the constructor and not refreshed
     * afterwards.
     */
    private final boolean delayedMode;
    private DocumentValidationResult validationResult;
    /**
     * Zipped with readySubject in the constructor: the nth image published here is delivered to
     * onImagePair only together with the nth ready signal, so an image with no matching signal
     * waits in the zip buffer.
     */
    private final io.reactivex.subjects.PublishSubject<Pair<Bitmap, File>> imageSubject;
    private final io.reactivex.subjects.PublishSubject<Boolean> readySubject;
    private final BaseValidationContract.View validationView;
    /**
     * When true, the constructor sets resultDelayMs to 0, so upload results in dispatch case 16
     * reach onUploadResult without the default 750 ms pause.
     */
    private final boolean captureOnlyMode;
    private final io.reactivex.subjects.PublishSubject<ProgressState> uploadProgressSubject;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Counts server scan attempts. handleScanError adds one per failure while the network is
     * connected and validateScan adds one for each scan that passes its checks; dispatch case 14
     * returns this value, and scheduleAutoShutterTimer uses it as its timer length in seconds.
     */
    private int attemptCount = 0;
    /**
     * Set by dispatch case 9. That case calls cancelSecondaryTimer before creating a new timer, so
     * repeated calls replace the timer instead of adding another one.
     */
    private Disposable secondaryTimerDisposable;
    private boolean stateFlag;
    /**
     * Delay applied in dispatch case 16 between the mapped upload result and onUploadResult: 750
     * ms by default, 0 in capture-only mode.
     */
    private long resultDelayMs = 750L;
    private Boolean logFlagTertiary = false;
    private boolean logFlagPrimary;
    private boolean logFlagSecondary;

    // Rebuilds a string from the encoded byte table.
    private static String decodeBytes(byte count, short position, byte base) {
        // The output starts at base + 97 and each later byte adds the next table entry to a
        // running value, so the table holds the differences between consecutive characters rather
        // than the characters themselves.
        int value = base + 97;
        byte[] table = encodedBytes;
        // Each logical position spans three table bytes after a four-byte prefix: position 2
        // starts reading at index 10, position 0 at index 4.
        int index = position * 3 + 4;
        int last = count * 3;
        // The result holds count * 3 + 1 bytes, the start value plus one per table entry read;
        // count 1 gives four bytes and count 0 a single byte.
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
            // The loop stops right after writing index last, so exactly last + 1 bytes are
            // produced and the table is read last times.
            if (pos == last) {
                // The String(byte[], int hibyte) constructor puts hibyte 0 into each char's high
                // byte, so every byte becomes one char in the range 0 to 255 with no charset
                // decoding.
                return new String(result, 0);
            }
            pos++;
            value += table[index];
            index++;
        }
    }

    @Inject
    public BaseValidationPresenter(IncodeWelcomeRepository incodeOnboardingRepository,
                                   io.reactivex.subjects.PublishSubject<ProgressState> uploadProgressEventBus,
                                   Observable<IdCaptureKitAndroid> idValidationKitEmitter,
                                   BaseValidationContract.View view) {
        // The parent CameraPresenter receives the same view and repository; the fields below keep
        // their own references to both for use in this class.
        super(view, incodeOnboardingRepository);
        this.repository = incodeOnboardingRepository;
        this.incodeWelcome = IncodeWelcome.getInstance();
        // The delayed-onboarding repository and the internal config are taken once from the
        // IncodeWelcome singleton and kept for the presenter's lifetime, so later changes to the
        // singleton's components are not seen here.
        this.delayedOnboardingRepository = this.incodeWelcome.getDelayedOnboardingRepositoryComponent().getDelayedOnboardingRepository();
        this.internalConfig = this.incodeWelcome.getInternalConfig();
        this.uploadProgressSubject = uploadProgressEventBus;
        this.imageSubject = io.reactivex.subjects.PublishSubject.create();
        this.readySubject = io.reactivex.subjects.PublishSubject.create();
        this.validationView = view;

        // The capture kit arrives asynchronously. Until setIdCaptureKit runs, idCaptureKit stays
        // null: getIdValidationResult then reports NOT_READY, and processCapturedBitmap logs a
        // warning and falls back to the stored best capture. Emitter errors are only logged.
        disposables.add(idValidationKitEmitter.subscribe(this::setIdCaptureKit, Timber::e));
        // Frame processing starts disabled; startValidation turns it on, stopValidation turns it
        // off, and dispatch case 7 turns it off just before taking a picture.
        enableProcessing(false);
        this.captureOnlyMode = this.incodeWelcome.isCaptureOnlyMode();
        delayedMode = this.incodeWelcome.isDelayedMode();
        // Capture-only mode drops the result delay so that the upload result is handled as soon as
        // it arrives.
        if (this.captureOnlyMode) {
            resultDelayMs = 0;
        }

        // zip pairs the nth captured image with the nth ready signal; an element waits until its
        // partner arrives. subscribeOn only moves the subscription itself to an io thread, so each
        // pair is delivered on the thread that emits the element completing it. An error ends the
        // zip and goes to onImagePairError.
        disposables.add(Observable.zip(imageSubject, readySubject, Pair::new)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onImagePair, BaseValidationPresenter::onImagePairError));
    }

    private void setIdCaptureKit(IdCaptureKitAndroid idCaptureKit) throws Exception {
        int index = flowIndex;
        // Stores the kit emitted by idValidationKitEmitter; a later emission replaces the previous
        // kit for all following frames.
        this.idCaptureKit = idCaptureKit;
        int next = index + 97;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private int resolveAutoShutterSeconds() {
        flowStep = (flowIndex + 45) % 128;
        // When the view reports voice-over active, the voice-over duration is returned instead of
        // the default one; both values come from the parent.
        if (!validationView.isVoiceOverActive()) {
            return getDefaultAutoShutterSeconds();
        }
        flowIndex = (flowStep + 105) % 128;
        return getVoiceOverAutoShutterSeconds();
    }

    private void startAutoShutterTimer() {
        int next = flowStep + 117;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            stopAutoShutterTimer();
            autoShutterTimer = Observable.timer(resolveAutoShutterSeconds(), TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onAutoShutterTimerTick, Timber::e);
            throw null;
        }
        // Any running timer is disposed first so that this path keeps at most one auto-shutter
        // timer; the new one fires once after the resolved number of seconds and calls
        // onAutoShutterTimerTick on the main thread, with errors only logged.
        stopAutoShutterTimer();
        autoShutterTimer = Observable.timer(resolveAutoShutterSeconds(), TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAutoShutterTimerTick, Timber::e);
    }

    private Object prepareUpload() throws Exception {
        // Runs onBeforeUpload and returns a fresh placeholder object; dispatch case 16 uses it
        // only as the trigger value handed to uploadImage.
        onBeforeUpload();
        Object o = new Object();
        flowStep = (flowIndex + 89) % 128;
        return o;
    }

    // Routes a call to the handler selected by the three keys.
    public static Object dispatch(Object[] args, int left, int right, int hash) {
        int notHash = ~hash;
        int either = left | right;
        // The selector reduces to left + right for any hash: with a = left | right and b = left &
        // right, the three bitwise terms weighted by 828 cancel, leaving 829(a + b) - 828(a + b) =
        // a + b, and this holds under int overflow too. For example the pair 12413447, -12413430
        // used for state changes selects case 17, and 560412060, -560412049 selects case 11.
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
                // Case 7 acts only while frame processing is enabled. It disables processing first
                // so that no later frame can start a second capture, moves an ID_FRONT, ID_BACK or
                // PASSPORT phase to its detected state through case 17, and then takes the
                // picture.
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
                    // takePicture runs after the detected state is set, which matters because
                    // takePicture only captures from ID_FRONT_DETECTED, ID_BACK_DETECTED or
                    // PASSPORT_DETECTED; any other current state ends in onNoDocumentDetected.
                    presenter.takePicture();
                }
                return null;
            }
            case 8:
                return bridgeRecognitionStep(args);
            case 9: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                flowIndex = (flowStep + 107) % 128;
                // Case 9 replaces the secondary timer. Durations under 15 seconds schedule
                // nothing; otherwise the timer fires once after seconds / 2.5, truncated toward
                // zero: 15 gives 6 seconds and 20 gives 8. onSecondaryTimerTick then runs on the
                // main thread.
                presenter.cancelSecondaryTimer();
                int seconds = presenter.resolveAutoShutterSeconds();
                if (seconds < 15) {
                    return null;
                }
                presenter.secondaryTimerDisposable = Observable.timer((int) (seconds / 2.5), TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(presenter::onSecondaryTimerTick, Timber::e);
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
                // only the path. Any other phase logs through Timber.w and leaves both results
                // unchanged. The result object for the current phase must already exist.
                switch (presenter.validationPhase) {
                    case ID_FRONT:
                    case ID_BACK:
                    case PASSPORT:
                        // The image is read back from the saved file and re-encoded, so the Base64
                        // value reflects what was written to disk; both ID result fields are set
                        // from the same file.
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
                        Timber.w(((String) out[0]).intern());
                        return null;
                    }
                }
            }
            case 12:
                return bridgeMaskStep(args);
            case 13: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                // Case 13 builds and sends the frame-logs event. args[1] is the score of the frame
                // just processed; the logged best score is the larger of it and bestFrame's stored
                // score, so 1.4 against a stored 2.1 logs 2.1.
                float floatValue = ((Number) args[1]).floatValue();
                String thresholdsLabel;
                // The thresholds label depends on the phase. For phases other than ID_FRONT,
                // PASSPORT and ID_BACK it stays null, and the Thresholds object below is built
                // with a null label.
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
                // With the barcode-and-text readability algorithm on, a second decoded label
                // replaces the default one, so the event records which scoring path produced the
                // frames.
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
                // The event spans from captureStartTime, set by setIdCaptureStarted, to now, and
                // carries the accumulated frameLogs list. The fixed values 50 and 0.98 equal the
                // darkness limit passed to isTooDark and the classifier cutoff in
                // getIdValidationResult; the blur and glare thresholds come from the internal
                // config.
                IdScanFrameLogs logs = new IdScanFrameLogs(IdCaptureKitUtils.getModelVersion(presenter.idCaptureKit),
                        presenter.captureStartTime, new Date().getTime(),
                        Boolean.valueOf(presenter.logFlagPrimary),
                        Boolean.valueOf(presenter.logFlagSecondary),
                        Float.valueOf(Math.max(presenter.bestFrame.second.floatValue(), floatValue)),
                        presenter.logFlagTertiary,
                        Boolean.valueOf(presenter.isManualCapture()), logLabel,
                        new IdScanFrameLogs.Thresholds(thresholdsLabel, Float.valueOf(50.0F),
                                Float.valueOf(presenter.internalConfig.getIdBlurThreshold()), Float.valueOf(0.98F),
                                Float.valueOf(presenter.internalConfig.getIdGlareThreshold()), Float.valueOf(0.7F),
                                Float.valueOf(0.8F), Float.valueOf(0.5F), Float.valueOf(0.5F)),
                        presenter.frameLogs);
                EventUtils.sendFrameLogsEvent(presenter.repository, Modules.ID, logs.toJson());
                flowStep = (flowIndex + 63) % 128;
                return null;
            }
            case 14: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                int step = flowStep = (flowIndex + 9) % 128;
                // Case 14 returns attemptCount boxed as an Integer; getScanValue and
                // scheduleAutoShutterTimer unbox it.
                int count = presenter.attemptCount;
                flowIndex = (step + 67) % 128;
                return count;
            }
            case 15:
                return bridgeConfigStep(args);
            case 16: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                File file = (File) args[1];
                flowIndex = (flowStep + 5) % 128;
                // Case 16 uploads a file. prepareUpload runs on the main thread, its placeholder
                // result triggers uploadImage, the outcome is mapped by mapUploadResult, held for
                // resultDelayMs on the main thread and then passed to onUploadResult; an error
                // anywhere in the chain goes to onUploadError instead. The subscription is kept in
                // disposables, so onDestroy cancels an upload still in flight.
                presenter.disposables.add(Observable.fromCallable(() -> presenter.prepareUpload())
                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .flatMap(trigger -> presenter.uploadImage(file, trigger))
                        .map(uploaded -> presenter.mapUploadResult(uploaded))
                        .delay(presenter.resultDelayMs, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(uploaded -> presenter.onUploadResult(uploaded), e -> presenter.onUploadError(e)));
                flowStep = (flowIndex + 119) % 128;
                return null;
            }
            case 17:
                return bridgeBlurStep(args);
            default: {
                BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                // The default case, reached for example by successResult whose keys sum to 0,
                // ignores the ResponseSuccess and returns the OCR fetch for the repository's
                // current token, with each response mapped through mapOcrData.
                ResponseSuccess success = (ResponseSuccess) args[1];
                flowIndex = (flowStep + 51) % 128;
                IncodeWelcomeRepository repository = presenter.repository;
                Observable ocrData = repository.fetchOCRData(repository.getToken()).map(data -> presenter.mapOcrData(data));
                flowIndex = (flowStep + 11) % 128;
                return ocrData;
            }
        }
    }
    /**
     * Consumed by the static subscribeToBitmaps(Object[]), which handles each bitmap on an io
     * thread through onBitmapReceived.
     */
    private final io.reactivex.subjects.PublishSubject<Bitmap> bitmapBus = io.reactivex.subjects.PublishSubject.create();
    private final IncodeWelcome welcome;
    private final boolean maskCheckEnabled;

    private final DelayedOnboardingHandler onboardingHandler = DelayedOnboardingHandler.getInstance();
    private IdScanResult scanResult;
    private File idImageFile;

    private Uri pictureUri = null;
    private boolean pictureProvidedExternally = false;

    private Disposable disposable;

    // Obfuscation flow counters
    private static int flowIndexA;
    private static int flowIndexB;

    private static long seedValue;
    private static int counterPrimary;
    private static int counterSecondary;

    private boolean isCameraFacingEnabled() {
        flowIndexA = (flowIndexB + 71) % 128;
        // Queries the internal config for the CameraFacing feature on each call rather than
        // caching the flag in a field.
        boolean isCameraFacingEnabled = welcome.getInternalConfig().isFeatureConfigEnabledForType(FeatureConfigType.CameraFacing);
        int flow = flowIndexA + 99;
        flowIndexB = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return isCameraFacingEnabled;
    }

    private void scheduleTimeout() {
        int flow = flowIndexB + 33;
        flowIndexA = flow % 128;
        if (flow % 2 != 0) {
            welcome.isTestMode();
            throw null;
        }
        // Only in test mode: after 2000 ms onTimerElapsed runs on the main thread and calls
        // autoShutterTimerElapsed, which switches the screen to manual capture. Errors go to
        // handleError, and the timer is held in disposables so onDestroy cancels it.
        if (welcome.isTestMode()) {
            BaseValidationPresenter presenter = this;
            presenter.disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((l) -> {
                presenter.onTimerElapsed(l);
            }, (e) -> {
                presenter.handleError(e);
            }));
            flowIndexB = (flowIndexA + 27) % 128;
        }

    }

    private void finishPhase() {
        flowIndexB = (flowIndexA + 113) % 128;
        // Status 0 is written before the phase switch, so every phase, including SCAN_DOCUMENT and
        // phases that match no case, leaves scanResult with status 0.
        this.scanResult.scanStatus = 0;
        // Front and passport results are persisted as the front result and the back result
        // separately; each is then published with device stats attached by publishResult.
        switch (validationPhase) {
            case SCAN_ID_FRONT:
            case PASSPORT_ID_FRONT:
                repository.persistIdFrontResult(scanResult);
                this.publishResult(scanResult);
                return;
            case SCAN_ID_BACK:
                repository.persistIdBackResult(scanResult);
                this.publishResult(scanResult);
                flowIndexB = (flowIndexA + 63) % 128;
                return;
            // Documents do not publish scanResult. They get SUCCESS, an empty OCR entry when the
            // spoof or mask check is on, the MIME type from getMimeType, and are handed to the
            // view's completion callback.
            case SCAN_DOCUMENT:
                validationResult.resultCode = ResultCode.SUCCESS;

                if (spoofCheckEnabled || maskCheckEnabled) {
                    IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                validationResult.mimeType = getMimeType();
                this.view.onDocumentValidationCompleted(validationResult);
        }
    }

    private void notifyPhaseStarted() {
        flowIndexB = (flowIndexA + 101) % 128;
        // Each listed phase emits its in-progress state through case 17; any other phase emits
        // nothing.
        switch (validationPhase) {
            case SCAN_ID_FRONT:
                dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS}, 12413447, -12413430,
                        System.identityHashCode(this));
                return;
            case SCAN_ID_BACK:
                dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_IN_PROGRESS}, 12413447, -12413430,
                        System.identityHashCode(this));
                int flow = flowIndexA + 7;
                flowIndexB = flow % 128;
                if (flow % 2 == 0) {
                    throw null;
                }
                return;
            case PASSPORT_ID_FRONT:
                dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_IN_PROGRESS}, 12413447, -12413430,
                        System.identityHashCode(this));
                return;
            case SCAN_DOCUMENT:
                dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS}, 12413447, -12413430,
                        System.identityHashCode(this));
                return;
        }
    }

    private String getMimeType() {
        // For a picture supplied through the intent, the content resolver's type for pictureUri is
        // returned, which is null when the resolver cannot determine it; captured pictures instead
        // get a fixed MIME string produced by decryptString.
        if (isPictureProvidedExternally()) {
            int flow = flowIndexB + 27;
            flowIndexA = flow % 128;
            if (flow % 2 != 0) {
                view.getActivity().getContentResolver().getType(pictureUri);
                throw null;
            }
            String type = view.getActivity().getContentResolver().getType(pictureUri);
            int flowNext = flowIndexB + 47;
            flowIndexA = flowNext % 128;
            if (flowNext % 2 != 0) {
                throw null;
            }
            return type;
        }
        int length = MotionEvent.axisFromString("") + 11;
        char key = (char) TextUtils.indexOf("", "", 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 946;
        Object[] objArr = new Object[1];
        decryptString(length, key, offset, objArr);
        return ((String) objArr[0]).intern();
    }

    private void markEmulatorDetected() {
        flowIndexB = (flowIndexA + 17) % 128;
        // EMULATOR_DETECTED is stored on scanResult first, and the same value is then reused for
        // the document result.
        ResultCode resultCode = this.scanResult.resultCode = ResultCode.EMULATOR_DETECTED;
        switch (validationPhase) {
            case SCAN_ID_FRONT:
            case SCAN_ID_BACK:
            case PASSPORT_ID_FRONT:
                // ID phases report scan status 9 and publish the result; the document phase
                // instead pushes a dummy OCR entry and completes through the view.
                this.scanResult.scanStatus = 9;
                this.publishResult(this.scanResult);
                return;
            case SCAN_DOCUMENT:
                this.validationResult.resultCode = resultCode;
                this.welcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createDummy());
                this.view.onDocumentValidationCompleted(this.validationResult);
                flowIndexA = (flowIndexB + 85) % 128;
                return;
        }
    }

    private void notifyPhaseCompleted() {
        int flow = flowIndexB + 93;
        flowIndexA = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        // Completion states are emitted only when the spoof check is off; with it on, this method
        // ends without touching the state.
        if (!spoofCheckEnabled) {
            switch (validationPhase) {
                case SCAN_ID_FRONT:
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_COMPLETED}, 12413447, -12413430,
                            System.identityHashCode(this));
                    flowIndexA = (flowIndexB + 15) % 128;
                    return;
                case SCAN_ID_BACK:
                    dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_COMPLETED}, 12413447, -12413430,
                            System.identityHashCode(this));
                    return;
                case PASSPORT_ID_FRONT:
                    dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_COMPLETED}, 12413447, -12413430,
                            System.identityHashCode(this));
                    return;
                case SCAN_DOCUMENT:
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_COMPLETED}, 12413447, -12413430,
                            System.identityHashCode(this));
                    return;
            }
        }
    }

    private void processResult() throws Exception {
        int flow = flowIndexA + 79;
        flowIndexB = flow % 128;
        if (flow % 2 == 0) {
            ValidationPhase phase = validationPhase;
            int trap = 85 / 0;
            if (phase == ValidationPhase.SCAN_DOCUMENT) {
                this.validationResult.resultCode = ResultCode.SUCCESS;
                this.onboardingHandler.saveDocument(this.idImageFile, this.documentType, this.getMimeType());
                this.finishPhase();
                return;
            }
        } else if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
            // Documents skip the ID-specific save: they are marked SUCCESS, stored with
            // documentType and the MIME type from getMimeType, and reported by finishPhase.
            this.validationResult.resultCode = ResultCode.SUCCESS;
            this.onboardingHandler.saveDocument(this.idImageFile, this.documentType, this.getMimeType());
            this.finishPhase();
            return;
        }
        // cond2 records whether idCategory is SECOND. It is passed to saveIdScan with the image
        // path and the chosen ID type's name, or an empty string when no type was chosen.
        boolean cond2;
        if (idCategory == IdCategory.SECOND) {
            cond2 = true;
        } else {
            flowIndexA = (flowIndexB + 77) % 128;
            cond2 = false;
        }
        IdScan.IdType chosenIdType = this.scanResult.chosenIdType;
        String result;
        if (chosenIdType != null) {
            int flowNext = flowIndexB + 97;
            flowIndexA = flowNext % 128;
            if (flowNext % 2 != 0) {
                result = chosenIdType.name();
                int trapNext = 58 / 0;
            } else {
                result = chosenIdType.name();
            }
        } else {
            result = "";
        }
        this.onboardingHandler.saveIdScan(this.scanResult.idImagePath, result, cond2, validationPhase);
        // finishPhase runs only after onboardingHandler has saved the scan, so persistence and
        // publishing follow the local save on both paths.
        this.finishPhase();
    }

    // Decodes a string from encodedChars through helpers resolved by reflection and cached by key.
    private static void decryptString(int length, char c, int offset, Object[] result) {
        try {
            // Works in two passes over length characters. The first turns each char of
            // encodedChars from offset onward into a long through reflected helpers; the second
            // narrows each long to a char. state.position is advanced by a reflected helper rather
            // than by the loop, so each loop depends on that helper to terminate.
            DecodeState state = new DecodeState();
            long[] values = new long[length];
            state.position = 0;
            Throwable failure;
            while (true) {
                int pos = state.position;
                if (pos >= length) {
                    char[] chars = new char[length];
                    state.position = 0;
                    while (true) {
                        int index = state.position;
                        if (index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        counterSecondary = (counterPrimary + 85) % 128;
                        chars[index] = (char) (int) values[index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            // Reflected methods are cached in CommonConfigBuilder.methodCache
                            // under fixed integer keys, so a class and method are resolved only
                            // when the key is missing and later calls reuse the cached Method.
                            Map cache = CommonConfigBuilder.methodCache;
                            Object advanceMethod = cache.get(-889968282);
                            if (advanceMethod == null) {
                                int nameLength = 39 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class advanceClass = (Class) CommonConfigBuilder.resolveClass(nameLength,
                                        (char) (17520 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                        Color.green(0) + 1993);
                                byte zero = (byte) 0;
                                byte nameStart = (byte) zero;
                                advanceMethod = advanceClass.getMethod(decodeString(zero, nameStart, (byte) (nameStart + 3)),
                                        Object.class, Object.class);
                                cache.put(-889968282, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        counterPrimary = (counterSecondary + 3) % 128;
                    }
                    break;
                }

                // Pass one reads encodedChars[offset + pos]; offset + length must not exceed the
                // table size, or the read throws ArrayIndexOutOfBoundsException.
                char encodedChar = encodedChars[offset + pos];
                Object[] transformArgs;
                Map cache;
                Object transformMethod;
                try {
                    transformArgs = new Object[]{(int) encodedChar};
                    cache = CommonConfigBuilder.methodCache;
                    transformMethod = cache.get(276083759);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                Class<Integer> intType = int.class;
                Long transformed;
                try {
                    if (transformMethod == null) {
                        int nameLength = TextUtils.getOffsetAfter("", 0) + 48;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class transformClass = (Class) CommonConfigBuilder.resolveClass(nameLength,
                                (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                2533 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte nameStart = (byte) zero;
                        transformMethod = transformClass.getMethod(decodeString(zero, nameStart, (byte) nameStart), intType);
                        cache.put(276083759, transformMethod);
                    }
                    transformed = (Long) ((Method) transformMethod).invoke(null, transformArgs);
                    transformed.longValue();
                } catch (Throwable t) {
                    failure = t;
                    break;
                }

                // The mix step receives the transformed value, the current position, seedValue and
                // the key character c; its result is stored at the same index in values.
                long position = state.position;
                long seed = seedValue;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) c;
                    mixArgs[2] = seed;
                    mixArgs[1] = position;
                    mixArgs[0] = transformed;
                    Object mixMethod = cache.get(-408333954);
                    if (mixMethod == null) {
                        Class mixClass = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0') + 51,
                                (char) TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3217);
                        byte zero = (byte) 0;
                        byte nameStart = (byte) zero;
                        String methodName = decodeString(zero, nameStart, (byte) (nameStart + 2));
                        Class[] paramTypes = new Class[4];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        paramTypes[3] = intType;
                        mixMethod = mixClass.getMethod(methodName, paramTypes);
                        cache.put(-408333954, mixMethod);
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                values[pos] = mixed;

                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advanceMethod = cache.get(-889968282);
                    if (advanceMethod == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class advanceClass = (Class) CommonConfigBuilder.resolveClass(39
                                - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 17520),
                                1993 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte zero = (byte) 0;
                        byte nameStart = (byte) zero;
                        advanceMethod = advanceClass.getMethod(decodeString(zero, nameStart, (byte) (nameStart + 3)),
                                Object.class, Object.class);
                        cache.put(-889968282, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Any helper failure leaves the loops. The cause of a reflective
            // InvocationTargetException is rethrown in preference to the wrapper, so callers see
            // the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }

    }

    // Counters that drive the guarded branches below.
    private static int flowState;
    /**
     * Best-scoring capture and its score since the last reset. processCapturedBitmap compares each
     * new frame score against it and clears it to an empty pair afterwards.
     */
    private Pair<Bitmap, Float> bestCapture = new Pair<>(null, 0F);
    private final io.reactivex.subjects.PublishSubject<Bitmap> bitmapSubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Bitmap> previewSubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Pair<Bitmap, File>> captureSubject = io.reactivex.subjects.PublishSubject.create();
    private File imageFile;
    /**
     * Glare of the frame that most recently became the best capture in processCapturedBitmap.
     */
    private float glareScore;
    /**
     * Written from an io thread in processCapturedBitmap for manual captures; volatile makes the
     * new value visible to other threads without locking.
     */
    public volatile IdValidationResult idValidationResult;
    private boolean processingFrame;
    /**
     * getCameraFacing returns this value shifted left by one.
     */
    private int cameraFacingIndex = 0;

    private void saveAndEmitBitmap(@NonNull Bitmap processedBitmap,
                                            @NonNull File sourceFile) {
        flowStep = (flowState + 31) % 128;
        // The file is written before the bitmap is emitted, so subscribers of bitmapSubject
        // receive the bitmap only after saveBitmapToFile has returned.
        BitmapUtils.saveBitmapToFile(processedBitmap, sourceFile);
        bitmapSubject.onNext(processedBitmap);
        flowState = (flowStep + 75) % 128;
    }

    private void loadFromUri(@NonNull Uri uri) {
        int step = flowStep + 53;
        flowState = step % 128;
        if (step % 2 != 0) {
            disposables.add(io.reactivex.Completable.fromAction(() -> loadPreviewFromUri(uri))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe());
            throw null;
        }
        // Loading runs on an io thread because it copies content and decodes a bitmap. The
        // subscription joins disposables, so onDestroy cancels a load still in progress.
        disposables.add(io.reactivex.Completable.fromAction(() -> loadPreviewFromUri(uri))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe());
    }

    private void loadPreviewFromUri(@NonNull Uri uri) throws Exception {
        flowStep = (flowState + 53) % 128;
        // Copies the picked content into imageFile.
        FileUtils.dispatch(new Object[]{FileUtils.wrapStream(view.getActivity()
                .getContentResolver().openInputStream(uri)), imageFile},
                -1790536163, 1790536163, (int) System.currentTimeMillis());

        // The copied file is decoded scaled and rotated to fit 1440 x 1920. If decoding yields
        // null, a generic document preview drawable is used instead, and requireNonNull throws if
        // even that placeholder comes back null.
        Bitmap bitmap = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(imageFile,
                1440, 1920);
        if (bitmap == null) {
            bitmap = BitmapUtils
                    .getBitmapFromVectorDrawable(view.getContext(),
                            com.telrofen.welcome_sdk.R.drawable.onboard_sdk_document_preview_generic);
        }
        Objects.requireNonNull(bitmap);
        // The same bitmap is pushed to previewSubject first and then to bitmapSubject.
        previewSubject.onNext(bitmap);
        bitmapSubject.onNext(bitmap);
        flowStep = (flowState + 25) % 128;
    }

    private void emitCapturedBitmaps(@NonNull Bitmap croppedBitmap,
                                              @NonNull Bitmap originalBitmap) throws Exception {
        // onPictureTaken passes the camera's bitmap first and the bitmap returned by
        // processCapturedBitmap second. For documents the first one is written to imageFile and
        // emitted; every other phase sends the second one with imageFile on captureSubject.
        if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
            int step = flowStep + 21;
            flowState = step % 128;
            if (step % 2 != 0) {
                saveAndEmitBitmap(croppedBitmap, imageFile);
                throw null;
            }
            saveAndEmitBitmap(croppedBitmap, imageFile);
            flowStep = (flowState + 91) % 128;
        } else {
            captureSubject.onNext(new Pair<>(originalBitmap, imageFile));
            flowStep = (flowState + 15) % 128;
        }
    }

    private Bitmap processCapturedBitmap(@NonNull Bitmap originalBitmap) throws Exception {
        int step = flowState + 125;
        flowStep = step % 128;
        // The bitmap is registered under tag, which holds the same class name as className, so the
        // deleteMemoryLeakProtectedBitmap call in onDestroy releases it.
        Bitmap protectedBitmap = BitmapUtils.getMemoryLeakProtectedBitmap(originalBitmap, tag);
        boolean manualCaptureMode = isManualCaptureMode();
        if (step % 2 == 0) {
            int guard = 90 / 0;
        }
        // Manual captures are also run through getIdValidationResult, with orientation checks off,
        // and the result is stored in idValidationResult.
        if (manualCaptureMode) {
            flowState = (flowStep + 25) % 128;
            idValidationResult = getIdValidationResult(protectedBitmap, false);
        }
        // Documents preview the full bitmap; ID phases preview the view's crop of it.
        if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
            flowStep = (flowState + 57) % 128;
            previewSubject.onNext(protectedBitmap);
        } else {
            previewSubject.onNext(view.getCroppedBitmap(protectedBitmap, 0));
            flowStep = (flowState + 15) % 128;
        }

        float frameScore;
        // Without a capture kit the frame scores 0 and the previous best capture, which may be
        // null, becomes the returned bitmap.
        if (idCaptureKit == null) {
            flowStep = (flowState + 65) % 128;
            Object[] decoded = new Object[1];
            resolveString(93 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (char) (4218 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                    ExpandableListView.getPackedPositionGroup(0L) + 1214, decoded);
            Timber.w(((String) decoded[0]).intern());
            frameScore = 0F;
            protectedBitmap = bestCapture.first;
        } else {
            long start = System.currentTimeMillis();
            // captureId is timed and the elapsed milliseconds are logged with a decoded format
            // string.
            IdCaptureKitAndroid.Result result = idCaptureKit.captureId(protectedBitmap, false);
            Object[] timingDecoded = new Object[1];
            resolveString(View.resolveSize(0, 0) + 31, (char) View.MeasureSpec.getMode(0),
                    1307 - (android.os.Process.myPid() >> 22), timingDecoded);
            String timingFormat = ((String) timingDecoded[0]).intern();
            Timber.d(timingFormat, System.currentTimeMillis() - start);
            // Under the readability algorithm the frame score is fixed at 0; otherwise
            // getFrameScore combines classifier, blur and glare values.
            if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm()) {
                frameScore = 0F;
            }
            else {
                frameScore = getFrameScore(result);
            }
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] scoreDecoded = new Object[1];
            resolveString(Color.rgb(0, 0, 0) + 16777236,
                    (char) (android.os.Process.getGidForName("") + 1),
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1337, scoreDecoded);
            Timber.d(((String) scoreDecoded[0]).intern(), frameScore);
            // A frame replaces the best capture when there is none or its score is strictly
            // higher. With a best of 2.1, a new 2.3 keeps the new bitmap and recycles the old one;
            // a new 1.9 returns the old best bitmap instead.
            if (bestCapture.first == null || bestCapture.second < frameScore) {
                glareScore = result.glare;
                if (bestCapture.first != null) {
                    bestCapture.first.recycle();
                }
            }
            else {
                protectedBitmap = bestCapture.first;
            }
        }

        // bestCapture is cleared for the next capture; the frame score is then sent through case
        // 13, which builds the frame-logs event.
        bestCapture = new Pair<>(null, 0F);
        dispatch(new Object[]{this, Float.valueOf(frameScore)}, -1443657414, 1443657427, System.identityHashCode(this));
        int endStep = flowStep + 7;
        flowState = endStep % 128;
        if (endStep % 2 != 0) {
            int guard = 45 / 0;
        }
        return protectedBitmap;
    }

    private void proceedAfterCapture(@NonNull Bitmap croppedBitmap) throws Exception {
        boolean shouldShowRetakeScreen;
        // Whether to show the retake screen comes from the repository: the auto-capture setting
        // applies to auto captures and to documents when the spoof check is on, and the manual
        // setting to everything else.
        if (isIdAutoCaptureEnabled()) {
            shouldShowRetakeScreen = repository.isShowRetakeScreenForAutoCapture();
        }
        else {
            flowStep = (flowState + 77) % 128;
            if (spoofCheckEnabled && ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
                shouldShowRetakeScreen = repository.isShowRetakeScreenForAutoCapture();
            } else {
                shouldShowRetakeScreen = repository.isShowRetakeScreenForManualCapture();
                flowStep = (flowState + 89) % 128;
            }
        }
        if (shouldShowRetakeScreen) {
            int step = flowState + 79;
            flowStep = step % 128;
            if (step % 2 == 0) {
                view.isVoiceOverActive();
                throw null;
            }
            // The review screen is skipped while voice-over is active, and processing continues as
            // if no retake screen were configured.
            if (!view.isVoiceOverActive()) {
                view.showReviewActivity(documentType);
                return;
            }
        }
        // Exactly one continuation runs, in priority order: the spoof check leads to the
        // capture-only result, the mask check to the delayed result, and otherwise the saved scan
        // is uploaded.
        if (spoofCheckEnabled) {
            flowState = (flowStep + 53) % 128;
            proceedCaptureOnlyIdScanResult();
            int step = flowStep + 91;
            flowState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return;
        }
        if (maskCheckEnabled) {
            proceedDelayedScanResult();
            return;
        }
        uploadSavedScan();
    }

    private void submitPicture(@Nullable Bitmap b) {
        flowStep = (flowState + 97) % 128;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] decoded = new Object[1];
        resolveString(14 - (ViewConfiguration.getEdgeSlop() >> 16),
                (char) (50722 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                1374 - ExpandableListView.getPackedPositionGroup(0L), decoded);
        String logFormat = ((String) decoded[0]).intern();
        // Logs whether a bitmap is present; a null bitmap is still forwarded to onPictureTaken.
        boolean hasBitmap = true;
        if (b != null) {
            flowStep = (flowState + 119) % 128;
        } else {
            flowStep = (flowState + 111) % 128;
            hasBitmap = false;
        }
        Timber.d(logFormat, hasBitmap);
        onPictureTaken(b);
    }

    private IdValidationResult validateBitmap(@NonNull Bitmap bitmap) throws Exception {
        int step = flowStep + 39;
        flowState = step % 128;
        return getIdValidationResult(bitmap, step % 2 == 0);
    }

    private int getCameraFacing() {
        int step = flowStep = (flowState + 71) % 128;
        // Shifting left by one doubles the index: 0 gives 0 and 1 gives 2.
        int facing = cameraFacingIndex << 1;
        flowState = (step + 7) % 128;
        return facing;
    }

    public static float getFrameScore(@NonNull IdCaptureKitAndroid.Result r) {
        int step = (flowState + 99) % 128;
        flowStep = step;
        // Frames the classifier scores below 0.98 are not treated as an ID and score nothing; the
        // same cutoff appears in getIdValidationResult.
        if (r.cls < 0.98f) {
            step += 35;
            flowState = step % 128;
            if (step % 2 != 0) {
                return 2.0F;
            }
            return 0F;
        }
        // With the readability algorithm the score is binary: 1 when both barcode and text pass,
        // and 0 otherwise.
        if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm()) {
            int gateStep = flowState;
            flowStep = (gateStep + 11) % 128;
            if (r.barcodePass && r.textPass) {
                gateStep += 53;
                flowStep = gateStep % 128;
                return 1f;
            }
            return 0f;
        }

        IncodeWelcome.InternalConfig config = IncodeWelcome.getInstance().getInternalConfig();

        // Frames over the configured blur or glare threshold score zero, so any frame that passes
        // both thresholds outranks them.
        if (r.blur > config.getIdBlurThreshold()) return 0F;
        if (r.glare > config.getIdGlareThreshold()) {
            int glareStep = (flowState = (flowStep + 21) % 128) + 43;
            flowStep = glareStep % 128;
            if (glareStep % 2 == 0) {
                int guard = 2 / 0;
            }
            return 0F;
        }

        // A passing frame scores cls + 1/(1 + blur) + 1/(1 + glare), so lower blur and glare raise
        // it. Example: cls 0.99, blur 1.0, glare 0.25 gives 0.99 + 0.5 + 0.8 = 2.29; with blur and
        // glare both 0 the score is cls + 2.
        float clsScore = r.cls;
        float blurScore = 1f / (1f + r.blur);
        float glareScore = 1f / (1f + r.glare);

        float complexToFloat = TypedValue.complexToFloat(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] decoded = new Object[1];
        resolveString(Color.alpha(0) + 103,
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                980 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), decoded);
        String logFormat = ((String) decoded[0]).intern();
        float finalScore = clsScore + blurScore + glareScore;

        Timber.d(logFormat, r.cls, r.blur, r.glare, clsScore, blurScore, glareScore, finalScore);
        return finalScore;
    }

    private static Object updateValidationState(@NonNull Object[] objArr) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) objArr[0];
        ValidationState validationState = (ValidationState) objArr[1];
        // PREVIOUS steps back from a detected state to its scan state, so ID_FRONT_DETECTED
        // becomes SCAN_ID_FRONT; any other current state is left as it is. Non-PREVIOUS values are
        // stored directly.
        if (validationState == ValidationState.PREVIOUS) {
            ValidationState previousState = presenter.validationState;
            if (previousState == ValidationState.ID_FRONT_DETECTED) {
                flowStep = (flowState + 51) % 128;
                presenter.validationState = ValidationState.SCAN_ID_FRONT;
                flowState = (flowStep + 121) % 128;
            }
            else if (previousState == ValidationState.ID_BACK_DETECTED) {
                flowStep = (flowState + 65) % 128;
                presenter.validationState = ValidationState.SCAN_ID_BACK;
            }
            else if (previousState == ValidationState.PASSPORT_DETECTED) {
                presenter.validationState = ValidationState.SCAN_PASSPORT;
            }
        }
        else {
            presenter.validationState = validationState;
        }
        // The view is notified after every call, even when PREVIOUS left the state unchanged.
        presenter.view.onValidationStateChanged(presenter.validationState);
        int step = flowStep + 17;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void refreshValidationState() {
        // The keys sum to 6, so this runs dispatch case 6.
        dispatch(new Object[]{this}, -889559994, 889560000, System.identityHashCode(this));
    }

    public static ValidationPhase getIdValidationPhaseFromIntent(@NonNull Intent intent) {
        float length = PointF.length(0.0F, 0.0F);
        Object[] decoded = new Object[1];
        resolveString(Color.blue(0) + 22,
                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 48267),
                957 - (ViewConfiguration.getFadingEdgeLength() >> 16), decoded);
        // A missing or null phase extra falls back to SCAN_ID_FRONT.
        ValidationPhase validationPhase = (ValidationPhase) intent.getSerializableExtra(((String) decoded[0]).intern());
        if (validationPhase == null) {
            ValidationPhase phase = ValidationPhase.SCAN_ID_FRONT;
            flowState = (flowStep + 125) % 128;
            return phase;
        }
        flowStep = (flowState + 1) % 128;
        return validationPhase;
    }

    private ScreenName currentScreen() {
        // The keys sum to 3, selecting dispatch case 3; its result is cast to ScreenName.
        return (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this));
    }
    private static int encodedOffset = 0;
    private static int flowCounterShadow;
    private Disposable shutterDisposable;
    private IdCaptureKitAndroid captureKit;
    /**
     * Attempt budget for both ID sides; the remaining-attempts getters subtract the used counts
     * from it.
     */
    private int idScanAttempts;
    private IdScan.AutocaptureUXMode autocaptureUxMode;
    private Disposable pendingDisposable;
    private boolean showIntroScreen;
    private ArrayList<String> errorStates;
    private int usedAttempts;
    private int frontIdAttemptsUsed;
    private final String className = BaseValidationPresenter.class.getName();
    private final CompositeDisposable imageDisposables = new CompositeDisposable();
    private final io.reactivex.subjects.PublishSubject<Bitmap> imageBus = io.reactivex.subjects.PublishSubject.create();
    private boolean autoShutterPending = false;

    private static void logError(Throwable e) throws Exception {
        int i = flowCounter + 5;
        flowCounterShadow = i % 128;
        int i1 = i % 2;
        Timber.e(e);
        if (i1 == 0) {
            int i2 = 97 / 0;
        }
        flowCounterShadow = (flowCounter + 81) % 128;
    }

    private void scheduleAutoShutterTimer() {
        int i = flowCounterShadow + 99;
        flowCounter = i % 128;
        Observable<Long> timerObservable;
        Consumer onTick;
        Consumer onError;
        // The timer interval in seconds is resolved through the dispatcher
        if (i % 2 != 0) {
            // The auxiliary timer is disposed and the pending flag cleared before a new timer
            // starts. The length in seconds is attemptCount, read through dispatch case 14, so 2
            // attempts give a 2-second timer and 0 fires almost at once.
            stopAuxAutoShutterTimer();
            autoShutterPending = false;
            timerObservable = Observable.timer(((Integer) dispatch(new Object[]{this}, -663476251, 663476265,
                    System.identityHashCode(this))).intValue(), TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            BaseValidationPresenter presenter = this;
            onTick = (Consumer<Long>) l -> presenter.onTimerElapsed(l);
            onError = (Consumer<Throwable>) Timber::e;
        } else {
            stopAuxAutoShutterTimer();
            autoShutterPending = false;
            timerObservable = Observable.timer(((Integer) dispatch(new Object[]{this}, -663476251, 663476265,
                    System.identityHashCode(this))).intValue(), TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            BaseValidationPresenter presenter = this;
            onTick = (Consumer<Long>) l -> presenter.onTimerElapsed(l);
            onError = (Consumer<Throwable>) Timber::e;
        }
        // Only this timer is stored in timerSubscription, and cancelAutoShutterTimer disposes it.
        timerSubscription = timerObservable.subscribe(onTick, onError);
    }

    private void sendValidationEvent() {
        int i = flowCounterShadow + 69;
        flowCounter = i % 128;
        sendEvent: {
            if (i % 2 != 0) {
                ValidationPhase currentPhase = validationPhase;
                ValidationPhase phase = ValidationPhase.SCAN_DOCUMENT;
                int i1 = 71 / 0;
                if (currentPhase == phase) {
                    break sendEvent;
                }
            } else if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
                break sendEvent;
            }
            // Document phases send nothing. For ID phases the payload comes from switchCaptureOf
            // for the phase, category and type, plus the collected errorStates as a JSON array
            // under ERROR_STATES.
            SwitchCapture capture = SwitchCaptureKt.switchCaptureOf(validationPhase, idCategory, idType);
            HashMap<String, Object> map = capture.toMap();
            map.put(EventValues.ERROR_STATES.getValue(), new JSONArray(errorStates));
            EventUtils.supportSendEvent(getRepository(), capture.getEventValue(), Modules.ID, map);
        }
        int i1 = flowCounter + 37;
        flowCounterShadow = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    private boolean shouldSkipBackGlare() {
        int i = flowCounter + 73;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            boolean equals = ValidationPhase.SCAN_ID_BACK.equals(validationPhase);
            int i1 = 67 / 0;
            if (!equals) {
                return false;
            }
        } else if (!ValidationPhase.SCAN_ID_BACK.equals(validationPhase)) {
            return false;
        }
        // True only on the back side when the repository flag, stored from the server's response
        // in validateScan, says to skip the back glare check.
        if (getRepository().isSkipGlareBackId()) {
            flowCounterShadow = (flowCounter + 17) % 128;
            return true;
        }
        return false;
    }

    private void runDispatchedRoutine() {
        // The keys sum to 10, selecting dispatch case 10.
        dispatch(new Object[]{this}, -1019853833, 1019853843, System.identityHashCode(this));
    }

    private void checkDeviceEnvironment() {
        flowCounterShadow = (flowCounter + 45) % 128;
        BaseValidationPresenter presenter = this;
        // The environment check subscribes on an io thread. An error reaches onCheckError through
        // doOnError and is then logged; a success value is passed to handleResult.
        disposables.add(isDeviceEnvironmentSafe().subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnError(e -> presenter.onCheckError(e))
                .subscribe(b2 -> handleResult(b2), Timber::e));
        int i = flowCounter + 19;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            int i1 = 96 / 0;
        }
    }

    public static void initEncodedData() {
        // Replaces the byte table read by decodeBytes and sets encodedOffset to 192.
        encodedBytes = new byte[]{};
        encodedOffset = 192;
    }

    private void runDispatchedTask() {
        // The keys sum to 7, so this runs case 7: disable processing, mark the side detected and
        // take the picture.
        dispatch(new Object[]{this}, 452944309, -452944302, System.identityHashCode(this));
    }

    private void subscribeToBitmaps() {
        flowCounter = (flowCounterShadow + 53) % 128;
        // Images from imageBus reach view.onImageTaken on the main thread, and errors are only
        // logged; the subscription is held in imageDisposables.
        imageDisposables.add(imageBus.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::onImageTaken, Timber::e));
        flowCounterShadow = (flowCounter + 63) % 128;
    }

    private boolean canShowExitConfirmation() {
        int i = flowCounterShadow + 123;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            boolean idAutoCaptureEnabled = isIdAutoCaptureEnabled();
            int i1 = 43 / 0;
            if (!idAutoCaptureEnabled) {
                flowCounterShadow = (flowCounter + 77) % 128;
                return false;
            }
        } else if (!isIdAutoCaptureEnabled()) {
            flowCounterShadow = (flowCounter + 77) % 128;
            return false;
        }
        // True only when auto capture is on and no shutter disposable is held.
        if (shutterDisposable == null) {
            return true;
        }
        flowCounterShadow = (flowCounter + 77) % 128;
        return false;
    }

    private void onScanError(Throwable e) throws Exception {
        flowCounter = (flowCounterShadow + 11) % 128;
        // Logs the error and hides the autocapture UI; the error is not passed on to any other
        // handler.
        Timber.e(e);
        view.hideAutocaptureUI();
        int i = flowCounterShadow + 43;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 49 / 0;
        }
    }

    // The pair's first element is itself a pair of the bitmap and its target file
    private void saveCapturedPair(Pair pair) throws Exception {
        int i = flowCounter + 37;
        flowCounterShadow = i % 128;
        int i1 = i % 2;
        Object first = pair.first;
        if (i1 == 0) {
            saveAndEmitBitmap((Bitmap) ((Pair) first).first, (File) ((Pair) first).second);
            throw null;
        }
        saveAndEmitBitmap((Bitmap) ((Pair) first).first, (File) ((Pair) first).second);
        flowCounterShadow = (flowCounter + 27) % 128;
    }

    @Override
    public void autoShutterTimerElapsed() {
        int i = flowCounter + 47;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            autoShutterPending = true;
            setIdAutoCaptureEnabled(true);
        } else {
            autoShutterPending = true;
            setIdAutoCaptureEnabled(false);
        }
        // After the timer the view enters manual capture mode, and an event recording the phase
        // and the collected error states is sent.
        view.enteredManualCaptureMode();
        sendValidationEvent();
    }

    @Override
    public IdScan.AutocaptureUXMode getAutocaptureUXMode() {
        int i = flowCounter;
        IdScan.AutocaptureUXMode mode = this.autocaptureUxMode;
        flowCounterShadow = (i + 79) % 128;
        return mode;
    }

    public int getBackIdScanAttemptsRemaining() {
        int i = flowCounter + 57;
        flowCounterShadow = i % 128;
        int i1;
        int i2;
        if (i % 2 == 0) {
            i1 = idScanAttempts >>> usedAttempts;
            i2 = 1;
        } else {
            // Clamped at zero: 3 allowed with 1 used gives 2, and 3 allowed with 5 used gives 0.
            i1 = idScanAttempts - usedAttempts;
            i2 = 0;
        }
        return Math.max(i1, i2);
    }

    @Override
    public ValidationState getCurrentValidationState() {
        int i = flowCounter + 45;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            ValidationState state = this.validationState;
            int i1 = 44 / 0;
            return state;
        }
        return this.validationState;
    }

    @Override
    public Point getDesiredPreviewSize(boolean z) {
        flowCounter = (flowCounterShadow + 3) % 128;
        Point desiredPreviewSize = super.getDesiredPreviewSize(z);
        flowCounterShadow = (flowCounter + 13) % 128;
        return desiredPreviewSize;
    }

    @Override
    public IdScan.IdType getDetectedIdType() {
        int i = flowCounterShadow + 31;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            ValidationPhase phase = ValidationPhase.SCAN_ID_FRONT;
            throw null;
        }
        ValidationPhase currentPhase = validationPhase;
        // Front and back scans report ID, passport scans PASSPORT, and any other phase, including
        // documents, null.
        if (currentPhase != ValidationPhase.SCAN_ID_FRONT
                && currentPhase != ValidationPhase.SCAN_ID_BACK) {
            if (currentPhase == ValidationPhase.SCAN_PASSPORT) {
                int i1 = flowCounterShadow + 85;
                flowCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    IdScan.IdType type = IdScan.IdType.PASSPORT;
                    int i2 = 77 / 0;
                    return type;
                }
                return IdScan.IdType.PASSPORT;
            }
            return null;
        }
        return IdScan.IdType.ID;
    }

    @Override
    public DocumentType getDocumentType() {
        int i = flowCounterShadow;
        int i1 = i + 77;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        DocumentType type = this.documentType;
        i += 49;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 89 / 0;
        }
        return type;
    }

    public int getFrontIdScanAttemptsRemaining() {
        flowCounterShadow = (flowCounter + 91) % 128;
        // Clamped at zero, so onScanStatus can test for exactly 0 to spot an exhausted budget: 3
        // allowed with 3 used gives 0, and with 1 used gives 2.
        int max = Math.max(idScanAttempts - frontIdAttemptsUsed, 0);
        flowCounter = (flowCounterShadow + 17) % 128;
        return max;
    }

    @Override
    public IdCategory getIdCategory() {
        int i = flowCounterShadow = (flowCounter + 99) % 128;
        IdCategory category = this.idCategory;
        int i1 = i + 125;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return category;
    }

    public IdScanResult getIdScanResult() {
        int i = flowCounterShadow + 119;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            IdScanResult result = this.idScanResult;
            int i1 = 20 / 0;
            return result;
        }
        return this.idScanResult;
    }
    /**
     * Width limits for the detected ID rectangle. Both start at 0; getIdValidationResult reports
     * too small below minIdWidth and too large above maxIdWidth.
     */
    private int minIdWidth = 0;
    private int maxIdWidth = 0;

    /**
     * Last frame that passed every check in getIdValidationResult, paired with its score.
     */
    private Pair<Bitmap, Float> lastFrame = new Pair<>(null, 0.0F);
    private final boolean spoofEnabled;

    /**
     * When set, a front scan whose reported side matches a decoded label is rejected as the wrong
     * side; backSideEnabled applies the same rule to the back phase.
     */
    private boolean frontSideEnabled;
    private boolean backSideEnabled;

    @NonNull
    public IdValidationResult getIdValidationResult(Bitmap bitmap, boolean checkOrientation) throws RecogKitInvalidInputException, RecogKitProcessException {
        // Checks run in a fixed order and the first failure sets the state and returns: no kit
        // gives NOT_READY, a dark frame (limit 50) TOO_DARK, a low classifier score or missing
        // quad DETECTION_EMPTY, then width, blur, glare, wrong side, barcode and text. A frame
        // passing all of them keeps a null state and gets its score stored.
        IdValidationResult r = new IdValidationResult();
        r.bitmap = bitmap;
        if (idCaptureKit == null) {
            r.state = ValidationState.NOT_READY;
            return r;
        }
        // Darkness is tested before the kit runs, so a dark frame costs no recognition call.
        if (isTooDark(bitmap, 50.0F)) {
            flowCounter = (flowCounterShadow + 111) % 128;
            r.state = ValidationState.ID_PROCESSING_TOO_DARK;
            return r;
        }
        Object[] timingArgs = new Object[1];
        long currentTimeMillis = System.currentTimeMillis();
        // Recognition time is measured around captureId and logged with a decoded tag.
        IdCaptureKitAndroid.Result captureId = this.idCaptureKit.captureId(bitmap);
        int timingOffset = 34 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        boolean quadMissing = false;
        char timingCode = (char) (Color.blue(0) + 2747);
        int timingShift = Color.argb(0, 0, 0, 0) + 205;
        Object[] timingDecrypted = new Object[1];
        decryptString(timingOffset, timingCode, timingShift, timingDecrypted);
        String timingTag = ((String) timingDecrypted[0]).intern();
        timingArgs[0] = System.currentTimeMillis() - currentTimeMillis;
        Logger2.d(timingTag, timingArgs);
        r.captureResult = captureId;
        // True only when both the text and the barcode readability checks pass
        boolean readabilityPassed;
        // readabilityPassed is true only under the readability algorithm when both text and
        // barcode pass; it later lets the frame bypass the blur and glare limits.
        if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm()) {
            int shadow = flowCounterShadow;
            int next = shadow + 61;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                boolean textPass = captureId.textPass;
                throw null;
            }
            if (captureId.textPass) {
                shadow += 25;
                flowCounter = shadow % 128;
                if (shadow % 2 != 0) {
                    boolean barcodePass = captureId.barcodePass;
                    throw null;
                }
                if (captureId.barcodePass) {
                    readabilityPassed = true;
                } else {
                    readabilityPassed = false;
                }
            } else {
                readabilityPassed = false;
            }
        } else {
            readabilityPassed = false;
        }
        // A classifier confidence under 0.98 means no ID is in view; 0.97 stops here with
        // DETECTION_EMPTY, and the value is logged.
        if (captureId.cls < 0.98F) {
            r.state = ValidationState.DETECTION_EMPTY;
            int offset = 26 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            char code = (char) ExpandableListView.getPackedPositionGroup(0L);
            int shift = 239 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] decrypted = new Object[1];
            decryptString(offset, code, shift, decrypted);
            Logger2.d(((String) decrypted[0]).intern(), captureId.cls);
            flowCounterShadow = (flowCounter + 35) % 128;
            return r;
        }
        Point[] quad = captureId.quad;
        if (quad != null) {
            flowCounterShadow = (flowCounter + 7) % 128;
            if (quad.length != 0) {
                // Side reporting and orientation updates happen only when checkOrientation is set;
                // manual-capture validation in processCapturedBitmap passes false.
                if (checkOrientation && isSideReportingEnabled()) {
                    reportSide(captureId.side);
                }
                Rect idRect = RectUtils.getBoundingRect(captureId);
                if (checkOrientation) {
                    flowCounter = (flowCounterShadow + 123) % 128;
                    // Wider than tall counts as landscape; a square rectangle counts as portrait.
                    if (idRect.width() > idRect.height()) {
                        this.view.onIdOrientationChanged(IdOrientation.LANDSCAPE);
                        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38;
                        char code = (char) (Color.blue(0) + 22031);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int shift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 318;
                        Object[] decrypted = new Object[1];
                        decryptString(offset, code, shift, decrypted);
                        Logger2.d(((String) decrypted[0]).intern());
                    } else {
                        this.view.onIdOrientationChanged(IdOrientation.PORTRAIT);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 36;
                        char code = (char) View.resolveSize(0, 0);
                        int shift = TextUtils.indexOf("", '0') + 358;
                        Object[] decrypted = new Object[1];
                        decryptString(offset, code, shift, decrypted);
                        Logger2.d(((String) decrypted[0]).intern());
                    }
                }
                // Size limits apply before quality checks, so a badly sized ID reports its size
                // rather than blur or glare.
                if (idRect.width() < this.minIdWidth) {
                    int next = flowCounterShadow + 35;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        r.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                        int offset = 79 - Color.green(1);
                        char code = (char) Color.argb(0, 1, 0, 0);
                        int shift = 465 >> View.combineMeasuredStates(1, 0);
                        Object[] decrypted = new Object[1];
                        decryptString(offset, code, shift, decrypted);
                        Logger2.d(((String) decrypted[0]).intern());
                        return r;
                    }
                    r.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                    int offset = Color.green(0) + 12;
                    char code = (char) Color.argb(0, 0, 0, 0);
                    int shift = 393 - View.combineMeasuredStates(0, 0);
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    Logger2.d(((String) decrypted[0]).intern());
                    return r;
                }
                if (idRect.width() > this.maxIdWidth) {
                    flowCounter = (flowCounterShadow + 123) % 128;
                    r.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9;
                    char code = (char) ExpandableListView.getPackedPositionGroup(0L);
                    int shift = 405 - Color.argb(0, 0, 0, 0);
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    Logger2.d(((String) decrypted[0]).intern());
                    return r;
                }
                // Blur beyond the configured threshold fails the frame unless readability already
                // passed, so a blurred frame with readable text and barcode still proceeds.
                if (!readabilityPassed && captureId.blur > this.internalConfig.getIdBlurThreshold()) {
                    int offset = 17 - Color.alpha(0);
                    char code = (char) View.resolveSizeAndState(0, 0, 0);
                    int shift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 415;
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    Logger2.d(((String) decrypted[0]).intern(), captureId.blur);
                    r.state = ValidationState.ID_PROCESSING_BLURRED;
                    return r;
                }
                if (!readabilityPassed) {
                    flowCounterShadow = (flowCounter + 19) % 128;
                    // Glare is also skipped when shouldIgnoreGlare returns true; otherwise glare
                    // above the configured threshold fails the frame.
                    if (!shouldIgnoreGlare() && captureId.glare > this.internalConfig.getIdGlareThreshold()) {
                        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 18;
                        char code = (char) Color.red(0);
                        int shift = TextUtils.indexOf("", '0', 0, 0) + 433;
                        Object[] decrypted = new Object[1];
                        decryptString(offset, code, shift, decrypted);
                        Logger2.d(((String) decrypted[0]).intern(), captureId.glare);
                        r.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                        return r;
                    }
                }
                // On the front phase, a side matching the decoded label, compared without case, is
                // reported as ID_FRONT_BACK_ID_DETECTED; the back phase below mirrors this with
                // its own label.
                if (ValidationPhase.SCAN_ID_FRONT.equals(this.validationPhase) && this.frontSideEnabled) {
                    String side = captureId.side;
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 4;
                    char code = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int shift = Drawable.resolveOpacity(0, 0) + 450;
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    if (side.equalsIgnoreCase(((String) decrypted[0]).intern())) {
                        r.state = ValidationState.ID_FRONT_BACK_ID_DETECTED;
                        int logOffset = 37 - View.MeasureSpec.getSize(0);
                        char logCode = (char) View.resolveSizeAndState(0, 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int logShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 453;
                        Object[] message = new Object[1];
                        decryptString(logOffset, logCode, logShift, message);
                        Logger2.d(((String) message[0]).intern());
                        return r;
                    }
                }
                if (ValidationPhase.SCAN_ID_BACK.equals(this.validationPhase) && this.backSideEnabled) {
                    String side = captureId.side;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int offset = 5 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    char code = (char) (-1 - MotionEvent.axisFromString(""));
                    int shift = 491 - KeyEvent.keyCodeFromString("");
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    if (side.equalsIgnoreCase(((String) decrypted[0]).intern())) {
                        r.state = ValidationState.ID_BACK_FRONT_ID_DETECTED;
                        int logOffset = 37 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char logCode = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 28981);
                        int logShift = 496 - (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] message = new Object[1];
                        decryptString(logOffset, logCode, logShift, message);
                        Logger2.d(((String) message[0]).intern());
                        return r;
                    }
                }
                // Under the readability algorithm the barcode is checked before text. These checks
                // only fail when readabilityPassed is false, since true requires both to pass.
                if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm() && !captureId.barcodePass) {
                    r.state = ValidationState.BARCODE_NOT_PASSING;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22;
                    char code = (char) (55240 - TextUtils.indexOf("", "", 0, 0));
                    int shift = View.resolveSize(0, 0) + 533;
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    Logger2.d(((String) decrypted[0]).intern());
                    return r;
                }
                if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm() && !captureId.textPass) {
                    r.state = ValidationState.TEXT_READABILITY_NOT_PASSING;
                    int offset = 20 - Drawable.resolveOpacity(0, 0);
                    char code = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int shift = 555 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    Logger2.d(((String) decrypted[0]).intern());
                    return r;
                }
                int offset = ExpandableListView.getPackedPositionChild(0L) + 14;
                char code = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 44532);
                int shift = TextUtils.getCapsMode("", 0, 0) + 576;
                Object[] decrypted = new Object[1];
                decryptString(offset, code, shift, decrypted);
                Logger2.d(((String) decrypted[0]).intern());
                Object[] scoreArgs = new Object[1];
                // The frame passed every check, so r.state stays null, which logFrame counts as an
                // ID present; the score is stored on the result and in lastFrame.
                float frameScore = getFrameScore(captureId);
                this.lastFrame = new Pair<>(r.bitmap, frameScore);
                r.frameScore = frameScore;
                float length = PointF.length(0.0F, 0.0F);
                int logOffset = 20 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                char logCode = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int logShift = 589 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] message = new Object[1];
                decryptString(logOffset, logCode, logShift, message);
                String scoreTag = ((String) message[0]).intern();
                scoreArgs[0] = frameScore;
                Logger2.d(scoreTag, scoreArgs);
                return r;
            }
        }
        // Reached when quad is null or empty; the log records whether it was null.
        r.state = ValidationState.DETECTION_EMPTY;
        float length = PointF.length(0.0F, 0.0F);
        int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54;
        char code = (char) (14152 - TextUtils.getTrimmedLength(""));
        int shift = Color.blue(0) + 265;
        Object[] decrypted = new Object[1];
        decryptString(offset, code, shift, decrypted);
        String emptyTag = ((String) decrypted[0]).intern();
        if (captureId.quad == null) {
            flowCounter = (flowCounterShadow + 11) % 128;
            quadMissing = true;
        }
        Logger2.d(emptyTag, quadMissing);
        return r;
    }

    @Override
    public ValidationPhase getValidationPhase() {
        int next = flowCounter + 23;
        int shadow = next % 128;
        flowCounterShadow = shadow;
        ValidationPhase phase;
        if (next % 2 == 0) {
            phase = this.validationPhase;
            int unreachable = 54 / 0;
        } else {
            phase = this.validationPhase;
        }
        shadow += 27;
        flowCounter = shadow % 128;
        return phase;
    }

    public void handleUnsafeEnvironment(Throwable error) {
        flowCounterShadow = (flowCounter + 17) % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 25;
        char code = (char) View.getDefaultSize(0, 0);
        int shift = 897 - TextUtils.getCapsMode("", 0, 0);
        Object[] decrypted = new Object[1];
        decryptString(offset, code, shift, decrypted);
        Logger2.d(((String) decrypted[0]).intern());
        // The error and ERROR code go on scanResult before the phase switch, so the ID phases and
        // RETRACE_BURN publish it as is.
        this.scanResult.error = error;
        BaseResult baseResult = this.scanResult;
        ResultCode resultCode = ResultCode.ERROR;
        baseResult.resultCode = resultCode;
        switch (this.validationPhase) {
            case SCAN_ID_FRONT:
            case SCAN_ID_BACK:
            case RETRACE_BURN:
                publishResult(this.scanResult);
                return;
            // SELFIE_CAPTURE publishes a new DocumentValidationResult with the same code and error
            // on the module bus instead of scanResult; other phases only log.
            case SELFIE_CAPTURE: {
                DocumentValidationResult documentValidationResult = new DocumentValidationResult(resultCode, error);
                publishResultOnModuleBus(documentValidationResult);
                int next = flowCounter + 3;
                flowCounterShadow = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return;
            }
            default: {
                int logOffset = TextUtils.indexOf("", '0') + 26;
                char logCode = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                int logShift = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 921;
                Object[] message = new Object[1];
                decryptString(logOffset, logCode, logShift, message);
                Logger2.d(((String) message[0]).intern());
                return;
            }
        }
    }

    // Counters updated throughout; their parity selects branches.
    private static int stepIndex;
    /**
     * Set in onCameraSizeParamsChanged to 60% of the scaled size argument and written into every
     * frame log entry.
     */
    private int blurThreshold = 0;
    private File capturedFile;
    private int closeButtonExtra = 0;
    private static int stepBase;
    private int idGlareExtra = 0;
    private Disposable themeDisposable;
    private boolean spoofExtra;
    private final CompositeDisposable pictureDisposables = new CompositeDisposable();
    /**
     * Starts true; init then sets it from the phase, and autoShutterTimerElapsed changes it when
     * the timer fires.
     */
    private boolean idAutoCaptureEnabled = true;
    private boolean manualCaptureMode = false;
    private Uri uriExtra = null;
    private boolean extraFlagA;
    private boolean wasRunning;
    private boolean resumeOnResume;
    private int introCounter;
    private int themeCounter;
    private int extraCounter;
    private boolean themeFlag;
    private int introScreenValue;
    /**
     * Set to 95% of the scaled size argument in onCameraSizeParamsChanged.
     */
    private int exitConfirmationThreshold = 0;
    /**
     * Emits TRUE each time onIdealCaptureEnvironmentFound is called.
     */
    private final io.reactivex.subjects.PublishSubject<Boolean> idealCaptureEvent = io.reactivex.subjects.PublishSubject.create();

    @Override
    public boolean hasClassifierFoundID() {
        stepIndex = (stepBase + 95) % 128;
        // True while the state is either detected state or either ID in-progress state; passport
        // states and all other states give false.
        ValidationState state = this.validationState;
        if (state != ValidationState.ID_FRONT_DETECTED) {
            stepIndex = (stepBase + 103) % 128;
            if (state != ValidationState.ID_BACK_DETECTED) {
                stepBase = (stepIndex + 3) % 128;
                if (state != ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS) {
                    int i = stepIndex + 9;
                    stepBase = i % 128;
                    if (i % 2 == 0) {
                        ValidationState scanFront = ValidationState.SCAN_ID_FRONT;
                        throw null;
                    }
                    if (state != ValidationState.ID_BACK_VALIDATION_IN_PROGRESS) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void init(Intent intent) {
        // scanResult and idScanResult refer to the same new object, so updates through either name
        // are seen by both; the document result starts as ERROR until a later step changes it.
        scanResult = idScanResult = new IdScanResult();
        documentValidationResult = new DocumentValidationResult(ResultCode.ERROR);
        // A URI extra on the activity's own intent marks the picture as supplied from outside,
        // which isPictureProvidedExternally then reports.
        if ((uriExtra = IntentUtils.getUriExtra(view.getActivity().getIntent())) != null) {
            int i = stepBase + 55;
            int i1 = i % 128;
            stepIndex = i1;
            pictureProvidedExternally = true;
            i1 += 99;
            stepBase = i1 % 128;
        }
        // Intent extra keys are stored encoded
        int i = 15 - TextUtils.getOffsetAfter("", 0);
        char ch = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 44838);
        int i1 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        Object[] os = new Object[1];
        decryptString(i, ch, i1, os);
        // Each extra key is produced by decryptString. The category read here also selects the ID
        // type from the repository, and both are copied into the scan result.
        idCategory = (IdCategory) intent.getSerializableExtra(((String) os[0]).intern());
        idType = repository.getIdType(idCategory);
        idScanResult.idCategory = idCategory;
        idScanResult.chosenIdType = idType;
        int i2 = KeyEvent.getDeadChar(0, 0) + 13;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char ch2 = (char) (41805 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int i3 = TextUtils.getOffsetBefore("", 0) + 15;
        Object[] os1 = new Object[1];
        decryptString(i2, ch2, i3, os1);
        scanStep = (IdScan.ScanStep) intent.getSerializableExtra(((String) os1[0]).intern());
        int i4 = 31 - MotionEvent.axisFromString("");
        char ch3 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int i5 = 28 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] os2 = new Object[1];
        decryptString(i4, ch3, i5, os2);
        spoofExtra = intent.getBooleanExtra(((String) os2[0]).intern(), false);
        int i6 = (ViewConfiguration.getScrollBarSize() >> 8) + 32;
        char ch4 = (char) (26048 - Color.green(0));
        int i7 = 60 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] os3 = new Object[1];
        decryptString(i6, ch4, i7, os3);
        extraFlagA = intent.getBooleanExtra(((String) os3[0]).intern(), false);
        int i8 = 22 - ExpandableListView.getPackedPositionType(0L);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char ch5 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int i9 = 92 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] os4 = new Object[1];
        decryptString(i8, ch5, i9, os4);
        autocaptureMode = intent.getParcelableExtra(((String) os4[0]).intern());
        int i10 = 23 - View.MeasureSpec.getMode(0);
        char ch6 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int i11 = 113 - TextUtils.indexOf("", '0', 0, 0);
        Object[] os5 = new Object[1];
        decryptString(i10, ch6, i11, os5);
        // Defaults apply when the extras are absent: 25 here and 60 for the close-button value
        // below.
        idGlareExtra = intent.getIntExtra(((String) os5[0]).intern(), 25);
        int i12 = 26 - TextUtils.indexOf("", '0');
        char ch7 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        int i13 = TextUtils.getTrimmedLength("") + 137;
        Object[] os6 = new Object[1];
        decryptString(i12, ch7, i13, os6);
        closeButtonExtra = intent.getIntExtra(((String) os6[0]).intern(), 60);
        // A glare value of 0 or less is raised to 1, so -5 becomes 1 while 25 is kept.
        if (idGlareExtra <= 0) {
            stepIndex = (stepBase + 53) % 128;
            idGlareExtra = 1;
        }

        int i14 = Color.alpha(0) + 13;
        char ch8 = (char) (KeyEvent.keyCodeFromString("") + 18296);
        int i15 = TextUtils.indexOf("", '0') + 165;
        Object[] os7 = new Object[1];
        decryptString(i14, ch8, i15, os7);
        themeFlag = intent.getBooleanExtra(((String) os7[0]).intern(), false);
        // These two lines read validationPhase before setIdValidationPhase assigns the intent's
        // phase below, so they see the phase held before init; on a new presenter that is null,
        // which enables auto capture and leaves manual mode off.
        setIdAutoCaptureEnabled(ValidationPhase.SCAN_DOCUMENT.equals(validationPhase) ^ true);
        manualCaptureMode = ValidationPhase.SCAN_DOCUMENT.equals(validationPhase);
        // Phase setup, which assigns imageFile, the document type and the first state, runs before
        // subscribeToPictures and setupValidation.
        setIdValidationPhase(getIdValidationPhaseFromIntent(intent));
        subscribeToPictures();
        // In capture-only mode prepareCaptureOnlyMode runs before setupValidation.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            prepareCaptureOnlyMode();
            stepIndex = (stepBase + 39) % 128;
        }
        setupValidation();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i16 = 21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char ch9 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        int i17 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 177;
        Object[] os8 = new Object[1];
        decryptString(i16, ch9, i17, os8);
        // The intro-screen extra defaults to 3; the three counters then start from zero.
        introScreenValue = intent.getIntExtra(((String) os8[0]).intern(), 3);
        themeCounter = 0;
        extraCounter = 0;
        introCounter = 0;
    }

    public void initIdValidationPhase(ValidationPhase phase) {
        stepIndex = (stepBase + 1) % 128;
        // Unlike setIdValidationPhase, only the field is set: no image file, document type,
        // message list or state change.
        validationPhase = phase;
        int i1 = stepIndex + 93;
        stepBase = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean isIdAutoCaptureEnabled() {
        stepIndex = (stepBase + 9) % 128;
        if (stepIndex % 2 != 0) {
            boolean temp = idAutoCaptureEnabled;
            int i = 0 / 0;
            return temp;
        }
        return idAutoCaptureEnabled;
    }

    @Override
    public boolean isManualCaptureMode() {
        stepBase = (stepIndex + 55) % 128;
        boolean manual = manualCaptureMode;
        int i1 = stepBase + 81;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return manual;
    }

    public boolean isPictureProvidedExternally() {
        stepIndex = (stepBase + 115) % 128;
        if (stepIndex % 2 != 0) {
            boolean temp = pictureProvidedExternally;
            int i = 56 / 0;
            return temp;
        }
        return pictureProvidedExternally;
    }

    @Override
    public void onCameraSizeParamsChanged(int i, int i2, int i3, int i4, CropUtils.CropDimension CropDimension, int i5) {
        stepBase = (stepIndex + 71) % 128;
        super.onCameraSizeParamsChanged(i, i2, i3, i4, CropDimension, i5);
        // Both values scale the third size argument by previewScale: 1000 at scale 1.0 gives 600
        // and 950, and the int casts truncate toward zero.
        blurThreshold = (int) ((float) i3 * previewScale * 0.6f);
        exitConfirmationThreshold = (int) ((float) i3 * previewScale * 0.95f);
        int i6 = stepIndex + 61;
        stepBase = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        stepIndex = (stepBase + 93) % 128;
        // The bitmap registered under this class name is released before the containers and the
        // parent are torn down.
        BitmapUtils.deleteMemoryLeakProtectedBitmap(className);
        pictureDisposables.clear();
        // clear disposes what each container holds but keeps the container usable, so pending
        // uploads, timers and loads held in them are cancelled.
        disposables.clear();
        subscriptions.clear();
        super.onDestroy();
        int i = stepIndex + 37;
        stepBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onDetectionError(Throwable th) {
        stepIndex = (stepBase + 123) % 128;
        // Only connectivity failures show a long toast. Every error, including those, is then
        // handed to Timber.e.
        if (th instanceof NoConnectivityException) {
            Toast.makeText(view.getContext(), com.telrofen.welcome_sdk.R.string.onboard_sdk_no_internet_connection,
                    Toast.LENGTH_LONG).show();
        }
        Timber.e(th);
        int i = stepBase + 81;
        stepIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onIdealCaptureEnvironmentFound() {
        stepBase = (stepIndex + 49) % 128;
        idealCaptureEvent.onNext(Boolean.TRUE);
        stepIndex = (stepBase + 9) % 128;
    }

    @Override
    public void onPause() {
        stepBase = (stepIndex + 45) % 128;
        if (stepBase % 2 != 0) {
            // The parent pauses first, then both auto-shutter timers are disposed.
            super.onPause();
            stopAuxAutoShutterTimer();
            stopAutoShutterTimer();
        } else {
            super.onPause();
            stopAuxAutoShutterTimer();
            stopAutoShutterTimer();
            throw null;
        }
        // If validation was running, resumeOnResume makes onResume restart it.
        if (wasRunning) {
            resumeOnResume = true;
            stepIndex = (stepBase + 17) % 128;
        }
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
        stepIndex = (stepBase + 59) % 128;
        if (stepIndex % 2 != 0) {
            // emitCapturedBitmaps receives both the original bitmap and the processed one. Errors
            // go to Timber.e. The subscription is kept in pictureDisposables, which onDestroy
            // handles.
            pictureDisposables.add(Single.fromCallable(() ->
                    processCapturedBitmap(bitmap)
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((bitmap12) ->
                    emitCapturedBitmaps(bitmap, bitmap12), Timber::e));
            throw null;
        } else {
            pictureDisposables.add(Single.fromCallable(() ->
                    processCapturedBitmap(bitmap)
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((bitmap12) ->
                    emitCapturedBitmaps(bitmap, bitmap12), Timber::e));
        }
    }

    @Override
    public void onResume() {
        stepBase = (stepIndex + 55) % 128;
        super.onResume();
        // startValidation re-enables processing and, with auto capture on, starts auto capture
        // again.
        if (resumeOnResume) {
            stepIndex = (stepBase + 45) % 128;
            resumeOnResume = stepIndex % 2 != 0;
            startValidation();
        }
    }

    public void proceedCaptureOnlyIdScanResult() {
        stepBase = (stepIndex + 87) % 128;
        if (stepBase % 2 != 0) {
            // The keys sum to 11: case 11 stores capturedFile into the result for the current
            // phase before finishCaptureOnlyScan runs.
            dispatch(new Object[]{this, capturedFile}, 560412060,
                    -560412049,
                    System.identityHashCode(this));
            finishCaptureOnlyScan();
            int i1 = stepIndex + 111;
            stepBase = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
        } else {
            dispatch(new Object[]{this, capturedFile}, 560412060,
                    -560412049,
                    System.identityHashCode(this));
            finishCaptureOnlyScan();
            throw null;
        }
    }
    private final String TAG = BaseValidationPresenter.class.getName();
    private static int flowSeed;
    private Uri pendingUri = null;
    private int cameraFacing = 0;
    /**
     * Pause in milliseconds between the two steps of proceedDelayedScanResult.
     */
    private long closeButtonDelay = 750;

    /**
     * When true, takePicture skips prepareCapture and skipCurrentPhase pushes an empty OCR entry
     * for documents.
     */
    private final boolean ocrEnabled;
    private final boolean delayedOnboardingEnabled;

    public void proceedDelayedScanResult() {
        flowState = (flowSeed + 5) % 128;
        // beginDelayedScanResult runs on the main thread, continueDelayedScanResult follows after
        // closeButtonDelay (750 ms by default), and finishDelayedScanResult runs only when both
        // completed without error.
        disposables.add(io.reactivex.Completable.fromAction(this::beginDelayedScanResult)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .delay(closeButtonDelay, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .andThen(io.reactivex.Completable.fromAction(this::continueDelayedScanResult))
                .doOnComplete(this::finishDelayedScanResult)
                .subscribe());
        int i = flowSeed + 9;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private Disposable autoShutterTimer;
    private Disposable auxAutoShutterTimer;
    private DocumentType currentDocumentType;

    /**
     * Mirrors the value last passed to enableProcessing by startValidation and stopValidation.
     */
    private boolean processingEnabled;
    /**
     * Reset to an empty list on each phase change; userSelectedManualCapture appends a decoded
     * entry.
     */
    private ArrayList<String> capturedMessages;
    private boolean overlayVisible;
    private boolean introScreenShown;
    private ValidationState previousValidationState;

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> jumioFrame,
                                           Runnable onSuccess) {
        flowSeed = (flowState + 55) % 128;
        // Each frame is validated on the emitting thread, the result moves to the main thread,
        // acceptValidationResult filters it, and handleValidationResult maps what remains;
        // onSuccess is handed to both steps.
        Observable<IdValidationResult> frameResult = jumioFrame.map(this::validateBitmap);
        Observable<IdValidationResult> observeOnRx2 = frameResult.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Observable<IdValidationResult> filterRx2 = observeOnRx2.filter(result -> acceptValidationResult(onSuccess, result));
        Observable<Object> mapRx2 = filterRx2.map(result -> handleValidationResult(onSuccess, result));
        flowSeed = (flowState + 123) % 128;
        return mapRx2;
    }

    public void publishResult(IdScanResult finalResult) {
        // Device motion stats are attached just before publishing, so they reflect the motion
        // status at publish time.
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
        // Start time for the frame-logs event built in dispatch case 13.
        this.captureStartTime = new Date().getTime();
        int i = flowSeed + 51;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void setIdValidationPhase(ValidationPhase phase) {
        // currentPhase mirrors validationPhase; handleResult and processValidationResult read
        // currentPhase.
        validationPhase = phase;
        currentPhase = phase;
        // The message list and previous state are reset for each phase.
        capturedMessages = new ArrayList<>();
        previousValidationState = null;
        switch (validationPhase) {
            case SCAN_ID_FRONT:
                currentDocumentType = DocumentType.FRONT_ID;
                break;
            case SCAN_ID_BACK:
                currentDocumentType = DocumentType.BACK_ID;
                break;
            case SCAN_DOCUMENT:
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
        // Delayed onboarding stores the image through its own repository; otherwise the file sits
        // in the repository's images directory under the document type's file name.
        if (delayedOnboardingEnabled) {
            file = delayedOnboardingRepository.getImageFile(currentDocumentType.getImageFilename());
        } else {
            file = FileUtils.getFile(repository.getImagesDirectory(),
                    currentDocumentType.getImageFilename());
        }
        imageFile = file;
        // The result's path is set before any capture, so it names the file even if nothing has
        // been written yet.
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
                // A document URI queued before the phase was set is processed straight away
                // instead of showing the document scan state.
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
        switch (validationPhase) {
            case SCAN_DOCUMENT:
                // Skipping a document reports USER_CANCELLED through the view; with OCR enabled an
                // empty OCR entry is pushed first.
                validationResult.resultCode = ResultCode.USER_CANCELLED;
                if (ocrEnabled) {
                    flowState = (flowSeed + 23) % 128;
                    welcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                view.onDocumentValidationCompleted(validationResult);
                return;
            // Skipping an ID side persists and publishes scanResult as it stands.
            case SCAN_ID_BACK:
                repository.persistIdBackResult(scanResult);
                publishResult(scanResult);
                return;
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT:
                repository.persistIdFrontResult(scanResult);
                publishResult(scanResult);
                return;
        }
    }

    @Override
    public boolean skipProcessingFrame() {
        flowState = (flowSeed + 5) % 128;
        // Frames are skipped when the parent says so or whenever the phase is SCAN_DOCUMENT.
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
        // The field and the parent's processing switch are both set; auto capture starts only when
        // enabled.
        processingEnabled = true;
        enableProcessing(true);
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
        // resetAutoShutter runs even when no timer exists; the field is cleared after disposal, so
        // a second call disposes nothing.
        resetAutoShutter();
        Disposable autoShutterTimer = this.autoShutterTimer;
        if (autoShutterTimer != null) {
            flowSeed = (flowState + 89) % 128;
            autoShutterTimer.dispose();
            this.autoShutterTimer = null;
        }
    }

    public void stopAuxAutoShutterTimer() {
        Disposable auxAutoShutterTimer = this.auxAutoShutterTimer;
        if (auxAutoShutterTimer != null) {
            flowSeed = (flowState + 17) % 128;
            auxAutoShutterTimer.dispose();
            this.auxAutoShutterTimer = null;
            flowState = (flowSeed + 41) % 128;
        }
    }

    public void stopValidation() {
        flowState = (flowSeed + 69) % 128;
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
        // Earlier picture subscriptions are cleared first so repeated calls do not stack
        // subscribers; the keys sum to 10, selecting dispatch case 10.
        pictureDisposables.clear();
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
        // The auto-shutter timer is stopped first so that it cannot fire once a capture has
        // started.
        stopAutoShutterTimer();
        if (!ocrEnabled) {
            prepareCapture();
        }
        ValidationState state = this.validationState;
        // Capture proceeds only from a detected state for front, back or passport; otherwise
        // onNoDocumentDetected handles it and nothing is captured.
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
        // The keys sum to 6, selecting dispatch case 6.
        dispatch(new Object[]{this}, -889559994, 889560000, System.identityHashCode(this));
        flowSeed = (flowState + 93) % 128;
    }

    @Override
    public void uploadSavedScan() {
        flowState = (flowSeed + 7) % 128;
        // The keys sum to 16: case 16 uploads imageFile, the file assigned by
        // setIdValidationPhase.
        dispatch(new Object[]{this, imageFile}, -1125612214, 1125612230, System.identityHashCode(this));
        flowSeed = (flowState + 37) % 128;
    }

    @Override
    public void userSelectedManualCapture() {
        flowState = (flowSeed + 107) % 128;
        AbstractCollection<String> messages = this.capturedMessages;
        int i = Color.argb(0, 0, 0, 0) + 8;
        char c = (char) (android.os.Process.myPid() >> 22);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i1 = 198 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeString(i, c, i1, objArr);
        // A decoded marker is recorded in capturedMessages before switching to manual mode, as the
        // expired timer path would.
        messages.add(((String) objArr[0]).intern());
        autoShutterTimerElapsed();
        int i2 = flowState + 49;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 34 / 0;
        }
    }

    private static Object autoShutterTimerTick(Object[] objArr) {
        BaseValidationPresenter baseValidationPresenter = (BaseValidationPresenter) objArr[0];
        Long tick = (Long) objArr[1];
        int i = flowSeed + 125;
        flowState = i % 128;
        int i1 = i % 2;
        // Static entry point taking the presenter and tick in args; the tick value is not used.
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

    /**
     * Consecutive recognition results naming the same other phase that handleResult needs before
     * switching.
     */
    private static final int REQUIRED_VALIDATION_SUCCESS_ATTEMPTS = 3;

    // counters that drive the branch predicates spread through the class
    private static int branchCounter;
    private static int branchCounterMirror;

    public volatile IdValidationResult lastResult;
    private ValidationPhase currentPhase;
    private boolean blurCheckPending;
    /**
     * Event names for distinct consecutive validation states, appended by processValidationResult.
     */
    private ArrayList<String> validationStateEvents = new ArrayList<>();
    private float glareValue;

    // validation smoothing
    private ValidationPhase candidatePhase;
    private final CompositeDisposable bitmapSubscriptions = new CompositeDisposable();
    private int validationStreak = 0;
    private final io.reactivex.subjects.PublishSubject<ProgressState> progressBus;

    private Object completeWithResult(Runnable runnable, IdValidationResult result) throws Exception {
        int step = branchCounter + 41;
        branchCounterMirror = step % 128;
        if (step % 2 == 0) {
            dispatch(new Object[]{this}, 452944309, -452944302, System.identityHashCode(this));
            runnable.run();
            throw null;
        }
        // Runs dispatch case 7, which disables processing, sets the detected state and takes the
        // picture, before the callback, and then passes the result through unchanged.
        dispatch(new Object[]{this}, 452944309, -452944302, System.identityHashCode(this));
        runnable.run();
        branchCounterMirror = (branchCounter + 113) % 128;
        return result;
    }

    private void onTimerElapsed(Long aLong) throws Exception {
        branchCounterMirror = (branchCounter + 43) % 128;
        autoShutterTimerElapsed();
        int step = branchCounterMirror + 43;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int failure = 83 / 0;
        }
    }

    private static Object startUpload(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        ValidationPhase phase = (ValidationPhase) args[1];
        DocumentType type = (DocumentType) args[2];
        File file = (File) args[3];
        branchCounterMirror = (branchCounter + 67) % 128;
        // Progress is reset to 0 and the view told which phase is uploading before any request is
        // built.
        presenter.view.setUploadProgress(0);
        presenter.view.onUploadStarted(phase);
        UploadProgressRequestBody.UploadProgressListener listener =
                (uploaded, contentLength) -> presenter.onUploadProgress(uploaded, contentLength);
        // A random id from 1 to 1000 tags both the progress subscription and the request, so
        // progress events can be matched to this upload; two uploads can draw the same id.
        int requestId = (int) (Math.random() * 1000.0) + 1;
        presenter.subscriptions.add(presenter.progressBus.subscribe(state -> presenter.onUploadProgressState(requestId,
                state), Timber::e));
        Function0<UploadIdScanRequest> requestFactory = presenter.createUploadRequest(file, requestId, listener);
        // ID sides share uploadIdScan with FRONT or BACK, passports use their own call, documents
        // pass the file directly, and any other phase returns an error observable instead of
        // throwing.
        switch (phase) {
            case SCAN_ID_FRONT:
                return presenter.uploadIdScan(requestFactory.invoke(), TypeOfID.FRONT);
            case SCAN_PASSPORT:
                return presenter.uploadPassportScan(requestFactory.invoke());
            case SCAN_DOCUMENT:
                {
                    Observable<Boolean> upload = presenter.uploadDocument(type, file, listener, requestId);
                    int step = branchCounter + 43;
                    branchCounterMirror = step % 128;
                    if (step % 2 == 0) {
                        int failure = 9 / 0;
                    }
                    return upload;
                }
            case SCAN_ID_BACK:
                return presenter.uploadIdScan(requestFactory.invoke(), TypeOfID.BACK);
            default:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    int count = 25 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    float secondLength = PointF.length(0.0F, 0.0F);
                    char key = (char) (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1);
                    int offset = Color.green(0) + 922;
                    Object[] out = new Object[1];
                    decodeString(count, key, offset, out);
                    String message = ((String) out[0]).intern();
                    return Observable.error(new Exception(message));
                }
        }
    }

    private void cancelAutoShutterTimer() {
        int step = branchCounterMirror;
        branchCounter = (step + 121) % 128;
        Disposable timerSubscription = this.timerSubscription;
        if (timerSubscription != null) {
            step += 63;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                timerSubscription.dispose();
                throw null;
            }
            // The reference is kept after disposal; disposing it again has no further effect.
            timerSubscription.dispose();
        }
    }

    /**
     * Determines the scan phase implied by a recognition result.
     */
    private static ValidationPhase phaseFromResult(IdCaptureKitAndroid.Result result) {
        int step = branchCounter;
        branchCounterMirror = (step + 43) % 128;
        // A null result or a classifier score under 0.5 gives no phase.
        if (result == null) {
            return null;
        }
        if (result.cls < 0.5F) {
            step += 3;
            branchCounterMirror = step % 128;
            if (step % 2 == 0) {
                int failure = 30 / 0;
            }
            return null;
        }
        String idType = result.idType;
        // idType is first matched by hashCode and then confirmed with equals against a decoded
        // label; one label leads to the ID side check below, the other to SCAN_PASSPORT.
        int hashCode = idType.hashCode();
        int match;
        if (hashCode != 3355) {
            if (hashCode != 1216777234) {
                match = -1;
            } else {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int count = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int offset = View.resolveSizeAndState(0, 0, 0) + 611;
                Object[] out = new Object[1];
                decodeString(count, key, offset, out);
                if (!idType.equals(((String) out[0]).intern())) {
                    match = -1;
                } else {
                    int next = branchCounterMirror + 57;
                    branchCounter = next % 128;
                    if (next % 2 == 0) {
                        match = 1;
                    } else {
                        match = 0;
                    }
                }
            }
        } else {
            int count = 2 - TextUtils.indexOf("", "", 0, 0);
            char key = (char) TextUtils.getOffsetBefore("", 0);
            int offset = 609 - Color.blue(0);
            Object[] out = new Object[1];
            decodeString(count, key, offset, out);
            if (!idType.equals(((String) out[0]).intern())) {
                match = -1;
            } else {
                match = 0;
            }
        }
        if (match != 0) {
            if (match != 1) {
                int next = branchCounterMirror + 17;
                branchCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return null;
            }
            return ValidationPhase.SCAN_PASSPORT;
        }
        // For an ID, the side string decides between front and back; an unknown or null side gives
        // null.
        String side = result.side;
        int count = ExpandableListView.getPackedPositionType(0L) + 5;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        float length = PointF.length(0.0F, 0.0F);
        int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 491;
        Object[] out = new Object[1];
        decodeString(count, key, offset, out);
        if (Objects.equals(side, ((String) out[0]).intern())) {
            return ValidationPhase.SCAN_ID_FRONT;
        }
        String backSide = result.side;
        int backCount = ExpandableListView.getPackedPositionGroup(0L) + 4;
        char backKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        float maxVolume = AudioTrack.getMaxVolume();
        int backOffset = 451 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] backOut = new Object[1];
        decodeString(backCount, backKey, backOffset, backOut);
        if (Objects.equals(backSide, ((String) backOut[0]).intern())) {
            return ValidationPhase.SCAN_ID_BACK;
        }
        return null;
    }

    private static Object subscribeToBitmaps(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        int step = branchCounterMirror + 19;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            presenter.bitmapSubscriptions.add(presenter.bitmapBus.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(bitmap -> presenter.onBitmapReceived(bitmap),
                            e -> presenter.onBitmapError(e)));
            throw null;
        }
        // Bitmaps are handled on io threads; an error ends this subscription and goes to
        // onBitmapError.
        presenter.bitmapSubscriptions.add(presenter.bitmapBus.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(bitmap -> presenter.onBitmapReceived(bitmap),
                        e -> presenter.onBitmapError(e)));
        return null;
    }

    private void onCaptureHintTimer(Long aLong) throws Exception {
        branchCounterMirror = (branchCounter + 41) % 128;
        view.showCaptureHint();
        branchCounterMirror = (branchCounter + 55) % 128;
    }

    private static Object startAutoShutterTimer(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        branchCounterMirror = (branchCounter + 47) % 128;
        // The UX mode's duration is multiplied by 1000 for a millisecond timer, so 5 gives 5000.
        int timeoutMs = presenter.getAutocaptureUXMode().getDuration() * 1000;
        // The autocapture UI is shown when the timer subscribes and hidden when it terminates,
        // whether it fired or failed; the timer is held in subscriptions.
        presenter.subscriptions.add(Observable.timer(timeoutMs, TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable -> presenter.onAutocaptureTimerSubscribed(timeoutMs, disposable))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(presenter.view::hideAutocaptureUI)
                .subscribe(tick -> presenter.onAutocaptureTimerElapsed(tick),
                        e -> presenter.onAutocaptureTimerFailed(e)));
        int step = branchCounterMirror + 121;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void onIdDetected(Event event) {
        int step = branchCounter + 121;
        branchCounterMirror = step % 128;
        if (step % 2 == 0) {
            EventUtils.sendIdDetectedEvent(repository,
                    (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)),
                    event.getValue());
            resetTimer();
            dispatch(new Object[]{this}, -439250277, 439250286, System.identityHashCode(this));
            stopAuxAutoShutterTimer();
            int failure = 83 / 0;
        } else {
            // Sends the ID-detected event for the current screen, resets the timer, runs dispatch
            // case 9 to replace the secondary timer, and stops the auxiliary auto-shutter timer.
            EventUtils.sendIdDetectedEvent(repository,
                    (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)),
                    event.getValue());
            resetTimer();
            dispatch(new Object[]{this}, -439250277, 439250286, System.identityHashCode(this));
            stopAuxAutoShutterTimer();
        }
        int next = branchCounter + 41;
        branchCounterMirror = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Feeds a recognition result into the validation flow. After enough consecutive results
     * for another phase, switches to that phase.
     *
     * @return {@code true} once the phase was switched.
     */
    private boolean handleResult(IdCaptureKitAndroid.Result result) {
        branchCounterMirror = (branchCounter + 123) % 128;
        ValidationPhase earlyPhase = currentPhase;
        ValidationPhase frontPhase = ValidationPhase.SCAN_ID_FRONT;
        // Only front and passport phases can switch; back and document phases return false.
        if (earlyPhase != frontPhase) {
            int step = branchCounterMirror + 75;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            if (earlyPhase != ValidationPhase.SCAN_PASSPORT) {
                return false;
            }
        }
        ValidationPhase phase = phaseFromResult(result);
        // Only results suggesting front or passport count; anything else resets the streak.
        if (phase != frontPhase) {
            int step = branchCounterMirror + 53;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            if (phase != ValidationPhase.SCAN_PASSPORT) {
                validationStreak = 0;
                return false;
            }
        }
        if (currentPhase != phase) {
            if (candidatePhase != phase) {
                candidatePhase = phase;
                validationStreak = 0;
            }
            // With currentPhase front, three results in a row suggesting passport switch to
            // passport on the third; a front result in between resets the streak to 0.
            if (++validationStreak >= REQUIRED_VALIDATION_SUCCESS_ATTEMPTS) {
                setIdValidationPhase(phase);
                view.initializeUiViews();
                return true;
            }
        } else {
            validationStreak = 0;
        }
        return false;
    }

    private void onBitmapError(Throwable e) throws Exception {
        int step = branchCounter + 81;
        branchCounterMirror = step % 128;
        if (step % 2 == 0) {
            float complexToFloat = TypedValue.complexToFloat(1);
            int count = 92 >> (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            char key = (char) ExpandableListView.getPackedPositionGroup(1L);
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8087;
            Object[] out = new Object[1];
            decodeString(count, key, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            handleError(e);
            dispatch(new Object[]{this}, -1019853833, 1019853843, System.identityHashCode(this));
            return;
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16;
        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1357;
        Object[] out = new Object[1];
        decodeString(count, key, offset, out);
        // Logs with a decoded message, routes the error through handleError, then runs dispatch
        // case 10 again.
        Timber.e(e, ((String) out[0]).intern());
        handleError(e);
        dispatch(new Object[]{this}, -1019853833, 1019853843, System.identityHashCode(this));
    }

    private static Object processValidationResult(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        Runnable runnable = (Runnable) args[1];
        IdValidationResult result = (IdValidationResult) args[2];
        int step = branchCounterMirror + 9;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            // A phase switch wins: the callback runs and the result is not passed on, shown by
            // FALSE.
            boolean switched = presenter.handleResult(result.recognitionResult);
            int failure = 24 / 0;
            if (switched) {
                runnable.run();
                return Boolean.FALSE;
            }
        } else if (presenter.handleResult(result.recognitionResult)) {
            runnable.run();
            return Boolean.FALSE;
        }
        IdCaptureKitAndroid.Result recognition = result.recognitionResult;
        if (recognition != null) {
            branchCounter = (branchCounterMirror + 87) % 128;
            presenter.glareValue = recognition.glare;
        }
        // Document results are consumed here without updating any state.
        if (presenter.currentPhase == ValidationPhase.SCAN_DOCUMENT) {
            return Boolean.FALSE;
        }
        presenter.applyValidationResult(result);
        ValidationState state = result.validationState;
        if (state != null) {
            // An event is recorded only when the state differs from the last recorded one and maps
            // to an event name; the state is applied through case 17 either way.
            if (state != presenter.lastValidationState) {
                branchCounterMirror = (branchCounter + 61) % 128;
                String event = EventUtils.validationStateToEvent(state);
                if (event != null) {
                    presenter.lastValidationState = result.validationState;
                    presenter.validationStateEvents.add(event);
                }
            }
            dispatch(new Object[]{presenter, result.validationState}, 12413447, -12413430,
                    System.identityHashCode(presenter));
            runnable.run();
            return Boolean.FALSE;
        }
        // TRUE, which lets the result continue downstream, is returned only when the result
        // carries no state.
        return Boolean.TRUE;
    }

    private void captureSinglePreviewFrame() {
        branchCounter = (branchCounterMirror + 45) % 128;
        int count = ExpandableListView.getPackedPositionChild(0L) + 24;
        char key = (char) (MotionEvent.axisFromString("") + 1);
        int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 619;
        Object[] out = new Object[1];
        decodeString(count, key, offset, out);
        Timber.v(((String) out[0]).intern());
        // Requests one frame from the camera preview; it arrives in onPreviewFrame.
        view.getCameraPreview().getSinglePreviewFrame(bitmap -> onPreviewFrame(bitmap));
        branchCounter = (branchCounterMirror + 21) % 128;
    }

    private void stopDetection() {
        // The keys sum to 9, selecting dispatch case 9.
        dispatch(new Object[]{this}, -439250277, 439250286, System.identityHashCode(this));
    }
    private static int flowCounterSeed;

    private void handleError(Throwable th) {
        int length = 22 - KeyEvent.normalizeMetaState(0);
        char key = (char) (30084 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset = 825 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
        Object[] out = new Object[1];
        decryptString(length, key, offset, out);
        Timber.e(th, ((String) out[0]).intern());
        // Errors are matched in order, and each maps to a numeric status passed to
        // handleScanStatus: glare 3, sharpness 4, shadow 5, readability 8, unacceptable type 11,
        // wrong side 13, and classification 1, 6 or 7 by ID type.
        if (th instanceof ScanGlareError) {
            handleScanStatus(3);
            return;
        }
        if (th instanceof ScanSharpnessError) {
            handleScanStatus(4);
            return;
        }
        if (th instanceof ScanShadowError) {
            handleScanStatus(5);
            flowCounterShadow = (flowCounter + 45) % 128;
            return;
        }
        if (th instanceof ReadabilityError) {
            handleScanStatus(8);
            return;
        }
        if (th instanceof IdTypeUnacceptableError) {
            flowCounter = (flowCounterShadow + 83) % 128;
            handleScanStatus(11);
            return;
        }
        if (th instanceof WrongIdSideError) {
            int i = flowCounter + 107;
            flowCounterShadow = i % 128;
            if (i % 2 == 0) {
                handleScanStatus(58);
                return;
            }
            handleScanStatus(13);
            return;
        }
        if (th instanceof ScanClassificationError) {
            ScanClassificationError scanClassificationError = (ScanClassificationError) th;
            if (scanClassificationError.getTypeOfId().equals(TypeOfID.ID_CARD)) {
                flowCounter = (flowCounterShadow + 77) % 128;
                handleScanStatus(1);
                return;
            }
            if (scanClassificationError.getTypeOfId().equals(TypeOfID.PASSPORT)) {
                handleScanStatus(6);
                return;
            }
            if (scanClassificationError.getTypeOfId().equals(TypeOfID.DOCUMENT)) {
                handleScanStatus(7);
                return;
            }
        } else if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            // An HTTP 400 whose body carries the decoded code field equal to 4019 gives status 2;
            // any other value, a body that fails to parse, or any other HTTP code gives -1.
            if (httpException.code() == 400) {
                try {
                    JSONObject json = new JSONObject(httpException.response().errorBody().string());
                    float maxVolume = AudioTrack.getMaxVolume();
                    int codeLength = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    char codeKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int codeOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 847;
                    Object[] codeOut = new Object[1];
                    decryptString(codeLength, codeKey, codeOffset, codeOut);
                    if (json.optInt(((String) codeOut[0]).intern()) != 4019) {
                        handleScanStatus(-1);
                        return;
                    }
                    int i = flowCounterShadow + 83;
                    flowCounter = i % 128;
                    if (i % 2 != 0) {
                        handleScanStatus(5);
                        return;
                    }
                    handleScanStatus(2);
                    return;
                } catch (Exception e) {
                    int logLength = 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char logKey = (char) (AndroidCharacter.getMirror('0') + 4757);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int logOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 852;
                    Object[] logOut = new Object[1];
                    decryptString(logLength, logKey, logOffset, logOut);
                    Timber.e(e, ((String) logOut[0]).intern());
                }
            }
            handleScanStatus(-1);
        } else if (th instanceof ScanTotalFailure) {
            int i = flowCounter + 29;
            flowCounterShadow = i % 128;
            if (i % 2 == 0) {
                this.idScanResult.scanStatus = ((ScanTotalFailure) th).getScanStatus();
                this.validationPhase.ordinal();
                throw null;
            }
            this.idScanResult.scanStatus = ((ScanTotalFailure) th).getScanStatus();
            switch (this.validationPhase) {
                case ID_FRONT:
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE}, 12413447,
                            -12413430, System.identityHashCode(this));
                    return;
                case ID_BACK:
                    dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE}, 12413447,
                            -12413430, System.identityHashCode(this));
                    return;
                case DOCUMENT:
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE}, 12413447,
                            -12413430, System.identityHashCode(this));
                    return;
                case PASSPORT:
                    dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE}, 12413447,
                            -12413430, System.identityHashCode(this));
                    return;
                default:
                    break;
            }
        } else if (th instanceof NoConnectivityException) {
            this.view.showNoNetworkSnackbar();
        } else {
            handleScanStatus(-1);
        }
    }
    
    private void onScanStatus(int status) {
        // The status is stored first, then mapped to a state for the current phase: 11 is the same
        // for all phases, 13 means wrong side, 1 to 8 cover classification, missing face, glare,
        // sharpness, shadow and readability, and -1 is a generic failure.
        idScanResult.scanStatus = status;
        if (status != -1) {
            if (status == 11) {
                dispatch(new Object[]{this, ValidationState.ID_TYPE_UNACCEPTABLE}, 12413447, -12413430, System.identityHashCode(this));
            } else if (status != 13) {
                switch (status) {
                    case 1:
                        switch (validationPhase) {
                            case FRONT:
                                dispatch(new Object[]{this, ValidationState.ID_FRONT_CLASSIFICATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case BACK:
                                dispatch(new Object[]{this, ValidationState.ID_BACK_CLASSIFICATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case PASSPORT:
                                dispatch(new Object[]{this, ValidationState.PASSPORT_CLASSIFICATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2: {
                        dispatch(new Object[]{this, ValidationState.ID_FRONT_NO_FACES_FOUND}, 12413447, -12413430, System.identityHashCode(this));
                    }
                    break;
                    case 3:
                        switch (validationPhase) {
                            case FRONT:
                                dispatch(new Object[]{this, ValidationState.ID_FRONT_GLARE_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case BACK:
                                dispatch(new Object[]{this, ValidationState.ID_BACK_GLARE_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                flowCounter = (flowCounterSeed + 89) % 128;
                                break;
                            case DOCUMENT: {
                                // Document failures also mark documentValidationResult as ERROR
                                // with a decoded message before the state is emitted.
                                documentValidationResult.resultCode = ResultCode.ERROR;
                                int code = 80 - AndroidCharacter.getMirror('0');
                                char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 43511);
                                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int salt = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 678;
                                Object[] result = new Object[1];
                                decryptString(code, key, salt, result);
                                documentValidationResult.error = new IncodeGenericError(((String) result[0]).intern());
                                dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            }
                            case PASSPORT:
                                dispatch(new Object[]{this, ValidationState.PASSPORT_GLARE_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        switch (validationPhase) {
                            case FRONT:
                                dispatch(new Object[]{this, ValidationState.ID_FRONT_SHARPNESS_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case BACK:
                                dispatch(new Object[]{this, ValidationState.ID_BACK_SHARPNESS_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case DOCUMENT: {
                                documentValidationResult.resultCode = ResultCode.ERROR;
                                int code = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 36;
                                char key = (char) View.getDefaultSize(0, 0);
                                int salt = (ViewConfiguration.getTouchSlop() >> 8) + 642;
                                Object[] result = new Object[1];
                                decryptString(code, key, salt, result);
                                documentValidationResult.error = new IncodeGenericError(((String) result[0]).intern());
                                dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            }
                            case PASSPORT:
                                dispatch(new Object[]{this, ValidationState.PASSPORT_SHARPNESS_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            default:
                                break;
                        }
                        break;
                    case 5:
                        switch (validationPhase) {
                            case FRONT:
                                dispatch(new Object[]{this, ValidationState.ID_FRONT_SHADOW_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case BACK:
                                dispatch(new Object[]{this, ValidationState.ID_BACK_SHADOW_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case DOCUMENT: {
                                documentValidationResult.resultCode = ResultCode.ERROR;
                                int code = 33 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char key = (char) (MotionEvent.axisFromString("") + 1);
                                int salt = 758 - AndroidCharacter.getMirror('0');
                                Object[] result = new Object[1];
                                decryptString(code, key, salt, result);
                                documentValidationResult.error = new IncodeGenericError(((String) result[0]).intern());
                                dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            }
                            case PASSPORT:
                                dispatch(new Object[]{this, ValidationState.PASSPORT_SHADOW_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            default:
                                break;
                        }
                        break;
                    case 6:
                        dispatch(new Object[]{this, ValidationState.PASSPORT_CLASSIFICATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                        break;
                    case 7: {
                        documentValidationResult.resultCode = ResultCode.ERROR;
                        int code = View.getDefaultSize(0, 0) + 48;
                        char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 7484);
                        int salt = 743 - ExpandableListView.getPackedPositionType(0L);
                        Object[] result = new Object[1];
                        decryptString(code, key, salt, result);
                        documentValidationResult.error = new IncodeGenericError(((String) result[0]).intern());
                        dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                        break;
                    }
                    case 8:
                        switch (validationPhase) {
                            case FRONT:
                                dispatch(new Object[]{this, ValidationState.ID_FRONT_READABILITY_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case BACK:
                                dispatch(new Object[]{this, ValidationState.ID_BACK_READABILITY_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case PASSPORT:
                                dispatch(new Object[]{this, ValidationState.PASSPORT_READABILITY_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                switch (validationPhase) {
                    case FRONT:
                        dispatch(new Object[]{this, ValidationState.ID_FRONT_WRONG_SIDE}, 12413447, -12413430, System.identityHashCode(this));
                        break;
                    case BACK:
                        dispatch(new Object[]{this, ValidationState.ID_BACK_WRONG_SIDE}, 12413447, -12413430, System.identityHashCode(this));
                        break;
                    case PASSPORT:
                        dispatch(new Object[]{this, ValidationState.PASSPORT_CLASSIFICATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                        break;
                    default:
                        break;
                }
            }
        } else {
            switch (validationPhase) {
                case FRONT:
                    // For -1, an exhausted budget turns the generic error into a total failure:
                    // with 0 front attempts left the front phase reports
                    // ID_FRONT_VALIDATION_TOTAL_FAILURE.
                    if (getFrontIdScanAttemptsRemaining() == 0) {
                        dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE}, 12413447, -12413430, System.identityHashCode(this));
                    } else {
                        dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                    }
                    break;
                case BACK:
                    if (getBackIdScanAttemptsRemaining() == 0) {
                        int counter = flowCounterSeed + 17;
                        flowCounter = counter % 128;
                        if (counter % 2 != 0) {
                            dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE}, 12413447, -12413430, System.identityHashCode(this));
                            throw null;
                        }
                        dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE}, 12413447, -12413430, System.identityHashCode(this));
                    } else {
                        dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                    }
                    break;
                case DOCUMENT: {
                    documentValidationResult.resultCode = ResultCode.ERROR;
                    int code = (ViewConfiguration.getLongPressTimeout() >> 16) + 34;
                    char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    int salt = View.MeasureSpec.getSize(0) + 791;
                    Object[] result = new Object[1];
                    decryptString(code, key, salt, result);
                    documentValidationResult.error = new IncodeGenericError(((String) result[0]).intern());
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                    flowCounter = (flowCounterSeed + 61) % 128;
                    break;
                }
                case PASSPORT:
                    // Passports draw on the front attempt count.
                    if (getFrontIdScanAttemptsRemaining() == 0) {
                        dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE}, 12413447, -12413430, System.identityHashCode(this));
                    } else {
                        dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    // Maps the presenter's current validation phase to the screen being shown
    private static Object resolveScreenName(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        int counter = flowCounter + 121;
        flowCounterSeed = counter % 128;
        if (counter % 2 == 0) {
            presenter.getValidationPhase().ordinal();
            throw null;
        }
        // Phases without a dedicated camera screen map to VALIDATION.
        switch (presenter.getValidationPhase()) {
            case FRONT:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case BACK: {
                ScreenName name = ScreenName.BACK_ID_CAMERA_CAPTURE;
                flowCounter = (flowCounterSeed + 111) % 128;
                return name;
            }
            case DOCUMENT:
                return ScreenName.DOCUMENT_CAMERA_CAPTURE;
            case PASSPORT:
                return ScreenName.PASSPORT_CAMERA_CAPTURE;
            default:
                return ScreenName.VALIDATION;
        }
    }

    // Counters that drive the opaque branch checks spread through the class.
    private static int branchToken;
    private static int branchSeed;

    /**
     * Limit compared with attemptCount in handleScanError; reaching it turns the failure into a
     * total failure.
     */
    private int maxAttempts;
    private boolean frontIdRequired;
    private boolean backIdRequired;

    private Disposable subscription;
    private IdCaptureKitAndroid recogKit;
    private float frameScore;
    private boolean idBlurCheckEnabled = false;

    private void handleDetectedClass(String detectedClass) {
        if (ValidationPhase.SCAN_ID_FRONT.equals(validationPhase)) {
            // When the side is not required, any class counts as detected; otherwise the class
            // must match that side's decoded label, ignoring case, and a mismatch sends nothing.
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
            // Passport phases report FRONT_ID_DETECTED whatever the class.
            notifyEvent(Event.FRONT_ID_DETECTED);
            return;
        }
    }

    private ObservableSource handleScanError(Throwable e) throws Exception {
        int step = branchSeed + 47;
        branchToken = step % 128;
        if (step % 2 != 0) {
            // Only failures while connected use up an attempt, so offline errors leave
            // attemptCount unchanged.
            boolean connected = ConnectivityInterceptor.isNetworkConnected(view.getContext());
            int trap = 86 / 0;
            if (connected) {
                attemptCount++;
            }
        } else if (ConnectivityInterceptor.isNetworkConnected(view.getContext())) {
            attemptCount++;
        }
        // With maxAttempts 3, the third connected failure builds a ScanTotalFailure whose reason
        // follows the cause, such as 1 for classification or 4 for sharpness, or a faces-not-found
        // error's own code; a manual ID check is then flagged before the failure is emitted.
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
            return repository.setManualIdCheckNeeded(true).flatMap(success -> errorResult(failure, success));
        }
        // Below the limit the cause is unwrapped, so subscribers see the underlying scan error
        // rather than its wrapper.
        if (e.getCause() != null) {
            return Observable.error(e.getCause());
        }
        return Observable.error(e);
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
        // Records the scan and reports it as accepted.
        recordScan(scan);
        return accepted;
    }

    private ObservableSource successResult(ResponseSuccess success) throws Exception {
        // The keys sum to 0, the default case: fetch OCR data for the current token.
        return (ObservableSource) dispatch(new Object[]{this, success}, 1723681122, -1723681122, System.identityHashCode(this));
    }

    private UploadIdScanRequest createUploadRequest(File file, int requestCode,
            UploadProgressRequestBody.UploadProgressListener listener, int glareScore) {
        // The capture type follows the auto-capture flag; the score is sent only when the blur
        // check is enabled, otherwise null.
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

        // The score is computed now, but the request itself is built only when the supplier is
        // invoked.
        return () -> createUploadRequest(file, requestCode, listener, glareScore);
    }

    private void validateScan(TypeOfID typeOfID, ResponseIdScan scan) throws Exception {
        // The scan is recorded and the back-glare skip flag stored before any check, so both hold
        // even when the scan is rejected.
        recordScan(scan);
        getRepository().setSkipGlareBackId(scan.getSkipGlareBackId());
        // Checks run in order and the first failure throws: classification, where two decoded
        // issue names give specific errors, then glare unless skipped, sharpness under 20, shadow
        // over 1.0, and an unreadable scan.
        if (!scan.isClassified()) {
            String issue = scan.getClassificationIssue();
            if (issue == null) {
                throw io.reactivex.exceptions.Exceptions.propagate(new ScanClassificationError(typeOfID));
            }
            branchSeed = (branchToken + 35) % 128;
            int length = View.resolveSize(0, 0) + 20;
            char key = (char) (15315 - TextUtils.indexOf("", '0', 0, 0));
            long nanos = SystemClock.elapsedRealtimeNanos();
            int offset = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 1156;
            Object[] decoded = new Object[1];
            decryptString(length, key, offset, decoded);
            if (issue.equalsIgnoreCase(((String) decoded[0]).intern())) {
                throw io.reactivex.exceptions.Exceptions.propagate(new IdTypeUnacceptableError());
            }
            int sideLength = 19 - TextUtils.getCapsMode("", 0, 0);
            char sideKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            float pointLength = PointF.length(0.0F, 0.0F);
            int sideOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1177;
            Object[] sideDecoded = new Object[1];
            decryptString(sideLength, sideKey, sideOffset, sideDecoded);
            if (issue.equalsIgnoreCase(((String) sideDecoded[0]).intern())) {
                throw io.reactivex.exceptions.Exceptions.propagate(new WrongIdSideError());
            }
            throw io.reactivex.exceptions.Exceptions.propagate(new ScanClassificationError(typeOfID));
        }
        if (!scan.isGlareCheckSkipped()) {
            int step = branchSeed + 113;
            branchToken = step % 128;
            if (step % 2 != 0 ? scan.getGlareScore() < 60 : scan.getGlareScore() < 20) {
                throw io.reactivex.exceptions.Exceptions.propagate(new ScanGlareError());
            }
        }
        if (scan.getSharpnessScore() < 20) {
            throw io.reactivex.exceptions.Exceptions.propagate(new ScanSharpnessError());
        }
        if (scan.shadowScore > 1.0) {
            throw io.reactivex.exceptions.Exceptions.propagate(new ScanShadowError());
        }
        if (!scan.isReadable()) {
            throw io.reactivex.exceptions.Exceptions.propagate(new ReadabilityError());
        }
        // Only a scan passing every check reaches here and adds to attemptCount.
        attemptCount++;
        Object[] consentArgs = new Object[1];
        BiometricConsentInfo info = scan.getBiometricConsentInfo();
        consentArgs[0] = info;
        // When BiometricConsentInfo's dispatch call returns true, the consent content is fetched
        // on io and stored on the IncodeWelcome instance on the main thread; failures are only
        // logged.
        if ((Boolean) BiometricConsentInfo.dispatch(consentArgs, 783856276, -783856276, System.identityHashCode(info))) {
            disposables.add(repository.fetchBiometricConsent(info.getConsentId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(IncodeWelcome.getInstance()::setBiometricConsentContent, Timber::e));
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
            // Packs the presenter, phase, document type and file and runs dispatch case 1; the
            // extra argument is not used.
            Object[] uploadArgs = new Object[4];
            ValidationPhase phase = presenter.validationPhase;
            DocumentType type = presenter.documentType;
            uploadArgs[0] = presenter;
            uploadArgs[1] = phase;
            uploadArgs[2] = type;
            uploadArgs[3] = file;
            Observable upload = (Observable) dispatch(uploadArgs, 1275204922, -1275204921, System.identityHashCode(presenter));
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
        Observable upload = (Observable) dispatch(uploadArgs, 1275204922, -1275204921, System.identityHashCode(presenter));
        throw null;
    }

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
                // Progress 0 to 100 maps to 50 to 100, so 40 becomes 70; events with a different
                // requestCode are ignored.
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

    private void onAutocaptureSubscribed(int mode, Disposable disposable) throws Exception {
        int step = branchToken + 11;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            view.showAutocaptureUI(mode);
            int trap = 72 / 0;
            return;
        }
        view.showAutocaptureUI(mode);
    }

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

    private static ObservableSource totalFailureResult(ScanTotalFailure failure, ResponseSuccess success) throws Exception {
        // The keys sum to 4, selecting dispatch case 4; the hash argument does not change the
        // case.
        return (ObservableSource) dispatch(new Object[]{failure, success}, -1683108079, 1683108083,
                (int) System.currentTimeMillis());
    }

    private static ObservableSource errorResult(ScanTotalFailure failure, ResponseSuccess success) throws Exception {
        int step = branchToken + 33;
        branchSeed = step % 128;
        int parity = step % 2;
        // The repository's success response is ignored; the total failure is emitted as the error.
        Observable error = Observable.error(failure);
        if (parity == 0) {
            int trap = 64 / 0;
        }
        branchToken = (branchSeed + 35) % 128;
        return error;
    }

    private ObservableSource onUploadSucceeded(UploadIdScanRequest request, Boolean uploaded) throws Exception {
        EventUtils.sendEvent(getRepository(), Event.FRONT_ID_UPLOAD_SUCCEEDED, Modules.ID,
                (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)));
        // With image download enabled, the cropped face is fetched for the upload's image key and
        // handled by onImagesFetched; otherwise TRUE is emitted at once.
        if (internalConfig.isDownloadImagesEnabled()) {
            branchToken = (branchSeed + 89) % 128;
            ImageType[] types = {ImageType.croppedIDFace};
            return repository.getImages(types, request.imageKey).map(images -> onImagesFetched(request, images));
        }
        Observable result = Observable.just(Boolean.TRUE);
        int step = branchToken + 33;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 96 / 0;
        }
        return result;
    }
    private int maxRetries;
    private int successCount;

    @SuppressWarnings("unused")
    private Boolean saveCroppedFace(UploadIdScanRequest uploadIdScanRequest,
                                    ResponseGetImages responseGetImages) throws Exception {
        Boolean b = Boolean.TRUE;
        int i = flowCounter + 107;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            this.idScanResult.croppedFacePath = this.repository.saveFaceCrop(responseGetImages.getImage(ImageType.croppedIDFace),
                    uploadIdScanRequest.faceCropKey);
            int trap = 82 / 0;
            return b;
        }
        // Stores the path where the repository saved the cropped face under the request's
        // face-crop key.
        this.idScanResult.croppedFacePath = this.repository.saveFaceCrop(responseGetImages.getImage(ImageType.croppedIDFace),
                uploadIdScanRequest.faceCropKey);
        return b;
    }

    private Observable<Boolean> sendBackIdScan(@NonNull UploadIdScanRequest uploadIdScanRequest) {
        flowCounter = (flowCounterShadow + 39) % 128;
        // Path, Base64 image and category are filled in before the request, so they are set even
        // when the upload fails.
        this.idScanResult.idImagePath = uploadIdScanRequest.getImageFile().getPath();
        this.idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(uploadIdScanRequest.getImageFile()));
        this.idScanResult.idCategory = (IdCategory) UploadIdScanRequest.dispatchCall(new Object[]{uploadIdScanRequest},
                -1020369531, 1020369531, System.identityHashCode(uploadIdScanRequest));
        // Each response is validated, errors are rerouted through backScanError, and the accepted
        // flag is delivered on the main thread after network work on io.
        Observable observable = this.repository.sendBackIdScan(uploadIdScanRequest)
                .doOnNext(responseIdScan -> validateIdScan(responseIdScan))
                .onErrorResumeNext(th -> backScanError(th))
                .map(responseIdScan -> isBackScanAccepted(responseIdScan))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        flowCounterShadow = (flowCounter + 45) % 128;
        return observable;
    }

    @SuppressWarnings("unused")
    private void validateIdScan(ResponseIdScan responseIdScan) throws Exception {
        flowCounter = (flowCounterShadow + 47) % 128;
        applyIdScanResponse(responseIdScan);
        // The response is applied first, then checked in order: classification, glare, sharpness
        // under 20, shadow over 1.0 and readability.
        if (!responseIdScan.isClassificationPassed()) {
            int i = flowCounter + 7;
            flowCounterShadow = i % 128;
            if (i % 2 == 0) {
                responseIdScan.getFailReason();
                throw null;
            }
            String failReason = responseIdScan.getFailReason();
            if (failReason == null) {
                throw io.reactivex.exceptions.Exceptions.propagate(new ScanClassificationError(TypeOfID.ID_CARD));
            }
            int firstLength = -16777196 - Color.rgb(0, 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char firstKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15315);
            int firstOffset = 1156 - ExpandableListView.getPackedPositionChild(0L);
            Object[] firstOut = new Object[1];
            decryptString(firstLength, firstKey, firstOffset, firstOut);
            if (failReason.equalsIgnoreCase(((String) firstOut[0]).intern())) {
                throw io.reactivex.exceptions.Exceptions.propagate(new IdTypeUnacceptableError());
            }
            int secondLength = android.os.Process.getGidForName("") + 20;
            char secondKey = (char) KeyEvent.keyCodeFromString("");
            int secondOffset = 1176 - ImageFormat.getBitsPerPixel(0);
            Object[] secondOut = new Object[1];
            decryptString(secondLength, secondKey, secondOffset, secondOut);
            if (failReason.equalsIgnoreCase(((String) secondOut[0]).intern())) {
                throw io.reactivex.exceptions.Exceptions.propagate(new WrongIdSideError());
            }
            throw io.reactivex.exceptions.Exceptions.propagate(new ScanClassificationError(TypeOfID.ID_CARD));
        }
        // Glare fails only when the server did not accept it and the score is under 20, so an
        // accepted glare of 15 passes.
        if (!responseIdScan.isGlareAccepted() && responseIdScan.getGlare() < 20) {
            throw io.reactivex.exceptions.Exceptions.propagate(new ScanGlareError());
        }
        if (responseIdScan.getSharpness() < 20) {
            throw io.reactivex.exceptions.Exceptions.propagate(new ScanSharpnessError());
        }
        if (responseIdScan.shadow > 1.0d) {
            throw io.reactivex.exceptions.Exceptions.propagate(new ScanShadowError());
        }
        if (!responseIdScan.isReadable()) {
            throw io.reactivex.exceptions.Exceptions.propagate(new ReadabilityError());
        }
        // Only a response passing every check increments successCount.
        this.successCount++;
    }

    @SuppressWarnings({"unused"})
    private static Object hideAutocaptureAndReset(Object[] objArr) {
        BaseValidationPresenter baseValidationPresenter = (BaseValidationPresenter) objArr[0];
        Long l = (Long) objArr[1];
        int i = flowCounter + 35;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            baseValidationPresenter.view.hideAutocaptureUI();
            baseValidationPresenter.onAutocaptureHidden();
            throw null;
        }
        baseValidationPresenter.view.hideAutocaptureUI();
        baseValidationPresenter.onAutocaptureHidden();
        int next = flowCounterShadow + 39;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
        return null;
    }

    private void updateUploadProgress(long uploadedBytes, long totalBytes) {
        flowCounterShadow = (flowCounter + 75) % 128;
        // Uploaded bytes fill the first half of the bar: 300 of 600 bytes rounds to 50% and shows
        // 25. A zero total with zero uploaded gives NaN, which Math.round turns into 0.
        int round = Math.round(uploadedBytes * 100.0F / totalBytes);
        this.view.setUploadProgress(round / 2);
        int i = flowCounter + 45;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @SuppressWarnings({"unused"})
    private Boolean setOcrResult(ResponseOCRData responseOCRData) throws Exception {
        Boolean b = Boolean.TRUE;
        int i = flowCounterShadow + 1;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            this.documentValidationResult.setResult(DocumentType.ADDRESS_STATEMENT, responseOCRData);
            throw null;
        }
        // The OCR data is filed under ADDRESS_STATEMENT.
        this.documentValidationResult.setResult(DocumentType.ADDRESS_STATEMENT, responseOCRData);
        return b;
    }

    private Observable<Boolean> sendFrontIdScan(@NonNull UploadIdScanRequest uploadIdScanRequest, @NonNull TypeOfID typeOfID) {
        flowCounter = (flowCounterShadow + 45) % 128;
        this.idScanResult.idImagePath = uploadIdScanRequest.getImageFile().getPath();
        this.idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(uploadIdScanRequest.getImageFile()));
        this.idScanResult.idCategory = (IdCategory) UploadIdScanRequest.dispatchCall(new Object[]{uploadIdScanRequest},
                -1020369531, 1020369531, System.identityHashCode(uploadIdScanRequest));
        // Same preparation as the back scan; after acceptance, fetchFrontScanImages adds a step
        // that can fetch images for the request.
        Observable observable = this.repository.sendFrontIdScan(uploadIdScanRequest)
                .doOnNext(responseIdScan -> validateFrontIdScan(typeOfID, responseIdScan))
                .onErrorResumeNext(th -> onFrontIdScanError(th))
                .map(responseIdScan -> isFrontScanAccepted(responseIdScan))
                .flatMap(bool -> fetchFrontScanImages(uploadIdScanRequest, bool))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        flowCounterShadow = (flowCounter + 105) % 128;
        return observable;
    }

    @SuppressWarnings({"unused"})
    private ObservableSource frontScanError(Throwable th) throws Exception {
        int i = flowCounterShadow + 39;
        flowCounter = i % 128;
        if (i % 2 != 0
                ? (this.retryCount = this.retryCount) >= this.maxRetries
                : ++this.retryCount >= this.maxRetries) {
            // When the retry count reaches maxRetries, an empty OCR entry is pushed and the error
            // becomes a ScanTotalFailure; earlier errors pass through unchanged.
            this.incodeWelcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            return Observable.error(new ScanTotalFailure());
        }
        Observable error = Observable.error(th);
        int next = flowCounter + 43;
        flowCounterShadow = next % 128;
        if (next % 2 == 0) {
            int trap = 43 / 0;
        }
        return error;
    }
    private static int flowCounterMirror;
    private DocumentValidationResult documentResult;
    /**
     * Limit and counter for handleFailure, which counts every failure.
     */
    private int maxFailures;
    private int failureCount;
    private int documentUploadCount;

    private Uri documentUri = null;
    /**
     * Written into every frame log entry next to blurThreshold.
     */
    private int showExitConfirmation = 0;
    /**
     * Rolling log of per-frame data; logFrame keeps its string form near 50 KB, and case 13 sends
     * it with the frame-logs event.
     */
    private LinkedList<IdScanFrameLogs.FramesData> frameLogs = new LinkedList();
    private Boolean logTruncated = false;


    private void logFrame(IdValidationResult result) {
        int step = flowCounter + 5;
        int mixed = step % 128;
        flowCounterMirror = mixed;
        if (step % 2 == 0) {
            throw null;
        }
        String state = null;
        if (result.state != null) {
            mixed += 107;
            flowCounter = mixed % 128;
            if (mixed % 2 != 0) {
                throw null;
            }
            state = result.state.name();
        }
        // Every recognition field is null, zero or false when there is no capture result, so
        // frames rejected before recognition are still logged.
        Float cls = null;
        if (result.captureResult != null) {
            cls = result.captureResult.cls;
        }
        Point[] quad = null;
        if (result.captureResult != null) {
            quad = result.captureResult.quad;
        }
        Float blur = null;
        if (result.captureResult != null) {
            blur = result.captureResult.blur;
        }
        Float glare = null;
        if (result.captureResult != null) {
            glare = result.captureResult.glare;
        }
        String side = null;
        if (result.captureResult != null) {
            side = result.captureResult.side;
        }
        Float frontScore = null;
        Float backScore = null;
        Float idScore = null;
        Float passportScore = null;
        int textReadabilityClass = 0;
        Boolean textPass = false;
        int barcodeReadabilityClass = 0;
        Boolean barcodePass = false;
        String idType = null;
        if (result.captureResult != null) {
            frontScore = result.captureResult.frontScore;
            backScore = result.captureResult.backScore;
            idScore = result.captureResult.idScore;
            passportScore = result.captureResult.passportScore;
            idType = result.captureResult.idType;
            textReadabilityClass = result.captureResult.textReadabilityClass;
            textPass = result.captureResult.textPass;
            barcodeReadabilityClass = result.captureResult.barcodeReadabilityClass;
            barcodePass = result.captureResult.barcodePass;
        }

        // idCardPresent is true only when the frame passed all checks and has no state;
        // orientation compares the bounding rectangle's sides.
        Rect boundingRect = RectUtils.boundingRect(result.captureResult);
        Boolean idCardPresent = result.state == null;
        Boolean idIsLandscape = boundingRect.width() > boundingRect.height();

        IdScanFrameLogs.FramesData dataToLog = new IdScanFrameLogs.FramesData(
                new Date().getTime(),
                getValidationPhase().name(),
                cameraScore,
                cls,
                IdScanFrameLogs.FramesData.formatQuad(quad),
                blur,
                glare,
                side,
                result.progress,
                boundingRect.width(),
                blurThreshold,
                showExitConfirmation,
                state,
                idCardPresent,
                idIsLandscape,
                frontScore,
                backScore,
                idScore,
                passportScore,
                idType,
                textReadabilityClass,
                textPass,
                barcodeReadabilityClass,
                barcodePass);

        // Keep the frame log under 50 KB by dropping the oldest entry.
        int byteLength = frameLogs.toString().getBytes().length;
        // The size is measured before the new entry is added and only one entry is dropped per
        // call, so the log can sit slightly above 51,200 bytes: at 51,300 bytes the oldest entry
        // goes and the new one is appended.
        if (byteLength >= 50 * 1024) {
            frameLogs.removeFirst();
            logTruncated = true;
        }
        frameLogs.add(dataToLog);
        int textLength = 27 - TextUtils.lastIndexOf("", '0');
        char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 39657);
        int offset = Color.red(0) + 1082;
        Object[] decrypted = new Object[1];
        decryptString(textLength, key, offset, decrypted);
        // Logs the size in whole kilobytes, so 51,300 bytes logs 50.
        Timber.d(((String) decrypted[0]).intern(), byteLength / 1024);
        flowCounter = (flowCounterMirror + 51) % 128;
    }


    private ObservableSource handleFailure(Throwable throwable) throws Exception {
        // Unlike handleScanError, every failure counts here, connected or not.
        failureCount++;
        // At maxFailures the error becomes a ScanTotalFailure with a code from the cause
        // (classification 1, sharpness 4, glare 3), a manual ID check is flagged, and
        // toFailureResult supplies the outcome.
        if (failureCount >= maxFailures) {
            ScanTotalFailure error = new ScanTotalFailure();
            if (throwable.getCause() != null) {
                flowCounter = (flowCounterMirror + 73) % 128;
                if (throwable.getCause() instanceof ScanClassificationError) {
                    flowCounterMirror = (flowCounter + 123) % 128;
                    error.setFailureCode(1);
                } else if (throwable.getCause() instanceof ScanSharpnessError) {
                    error.setFailureCode(4);
                } else if (throwable.getCause() instanceof ScanGlareError) {
                    error.setFailureCode(3);
                }
            }
            return repository
                    .setManualIdCheckNeeded(true)
                    .flatMap(responseSuccess -> toFailureResult(error, responseSuccess));
        } else {
            if (throwable.getCause() != null) {
                return Observable.error(throwable.getCause());
            } else {
                return Observable.error(throwable);
            }
        }
    }


    private Boolean handleIdScan(final ResponseIdScan responseIdScan) throws Exception {
        int step = flowCounterMirror + 15;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            EventUtils.sendEvent(getRepository(), Event.BACK_ID_UPLOAD_SUCCEEDED, Modules.ID,
                    (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)));
            fillIdScanResult(responseIdScan);
            int trap = 32 / 0;
            return true;
        }
        // Sends the back-upload success event, copies the response fields into idScanResult and
        // returns true.
        EventUtils.sendEvent(getRepository(), Event.BACK_ID_UPLOAD_SUCCEEDED, Modules.ID,
                (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)));
        fillIdScanResult(responseIdScan);
        return true;
    }


    /**
     * The document path is recorded before the upload starts, so it is set even when the upload
     * fails. Upload and response handling run on Schedulers.io(), and results are delivered on the
     * Android main thread.
     */
    private Observable<Boolean> uploadDocument(final DocumentType documentType, final File documentFile, final UploadProgressRequestBody.UploadProgressListener listener, final int sequenceNumber) {
        flowCounterMirror = (flowCounter + 49) % 128;
        documentResult.documentPath = documentFile.getPath();
        // The document URI from getDocumentUri and the sequence number go with the file;
        // handleDocumentUploaded decides the result per document type and failures go through
        // handleDocumentUploadError.
        Observable upload = this.repository.sendDocumentScan(documentType, documentFile, getDocumentUri(), listener, sequenceNumber).observeOn(Schedulers.io())
                .flatMap(success -> handleDocumentUploaded(documentType, success))
                .onErrorResumeNext(error -> handleDocumentUploadError(error))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        flowCounter = (flowCounterMirror + 111) % 128;
        return upload;
    }


    private void setMedicalDoc(ResponseMedicalDoc medicalDoc) throws Exception {
        flowCounter = (flowCounterMirror + 25) % 128;
        documentResult.setResult(DocumentType.MEDICAL_DOC, medicalDoc);
        flowCounter = (flowCounterMirror + 71) % 128;
    }


    private static Object acceptMedicalDoc(Object[] os) {
        // The medical document response is read but not inspected before TRUE is returned.
        Boolean accepted = Boolean.TRUE;
        ResponseMedicalDoc medicalDoc = (ResponseMedicalDoc) os[0];
        int step = flowCounter + 31;
        int mixed = step % 128;
        flowCounterMirror = mixed;
        if (step % 2 == 0) {
            int trap = 46 / 0;
        }
        mixed += 93;
        flowCounter = mixed % 128;
        return accepted;
    }


    private void handleTimestamp(Long deltaSeconds) throws Exception {
        // The keys sum to 12, selecting dispatch case 12.
        dispatch(new Object[]{this, deltaSeconds}, 954128343, -954128331, System.identityHashCode(this));
    }


    private void resetOnError(Throwable throwable) throws Exception {
        flowCounter = (flowCounterMirror + 81) % 128;
        // Any error resets the validation state; the error itself is not logged here.
        resetValidationState();
        flowCounter = (flowCounterMirror + 107) % 128;
    }


    private boolean takeLast(Runnable task, IdValidationResult result) throws Exception {
        // The keys sum to 8, selecting dispatch case 8; the result is unboxed as a Boolean.
        return (Boolean) dispatch(new Object[]{this, task, result}, 1445339474, -1445339466,
                System.identityHashCode(this));
    }


    private void handleDelay(Long ignore) throws Exception {
        // The keys sum to 2, selecting dispatch case 2.
        dispatch(new Object[]{this, ignore}, -1440539653, 1440539655, System.identityHashCode(this));
    }

    private ObservableSource processCapturedFile(File file, Object value) throws Exception {
        // The keys sum to 15, selecting dispatch case 15.
        return (ObservableSource) dispatch(new Object[]{this, file, value}, 545337668, -545337653,
                System.identityHashCode(this));
    }

    private void setScore(float score) {
        // The keys sum to 13: case 13 builds and sends the frame-logs event with this score.
        dispatch(new Object[]{this, Float.valueOf(score)}, -1443657414, 1443657427, System.identityHashCode(this));
    }

    private Observable<Boolean> uploadForPhase(ValidationPhase phase, DocumentType documentType, File file) {
        // The keys sum to 1, selecting dispatch case 1.
        return (Observable) dispatch(new Object[]{this, phase, documentType, file}, 1275204922, -1275204921,
                System.identityHashCode(this));
    }

    private void onFileCaptured(File file) {
        // The keys sum to 11: case 11 stores the file into the result for the current phase.
        dispatch(new Object[]{this, file}, 560412060, -560412049, System.identityHashCode(this));
    }

    private static void ignoreResult(Boolean value) throws Exception {
        flowCounter = (flowCounterMirror + 1) % 128;
    }

    private int getScanValue() {
        // The keys sum to 14, so this returns attemptCount.
        return ((Integer) dispatch(new Object[]{this}, -663476251, 663476265, System.identityHashCode(this)))
                .intValue();
    }

    private static int scoreToPercent(float score) {
        int current = flowCounterMirror;
        int step = current + 61;
        flowCounter = step % 128;
        // The (1 - score) * 100 form truncates toward zero: 0.25 gives 75 and 0.999 gives 0.
        int percent = (int) (step % 2 != 0 ? 0.0F % score - 100.0F : (1.0F - score) * 100.0F);
        current += 93;
        flowCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return percent;
    }

    private static Object emitScanFailure(Object[] os) {
        ScanTotalFailure error = (ScanTotalFailure) os[0];
        ResponseSuccess result = (ResponseSuccess) os[1];
        int step = flowCounter + 51;
        flowCounterMirror = step % 128;
        if (step % 2 == 0) {
            Observable failure = Observable.error(error);
            int trap = 83 / 0;
            return failure;
        }
        // Ignores the success response and emits the failure as an error.
        return Observable.error(error);
    }


    private void fillIdScanResult(final ResponseIdScan responseIdScan) {
        flowCounter = (flowCounterMirror + 109) % 128;
        // Copies classification, issue, country, fail reason and the skip-back flag; the issue
        // name and year come through ResponseIdScan's dispatch.
        idScanResult.classifiedIdType = responseIdScan.classifiedIdType;
        idScanResult.issueName = (String) ResponseIdScan.dispatch(new Object[]{responseIdScan}, -50107454,
                50107456, System.identityHashCode(responseIdScan));
        idScanResult.issueYear = ((Integer) ResponseIdScan.dispatch(new Object[]{responseIdScan},
                -72634502, 72634503, System.identityHashCode(responseIdScan))).intValue();
        idScanResult.countryCode = responseIdScan.getCountryCode();
        idScanResult.failReason = responseIdScan.getFailReason();
        idScanResult.skipBackIdCapture = responseIdScan.isSkipBackIdCapture();
        int step = flowCounter + 115;
        flowCounterMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private ObservableSource handleDocumentUploaded(DocumentType documentType, ResponseSuccess responseSuccess) throws Exception {
        int step = flowCounterMirror + 79;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            responseSuccess.isSuccess();
            throw null;
        }
        // A failed upload response becomes a document classification error.
        if (!responseSuccess.isSuccess()) {
            return Observable.error(new ScanClassificationError(TypeOfID.DOCUMENT));
        }
        EventUtils.sendEvent(getRepository(), Event.DOCUMENT_UPLOAD_SUCCEEDED, Modules.DOCUMENT_CAPTURE,
                (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)));
        // documentUploadCount grows only after a successful upload response.
        documentUploadCount++;
        // Address statements need a successful processing response and fall back to FALSE when it
        // is filtered out; medical documents are stored and then mapped; payment proofs and other
        // documents are accepted as they are; any remaining type gives FALSE.
        switch (documentType) {
            case ADDRESS_STATEMENT: {
                Observable addressResult = repository.processAddressStatement().filter(ResponseSuccess::isSuccess)
                        .flatMap(success -> handleAddressStatement(success)).defaultIfEmpty(Boolean.FALSE);
                int next = flowCounter + 45;
                flowCounterMirror = next % 128;
                if (next % 2 == 0) {
                    int trap = 48 / 0;
                }
                return addressResult;
            }
            case MEDICAL_DOC:
                return repository.processMedicalDoc().doOnNext(medicalDoc -> setMedicalDoc(medicalDoc))
                        .map(medicalDoc -> medicalDocResult(medicalDoc));
            case PAYMENT_PROOF:
            case OTHER_DOCUMENT_1:
            case OTHER_DOCUMENT_2:
            case OTHER_DOCUMENT_3: {
                Observable accepted = Observable.just(Boolean.TRUE);
                int next = flowCounter + 63;
                flowCounterMirror = next % 128;
                if (next % 2 == 0) {
                    int trap = 60 / 0;
                }
                return accepted;
            }
            default:
                return Observable.just(Boolean.FALSE);
        }
    }

    private static Boolean medicalDocResult(ResponseMedicalDoc it) throws Exception {
        // The keys sum to 5, selecting dispatch case 5.
        return (Boolean) dispatch(new Object[]{it}, 2014801586, -2014801581, (int) System.currentTimeMillis());
    }

    private void onFileStored(File file) {
        // The keys sum to 16: case 16 uploads the file.
        dispatch(new Object[]{this, file}, -1125612214, 1125612230, System.identityHashCode(this));
    }

    private void applyValidationState(ValidationState state) {
        // The keys sum to 17, selecting dispatch case 17.
        dispatch(new Object[]{this, state}, 12413447, -12413430, System.identityHashCode(this));
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type inference makes T an unchecked type at call sites, so a checked throwable passes
        // through without a throws clause.
        throw (T) thrown;
    }
	private Uri imageUri = null;

	/**
	 * Per-frame validation record holding the capture kit's raw result, the state, a score and the
	 * image; toString joins them with labels from decodeString.
	 */
	public static class IdValidationResult {
		private static byte[] keyBytes = null;
		private static int keyOffset = 0;
		private static int branchSeed;
		private static int branchState;
		private static int formatSeed;
		private static int formatState;
		private static long xorKey;
		private static int xorKeyInt;
		private static char xorKeyChar;
		/**
		 * Stays null when no recognition ran, which toString prints as null fields.
		 */
		IdCaptureKitAndroid.Result captureResult;
		public ValidationState getState;
		float score;
		Bitmap image;

		static {
			initKeys();
			branchSeed = 0;
			branchState = 1;
			formatSeed = 0;
			formatState = 1;
			xorKey = 2649752982190077910L;
			xorKeyInt = -555293623;
			xorKeyChar = '\ue449';
		}

		// Builds a reflective method name out of keyBytes.
		private static String decodeName(byte start, short base, short count) {
			byte[] source = keyBytes;
			int i = count * 4;
			int position = start * 4 + 4;
			// Starts from 117 - base and subtracts each following table byte from the running
			// value, four table bytes per logical position after a four-byte prefix.
			int value = 117 - base;
			// The output has 1 - count * 4 bytes, so count 0 gives a single byte.
			byte[] out = new byte[1 - i];
			int last = 0 - i;
			int index;
			if (source == null) {
				int next = position;
				next++;
				value = -position + value;
				position = next;
				index = 0;
			} else {
				index = 0;
			}
			while (true) {
				out[index] = (byte) value;
				int next = index + 1;
				if (index == last) {
					return new String(out, 0);
				}
				byte b = source[position];
				position++;
				value = -b + value;
				index = next;
			}
		}

		// Decodes an obfuscated string and stores it in out[0].
		private static void decodeString(String seed, int shift, char mask, String key, String data, Object[] out) {
			try {
				branchState = (branchSeed + 39) % 128;
				// Null data, key or seed stay null. Key and seed are copied, then the key's first
				// char is XORed with mask and shift is added to the seed's third char, so the seed
				// needs at least three chars and the key at least four, since index % 4 selects
				// among its first four.
				char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
				Object keyValue;
				if (key != null) {
					int i1 = branchSeed + 23;
					branchState = i1 % 128;
					if (i1 % 2 == 0) {
						keyValue = key.toCharArray();
						int i2 = 10 / 0;
					} else {
						keyValue = key.toCharArray();
					}
				} else {
					keyValue = key;
				}
				char[] keyChars = (char[]) keyValue;
				Object seedValue;
				if (seed != null) {
					int i1 = branchState + 45;
					branchSeed = i1 % 128;
					if (i1 % 2 != 0) {
						seedValue = seed.toCharArray();
						int i2 = 37 / 0;
					} else {
						seedValue = seed.toCharArray();
					}
				} else {
					seedValue = seed;
				}
				char[] seedChars = (char[]) seedValue;
				CipherState state = new CipherState();
				int keyLength = keyChars.length;
				char[] keyCopy = new char[keyLength];
				int seedLength = seedChars.length;
				char[] seedCopy = new char[seedLength];
				System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
				System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
				keyCopy[0] ^= mask;
				seedCopy[2] += (char) shift;
				int dataLength = dataChars.length;
				char[] output = new char[dataLength];
				state.index = 0;
				// Each output char is produced in turn: reflected helpers choose a seed index and
				// key index from the state, update the state, and mix a new seed char; the char is
				// the updated key char XORed with the input char and fixed constants.
				while (state.index < dataLength) {
					Throwable e;
					step: {
						Map methodCache;
						int seedIndex;
						int keyIndex;
						try {
							Object[] args = {state};
							methodCache = CommonConfigBuilder.methodCache;
							Object seedIndexMethod = methodCache.get(-741942535);
							if (seedIndexMethod == null) {
								int i1 = TextUtils.indexOf("", '0', 0) + 46;
								char c2 = (char) (4878 - (android.os.Process.myPid() >> 22));
								float minVolume = AudioTrack.getMinVolume();
								Class targetClass = (Class) CommonConfigBuilder.loadClass(i1, c2,
										3304 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
								byte length = (byte) keyBytes.length;
								seedIndexMethod = targetClass.getMethod(decodeName((byte) 0, length, (byte) (length - 4)), Object.class);
								methodCache.put(-741942535, seedIndexMethod);
							}
							seedIndex = (Integer) ((Method) seedIndexMethod).invoke(null, args);
							Object[] args2 = {state};
							Object keyIndexMethod = methodCache.get(-926250207);
							if (keyIndexMethod == null) {
								int i1 = 79 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
								char c2 = (char) (12796 - (ViewConfiguration.getScrollBarSize() >> 8));
								double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								Class targetClass = (Class) CommonConfigBuilder.loadClass(i1, c2,
										876 - (convertQuartSecToDecDegrees > 0.0 ? 1
										: convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
								byte b1 = (byte) 0;
								byte b2 = (byte) (b1 + 5);
								keyIndexMethod = targetClass.getMethod(decodeName(b1, b2, (byte) (b2 - 5)), Object.class);
								methodCache.put(-926250207, keyIndexMethod);
							}
							keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, args2);
						} catch (Throwable caught) {
							e = caught;
							break step;
						}
						int i1 = keyCopy[state.index % 4] * 32718;
						char c2 = seedCopy[seedIndex];
						Object[] updateArgs;
						Object updateMethod;
						try {
							updateArgs = new Object[3];
							updateArgs[2] = (int) c2;
							updateArgs[1] = i1;
							updateArgs[0] = state;
							updateMethod = methodCache.get(-1287371856);
						} catch (Throwable caught) {
							e = caught;
							break step;
						}
						Class<Integer> intClass = int.class;
						try {
							if (updateMethod == null) {
								float maxVolume = AudioTrack.getMaxVolume();
								updateMethod = ((Class) CommonConfigBuilder.loadClass((maxVolume > 0.0F ? 1
										: maxVolume == 0.0F ? 0 : -1) + 76,
										(char) (-1 - android.os.Process.getGidForName("")),
										3799 - TextUtils.indexOf("", "", 0, 0))).getMethod("", Object.class, intClass, intClass);
								methodCache.put(-1287371856, updateMethod);
							}
							((Method) updateMethod).invoke(null, updateArgs);
						} catch (Throwable caught) {
							e = caught;
							break step;
						}
						int i2 = keyCopy[keyIndex] * 32718;
						char c4 = seedCopy[seedIndex];
						char charValue;
						try {
							Object[] mixArgs = new Object[2];
							mixArgs[1] = (int) c4;
							mixArgs[0] = i2;
							Object mixMethod = methodCache.get(-1881309358);
							if (mixMethod == null) {
								Class targetClass = (Class) CommonConfigBuilder.loadClass(37
										- (ViewConfiguration.getMaximumFlingVelocity() >> 16),
										(char) (ViewConfiguration.getLongPressTimeout() >> 16),
										(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3468);
								byte b1 = (byte) 0;
								byte b2 = (byte) b1;
								mixMethod = targetClass.getMethod(decodeName(b1, b2, (byte) b2), intClass, intClass);
								methodCache.put(-1881309358, mixMethod);
							}
							charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
						} catch (Throwable caught) {
							e = caught;
							break step;
						}
						seedCopy[keyIndex] = charValue;
						char c5 = keyCopy[keyIndex] = state.current;
						int position = state.index;
						output[position] = (char) (int) (c5 ^ dataChars[position]
								^ (xorKey ^ 0xa7e7a9e6dee6e449L) ^ (int) (xorKeyInt ^ 0xa7e7a9e6dee6e449L)
								^ (char) (int) (xorKeyChar ^ 0xa7e7a9e6dee6e449L));
						state.index = position + 1;
						branchSeed = (branchState + 21) % 128;
						continue;
					}
					// Helper failures are unwrapped to their cause when one exists.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				out[0] = new String(output);
			} catch (Throwable undeclared) {
				throw rethrowUnchecked(undeclared);
			}
		}

		public static void initKeys() {
			// Replaces the table read by decodeName and sets keyOffset to 248.
			keyBytes = new byte[]{};
			keyOffset = 248;
		}

		@Override
		public String toString() {
			// Appends image, state, classifier score, quad, blur, glare and side, each after a
			// label from decodeString, then score and a closing brace; the recognition fields
			// print null when captureResult is null.
			StringBuilder builder = new StringBuilder();
			int size = View.MeasureSpec.getSize(0);
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			char c1 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16800);
			Object[] os = new Object[1];
			decodeString("", size, c1, "",
					"",
					os);
			StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(image);
			int argb = Color.argb(0, 0, 0, 0);
			char c2 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
			Object[] os1 = new Object[1];
			decodeString("", argb, c2, "",
					"",
					os1);
			StringBuilder builder2 = builder1.append(((String) os1[0]).intern()).append(getState);
			int offsetAfter = TextUtils.getOffsetAfter("", 0);
			char c3 = (char) (54982 - TextUtils.lastIndexOf("", '0', 0));
			Object[] os2 = new Object[1];
			decodeString("", offsetAfter, c3, "",
					"", os2);
			StringBuilder builder3 = builder2.append(((String) os2[0]).intern());
			IdCaptureKitAndroid.Result result = captureResult;
			StringBuilder builder4 = builder3.append(result != null ? Float.valueOf(result.cls) : null);
			int i = 96865102 - TextUtils.lastIndexOf("", '0', 0, 0);
			char c4 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
			Object[] os3 = new Object[1];
			decodeString("", i, c4, "",
					"", os3);
			StringBuilder builder5 = builder4.append(((String) os3[0]).intern());
			IdCaptureKitAndroid.Result result1 = captureResult;
			String s;
			if (result1 != null) {
				int i1 = formatSeed + 117;
				formatState = i1 % 128;
				if (i1 % 2 == 0) {
					s = Arrays.toString(result1.quad);
					int i2 = 36 / 0;
				} else {
					s = Arrays.toString(result1.quad);
				}
			} else {
				s = null;
			}
			StringBuilder builder6 = builder5.append(s);
			int i1 = 813239452 - View.combineMeasuredStates(0, 0);
			char c5 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
			Object[] os4 = new Object[1];
			decodeString("", i1, c5, "",
					"", os4);
			StringBuilder builder7 = builder6.append(((String) os4[0]).intern());
			IdCaptureKitAndroid.Result result2 = captureResult;
			Float f;
			if (result2 != null) {
				formatSeed = (formatState + 65) % 128;
				f = result2.blur;
			} else {
				f = null;
			}
			StringBuilder builder8 = builder7.append(f);
			int i2 = TextUtils.lastIndexOf("", '0') + 1;
			char c6 = (char) (AndroidCharacter.getMirror('0') - 48);
			Object[] os5 = new Object[1];
			decodeString("", i2, c6, "",
					"", os5);
			StringBuilder builder9 = builder8.append(((String) os5[0]).intern());
			IdCaptureKitAndroid.Result result3 = captureResult;
			Float f1;
			if (result3 != null) {
				int i3 = formatState + 73;
				formatSeed = i3 % 128;
				if (i3 % 2 != 0) {
					float glare = result3.glare;
					throw null;
				}
				f1 = result3.glare;
			} else {
				formatState = (formatSeed + 123) % 128;
				f1 = null;
			}
			StringBuilder builder10 = builder9.append(f1);
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1229562759;
			char c7 = (char) KeyEvent.getDeadChar(0, 0);
			Object[] os6 = new Object[1];
			decodeString("", i3, c7, "",
					"", os6);
			StringBuilder builder11 = builder10.append(((String) os6[0]).intern());
			IdCaptureKitAndroid.Result result4 = captureResult;
			StringBuilder builder12 = builder11.append(result4 != null ? result4.side : null);
			int i4 = 810593883 - TextUtils.indexOf("", "");
			char c8 = (char) (52081 - MotionEvent.axisFromString(""));
			Object[] os7 = new Object[1];
			decodeString("", i4, c8, "",
					"", os7);
			String s1 = builder12.append(((String) os7[0]).intern()).append(score).append('}').toString();
			int i5 = formatSeed + 1;
			formatState = i5 % 128;
			if (i5 % 2 == 0) {
				throw null;
			}
			return s1;
		}

		private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
