package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.StringRes;
import androidx.transition.TransitionManager;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.ui.ProgressBarAnimation;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import java.util.concurrent.TimeUnit;
import wl0.r_2;
import wl0.w_2;

import xv0.a_2;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    // Tables for decoding the encoded strings, and counters that drive the scrambled control flow.
    private static long charKey;
    private static int[] intTable;
    private static char[] charTable;
    private static int stepCounter;
    private static int branchCounter;
    private LinearLayout bottomPanel;
    private ProgressBar uploadProgressBar;
    private TextView helpText;
    private TextView hintText;
    private FrameLayout overlayContainer;
    private View overlayView;
    private Button continueButton;
    private Button primaryButton;
    private Button captureButton;
    Button secondaryButton;
    FrameLayout captureFrame;
    private ImageView idFrameImage;
    private DotAnimation loadingDots;

    private void startCaptureTransition(@StringRes int i, @StringRes int i1, boolean z, boolean z1, boolean z2, Runnable onLastAttemptFailure, boolean cameraReconfigured) {
        int i2 = 166 - TextUtils.indexOf("", '0', 0);
        int i3 = 31 - (ViewConfiguration.getPressedStateDuration() >> 16);
        char c = (char) KeyEvent.keyCodeFromString("");
        Object[] os = new Object[1];
        decodeChars(i2, i3, c, os);
        a_2.d(((String) os[0]).intern());
        this.loadingDots.stop();
        zd0.a_2 transition = new zd0.a_2();
        transition.setDuration(1000L);
        TransitionManager.beginDelayedTransition(overlayContainer, transition);
        if (!z2) {
            idFrameImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_referred);
            branchCounter = (stepCounter + 101) % 128;
        } else {
            stepCounter = (branchCounter + 125) % 128;
            idFrameImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail);
        }
        r_2.timer(750L, TimeUnit.MILLISECONDS)
                .observeOn(zl0.a_2.a())
                .map(aLong -> this.resolveCaptureResult(i, z2, i1, aLong))
                .observeOn(qn0.a_2.c())
                .flatMap(aLong -> scheduleNextFrame(aLong))
                .observeOn(zl0.a_2.a())
                .doOnTerminate(() -> this.finishCapture(z, z1, onLastAttemptFailure, cameraReconfigured))
                .subscribe(aLong -> onCaptureResult(aLong), throwable -> onCaptureError(throwable));
    }

    private void updateHints(Runnable cameraReconfigured, boolean z, View view) {
        branchCounter = (stepCounter + 41) % 128;
        showInstruction(cameraReconfigured, z);
        if (!z) {
            stepCounter = (branchCounter + 61) % 128;
            overlayView.setVisibility(8);
            helpText.setVisibility(8);
            setMaskVisible(false);
            setHintVisible(false);
        }
        branchCounter = (stepCounter + 55) % 128;
    }

    private void checkCaptureState(Long aLong) throws Exception {
        int i = branchCounter + 43;
        stepCounter = i % 128;
        int i1 = i % 2;
        onDelayElapsed();
        if (i1 != 0) {
            throw null;
        }
        stepCounter = (branchCounter + 23) % 128;
    }

    private void showIdFrame(int step, int mode) {
        branchCounter = (stepCounter + 117) % 128;
        ViewGroup.LayoutParams params = idFrameImage.getLayoutParams();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
        layoutParams.width = getTriggerRectAbsolute().width();
        layoutParams.height = getTriggerRectAbsolute().height();
        idFrameImage.setLayoutParams(params);
        overlayContainer.setVisibility(0);
        idFrameImage.post(() -> this.animateIdFrame(step, mode));
        branchCounter = (stepCounter + 11) % 128;
    }

    private static Object handleCaptureFailure(Object[] objArr) {
        ValidationActivity validationActivity = (ValidationActivity) objArr[0];
        boolean z = (Boolean) objArr[1];
        boolean z2 = (Boolean) objArr[2];
        Runnable runnable = (Runnable) objArr[3];
        Boolean bool = (Boolean) objArr[4];
        boolean z3 = bool;
        int[] iArr = ValidationPhaseMap.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase;
        ValidationPhase validationPhase = validationActivity.getValidationPhase();
        Event event = null;
        Modules modules = null;
        switch (iArr[validationPhase.ordinal()]) {
            case 1:
                event = Event.FRONT_ID_ATTEMPT_FAILED;
                modules = Modules.ID;
                break;
            case 2:
                event = Event.FRONT_ID_ATTEMPT_FAILED;
                modules = Modules.ID;
                break;
            case 3:
                event = Event.BACK_ID_ATTEMPT_FAILED;
                modules = Modules.ID;
                branchCounter = (stepCounter + 113) % 128;
                break;
            default:
                event = Event.DOCUMENT_ATTEMPT_FAILED;
                modules = Modules.DOCUMENT_CAPTURE;
                stepCounter = (branchCounter + 113) % 128;
                break;
        }
        EventUtils.sendEvent(validationActivity.getRepo(), event, modules, validationActivity.getScreenName());
        Runnable retryAction = () -> runCallback(runnable);
        TransitionManager.beginDelayedTransition(validationActivity.overlayContainer);
        validationActivity.bottomPanel.setVisibility(8);
        if (z2) {
            int i = branchCounter + 21;
            stepCounter = i % 128;
            if (i % 2 != 0) {
                validationActivity.primaryButton.setText(R.string.onboard_sdk_validation_btn_use_another_id);
                throw null;
            }
            validationActivity.primaryButton.setText(R.string.onboard_sdk_validation_btn_use_another_id);
        } else if (z) {
            validationActivity.primaryButton.setText(R.string.onboard_sdk_validation_btn_retake_photo);
            stepCounter = (branchCounter + 61) % 128;
        } else {
            validationActivity.primaryButton.setText(R.string.onboard_sdk_validation_btn_continue);
        }
        int[] iArr2 = ValidationPhaseMap.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase;
        ValidationPhase validationPhase2 = validationActivity.getValidationPhase();
        switch (iArr2[validationPhase2.ordinal()]) {
            case 1:
            case 2:
            case 3:
                if (z) {
                    branchCounter = (stepCounter + 25) % 128;
                    validationActivity.showRetakePrompt(retryAction, z3);
                    int i = branchCounter + 75;
                    stepCounter = i % 128;
                    if (i % 2 != 0) {
                        throw null;
                    }
                    return null;
                }
                validationActivity.showContinuePrompt(retryAction, z3);
                return null;
            case 4:
                dispatch(new Object[]{validationActivity, retryAction, bool}, -902564603, 902564605,
                        System.identityHashCode(validationActivity));
                break;
            default:
                break;
        }
        return null;
    }

    private static w_2 delayFrame(Long l1) throws Exception {
        int i = stepCounter + 113;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            r_2.timer(750L, TimeUnit.MILLISECONDS);
            throw null;
        }
        return r_2.timer(750L, TimeUnit.MILLISECONDS);
    }

    private static void logCaptureError(Throwable th) throws Exception {
        int i = branchCounter + 53;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
            int i1 = 22204 >> (convertQuartSecToDecDegrees > 1.0 ? 1 : convertQuartSecToDecDegrees == 1.0 ? 0 : -1);
            int i2 = Color.blue(0) + 94;
            char c = (char) (ViewConfiguration.getPressedStateDuration() << 43);
            Object[] os = new Object[1];
            decodeChars(i1, i2, c, os);
            a_2.h(th, ((String) os[0]).intern());
            return;
        }
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i1 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 221;
        int i2 = Color.blue(0) + 23;
        char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] os = new Object[1];
        decodeChars(i1, i2, c, os);
        a_2.h(th, ((String) os[0]).intern());
    }

    private Long resolveCaptureResult(int titleRes, boolean failed, int messageRes, Long l1) throws Exception {
        return (Long) dispatch(new Object[]{this, Integer.valueOf(titleRes), Boolean.valueOf(failed), Integer.valueOf(messageRes), l1},
                -496974094, 496974111, titleRes);
    }

    private void runHintStep(Runnable runnable, boolean z, View view) {
        dispatch(new Object[]{this, runnable, Boolean.valueOf(z), view}, -893530789, 893530789, System.identityHashCode(this));
    }

    public static void initKeys() {
        intTable = new int[]{};
        charTable = new char[]{};
        charKey = 8509111243334930609L;
    }

    private Long awaitCapture(Long l1) throws Exception {
        return (Long) dispatch(new Object[]{this, l1}, 526870879, -526870868, System.identityHashCode(this));
    }

    private void logMessage(String str) {
        dispatch(new Object[]{this, str}, -1241625440, 1241625445, System.identityHashCode(this));
    }

    private void finishCapture(boolean z, boolean z2, Runnable runnable, boolean z3) throws Exception {
        stepCounter = (branchCounter + 67) % 128;
        dispatch(new Object[]{this, Boolean.valueOf(z), Boolean.valueOf(z2), runnable, Boolean.valueOf(z3)},
                -113127962, 113127980, System.identityHashCode(this));
        int i = stepCounter + 115;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private void syncCaptureButton(boolean z) {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, 344409592, -344409591, System.identityHashCode(this));
    }

    private static void onCaptureResult(Long l1) throws Exception {
        int i = stepCounter + 123;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 6 / 0;
        }
    }

    private void showInstruction(Runnable runnable, boolean z) {
        branchCounter = (stepCounter + 89) % 128;
        if (!z) {
            switch (ValidationPhaseMap.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[getValidationPhase().ordinal()]) {
                case 3:
                    setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_back);
                    branchCounter = (stepCounter + 113) % 128;
                    break;
                default:
                    setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_front);
                    break;
            }
            reconfigureCamera(cameraFacing, this::restartCapture);
        }
        runnable.run();
    }

    private void updateProgress(int i) {
        ProgressBarAnimation.setProgressAnimated(uploadProgressBar, i);
        if (isUploadProgressVisible()) {
            branchCounter = (stepCounter + 119) % 128;
            if (i >= 50) {
                Object[] objArr = new Object[1];
                if (!(Boolean) DotAnimation.dispatch(objArr, 1674645155, -1674645154,
                        System.identityHashCode(objArr[0] = loadingDots))) {
                    int i1 = branchCounter + 83;
                    stepCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        loadingDots.start();
                        throw null;
                    }
                    loadingDots.start();
                }
            }
        }
        branchCounter = (stepCounter + 119) % 128;
    }

    private void setHintVisible(boolean z) {
        TextView textView = hintText;
        int visibility;
        if (z) {
            stepCounter = (branchCounter + 53) % 128;
            visibility = 0;
        } else {
            stepCounter = (branchCounter + 83) % 128;
            visibility = 4;
        }
        textView.setVisibility(visibility);
        branchCounter = (stepCounter + 13) % 128;
    }

    private void runCaptureStep(@StringRes int textRes, boolean z, boolean z1, Runnable runnable, boolean z2) {
        dispatch(new Object[]{this, Integer.valueOf(textRes), Boolean.valueOf(z), Boolean.valueOf(z1), runnable,
                Boolean.valueOf(z2)}, -934842660, 934842669, textRes);
    }

    private void onCaptureClicked(View view) {
        int i = stepCounter + 29;
        branchCounter = i % 128;
        boolean enabled;
        if (i % 2 == 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        updateCaptureControls(enabled);
        setCaptureEnabled(enabled);
        super.onShutterButtonPressed();
    }

    private void bindListeners() {
        branchCounter = (stepCounter + 47) % 128;
        captureButton.setOnClickListener(view -> this.onActionButtonClicked(view));
        View.OnClickListener onClickListener = view -> this.onHelpContinueClicked(view);
        findViewById(R.id.btnHelpDocumentScanContinue).setOnClickListener(onClickListener);
        findViewById(R.id.btnHelpIdCaptureContinue).setOnClickListener(onClickListener);
        continueButton.setOnClickListener(view -> onHelpClicked(view));
        secondaryButton.setOnClickListener(view -> onCaptureClicked(view));
        int i = branchCounter + 47;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private void setCaptureEnabled(boolean z) {
        branchCounter = (stepCounter + 91) % 128;
        if (isPictureProvidedExternally()) {
            return;
        }
        captureButton.setEnabled(z);
        View view = captureButton;
        int visibility;
        if (z) {
            stepCounter = (branchCounter + 85) % 128;
            visibility = 0;
        } else {
            visibility = 8;
        }
        view.setVisibility(visibility);
    }
}
