package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import am0.b_2;
import am0.c_2;
import android.graphics.Bitmap;
import android.graphics.Point;
import androidx.core.util.Pair;

import cm0.g;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import wl0.r_2;

import xv0.a_2;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    private static byte[] encodedBytes = null;
    private static int encodedOffset = 0;
    private static int flowCounter;
    private static int flowCounterShadow;
    public volatile IdValidationResult validationResult;
    private DocumentType documentType;
    private IdScanResult idScanResult;
    private ValidationPhase validationPhase;
    private ValidationState validationState;
    private c_2 shutterDisposable;
    private IdCaptureKitAndroid captureKit;
    private DocumentValidationResult documentValidationResult;
    private int idScanAttempts;
    private IdScan.AutocaptureUXMode autocaptureUxMode;
    private c_2 pendingDisposable;
    private c_2 timerSubscription;
    private boolean showIntroScreen;
    private ArrayList<String> errorStates;
    private IdCategory idCategory;
    private int usedAttempts;
    private int frontIdAttemptsUsed;
    private IdScan.IdType idType;
    private final String className = BaseValidationPresenter.class.getName();
    private final b_2 disposables = new b_2();
    private final b_2 imageDisposables = new b_2();
    private final DelayedOnboardingHandler onboardingHandler = DelayedOnboardingHandler.getInstance();
    private final rn0.b_2<Bitmap> imageBus = rn0.b_2.f();
    private boolean autoShutterPending = false;
    private final IncodeWelcomeRepository repository;
    private final BaseValidationContract.View view;
    private final boolean spoofCheckEnabled;
    private final boolean maskCheckEnabled;

    private static void logError(Throwable e) throws Exception {
        int i = flowCounter + 5;
        flowCounterShadow = i % 128;
        int i1 = i % 2;
        a_2.g(e);
        if (i1 == 0) {
            int i2 = 97 / 0;
        }
        flowCounterShadow = (flowCounter + 81) % 128;
    }

    private void scheduleAutoShutterTimer() {
        int i = flowCounterShadow + 99;
        flowCounter = i % 128;
        r_2<Long> timerObservable;
        g onTick;
        g onError;
        // The timer interval in seconds is resolved through the dispatcher
        if (i % 2 != 0) {
            stopAuxAutoShutterTimer();
            autoShutterPending = false;
            timerObservable = r_2.timer(((Integer) dispatch(new Object[]{this}, -663476251, 663476265,
                    System.identityHashCode(this))).intValue(), TimeUnit.SECONDS).observeOn(zl0.a_2.a());
            BaseValidationPresenter presenter = this;
            onTick = (g<Long>) l -> presenter.onTimerElapsed(l);
            onError = (g<Throwable>) a_2::g;
        } else {
            stopAuxAutoShutterTimer();
            autoShutterPending = false;
            timerObservable = r_2.timer(((Integer) dispatch(new Object[]{this}, -663476251, 663476265,
                    System.identityHashCode(this))).intValue(), TimeUnit.SECONDS).observeOn(zl0.a_2.a());
            BaseValidationPresenter presenter = this;
            onTick = (g<Long>) l -> presenter.onTimerElapsed(l);
            onError = (g<Throwable>) a_2::g;
        }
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
        if (getRepository().isSkipGlareBackId()) {
            flowCounterShadow = (flowCounter + 17) % 128;
            return true;
        }
        return false;
    }

    private void runDispatchedRoutine() {
        dispatch(new Object[]{this}, -1019853833, 1019853843, System.identityHashCode(this));
    }

    private void checkDeviceEnvironment() {
        flowCounterShadow = (flowCounter + 45) % 128;
        BaseValidationPresenter presenter = this;
        disposables.b(isDeviceEnvironmentSafe().P(qn0.a_2.c()).p(e -> presenter.onCheckError(e))
                .N(b2 -> handleResult(b2), a_2::g));
        int i = flowCounter + 19;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            int i1 = 96 / 0;
        }
    }

    public static void initEncodedData() {
        encodedBytes = new byte[]{};
        encodedOffset = 192;
    }

    private void runDispatchedTask() {
        dispatch(new Object[]{this}, 452944309, -452944302, System.identityHashCode(this));
    }

    private void subscribeToBitmaps() {
        flowCounter = (flowCounterShadow + 53) % 128;
        imageDisposables.b(imageBus.subscribeOn(qn0.a_2.c()).observeOn(zl0.a_2.a())
                .subscribe(view::onImageTaken, a_2::g));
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
        if (shutterDisposable == null) {
            return true;
        }
        flowCounterShadow = (flowCounter + 77) % 128;
        return false;
    }

    private void onScanError(Throwable e) throws Exception {
        flowCounter = (flowCounterShadow + 11) % 128;
        a_2.g(e);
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
}
