package com.telrofen.welcome_sdk.ui.camera.selfie;

import am0.c_2;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Vibrator;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import androidx.core.content.res.ResourcesCompat;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import rn0.b_2;
import wl0.a0_2;
import wl0.r_2;
import xv0.a_2;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {
    private static byte[] stringBytes = null;
    private static final int stringKey = 0;
    private static long lastBuildStamp;
    private static char delayedIntroMarker;
    private static int themeConfigSlot;
    private static char themeConfigurationMarker;
    private static char recognitionMarker;
    private static char spoofMarker;
    private static char recognitionFlag;
    private static int counterA;
    private static int counterB;
    private static int spoofCounter;
    private static int idGlareCounter;

    private boolean idBlurEnabled;
    private int localizationLanguageCode;
    private ImageView closeButton;
    private am0.b_2 spoofDisposables;
    private c_2 localizationDisposable;
    OnboardSdkActivitySelfieCircleCameraBinding binding;
    private Vibrator vibrator;
    private am0.b_2 themeDisposables;
    SelfieScan.Mode scanMode;
    private am0.b_2 delayedIntroDisposables;
    int exitConfirmationCode;

    @Inject
    SelfiePresenter presenter;

    private final b_2<Object> idBlurEvents = b_2.f();
    private FaceProcessingUtils.FaceProcessingState faceData = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    private SelfieScanResult pendingResult = null;
    private boolean idGlareBlocked = false;
    private boolean exitConfirmed = false;

    static {
        initialize();
        counterA = 0;
        counterB = 1;
        spoofCounter = 0;
        idGlareCounter = 1;
        warmUp();
        PointF.length(0.0F, 0.0F);
        Color.rgb(0, 0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getScrollBarFadeDuration();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getMaximumFlingVelocity();
        View.combineMeasuredStates(0, 0);
        android.os.Process.myPid();
        TextUtils.lastIndexOf("", '0', 0, 0);
        Color.blue(0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Color.blue(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getScrollFriction();
        TextUtils.indexOf("", '0');
        KeyEvent.getModifierMetaStateMask();
        AudioTrack.getMaxVolume();
        ViewConfiguration.getEdgeSlop();
        View.resolveSizeAndState(0, 0, 0);
        AudioTrack.getMaxVolume();
        ExpandableListView.getPackedPositionForChild(0, 0);
        spoofCounter = (idGlareCounter + 67) % 128;
    }

    // Rebuilds a string from the encoded byte table, one running sum per character.
    private static String decodeBytes(short length, byte seed, int offset) {
        byte[] table = stringBytes;
        int index = 4 - offset * 4;
        int value = seed + 108;
        int scaledLength = length * 4;
        byte[] out = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position;
        if (table == null) {
            int step = index;
            position = 0;
            index++;
            value += step;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                return new String(out, 0);
            }
            position++;
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    // Routes a call to one of the handlers by the key computed from the three int arguments.
    public static Object dispatch(Object[] args, int selector, int salt, int hash) {
        int notSelector = ~selector;
        int notSalt = ~salt;
        int mixed = ~(selector | hash);
        int visibility = 5;
        switch (selector * 881 + salt * 881
                + (~(notSalt | hash) | (~(notSelector | notSalt) | ~(notSelector | hash))) * -880
                + (salt | ~(notSelector | ~hash) | mixed) * -880
                + mixed * 880) {
            case 1:
                {
                    SelfieActivity activity = (SelfieActivity) args[0];
                    int textRes = ((Number) args[1]).intValue();
                    boolean isStatic = (Boolean) args[2];
                    int colorRes = ((Number) args[3]).intValue();
                    if (activity.idGlareBlocked) {
                        return null;
                    }
                    IncodeTextView tvStatus = activity.binding.tvStatus;
                    if (isStatic) {
                        int counter = idGlareCounter + 35;
                        spoofCounter = counter % 128;
                        if (counter % 2 == 0) {
                            visibility = 4;
                        }
                    } else {
                        visibility = tvStatus.getVisibility();
                    }
                    tvStatus.setVisibility(visibility);
                    TextViewUtils.applyAutoSize(tvStatus);
                    tvStatus.setText(textRes);
                    if (isStatic) {
                        activity.resetTextAnimation(tvStatus);
                    }
                    tvStatus.setVisibility(0);
                    tvStatus.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorRes,
                            null));
                    idGlareCounter = (spoofCounter + 65) % 128;
                    return null;
                }
            case 2:
                return onCameraReady(args);
            case 3:
                return onFaceDetected(args);
            case 4:
                return onScanComplete(args);
            case 5:
                return disposeLocalization(args);
            case 6:
                return onRecognitionResult(args);
            case 7:
                return onTimeout(args);
            case 8:
                {
                    FaceProcessingUtils.DetectionData previous = (FaceProcessingUtils.DetectionData) args[0];
                    FaceProcessingUtils.DetectionData current = (FaceProcessingUtils.DetectionData) args[1];
                    if (isDetectionReady(current.detectionResultState)) {
                        spoofCounter = (idGlareCounter + 39) % 128;
                        if (!isSameDetection(previous, current)) {
                            int counter = spoofCounter + 37;
                            idGlareCounter = counter % 128;
                            return counter % 2 == 0 ? 47 : -2;
                        }
                    }
                    return 0;
                }
            case 9:
                {
                    SelfieActivity activity = (SelfieActivity) args[0];
                    double number = ((Number) args[1]).doubleValue();
                    Boolean flag = (Boolean) args[2];
                    String firstText = (String) args[3];
                    String secondText = (String) args[4];
                    int code = ((Number) args[5]).intValue();
                    activity.themeDisposables.b(r_2.just(new Object()).subscribeOn(qn0.a_2.c())
                            .observeOn(zl0.a_2.a()).map(value -> activity.onTimerTick(value))
                            .delay(1L, TimeUnit.SECONDS).observeOn(zl0.a_2.a())
                            .subscribe(value -> activity.onDelayedFeedback(number, flag, firstText, secondText, code,
                                    value), a_2::g));
                    spoofCounter = (idGlareCounter + 99) % 128;
                    return null;
                }
            case 10:
                return onSpoofCheck(args);
            case 11:
                {
                    SelfieActivity activity = (SelfieActivity) args[0];
                    Object value = args[1];
                    int counter = spoofCounter + 37;
                    idGlareCounter = counter % 128;
                    if (counter % 2 == 0) {
                        dispatch(new Object[]{activity}, 65592226, -65592221, System.identityHashCode(activity));
                        Object[] statusArgs = new Object[4];
                        statusArgs[0] = activity;
                        int onboard_sdk_mask_check_failed = com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_failed;
                        int onboard_sdk_state_destructive = com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive;
                        statusArgs[1] = onboard_sdk_mask_check_failed;
                        statusArgs[2] = Boolean.FALSE;
                        statusArgs[3] = onboard_sdk_state_destructive;
                        dispatch(statusArgs, -496105492, 496105493, onboard_sdk_mask_check_failed);
                        activity.binding.maskFailedView.setVisibility(1);
                        activity.fadeOutAndSetText(activity.binding.tvMessage, onboard_sdk_mask_check_failed,
                                onboard_sdk_state_destructive);
                    } else {
                        dispatch(new Object[]{activity}, 65592226, -65592221, System.identityHashCode(activity));
                        Object[] statusArgs = new Object[4];
                        statusArgs[0] = activity;
                        int onboard_sdk_mask_check_failed = com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_failed;
                        int onboard_sdk_state_destructive = com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive;
                        statusArgs[1] = onboard_sdk_mask_check_failed;
                        statusArgs[2] = Boolean.FALSE;
                        statusArgs[3] = onboard_sdk_state_destructive;
                        dispatch(statusArgs, -496105492, 496105493, onboard_sdk_mask_check_failed);
                        activity.binding.maskFailedView.setVisibility(0);
                        activity.fadeOutAndSetText(activity.binding.tvMessage, onboard_sdk_mask_check_failed,
                                onboard_sdk_state_destructive);
                    }
                    activity.refreshIdBlur();
                    return value;
                }
            case 12:
                return onMaskCheck(args);
            case 13:
                return onPresenterReady(args);
            case 14:
                {
                    SelfieActivity activity = (SelfieActivity) args[0];
                    DialogInterface dialog = (DialogInterface) args[1];
                    ((Number) args[2]).intValue();
                    spoofCounter = (idGlareCounter + 13) % 128;
                    activity.resetDelayedIntro();
                    idGlareCounter = (spoofCounter + 85) % 128;
                    return null;
                }
            case 15:
                {
                    Activity activity = (SelfieActivity) args[0];
                    idGlareCounter = (spoofCounter + 17) % 128;
                    if (activity.getWindow() != null) {
                        spoofCounter = (idGlareCounter + 61) % 128;
                        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                        attributes.screenBrightness = 1.0F;
                        activity.getWindow().setAttributes(attributes);
                        idGlareCounter = (spoofCounter + 17) % 128;
                    }
                    idGlareCounter = (spoofCounter + 99) % 128;
                    return null;
                }
            default:
                return dispatchDefault(args);
        }
    }

    private static void logThrowable(Throwable e) throws Exception {
        spoofCounter = (idGlareCounter + 103) % 128;
        int code = View.resolveSizeAndState(0, 0, 0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char key = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 20041);
        Object[] decoded = new Object[1];
        decodeSegments(code, "", key,
                "",
                "", decoded);
        a_2.h(e, ((String) decoded[0]).intern());
        idGlareCounter = (spoofCounter + 113) % 128;
    }

    private static Object disposeLocalization(Object[] args) {
        SelfieActivity activity = (SelfieActivity) args[0];
        int counter = idGlareCounter + 21;
        spoofCounter = counter % 128;
        if (counter % 2 != 0) {
            c_2 localizationDisposable = activity.localizationDisposable;
            throw null;
        }
        c_2 localizationDisposable = activity.localizationDisposable;
        if (localizationDisposable != null && !localizationDisposable.isDisposed()) {
            int branchCounter = spoofCounter + 53;
            idGlareCounter = branchCounter % 128;
            if (branchCounter % 2 == 0) {
                int code = 1967075379 / (ViewConfiguration.getJumpTapTimeout() / 88);
                char key = (char) Color.red(1);
                Object[] decoded = new Object[1];
                decodeSegments(code, "", key,
                        "",
                        "", decoded);
                a_2.d(((String) decoded[0]).intern(), new Object[1]);
            } else {
                int code = 1967075379 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char key = (char) Color.red(0);
                Object[] decoded = new Object[1];
                decodeSegments(code, "", key,
                        "",
                        "", decoded);
                a_2.d(((String) decoded[0]).intern());
            }
            activity.localizationDisposable.dispose();
        }
        idGlareCounter = (spoofCounter + 101) % 128;
        return null;
    }

    private void scheduleDelayedIntro() {
        spoofCounter = (idGlareCounter + 19) % 128;
        if (delayedIntroDisposables.f() == 0) {
            idGlareCounter = (spoofCounter + 69) % 128;
            SelfieActivity activity = this;
            delayedIntroDisposables.b(a0_2.Q(5L, TimeUnit.SECONDS).F(zl0.a_2.a())
                    .M(tick -> activity.onIntroDelayElapsed(tick)));
        }
    }

    private void applyPendingResult() {
        spoofCounter = (idGlareCounter + 71) % 128;
        SelfieScanResult result = pendingResult;
        applySelfieResult(result.deviceStats, result.isFaceMatched,
                result.isSpoofAttempt, result.maskConfidence,
                result.hasFaceMask, result.croppedSelfieImgPath,
                result.fullFrameSelfieImgPath, result.status,
                result.faceLoginResult);
        pendingResult = null;
        int counter = idGlareCounter + 93;
        spoofCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    private void hideCloseButton() {
        idGlareCounter = (spoofCounter + 99) % 128;
        binding.tvStatus.setVisibility(4);
        int counter = idGlareCounter + 115;
        spoofCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    private void startLocalizationTimer() {
        spoofCounter = (idGlareCounter + 13) % 128;
        int code = 41 - TextUtils.indexOf("", "", 0, 0);
        Object[] decoded = new Object[1];
        decodeText("",
                code, decoded);
        a_2.d(((String) decoded[0]).intern());
        SelfieActivity activity = this;
        c_2 disposable = localizationDisposable = r_2.timer(5L, TimeUnit.SECONDS).subscribeOn(qn0.a_2.c())
                .observeOn(zl0.a_2.a()).subscribe(tick -> activity.onTimerTick(tick), a_2::g);
        spoofDisposables.b(disposable);
        int counter = spoofCounter + 65;
        idGlareCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }
}
