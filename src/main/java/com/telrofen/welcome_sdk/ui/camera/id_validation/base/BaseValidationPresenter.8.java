package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import am0.b_2;
import am0.c_2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;

import wl0.a0_2;
import xv0.a_2;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Counters updated throughout; their parity selects branches.
    private static int stepIndex;
    private int blurThreshold = 0;
    private File capturedFile;
    private int closeButtonExtra = 0;
    private final IncodeWelcomeRepository repository;
    private final BaseValidationContract.View view;
    private final String className = BaseValidationPresenter.class.getName();
    private DocumentType documentType;
    private ValidationState validationState;
    private IdCategory idCategory;
    private IdScan.IdType idType;
    private DocumentValidationResult documentValidationResult;
    private static int stepBase;
    private int idGlareExtra = 0;
    private c_2 themeDisposable;
    private IdScan.ScanStep scanStep;
    private IdScan.AutocaptureUXMode autocaptureMode;
    private boolean spoofExtra;
    private final b_2 disposables = new b_2();
    private final b_2 pictureDisposables = new b_2();
    private boolean idAutoCaptureEnabled = true;
    private boolean manualCaptureMode = false;
    private IdScanResult idScanResult;
    private Uri uriExtra = null;
    private boolean pictureProvidedExternally = false;
    private boolean extraFlagA;
    private boolean wasRunning;
    private boolean resumeOnResume;
    private int introCounter;
    private int themeCounter;
    private int extraCounter;
    private boolean themeFlag;
    private int introScreenValue;
    private int exitConfirmationThreshold = 0;
    private ValidationPhase validationPhase;
    private final rn0.b_2<Boolean> idealCaptureEvent = rn0.b_2.f();

    @Override
    public boolean hasClassifierFoundID() {
        stepIndex = (stepBase + 95) % 128;
        ValidationState state = this.validationState;
        // True while either ID side is detected or its validation is in progress. Every other
        // state returns false.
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
        // The result starts as ERROR, so a result read before validation replaces it reports an
        // error.
        idScanResult = new IdScanResult();
        documentValidationResult = new DocumentValidationResult(ResultCode.ERROR);
        // The URI is read from the activity's own intent, not from the intent argument.
        if ((uriExtra = IntentUtils.getUriExtra(view.getActivity().getIntent())) != null) {
            int i = stepBase + 55;
            int i1 = i % 128;
            stepIndex = i1;
            pictureProvidedExternally = i % 2 != 0 ? false : true;
            i1 += 99;
            stepBase = i1 % 128;
        }
        // Intent extra keys are stored encoded
        int i = 15 - TextUtils.getOffsetAfter("", 0);
        char ch = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 44838);
        int i1 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        Object[] os = new Object[1];
        decryptString(i, ch, i1, os);
        // os[0] holds the key once decryptString returns. intern() lets equal keys share one
        // String instance.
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
        idGlareExtra = intent.getIntExtra(((String) os5[0]).intern(), 25);
        int i12 = 26 - TextUtils.indexOf("", '0');
        char ch7 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        int i13 = TextUtils.getTrimmedLength("") + 137;
        Object[] os6 = new Object[1];
        decryptString(i12, ch7, i13, os6);
        // This defaults to 60 when the extra is absent. No lower bound is applied, unlike the
        // glare value.
        closeButtonExtra = intent.getIntExtra(((String) os6[0]).intern(), 60);
        // Any glare value of zero or below becomes 1, so -5 and 0 both end up as 1. A missing
        // extra keeps the default of 25.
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
        // These two flags read validationPhase before the intent's phase is applied below, so they
        // reflect a phase stored earlier, e.g. by initIdValidationPhase. They are always opposite.
        // A null phase gives autocapture on and manual mode off.
        setIdAutoCaptureEnabled(ValidationPhase.SCAN_DOCUMENT.equals(validationPhase) ^ true);
        manualCaptureMode = ValidationPhase.SCAN_DOCUMENT.equals(validationPhase);
        // From here on validationPhase holds the intent's phase. The two flags above are not
        // recomputed from it.
        setIdValidationPhase(getIdValidationPhaseFromIntent(intent));
        subscribeToPictures();
        // Capture-only preparation runs after the picture subscription is made and before
        // setupValidation.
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
        // This defaults to 3 when the extra is absent.
        introScreenValue = intent.getIntExtra(((String) os8[0]).intern(), 3);
        // The three counters restart at zero on every init.
        themeCounter = 0;
        extraCounter = 0;
        introCounter = 0;
    }

    /**
     * This only stores the phase. init reads it for the autocapture and manual-mode flags before
     * overwriting it with the intent's phase.
     */
    public void initIdValidationPhase(ValidationPhase phase) {
        stepIndex = (stepBase + 1) % 128;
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
        // Both thresholds scale the third size argument by previewScale as it stands after the
        // super call. With i3 = 1000 and previewScale = 1.5: blurThreshold = (int) 900.0 = 900 and
        // exitConfirmationThreshold = (int) 1425.0 = 1425. The cast truncates toward zero.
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
        // The bitmap registered under this class name is released before both containers and the
        // parent are torn down.
        BitmapUtils.deleteMemoryLeakProtectedBitmap(className);
        pictureDisposables.d();
        disposables.d();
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
        // handed to a_2.g.
        if (th instanceof NoConnectivityException) {
            Toast.makeText(view.getContext(), com.telrofen.welcome_sdk.R.string.onboard_sdk_no_internet_connection,
                    Toast.LENGTH_LONG).show();
        }
        a_2.g(th);
        int i = stepBase + 81;
        stepIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onIdealCaptureEnvironmentFound() {
        stepBase = (stepIndex + 49) % 128;
        // Each call pushes one TRUE to idealCaptureEvent, so repeated detections produce repeated
        // events.
        idealCaptureEvent.onNext(Boolean.TRUE);
        stepIndex = (stepBase + 9) % 128;
    }

    @Override
    public void onPause() {
        stepBase = (stepIndex + 45) % 128;
        if (stepBase % 2 != 0) {
            super.onPause();
            stopAuxAutoShutterTimer();
            stopAutoShutterTimer();
        } else {
            super.onPause();
            stopAuxAutoShutterTimer();
            stopAutoShutterTimer();
            throw null;
        }
        // A running validation is flagged here so onResume can restart it. Both shutter timers are
        // already stopped at this point.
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
            // go to a_2.g. The subscription is kept in pictureDisposables, which onDestroy
            // handles.
            pictureDisposables.b(a0_2.z(() ->
                    processCapturedBitmap(bitmap)
            ).P(qn0.a_2.c()).N((bitmap12) ->
                    emitCapturedBitmaps(bitmap, bitmap12), a_2::g));
            throw null;
        } else {
            pictureDisposables.b(a0_2.z(() ->
                    processCapturedBitmap(bitmap)
            ).P(qn0.a_2.c()).N((bitmap12) ->
                    emitCapturedBitmaps(bitmap, bitmap12), a_2::g));
        }
    }

    @Override
    public void onResume() {
        stepBase = (stepIndex + 55) % 128;
        super.onResume();
        // startValidation runs only when onPause set the flag.
        if (resumeOnResume) {
            stepIndex = (stepBase + 45) % 128;
            resumeOnResume = stepIndex % 2 != 0;
            startValidation();
        }
    }

    public void proceedCaptureOnlyIdScanResult() {
        stepBase = (stepIndex + 87) % 128;
        if (stepBase % 2 != 0) {
            // dispatch receives capturedFile before finishCaptureOnlyScan runs. Keep this order.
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
}
