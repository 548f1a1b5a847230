/*
 * Runs the selfie camera screen. It works with the injected SelfiePresenter, which detects faces,
 * captures, uploads and checks results; the activity reacts to the presenter's callbacks
 * (detection state, enroll, login, mask check, frame evaluation) by updating views, sending
 * TalkBack announcements and haptics, and publishing a SelfieScanResult. safeOnCreate must run
 * first: it injects the presenter, copies the intent extras into it and builds the
 * CompositeDisposables that later RxJava chains, timers and delays are added to; safeOnDestroy
 * clears them. Many helpers route through the static dispatch method, whose case number is the sum
 * of its first two int arguments. Static counters held in 0..127 are stepped on nearly every call,
 * and log texts and intent keys are rebuilt at runtime by decoder routines.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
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
import timber.log.Timber;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.core.content.ContextCompat;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.R;
import java.lang.reflect.Method;
import java.util.Map;
import kotlin.Unit;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.extensions.ViewExtensionsKt;
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.HapticFeedbackUtils;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import android.content.Intent;
import android.os.Bundle;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import java.util.HashMap;
import android.animation.AnimatorListenerAdapter;
import android.os.Process;
import android.view.animation.LinearInterpolator;
import androidx.annotation.DrawableRes;
import androidx.core.view.ViewKt;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import events.EventBus;
import logging.Logger;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import androidx.constraintlayout.widget.ConstraintSet;
import com.telrofen.recogkitandroid.Face;
import android.graphics.BitmapFactory;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.SelfieScanResultUtils;

/**
 * Camera screen that captures a selfie.
 *
 * Extension of {@link CameraActivity} to perform a face scan.
 */
public class SelfieActivity extends CameraActivity implements SelfieContract.View {
    /**
     * Byte table read by decodeBytes. While it is null the decoder takes a different first step,
     * so anything that fills it changes what decodeBytes produces.
     */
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
    /**
     * spoofCounter and idGlareCounter are the pair that most methods in the first part of the
     * class step. Each step sets one to (other + constant) % 128, so both stay in 0..127, and
     * several branches test whether the intermediate sum is even or odd.
     */
    private static int spoofCounter;
    private static int idGlareCounter;

    private boolean idBlurEnabled;
    private int localizationLanguageCode;
    private ImageView closeButton;
    private io.reactivex.disposables.CompositeDisposable spoofDisposables;
    /**
     * Held apart from spoofDisposables so that case 5 of dispatch can stop just this timer without
     * clearing the other subscriptions in that composite.
     */
    private Disposable localizationDisposable;
    OnboardSdkActivitySelfieCircleCameraBinding binding;
    private Vibrator vibrator;
    private io.reactivex.disposables.CompositeDisposable themeDisposables;
    SelfieScan.Mode scanMode;
    /**
     * Its size acts as a once-only gate for scheduleDelayedIntro: while it holds a disposable, no
     * second five-second timer is started.
     */
    private io.reactivex.disposables.CompositeDisposable delayedIntroDisposables;
    int exitConfirmationCode;

    @Inject
    SelfiePresenter presenter;

    private final PublishSubject<Object> idBlurEvents = PublishSubject.create();
    private FaceProcessingUtils.FaceProcessingState faceData = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    /**
     * Read and then cleared by applyPendingResult, which dereferences it without a null check, so
     * it must be set before that method runs.
     */
    private SelfieScanResult pendingResult = null;
    /**
     * When true, case 1 of dispatch returns at once and leaves the status text view unchanged.
     */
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
        // Traced values after this block: counterA 0, counterB 1, idGlareCounter 1, and
        // spoofCounter (1 + 67) % 128 = 68. The platform calls above it run for their side effects
        // only; their results are not stored.
        spoofCounter = (idGlareCounter + 67) % 128;
    }

    // Rebuilds a string from the encoded byte table, one running sum per character.
    private static String decodeBytes(short length, byte seed, int offset) {
        byte[] table = stringBytes;
        // The read index starts at 4 - 4 * offset, and the running value starts at seed + 108.
        int index = 4 - offset * 4;
        int value = seed + 108;
        int scaledLength = length * 4;
        // The output holds 1 - 4 * length bytes and the loop stops after writing index -4 *
        // length. Example: length -2 gives scaledLength -8, a 9-byte array and last = 8, so
        // indexes 0 through 8 are written before the string is built.
        byte[] out = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position;
        // With no table, the starting index is folded into the running value and one table slot is
        // skipped. Either way, writing begins at position 0.
        if (table == null) {
            int step = index;
            position = 0;
            index++;
            value += step;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte written is the running sum truncated to 8 bits; the next value adds the
            // following table byte, so every character depends on all the bytes before it.
            out[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char with that
                // low byte and a zero high byte, so byte -1 becomes char 0x00FF.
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
        // The switch key always equals selector + salt in int arithmetic; the hash argument
        // cancels out. Checking the eight bit patterns of (selector, salt, hash) shows that the
        // three bitwise terms weighted by 880 sum to zero. Example: 65592226 + (-65592221) = 5
        // reaches case 5. The callers in this class reach cases 0 to 13 and 15.
        int notSelector = ~selector;
        int notSalt = ~salt;
        int mixed = ~(selector | hash);
        int visibility = 5;
        switch (selector * 881 + salt * 881
                + (~(notSalt | hash) | (~(notSelector | notSalt) | ~(notSelector | hash))) * -880
                + (salt | ~(notSelector | ~hash) | mixed) * -880
                + mixed * 880) {
            // Case 1 sets the status text. args are the activity, a string resource id, a flag and
            // a color resource id.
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
                    // When the flag is set, the interim visibility comes from the counter parity;
                    // otherwise the view keeps its current visibility. In both paths the view is
                    // made visible further down, after the text is set.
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
                    // Auto-size is applied before the new text is set, so the text is laid out
                    // with the auto-size settings in place.
                    TextViewUtils.applyAutoSize(tvStatus);
                    tvStatus.setText(textRes);
                    // Only flagged updates restart the text animation; unflagged ones just swap
                    // the text.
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
            // Case 8 compares two detections. It returns 0 unless the current one is ready and
            // differs from the previous one; in that case it returns 47 or -2, depending on the
            // parity of spoofCounter + 37.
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
            // Case 9 shows feedback after a delay. args are the activity, a score, a Boolean, two
            // strings and an int result, which are passed on unchanged to onDelayedFeedback.
            case 9:
                {
                    SelfieActivity activity = (SelfieActivity) args[0];
                    double number = ((Number) args[1]).doubleValue();
                    Boolean flag = (Boolean) args[2];
                    String firstText = (String) args[3];
                    String secondText = (String) args[4];
                    int code = ((Number) args[5]).intValue();
                    // onTimerTick runs on the main thread inside map. delay then waits one second
                    // on RxJava's computation scheduler, which is why a second observeOn brings
                    // onDelayedFeedback back to the main thread. Errors go to Timber.e, and the
                    // subscription is kept in themeDisposables.
                    activity.themeDisposables.add(Observable.just(new Object()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(value -> activity.onTimerTick(value))
                            .delay(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(value -> activity.onDelayedFeedback(number, flag, firstText, secondText, code,
                                    value), Timber::e));
                    spoofCounter = (idGlareCounter + 99) % 128;
                    return null;
                }
            case 10:
                return onSpoofCheck(args);
            // Case 11 shows the mask-check failure. It stops the localization timer (case 5), sets
            // the status text through case 1 with the failure string and the destructive color,
            // shows maskFailedView, fades in the same message and refreshes the ID blur state.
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
                        // Both branches do the same work; only the visibility value given to
                        // maskFailedView differs, and it is chosen by counter parity.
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
                    // The input value is returned unchanged, so this case can sit inside an Rx map
                    // step; dispatchObject uses it that way.
                    return value;
                }
            case 12:
                return onMaskCheck(args);
            case 13:
                return onPresenterReady(args);
            // Case 14 handles a dialog click. The dialog and the button index are read but not
            // used; only resetDelayedIntro matters.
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
            // Case 15 raises this window's screen brightness to the maximum, 1.0. The setting
            // applies to this window only and is skipped when no window is attached.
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
                // Keys with no case of their own, for example 0 from handleResult, go to
                // dispatchDefault.
                return dispatchDefault(args);
        }
    }

    /**
     * Logs the throwable through Timber.e with a message that decodeSegments rebuilds at runtime,
     * stepping the shared counters before and after.
     */
    private static void logThrowable(Throwable e) throws Exception {
        spoofCounter = (idGlareCounter + 103) % 128;
        int code = View.resolveSizeAndState(0, 0, 0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char key = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 20041);
        Object[] decoded = new Object[1];
        decodeSegments(code, "", key,
                "",
                "", decoded);
        Timber.e(e, ((String) decoded[0]).intern());
        idGlareCounter = (spoofCounter + 113) % 128;
    }

    /**
     * Case 5 of dispatch. Most feedback paths call it first, so a pending localization timer
     * cannot fire on top of new feedback.
     */
    private static Object disposeLocalization(Object[] args) {
        SelfieActivity activity = (SelfieActivity) args[0];
        int counter = idGlareCounter + 21;
        spoofCounter = counter % 128;
        if (counter % 2 != 0) {
            Disposable localizationDisposable = activity.localizationDisposable;
            throw null;
        }
        Disposable localizationDisposable = activity.localizationDisposable;
        // A missing or already disposed timer is left alone, so calling this twice in a row is
        // harmless.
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
                Timber.d(((String) decoded[0]).intern(), new Object[1]);
            } else {
                int code = 1967075379 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char key = (char) Color.red(0);
                Object[] decoded = new Object[1];
                decodeSegments(code, "", key,
                        "",
                        "", decoded);
                Timber.d(((String) decoded[0]).intern());
            }
            // Disposing cancels the pending Observable.timer, so onTimerTick is not called for
            // this timer.
            activity.localizationDisposable.dispose();
        }
        idGlareCounter = (spoofCounter + 101) % 128;
        return null;
    }

    /**
     * Starts a five-second timer that calls onIntroDelayElapsed on the main thread.
     */
    private void scheduleDelayedIntro() {
        spoofCounter = (idGlareCounter + 19) % 128;
        // CompositeDisposable does not remove finished entries, so after one timer has been added,
        // later calls schedule nothing until the composite is cleared.
        if (delayedIntroDisposables.size() == 0) {
            idGlareCounter = (spoofCounter + 69) % 128;
            SelfieActivity activity = this;
            delayedIntroDisposables.add(Single.timer(5L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(tick -> activity.onIntroDelayElapsed(tick)));
        }
    }

    /**
     * Replays a stored SelfieScanResult through applySelfieResult field by field, then drops it so
     * the same result is not applied twice.
     */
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
        // 4 is View.INVISIBLE: the status text is hidden but keeps its place in the layout.
        binding.tvStatus.setVisibility(4);
        int counter = idGlareCounter + 115;
        spoofCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Logs a decoded message and starts a five-second timer whose tick is handled by onTimerTick
     * on the main thread.
     */
    private void startLocalizationTimer() {
        spoofCounter = (idGlareCounter + 13) % 128;
        int code = 41 - TextUtils.indexOf("", "", 0, 0);
        Object[] decoded = new Object[1];
        decodeText("",
                code, decoded);
        Timber.d(((String) decoded[0]).intern());
        SelfieActivity activity = this;
        // The timer runs on the io scheduler and delivers on the main thread, so onTimerTick may
        // touch views.
        Disposable disposable = localizationDisposable = Observable.timer(5L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> activity.onTimerTick(tick), Timber::e);
        // The same disposable is stored in localizationDisposable for targeted cancellation (case
        // 5) and in spoofDisposables for bulk cleanup.
        spoofDisposables.add(disposable);
        int counter = spoofCounter + 65;
        idGlareCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }
    private final PublishSubject<Object> idBlurBus = PublishSubject.create();
    private FaceProcessingUtils.FaceProcessingState idGlareState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    private boolean idBlurFlag;
    private ImageView closeButtonView;
    private io.reactivex.disposables.CompositeDisposable introDisposables;
    // Key material for the string decoder.
    private static char themeKey;
    private static char recognitionKeyA;
    private static char spoofKeyA;
    private static char recognitionKeyB;

    // Counters stepped throughout the class; some branches depend on their parity.
    private static int decodeCounter;
    private static int decodeSeed;

    // Decodes an encoded string two chars at a time, 16 rounds per block. The round function
    // and the cursor step are resolved reflectively and cached.
    private static void decipher(String encoded, int length, Object[] out) {
        try {
            int step = decodeSeed;
            decodeCounter = (step + 107) % 128;
            Object source;
            if (encoded != null) {
                step += 83;
                decodeCounter = step % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            blocks:
            while (true) {
                int index = cursor.position;
                if (index >= input.length) {
                    break;
                }
                pair[0] = input[index];
                index++;
                pair[1] = input[index];
                // The round sum starts at 58224 and drops by 40503 each round, in int arithmetic.
                // Example: after one round it is 17721 and after two it is -22782.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        decodeCounter = (decodeSeed + 33) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        // Java's + binds tighter than ^, so this computes (left + sum) ^ ((left <<
                        // 4) + key char), where the key char is the low 16 bits of the XOR of
                        // recognitionKeyB and the long constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (recognitionKeyB ^ 0x1fb2fb6080829335L);
                        int shifted = left >>> 5;
                        char key = spoofKeyA;
                        Object[] args;
                        Map cache;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            // The round function is cached in CommonConfigBuilder.methodCache
                            // under 450110991. On a miss, its class is resolved, a public static
                            // method taking four ints is found by name and cached, so later rounds
                            // and calls skip the reflective lookup.
                            cache = CommonConfigBuilder.methodCache;
                            method = cache.get(450110991);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char updatedRight;
                        try {
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 37, (char) (ExpandableListView.getPackedPositionGroup(0L) + 26629),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3085);
                                byte zero = 0;
                                method = owner.getMethod(decodeString(zero, zero, zero), intType, intType, intType, intType);
                                cache.put(450110991, method);
                            }
                            // invoke with a null receiver calls the method as static; the boxed
                            // result is cast to Character to get the new right half.
                            updatedRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        // The right half is stored before the left half is computed, because the
                        // left update reads the new right value. Swapping these steps would change
                        // every output pair.
                        pair[1] = updatedRight;
                        char nextLeft = pair[0];
                        int nextMixed = updatedRight + sum
                                ^ (updatedRight << 4) + (char) (int) (themeKey ^ 0x1fb2fb6080829335L);
                        int nextShifted = updatedRight >>> 5;
                        char nextKey = recognitionKeyA;
                        char updatedLeft;
                        try {
                            Object[] nextArgs = new Object[4];
                            nextArgs[3] = (int) nextKey;
                            nextArgs[2] = nextShifted;
                            nextArgs[1] = nextMixed;
                            nextArgs[0] = (int) nextLeft;
                            Object nextMethod = cache.get(450110991);
                            if (nextMethod == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass(Color.rgb(0, 0, 0) + 16777253,
                                        (char) (26629 - KeyEvent.normalizeMetaState(0)),
                                        KeyEvent.getDeadChar(0, 0) + 3085);
                                byte zero = 0;
                                String name = decodeString(zero, zero, zero);
                                Class[] parameterTypes = new Class[4];
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                nextMethod = owner.getMethod(name, parameterTypes);
                                cache.put(450110991, nextMethod);
                            }
                            updatedLeft = (Character) ((Method) nextMethod).invoke(null, nextArgs);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        pair[0] = updatedLeft;
                        sum -= 40503;
                        round++;
                        decodeSeed = (decodeCounter + 41) % 128;
                        continue;
                    }
                    // After 16 rounds the pair is written at the current cursor position. The
                    // method cached under 2107310261 then receives the cursor twice and moves it
                    // to the next pair before the outer loop continues.
                    int position = cursor.position;
                    output[position] = pair[0];
                    output[position + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(2107310261);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class owner = (Class) CommonConfigBuilder.resolveClass((fraction > 0.0F ? 1
                                    : fraction == 0.0F ? 0 : -1) + 37,
                                    (char) ((android.os.Process.myPid() >> 22) + 26629),
                                    TextUtils.indexOf("", '0', 0) + 3086);
                            byte zero = 0;
                            method = owner.getMethod(decodeString(zero, (byte) (zero | 6), zero), Object.class, Object.class);
                            cache.put(2107310261, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue blocks;
                    } catch (Throwable t) {
                        error = t;
                    }
                    break;
                }
                // Reflective calls wrap thrown exceptions, so the underlying cause is rethrown
                // when there is one; otherwise the caught error itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The output array matches the input length. The length argument cuts the final string
            // to the wanted number of characters.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            // sneakyThrow lets a checked Throwable leave a method that declares no checked
            // exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reports whether the view carries any tag. setViewTag attaches a new Object and clearViewTag
     * sets the tag to null, so a tag works as a simple marker.
     */
    private static Object hasViewTag(Object[] args) {
        if (((View) args[0]).getTag() != null) {
            spoofCounter = (idGlareCounter + 125) % 128;
            return Boolean.TRUE;
        }
        int base = spoofCounter;
        int n = base + 125;
        idGlareCounter = n % 128;
        if ((n % 2 == 0)) {
            throw null;
        }
        return Boolean.FALSE;

    }

    /**
     * Logs a decoded message at info level and hides hintOverlay through hideView, which also
     * clears any animation on it.
     */
    private void showIdBlur() {
        spoofCounter = (idGlareCounter + 35) % 128;
        int blue = Color.blue(0);
        char key = (char) (21141 - Gravity.getAbsoluteGravity(0, 0));
        String s = "";
        Object[] out = new Object[1];
        decodeSegments(blue, s, key, "", "", out);
        String decoded = (String) out[0];
        String intern = decoded.intern();
        Timber.i(intern);
        hideView(binding.hintOverlay);
        idGlareCounter = (spoofCounter + 93) % 128;
    }

    /**
     * Returns Unit so it can be passed where a Kotlin function returning Unit is expected. It asks
     * the presenter to retry processing with the flag set to true.
     */
    private Unit onRetryProcessing() {
        int step = spoofCounter + 9;
        idGlareCounter = step % 128;
        int parity = step % 2;
        presenter.retryProcessing(true);
        return Unit.INSTANCE;
    }

    /**
     * Hides the hint overlay, shows the camera frame, hides the result panel without freeing its
     * space, then runs the ID blur check.
     */
    private void showIdGlareLayout() {
        int step = idGlareCounter + 73;
        spoofCounter = step % 128;
        int parity = step % 2;
        hideView(binding.hintOverlay);
        binding.cameraFrame.setVisibility(View.VISIBLE);
        binding.resultPanel.setVisibility(View.INVISIBLE);
        showIdBlurCheck();
        idGlareCounter = (spoofCounter + 109) % 128;
    }
    /**
     * Replaces both the silhouette and its overlay with the narrow drawables, so the two stay
     * matched.
     */
    private void setSilhouettes() {
        int base = spoofCounter;
        idGlareCounter = (base + 93) % 128;
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.onboard_sdk_selfie_silhouette_narrow);
        binding.silhouette.setImageDrawable(drawable);
        ImageView imageView = binding.silhouetteOverlay;
        Drawable overlayDrawable = ContextCompat.getDrawable(this, R.drawable.onboard_sdk_selfie_silhouette_overlay_narrow);
        imageView.setImageDrawable(overlayDrawable);
        idGlareCounter = (spoofCounter + 83) % 128;
    }
    private void fadeInLocalization() {
        spoofCounter = (idGlareCounter + 103) % 128;
        // Alpha is set to 0 before the view becomes visible, so it does not show at full opacity
        // for a frame before the fade starts.
        binding.silhouetteOverlay.setAlpha(0.0f);
        binding.silhouetteOverlay.setVisibility(View.VISIBLE);
        ImageView imageView = binding.silhouetteOverlay;
        int n = 5 + (android.os.Process.myTid() >> 22);
        String s = "";
        Object[] out = new Object[1];
        decipher(s, n, out);
        String intern = ((String) out[0]).intern();
        float[] alphaValues = new float[2];
        alphaValues[0] = 0.0f;
        alphaValues[1] = 1.0f;
        // The animated property name is produced at runtime by decipher. The animator moves that
        // property from 0 to 1 over 500 ms.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, intern, alphaValues);
        fadeIn.setDuration(500L);
        fadeIn.start();
        spoofCounter = (idGlareCounter + 97) % 128;
    }
    private void animateOverlay() {
        int n = 24 - TextUtils.indexOf("", "", 0, 0);
        String s = "";
        Object[] out = new Object[1];
        decipher(s, n, out);
        String decoded = (String) out[0];
        String intern = decoded.intern();
        Timber.d(intern);
        Context context = getApplicationContext();
        Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.onboard_sdk_slide_up_overshoot);
        Context scaleInContext = getApplicationContext();
        Animation scaleIn = AnimationUtils.loadAnimation(scaleInContext, R.anim.onboard_sdk_scale_in);
        SelfieActivity selfieActivity = this;
        // The capture button slides up first, and only when that animation ends does popInView
        // scale in and become visible, so the two animations run one after the other.
        Animation.AnimationListener slideUpListener = new Animation.AnimationListener() {
            private static int counterA = 1;
            private static int counterB;

            @Override  // android.view.animation.Animation$AnimationListener
            public void onAnimationEnd(Animation animation) {
                int n = counterB;
                counterA = (n + 121) % 128;
                selfieActivity.binding.popInView.startAnimation(scaleIn);
                selfieActivity.binding.popInView.setVisibility(View.VISIBLE);
                counterA = (counterB + 19) % 128;
            }

            @Override  // android.view.animation.Animation$AnimationListener
            public void onAnimationRepeat(Animation animation) {
                int n = counterA + 99;
                counterB = n % 128;
                if ((n % 2 != 0)) {
                    throw null;
                }
            }

            @Override  // android.view.animation.Animation$AnimationListener
            public void onAnimationStart(Animation animation) {
                counterB = (counterA + 105) % 128;
            }
        };
        slideUp.setAnimationListener(slideUpListener);
        binding.captureButton.startAnimation(slideUp);
        binding.captureButton.setVisibility(View.VISIBLE);
        spoofCounter = (idGlareCounter + 29) % 128;
    }
    /**
     * Puts the view state back to the capture guide: guide, overlay, silhouette and camera frame
     * visible; result panel, recognition label and status icon invisible; hint overlay gone; intro
     * text restored; ID blur check run.
     */
    private void showRecognitionUi() {
        spoofCounter = (idGlareCounter + 83) % 128;
        binding.guideContainer.setVisibility(View.VISIBLE);
        overlayView.setVisibility(View.VISIBLE);
        binding.silhouette.setVisibility(View.VISIBLE);
        binding.cameraFrame.setVisibility(View.VISIBLE);
        binding.resultPanel.setVisibility(View.INVISIBLE);
        binding.recognitionLabel.setVisibility(View.INVISIBLE);
        binding.statusIcon.setVisibility(View.INVISIBLE);
        hideView(binding.hintOverlay);
        binding.messageText.setText(this.getIntroText());
        showIdBlurCheck();
        spoofCounter = (idGlareCounter + 41) % 128;
    }

    /**
     * Works only while TalkBack is active and the presenter is in manual capture mode. It moves
     * accessibility focus to the capture button and, three seconds later, calls
     * onAccessibilityFocus.
     */
    private void scheduleAccessibilityFocus() {
        idGlareCounter = (spoofCounter + 27) % 128;
        boolean talkBackActive = this.isAccessibilityTalkBackActive();
        if (talkBackActive) {
            idGlareCounter = (spoofCounter + 95) % 128;
            if (!presenter.isManualCaptureMode()) {
                return;
            }
            // The focus event is sent only when the button does not already have accessibility
            // focus, which avoids a repeated announcement.
            if (!binding.captureButton.isAccessibilityFocused()) {
                spoofCounter = (idGlareCounter + 39) % 128;
                // 8: AccessibilityEvent.TYPE_VIEW_FOCUSED
                binding.captureButton.sendAccessibilityEvent(8);
            }
            SelfieActivity selfieActivity = this;
            Runnable focusAction = () -> selfieActivity.onAccessibilityFocus();
            // The Handler uses the Looper of the thread that creates it, so onAccessibilityFocus
            // runs on the calling thread's queue after 3000 ms.
            new Handler().postDelayed(focusAction, 3000L);
        }
    }
    private void hideSpoofHint() {
        int step = idGlareCounter + 87;
        spoofCounter = step % 128;
        int parity = step % 2;
        // Hides the guide container without freeing its space and puts the intro text back in the
        // message view.
        binding.guideContainer.setVisibility(View.INVISIBLE);
        binding.messageText.setText(this.getIntroText());
    }

    private void checkSpoofStep(View view) {
        int step = spoofCounter + 37;
        idGlareCounter = step % 128;
        int parity = step % 2;
        this.updateSpoofState();
        if (parity == 0) {
            throw null;
        }
        int nextStep = spoofCounter + 109;
        idGlareCounter = nextStep % 128;
        if ((nextStep % 2 == 0)) {
            int unused = 87 / 0;
        }
    }

    /**
     * Hides the overlay and fades in the intro text. ENROLL mode then runs the presenter's
     * ideal-capture-environment test on the io scheduler and passes the result to
     * onIdealCaptureEnvironmentResult; other modes report the environment as found right away.
     */
    private void showSpoofStep() {
        spoofCounter = (idGlareCounter + 93) % 128;
        overlayView.setVisibility(View.INVISIBLE);
        fadeInText(binding.messageText, this.getIntroText(), R.color.onboard_sdk_TextColorDefault, true);
        if (presenter.getMode() == SelfieScan.Mode.ENROLL) {
            SelfieActivity selfieActivity = this;
            themeDisposables.add(presenter.getIdealCaptureEnvironmentTestSingle().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(integer -> selfieActivity.onIdealCaptureEnvironmentResult(integer), Timber::e));
            return;
        }
        presenter.onIdealCaptureEnvironmentFound();
        idGlareCounter = (spoofCounter + 23) % 128;
    }
    private void startThemeAnimation() {
        spoofCounter = (idGlareCounter + 1) % 128;
        SelfieActivity selfieActivity = this;
        ((Animator) dispatchCall(new Object[]{this, true, (Runnable) () -> selfieActivity.resetIdGlare(), (Runnable) () -> selfieActivity.resetSpoof()}, 1393295299, -1393295286, System.identityHashCode(this))).start();
        int step = spoofCounter + 5;
        idGlareCounter = step % 128;
        if ((step % 2 == 0)) {
            throw null;
        }
    }

    /**
     * Set by initKeyData together with keyOffset.
     */
    private static byte[] keyBytes = null;

    private static int keyOffset = 0;

    private static char recognitionCharA;

    private static char recognitionCharB;

    // Counters updated on nearly every call; their parity drives the branches below.
    private static int spoofStateSeed;

    private static int glareStateSeed;

    private boolean manualCaptureEnabled;

    private int defaultCameraId;

    private ImageView headerImage;

    private io.reactivex.disposables.CompositeDisposable timeoutDisposable;

    private io.reactivex.disposables.CompositeDisposable detectionDisposable;

    SelfieScan.Mode mode;

    private io.reactivex.disposables.CompositeDisposable introDisposable;

    int screenState;

    /**
     * startCapture pushes a fresh Object here for each capture tap.
     */
    private final PublishSubject<Object> captureRequests = PublishSubject.create();

    /**
     * Set to true by startSelfieFlow once face detection is turned off.
     */
    private FaceProcessingUtils.FaceProcessingState faceProcessingState = FaceProcessingUtils.FaceProcessingState.NO_FACE;

    private SelfieScanResult selfieScanResult = null;

    private boolean faceDetected = false;

    private boolean detectionStopped = false;

    /**
     * Despite its name, this stops detection: it marks detection as stopped, logs, turns face
     * detection off, hides the face frame and cancels pending work.
     */
    private void startSelfieFlow() {

        spoofStateSeed = (glareStateSeed + 109) % 128;
        detectionStopped = true;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
        char key = (char) (-1 - MotionEvent.axisFromString(""));
        Object[] result = new Object[1];
        decodeString(i, "", key,
                "",
                "", result);
        Timber.i(((String) result[0]).intern());
        setFaceDetectionEnabled(false);
        binding.faceFrame.setVisibility(View.INVISIBLE);
        cancelPendingWork();

        int i1 = spoofStateSeed + 67;
        glareStateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }

    }

    public static void initKeyData() {
        keyBytes = new byte[]{};
        keyOffset = 163;
    }

    /**
     * clear() disposes every subscription in introDisposable but leaves the composite usable,
     * unlike dispose(). Both branches clear it; they differ only in the counter step that follows.
     */
    private void disposeOnboardingIntro() {

        int i = spoofStateSeed + 49;
        glareStateSeed = i % 128;
        if (i % 2 == 0) {
            introDisposable.clear();
            int i1 = 91 / 0;
        } else {
            introDisposable.clear();
        }
        int i1 = glareStateSeed + 109;
        spoofStateSeed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }

    }

    /**
     * Returns the string resource id chosen by the presenter for the processing message.
     */
    private int getProcessingText() {

        int i = spoofStateSeed + 95;
        glareStateSeed = i % 128;
        if (i % 2 == 0) {
            presenter.getProcessingText();
            throw null;
        }
        int processingText = presenter.getProcessingText();
        int i1 = spoofStateSeed + 31;
        glareStateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return processingText;

    }

    /**
     * Hides hintView without freeing its space.
     */
    private void hideLocalizationLanguage() {

        spoofStateSeed = (glareStateSeed + 57) % 128;
        binding.hintView.setVisibility(View.INVISIBLE);
        glareStateSeed = (spoofStateSeed + 117) % 128;
    }

    private void showCloseButtonIcon() {

        int i = glareStateSeed + 29;
        spoofStateSeed = i % 128;
        int i1 = i % 2;
        closeButton.setVisibility(View.VISIBLE);

    }

    /**
     * TalkBack announcement made when manual capture mode is entered. Both branches speak the same
     * string.
     */
    private void speakManualModeHint() {

        int i = spoofStateSeed + 19;
        glareStateSeed = i % 128;
        if (i % 2 == 0) {
            talkBackAccessibilityText(R.string.onboard_sdk_voice_over_face_scan_enter_manual_mode);
            int i1 = 18 / 0;
        } else {
            talkBackAccessibilityText(R.string.onboard_sdk_voice_over_face_scan_enter_manual_mode);
        }
        int i1 = spoofStateSeed + 61;
        glareStateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }

    }

    private void dispatchSelfieStep() {

        // Case 3 of dispatch, which hands the activity to onFaceDetected.
        dispatch(new Object[]{this}, -712156664, 712156667, System.identityHashCode(this));
    }

    /**
     * Blocks a second tap on the capture button, hides the hint, starts the rotating capture
     * borders and then signals a capture through captureRequests.
     */
    private void startCapture() {

        ViewExtensionsKt.preventDoubleClick(binding.captureButton);
        hideLocalizationLanguage();
        showDetectingAnimation();
        captureRequests.onNext(new Object());
        int i = spoofStateSeed + 19;
        glareStateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Case-style handler that asks the presenter to take a picture; args[1] is read but not used.
     */
    private static Object invokeTakePicture(Object[] args) {
        SelfieActivity activity = (SelfieActivity) args[0];
        Object argument = args[1];
        spoofStateSeed = (glareStateSeed + 113) % 128;
        activity.presenter.takePicture();
        int i = spoofStateSeed + 45;
        glareStateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Logs, then switches the UI to manual capture: stops auto capture, hides detection feedback
     * and the face guide, shows the manual button, prepares the manual mode view, updates its
     * text, resets progress and refreshes the layout.
     */
    @Override
    public void enteredManualCaptureMode() {
        glareStateSeed = (spoofStateSeed + 9) % 128;
        int i = 1090694689 - Color.red(0);
        char key = (char) (-16715563 - Color.rgb(0, 0, 0));
        Object[] result = new Object[1];
        decodeString(i, "", key,
                "",
                "", result);
        Timber.d(((String) result[0]).intern());
        stopAutoCapture();
        hideDetectionFeedback();
        hideFaceGuide();
        showManualCaptureButton();
        prepareManualModeView(binding.manualModeView);
        updateManualModeText();
        resetProgress();
        refreshManualModeLayout();
        int i1 = glareStateSeed + 79;
        spoofStateSeed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }

    }

    public final void applyTextViewState(TextView tv, int containerVisibility, int textResId) {
        int i2 = glareStateSeed + 85;
        spoofStateSeed = i2 % 128;
        // The fourth fadeInText argument comes from counter parity: it is true when glareStateSeed
        // + 85 is odd.
        fadeInText(tv, containerVisibility, textResId, i2 % 2 != 0);
        int i3 = spoofStateSeed + 5;
        glareStateSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Result codes: a negative rotation is returned as the code (for example -1 gives code -1,
     * with no bitmap), a missing frame gives -2, and otherwise the code comes from comparing
     * detections on the latest frame.
     */
    @Override
    public IdealEnvironmentTestResult evaluateFrameForIdealCaptureEnvironmentTest(int deviceRotationDegrees) throws Exception {

        int i1 = spoofStateSeed + 91;
        glareStateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (deviceRotationDegrees < 0) {
            return new IdealEnvironmentTestResult(deviceRotationDegrees, null, null);
        }

        // Uses the last complete preview frame. Without one there is nothing to evaluate, hence
        // the -2 result.
        byte[] imageBuffer = cameraPreview.getLastCompleteFrameBytes();
        if (imageBuffer == null) {
            return new IdealEnvironmentTestResult(-2, null, null);
        }

        FaceProcessingUtils.DetectionData detectionData = presenter.getDetectionData();
        // The frame bytes are turned into a bitmap synchronously, and a detection without position
        // constraints is run on it, so it can be compared with the presenter's constrained
        // detection data.
        Bitmap bitmap = cameraPreview.getSinglePreviewFrameSynchronous(imageBuffer);
        FaceProcessingUtils.DetectionData noConstraintsDetection =
                presenter.getSelfieDetectionResultNoConstraints(bitmap);
        int faceConditionCode;

        // Manual capture mode evaluates the frame through this instance.
        if (presenter.isManualCaptureMode()) {
            int i2 = spoofStateSeed + 5;
            glareStateSeed = i2 % 128;
            if (i2 % 2 == 0) {
                ((Integer) dispatch(new Object[]{this, detectionData, noConstraintsDetection}, 248801972,
                        -248801960, System.identityHashCode(this))).intValue();
                throw null;
            }
            faceConditionCode = ((Integer) dispatch(new Object[]{this, detectionData, noConstraintsDetection},
                    248801972, -248801960, System.identityHashCode(this))).intValue();
        } else {
            // Outside manual mode, case 8 compares the presenter's detection data with the
            // unconstrained result: 0 means not ready or unchanged, otherwise 47 or -2.
            faceConditionCode = ((Integer) dispatch(new Object[]{detectionData, noConstraintsDetection},
                    1658495832, -1658495824, (int) System.currentTimeMillis())).intValue();
            glareStateSeed = (spoofStateSeed + 125) % 128;
        }

        // The result carries the code, the bitmap used (for the later steps) and the name of the
        // CameraFacing frame source.
        return new IdealEnvironmentTestResult(
                faceConditionCode,
                bitmap,
                ZoomFrameSource.CameraFacing.name());
    }

    @Override
    public Single<Integer> evaluateFrameForIdealCaptureEnvironmentTestFallbackSingle() {

        spoofStateSeed = (glareStateSeed + 77) % 128;
        // Emits -2 right away, the same code as a missing frame in the synchronous evaluation.
        Single single = Single.just(-2);
        int i = spoofStateSeed + 3;
        glareStateSeed = i % 128;
        if (i % 2 == 0) {
            int i1 = 29 / 0;
        }

        return single;
    }

    @Override
    public CameraPreviewType getCameraType() {
        int i = spoofStateSeed + 75;
        glareStateSeed = i % 128;
        if (i % 2 == 0) {
            CameraPreviewType type = CameraPreviewType.FULLSCREEN;
            throw null;
        }
        // This screen uses the fixed-width preview layout.
        return CameraPreviewType.FIXED_WIDTH;

    }

    @Override
    public int getDefaultCameraId() {
        int i = spoofStateSeed + 105;
        glareStateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return defaultCameraId;

    }

    @NonNull
    @Override
    public Modules getModule() {
        spoofStateSeed = (glareStateSeed + 123) % 128;
        // Also used as the module tag for the events this screen sends.
        Modules modules = Modules.SELFIE;
        int c = glareStateSeed + 69;
        spoofStateSeed = c % 128;
        if (c % 2 != 0) {
            throw null;
        }
        return modules;

    }

    @NonNull
    @Override
    public ScreenName getScreenName() {
        glareStateSeed = (spoofStateSeed + 93) % 128;
        ScreenName screenName = ScreenName.SELFIE_CAMERA_CAPTURE;
        int c2 = spoofStateSeed + 43;
        glareStateSeed = c2 % 128;
        if (c2 % 2 == 0) {
            throw null;
        }
        return screenName;

    }

    /**
     * Publishes an error result when the camera permission is denied.
     *
     * @param cause
     */
    @Override
    public void handlePermissionDenied(Exception cause) {

        presenter.publishResult(
                new SelfieScanResult(ResultCode.ERROR, cause));
        int i = glareStateSeed + 43;
        spoofStateSeed = i % 128;
        if (i % 2 != 0) {
            int i1 = 72 / 0;
        }

    }

    /**
     * Whether this screen supports delayed on-boarding.
     *
     * @return true to support delayed on-boarding
     */
    @Override
    public boolean isDelayedOnboardingSupported() {
        int i = spoofStateSeed + 47;
        glareStateSeed = i % 128;
        return i % 2 != 0;

    }

    @Override
    public boolean isVoiceOverActive() {

        int i = glareStateSeed + 43;
        spoofStateSeed = i % 128;
        if (i % 2 != 0) {
            isAccessibilityTalkBackActive();
            throw null;
        }
        return isAccessibilityTalkBackActive();

    }

    @Override
    public void onBackPressed() {
        spoofStateSeed = (glareStateSeed + 97) % 128;
        // The back key opens the exit flow with onDialogClick as the callback instead of calling
        // super, so back does not close the screen directly.
        handleExit(this::onDialogClick);
        spoofStateSeed = (glareStateSeed + 121) % 128;
    }

    @Override
    public void onCameraAngleMeasured(float cameraAngleRelativeToEarthGravity, boolean showSystemConstraintsFailureHint) {

        int i = glareStateSeed + 87;
        spoofStateSeed = i % 128;
        if (i % 2 != 0) {
            super.onCameraAngleMeasured(cameraAngleRelativeToEarthGravity, showSystemConstraintsFailureHint);
            throw null;
        }
        super.onCameraAngleMeasured(cameraAngleRelativeToEarthGravity, showSystemConstraintsFailureHint);

        // runOnUiThread runs the hint at once on the main thread, or posts it there from any other
        // thread. The hint is shown only when the flag asks for it, after the base class has
        // handled the angle.
        if (showSystemConstraintsFailureHint) {
            int i1 = glareStateSeed + 37;
            spoofStateSeed = i1 % 128;
            if (i1 % 2 != 0) {
                runOnUiThread(() -> SelfieActivity.this.showCameraAngleHint());
                int i2 = 92 / 0;
            } else {
                runOnUiThread(() -> SelfieActivity.this.showCameraAngleHint());
            }

        }

    }

    /**
     * Runs once the camera streams. Order: base handling, face detection, camera-opened event,
     * capture and close buttons, full brightness (case 15), progress bar hidden, TalkBack notice,
     * and the minimum face width computed from the face frame and preview and passed to the
     * presenter.
     */
    @Override
    public void onCameraStreamingStartedConditionally() {

        int i = spoofStateSeed + 55;
        glareStateSeed = i % 128;
        if (i % 2 != 0) {
            super.onCameraStreamingStartedConditionally();
            startFaceDetection();
            EventUtils.sendCameraOpenedEvent(getRepo(),
                    Event.CAMERA_SELFIE,
                    getModule(),
                    getScreenName(),
                    cameraFacing);

            setupCaptureButton();
            setupCloseButton();

            // Case 15 raises the window brightness to 1.0 while the camera is open.
            dispatch(new Object[]{this}, 1022392681, -1022392666, System.identityHashCode(this));
            View progressBar = binding.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_camera_activated);
            CameraPreviewUtils.computeMinFaceWidth(
                    binding.faceFrame,
                    cameraPreview,
                    presenter::setMinFaceWidth
            );
            spoofStateSeed = (glareStateSeed + 39) % 128;
            return;

        }
        super.onCameraStreamingStartedConditionally();
        startFaceDetection();
        EventUtils.sendCameraOpenedEvent(getRepo(),
                Event.CAMERA_SELFIE,
                getModule(),
                getScreenName(),
                cameraFacing);
        setupCaptureButton();
        setupCloseButton();
        dispatch(new Object[]{this}, 1022392681, -1022392666, System.identityHashCode(this));
        ProgressBar progressBar = binding.progressBar;
        throw null;
    }
    private static int stateOne;
    private static int stateTwo;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private final PublishSubject<Object> subject = PublishSubject.create();
    /**
     * State from the previous onDetectionResult call. Transition checks compare against it, so
     * repeated identical states do not repeat haptics or animations.
     */
    private FaceProcessingUtils.FaceProcessingState faceState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    /**
     * Gates the blur and too-dark feedback cases: while it is false those states show nothing.
     */
    private boolean tooDark;
    private boolean viewsHidden = false;
    int exitConfirmation;

    /**
     * Maps a face processing state to on-screen feedback, a TalkBack announcement and sometimes
     * haptics. Almost every case first stops the localization timer through case 5, so a pending
     * timer cannot fire over the new feedback.
     */
    @Override
    public void onDetectionResult(FaceProcessingUtils.FaceProcessingState state) {
        int i = stateOne + 87;
        stateTwo = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = new Object[1];
            decodeText("", 38 << KeyEvent.normalizeMetaState(1), objArr);
            String message = ((String) objArr[0]).intern();
            Object[] logArgs = new Object[1];
            logArgs[1] = state;
            Timber.i(message, logArgs);
        } else {
            Object[] objArr2 = new Object[1];
            decodeText("", 21 - KeyEvent.normalizeMetaState(0), objArr2);
            Timber.i(((String) objArr2[0]).intern(), state);
        }
        // Feedback for the new face processing state
        switch (SelfieActivity$5.$SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[state.ordinal()]) {
            case 1:
                onFaceFound();
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                // The face-found work (new-face handling, view updates, detecting animation,
                // haptic pulse) runs only on the change into FACE_DETECTED, not on every frame
                // that still shows a face.
                if (this.faceState != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                    onNewFaceDetected();
                    updateDetectedViews();
                    showDetectingAnimation();
                    HapticFeedbackUtils.executeHapticFeedback(this.vibrator, true);
                }
                break;
            case 2:
            case 3:
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_face_tilted, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_tilted);
                break;
            case 4:
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_face_rotated_left, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_rotated_left);
                break;
            case 5:
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_face_rotated_right, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_rotated_right);
                break;
            case 6:
                handlePositionFeedback();
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_face_too_far, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_too_far);
                break;
            case 7:
                handlePositionFeedback();
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_face_too_close, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_too_close);
                break;
            case 8:
                if (this.tooDark) {
                    prepareFeedback();
                    dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                    showFeedback(R.string.onboard_sdk_feedback_blurred_crop, false);

                    talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_blurred_crop);
                }
                break;
            case 9:
                handlePositionFeedback();
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_align_face, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_align_face);
                break;
            case 10:
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_remove_lenses, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_remove_lenses);
                break;
            case 11:
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_face_mask_detected, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_mask_detected);
                break;
            case 12:
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_open_eyes, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_open_eyes);
                break;
            case 13:
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_remove_head_cover, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_remove_head_cover);
                break;
            case 14:
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_multiple_faces_detected, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_multiple_faces_detected);
                break;
            case 15:
                // The no-face reset runs only when the previous state had a face, so a run of
                // empty frames triggers it once. The two branches differ only in the visibility
                // values chosen by counter parity.
                if (this.faceState != FaceProcessingUtils.FaceProcessingState.NO_FACE) {
                    int i1 = stateTwo + 113;
                    stateOne = i1 % 128;
                    if (i1 % 2 != 0) {
                        prepareFeedback();
                        resetFaceGuide();
                        this.binding.noFaceHint.setVisibility(1);
                        this.binding.borderImage.setVisibility(5);
                        dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                    } else {
                        prepareFeedback();
                        resetFaceGuide();
                        this.binding.noFaceHint.setVisibility(0);
                        this.binding.borderImage.setVisibility(4);
                        dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                    }
                    onFaceLost();
                }
                break;
            case 16:
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_feedback_align_face, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_align_face);
                break;
            case 17:
                EventUtils.sendEvent(getRepo(), Event.SELFIE_UPLOAD_PROGRESS, Modules.SELFIE, getScreenName());
                // Upload progress is drawn on the main thread through runOnUiThread, after the
                // event has been sent.
                runOnUiThread(() -> showUploadProgress());
                break;
            case 18:
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                showFeedback(R.string.onboard_sdk_face_scan_not_operational, false);

                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_scan_not_operational);
                break;
            case 19:
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                int getReady = R.string.onboard_sdk_face_scan_get_ready;
                showFeedback(getReady, false);

                talkBackAccessibilityText(getReady);
                HapticFeedbackUtils.executeHapticFeedback(this.vibrator, true);
                // The face frame rotates with the get-ready borders, the same rotation helper used
                // for the capture borders.
                showRotatingAnimation(this.binding.faceFrame, R.drawable.onboard_sdk_get_ready_borders);
                break;
            case 20:
                if (this.tooDark) {
                    prepareFeedback();
                    dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                    showFeedback(R.string.onboard_sdk_face_scan_warn_selfie_too_dark, false);

                    talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_too_dark);
                }
                break;
            default:
                break;
        }
        // Stored last, so the transition checks above compared against the previous state.
        this.faceState = state;
    }

    /**
     * Decision order: an accepted score finishes enrollment; otherwise rule 0 shows delayed
     * feedback through case 9, and any other rule finishes enrollment with accepted set to false.
     */
    @Override
    public void onEnrollComplete(double score, Boolean success, @NonNull String title, @NonNull String description, int rule, @StringRes int positiveAction, @StringRes int negativeAction, @Nullable ErrorUtils.ErrorFeedbackAnimation errorFeedbackAnimation) {
        int i = stateTwo + 103;
        stateOne = i % 128;
        boolean accepted;
        if (i % 2 != 0) {
            accepted = isScoreAccepted(score);
            int i2 = 45 / 0;
            if (accepted) {
                finishEnroll(success, accepted, title, description, rule, positiveAction, negativeAction, errorFeedbackAnimation);
                return;
            }
        } else {
            accepted = isScoreAccepted(score);
            if (accepted) {
                finishEnroll(success, accepted, title, description, rule, positiveAction, negativeAction, errorFeedbackAnimation);
                return;
            }
        }
        int i3 = stateTwo + 107;
        stateOne = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 8 / 0;
            if (rule == 0) {
                // Case 9 waits one second before calling onDelayedFeedback with the score, the
                // flag, both strings and the rule.
                dispatch(new Object[]{this, Double.valueOf(score), success, title, description, Integer.valueOf(rule)}, -559593511, 559593520, rule);
                return;
            }
        } else if (rule == 0) {
            dispatch(new Object[]{this, Double.valueOf(score), success, title, description, Integer.valueOf(rule)}, -559593511, 559593520, rule);
            return;
        }
        finishEnroll(success, accepted, title, description, rule, positiveAction, negativeAction, errorFeedbackAnimation);
    }

    @Override
    public void onEnrollError(@StringRes int title, @StringRes int description, @Nullable ErrorUtils.ErrorFeedbackAnimation errorFeedbackAnimation, int rule) {
        int i = stateOne + 23;
        stateTwo = i % 128;
        if (i % 2 == 0) {
            // The failure event is sent before the error view appears.
            EventUtils.sendEvent(getRepo(), Event.SELFIE_ATTEMPT_FAILED, Modules.SELFIE, getScreenName());
            showEnrollError(title, description, errorFeedbackAnimation, rule);
            throw null;
        }
        EventUtils.sendEvent(getRepo(), Event.SELFIE_ATTEMPT_FAILED, Modules.SELFIE, getScreenName());
        showEnrollError(title, description, errorFeedbackAnimation, rule);
        int i2 = stateTwo + 99;
        stateOne = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onFaceScanFailed(@NonNull Throwable error) {
        // Any scan failure becomes an ERROR result carrying the throwable, published through the
        // presenter.
        presenter.publishResult(new SelfieScanResult(ResultCode.ERROR, error));
        stateOne = (stateTwo + 121) % 128;
    }

    @Override
    public void onLoginComplete(boolean userIdFound, boolean enrollmentFound, Boolean mlAnalysisSuccess, @NonNull String sessionId, @NonNull String enrollmentId, @NonNull FaceLoginResult faceLoginResult) {
        // mapLoginResult runs on the main thread. The one-second delay then runs on the
        // computation scheduler, so observeOn returns completeLogin to the main thread. Errors go
        // to Timber.e, and the subscription is kept in disposables.
        disposables.add(
                Observable.just(new Object())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .map(x -> mapLoginResult(
                                        userIdFound,
                                        enrollmentFound,
                                        faceLoginResult,
                                        x
                                )
                        )
                        .delay(1L, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                loginRemoteResult -> completeLogin(
                                        userIdFound,
                                        enrollmentFound,
                                        mlAnalysisSuccess,
                                        sessionId,
                                        enrollmentId,
                                        loginRemoteResult
                                ),
                                Timber::e)
        );
        int i = stateTwo + 89;
        stateOne = i % 128;
        if (i % 2 != 0) {
            int i1 = 5 / 0;
        }
    }

    // Control-flow counters updated throughout the class.
    private static int spoofStep;
    private static int glareStep;

    private int cameraFacing;
    private io.reactivex.disposables.CompositeDisposable detectionDisposables;
    private io.reactivex.disposables.CompositeDisposable lifecycleDisposables;
    private io.reactivex.disposables.CompositeDisposable delayedDisposables;

    private final PublishSubject<Object> blurEvents = PublishSubject.create();

    private SelfieScanResult scanResult = null;
    private boolean exitConfirmationShown = false;

    @Override
    public void onMaskCheckComplete(boolean check, @NonNull String faceCaptureId, @NonNull String encryptedSelfie) {
        int step = glareStep;
        spoofStep = (step + 59) % 128;
        // A positive check goes to onMaskCheckPositive, otherwise to onMaskCheckNegative; both
        // receive the capture id and the encrypted selfie.
        if (check) {
            step += 19;
            spoofStep = step % 128;
            if (step % 2 != 0) {
                onMaskCheckPositive(faceCaptureId, encryptedSelfie);
                throw null;
            }
            onMaskCheckPositive(faceCaptureId, encryptedSelfie);
            return;
        }
        onMaskCheckNegative(faceCaptureId, encryptedSelfie);
    }

    @Override
    public void onPreviewLayoutChanged(int previewWidth, int previewHeight, int layoutWidth, int layoutHeight) {
        super.onPreviewLayoutChanged(previewWidth, previewHeight, layoutWidth, layoutHeight);
        // The preview is scaled to fill the frame width, and the vertical constraint is the part
        // of the scaled preview the frame shows. Example: a 1080x1080 frame and a 720x1280 preview
        // give a ratio of 1.5, a scaled height of 1920, top (1920-1080)/2 = 420, bottom
        // (1080+1920)/2 = 1500, and a constraint of 0.2, 0.21875, 0.8, 0.78125.
        float width = (float) binding.previewFrame.getWidth() / previewWidth;
        int scale = (int) (previewHeight * width);
        int top = (scale - binding.previewFrame.getHeight()) / 2;
        int bottom = (binding.previewFrame.getHeight() + scale) / 2;
        // The horizontal bounds stay at 20% and 80% of the width; only the vertical bounds depend
        // on the preview size.
        FacePositionConstraint faceConstraints = new FacePositionConstraint(0.2f, top / (float) scale, 0.8f, bottom / (float) scale);
        setFacePositionConstraint(faceConstraints);
        spoofStep = (glareStep + 87) % 128;
    }

    @Override
    public void onRalbeZoComplete(@NonNull String encryptedSelfie, @NonNull String faceCaptureId) {
        // Completes the scan with motion-based device stats, a score of -1.0, the encrypted selfie
        // and the capture id, with the other fields null or 0.
        completeScan(new DeviceStats(presenter.getMotionStatus()), null, null, -1.0, null, encryptedSelfie, faceCaptureId, 0, null);
        spoofStep = (glareStep + 7) % 128;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When a result is already held, the shutter is hidden and onResultDelayElapsed runs two
        // seconds later on the main thread, instead of restarting capture.
        if (scanResult != null) {
            setShutterButtonVisible(false);
            lifecycleDisposables.add(Observable.just(new Object())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .delay(2L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(event -> onResultDelayElapsed(event)));
            glareStep = (spoofStep + 47) % 128;
        } else if (!exitConfirmationShown) {
            glareStep = (spoofStep + 81) % 128;
            resumeSelfieFlow();
        }
        if (!LayoutUtils.isRunningOnTablet(this)) {
            // Case 4 of dispatch runs only on phones, not on tablets.
            dispatch(new Object[]{this}, 1488452561, -1488452557, System.identityHashCode(this));
        }
    }

    @Override
    public void safeOnCreate(@Nullable Bundle savedInstanceState) {
        // Dagger injection must come first: every line below uses presenter.
        DaggerSelfieComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance()
                        .getIncodeWelcomeRepositoryComponent())
                .selfiePresenterModule(new SelfiePresenterModule(this))
                .build()
                .inject(this);

        final Intent intent = getIntent();

        // Intent extra keys are decoded at runtime.
        int modeSeed = (KeyEvent.getMaxKeyCode() >> 16) + 1878440396;
        char modeChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] modeKey = new Object[1];
        decodeSegments(modeSeed, "", modeChar, "", "", modeKey);
        mode = (SelfieScan.Mode) intent.getSerializableExtra(((String) modeKey[0]).intern());
        // The mode is read from the intent and stored both here and in the presenter; later checks
        // such as the close button use this field.
        presenter.setMode(mode);

        int recognitionSeed = 24 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] recognitionKey = new Object[1];
        decodeText("", recognitionSeed, recognitionKey);
        presenter.setFaceRecognitionMode((SelfieScan.FaceRecognitionMode) intent.getSerializableExtra(((String) recognitionKey[0]).intern()));

        int livenessSeed = Gravity.getAbsoluteGravity(0, 0) + 26;
        Object[] livenessKey = new Object[1];
        decodeText("", livenessSeed, livenessKey);
        presenter.setLivenessDetectionMode((SelfieScan.LivenessDetectionMode) intent.getSerializableExtra(((String) livenessKey[0]).intern()));

        int faceAuthSeed = 17 - Gravity.getAbsoluteGravity(0, 0);
        Object[] faceAuthKey = new Object[1];
        decodeText("", faceAuthSeed, faceAuthKey);
        presenter.setFaceAuthMode((SelfieScan.FaceAuthMode) intent.getSerializableExtra(((String) faceAuthKey[0]).intern()));

        long elapsedRealtime = SystemClock.elapsedRealtime();
        int customerSeed = 1776388618 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char customerChar = (char) (22685 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] customerKey = new Object[1];
        decodeSegments(customerSeed, "", customerChar, "", "", customerKey);
        presenter.setCustomerUUID(intent.getStringExtra(((String) customerKey[0]).intern()));

        int closedEyesSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 27;
        Object[] closedEyesKey = new Object[1];
        decodeText("", closedEyesSeed, closedEyesKey);
        // Default values when an extra is missing: closed-eyes check on, head cover off, lenses
        // on, mask off, auth mode fallback off, auto-capture timeout 25, capture attempts 3, age
        // assurance UX off, front camera, stream audio off.
        presenter.setClosedEyesCheckEnabled(intent.getBooleanExtra(((String) closedEyesKey[0]).intern(), true));

        int headCoverSeed = 26 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] headCoverKey = new Object[1];
        decodeText("", headCoverSeed, headCoverKey);
        presenter.setHeadCoverCheckEnabled(intent.getBooleanExtra(((String) headCoverKey[0]).intern(), false));

        int lensesSeed = View.resolveSizeAndState(0, 0, 0) - 852355319;
        char lensesChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] lensesKey = new Object[1];
        decodeSegments(lensesSeed, "", lensesChar, "", "", lensesKey);
        presenter.setLensesCheckEnabled(intent.getBooleanExtra(((String) lensesKey[0]).intern(), true));

        int maskSeed = 381811875 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char maskChar = (char) (android.os.Process.myPid() >> 22);
        Object[] maskKey = new Object[1];
        decodeSegments(maskSeed, "", maskChar, "", "", maskKey);
        presenter.setMaskCheckEnabled(intent.getBooleanExtra(((String) maskKey[0]).intern(), false));

        float maxVolume = AudioTrack.getMaxVolume();
        int fallbackSeed = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char fallbackChar = (char) (49072 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        Object[] fallbackKey = new Object[1];
        decodeSegments(fallbackSeed, "", fallbackChar, "", "", fallbackKey);
        presenter.setAllowFaceAuthModeFallback(intent.getBooleanExtra(((String) fallbackKey[0]).intern(), false));

        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int timeoutSeed = 22 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] timeoutKey = new Object[1];
        decodeText("", timeoutSeed, timeoutKey);
        presenter.setAutoCaptureTimeout(intent.getIntExtra(((String) timeoutKey[0]).intern(), 25));

        int attemptsSeed = (ViewConfiguration.getTouchSlop() >> 8) + 20;
        Object[] attemptsKey = new Object[1];
        decodeText("", attemptsSeed, attemptsKey);
        presenter.setCaptureAttempts(intent.getIntExtra(((String) attemptsKey[0]).intern(), 3));

        float scrollFriction = ViewConfiguration.getScrollFriction();
        int ageAssuranceSeed = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        float complexToFloat = TypedValue.complexToFloat(0);
        char ageAssuranceChar = (char) (58633 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] ageAssuranceKey = new Object[1];
        decodeSegments(ageAssuranceSeed, "", ageAssuranceChar, "", "", ageAssuranceKey);
        presenter.setAgeAssuranceUXEnabled(intent.getBooleanExtra(((String) ageAssuranceKey[0]).intern(), false));

        int cameraFacingSeed = 17 - View.MeasureSpec.getSize(0);
        Object[] cameraFacingKey = new Object[1];
        decodeText("", cameraFacingSeed, cameraFacingKey);
        cameraFacing = intent.getIntExtra(((String) cameraFacingKey[0]).intern(),
                CameraFacing.FRONT.getCameraFacing());

        int streamAudioSeed = 1374211441 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char streamAudioChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] streamAudioKey = new Object[1];
        decodeSegments(streamAudioSeed, "", streamAudioChar, "", "", streamAudioKey);
        setStreamAudioEnabled(intent.getBooleanExtra(((String) streamAudioKey[0]).intern(), false));

        // The base class receives the presenter only after every intent setting has been applied
        // to it.
        super.safeOnCreate(savedInstanceState, presenter);

        long packedPositionForVibrator = ExpandableListView.getPackedPositionForChild(0, 0);
        int vibratorSeed = (packedPositionForVibrator < 0L ? -1 : packedPositionForVibrator == 0L ? 0 : 1) + 9;
        Object[] vibratorKey = new Object[1];
        decodeText("", vibratorSeed, vibratorKey);
        // The system service name passed to getSystemService is rebuilt at runtime; the result is
        // cast to Vibrator for the haptic calls.
        vibrator = (Vibrator) getSystemService(((String) vibratorKey[0]).intern());
        TextViewUtils.rememberTextSize(binding.labelText);
        setUpViews();
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int step = spoofStep + 109;
            glareStep = step % 128;
            if (step % 2 == 0) {
                presenter.checkDeviceEnvironmentInCaptureOnlyMode();
                int trap = 18 / 0;
            } else {
                presenter.checkDeviceEnvironmentInCaptureOnlyMode();
            }
        }
        // The composites are created before the first subscription below is added to
        // lifecycleDisposables.
        lifecycleDisposables = new io.reactivex.disposables.CompositeDisposable();
        detectionDisposables = new io.reactivex.disposables.CompositeDisposable();
        delayedDisposables = new io.reactivex.disposables.CompositeDisposable();
        // throttleFirst passes the first event of each two-second window and drops the rest.
        // Example: events at 0 s, 0.5 s and 2.1 s reach onThrottledEvent at 0 s and 2.1 s.
        lifecycleDisposables.add(blurEvents.throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(event -> onThrottledEvent(event), error -> handleError(error)));
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventValues.SCREEN_NAME.getValue(), getScreenName().name());
        // The START_SELFIE event carries the screen name under the SCREEN_NAME key.
        EventUtils.sendEvent(getRepo(), Event.START_SELFIE, getModule(), map);
        presenter.setIntent(intent);
        presenter.prepare();

        // The close button is shown only in ENROLL and LOGIN modes, and only if it exists.
        if (mode == SelfieScan.Mode.ENROLL || mode == SelfieScan.Mode.LOGIN) {
            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
        // Processing starts off, and the screen starts in the no-face feedback state until
        // detection reports something else.
        presenter.enableProcessing(false);
        onDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE);

        prepareCaptureUi();

        binding.actionButton.setOnClickListener(view -> onActionButtonClicked(view));

        if (isStreamingEnabled()) {
            glareStep = (spoofStep + 3) % 128;
            View streamingIndicator = binding.streamingIndicator;
            if (streamingIndicator != null) {
                streamingIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void safeOnDestroy() {
        // Both branches do the same teardown: base teardown, localization timer disposal (case 5),
        // clearing the detection and lifecycle composites, then cleanUpOnDestroy.
        int step = spoofStep + 31;
        glareStep = step % 128;
        if (step % 2 == 0) {
            super.safeOnDestroy();
            dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
            detectionDisposables.clear();
            lifecycleDisposables.clear();
            cleanUpOnDestroy();
            int trap = 97 / 0;
        } else {
            super.safeOnDestroy();
            dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
            detectionDisposables.clear();
            lifecycleDisposables.clear();
            cleanUpOnDestroy();
        }
        spoofStep = (glareStep + 97) % 128;
    }

    private static char cipherKey;
    private static int sequenceValue;
    private static int sequenceNext;

    int cameraDiameter;

    private final EventBus<Object> showFeedbackEvents = EventBus.create();
    private int storedValue;
    private boolean pendingFaceDetection = false;
    private ImageView showCloseButton;

    @Override
    public void setContentView() {
        sequenceNext = (sequenceValue + 47) % 128;
        // The binding is stored in the field before its root is set as content. Every later
        // binding access depends on this having run.
        setContentView((binding = OnboardSdkActivitySelfieCircleCameraBinding.inflate(getLayoutInflater()))
                .getRoot());
        sequenceValue = (sequenceNext + 71) % 128;
    }

    public void setFacePositionConstraint(FacePositionConstraint facePositionConstraint) {
        sequenceValue = (sequenceNext + 65) % 128;
        presenter.setFacePositionConstraint(facePositionConstraint);
        sequenceNext = (sequenceValue + 63) % 128;
    }

    @Override
    public void setShutterButtonVisible(boolean visible) {
        int counter = sequenceValue + 9;
        sequenceNext = counter % 128;
        if (counter % 2 == 0) {
            // The shutter button and its frame are always set together, so they stay in step.
            ViewKt.setVisible(binding.shutterButton, visible);
            ViewKt.setVisible(binding.shutterButtonFrame, visible);
            int unreachable = 29 / 0;
            return;
        }
        ViewKt.setVisible(binding.shutterButton, visible);
        ViewKt.setVisible(binding.shutterButtonFrame, visible);
    }

    /**
     * Logs, then starts the rotating capture borders through showRotatingAnimation.
     */
    public void showDetectingAnimation() {
        sequenceValue = (sequenceNext + 27) % 128;
        int length = TextUtils.indexOf("", "");
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char key = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 3057);
        Object[] decoded = new Object[1];
        decodeSegments(length, "", key,
                "",
                "", decoded);
        Logger.i(((String) decoded[0]).intern());
        showRotatingAnimation(binding.captureBorders, R.drawable.onboard_sdk_capture_borders);
        int counter = sequenceNext + 109;
        sequenceValue = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void showInfo(@StringRes int textId) {
        sequenceNext = (sequenceValue + 107) % 128;
        binding.infoText.setText(textId);
        binding.infoText.setVisibility(View.VISIBLE);
        sequenceNext = (sequenceValue + 39) % 128;
    }

    /**
     * view must be an ImageView, because it is cast to set the drawable. The idle frame is removed
     * from the layout (GONE), and the detecting overlay is shown along with the rotation.
     */
    public void showRotatingAnimation(final View view, @DrawableRes final int drawableRes) {
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28;
        Object[] decoded = new Object[1];
        decodeText("",
                length, decoded);
        Logger.i(((String) decoded[0]).intern());
            binding.idleFrame.setVisibility(View.GONE);
            ((ImageView) view).setImageResource(drawableRes);
            final Animation rotate = AnimationUtils.loadAnimation(this, R.anim.onboard_sdk_rotate);
            // setFillAfter keeps the last frame of the rotation, and the linear interpolator keeps
            // the speed constant with no easing.
            rotate.setFillAfter(true);
            rotate.setInterpolator(new LinearInterpolator());
            view.startAnimation(rotate);
            view.setVisibility(View.VISIBLE);
            binding.detectingOverlay.setVisibility(View.VISIBLE);
        sequenceValue = (sequenceNext + 47) % 128;
    }

    public void startFaceDetection() {
    sequenceNext = (sequenceValue + 3) % 128;
    // Detection starts only when the camera is ready. The flag passed to the presenter is true
    // when sequenceValue + 89 is odd.
    if (isCameraReady()) {
    int counter = sequenceValue + 89;
    sequenceNext = counter % 128;
    presenter.startFaceDetection(counter % 2 != 0);
    }
    }

    public void stopFaceDetection() {
        sequenceValue = (sequenceNext + 117) % 128;
        presenter.stopFaceDetection();
        sequenceNext = (sequenceValue + 21) % 128;
    }

    private void setupCloseButton() {
        Intent intent = getIntent();
        long threadTime = SystemClock.currentThreadTimeMillis();
        int length = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        char key = (char) (TextUtils.lastIndexOf("", '0') + 65048);
        Object[] decoded = new Object[1];
        decodeSegments(length, "", key,
                "",
                "", decoded);
        // The intent may name a drawable resource for the close icon; the default 0 means none was
        // given.
        final int resultCode = intent.getIntExtra(((String) decoded[0]).intern(), 0);
        final boolean hasBackRegularDrawable = isDrawableLargeEnough(binding.closeButton.getDrawable());
        final boolean hasCustomDrawable = isDrawableLargeEnough(binding.closeButtonCustom.getDrawable());

        if (!hasCustomDrawable) {
            int counter = sequenceNext + 71;
            sequenceValue = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
        }

        // The custom close button is used when its drawable passes the size check or a resource
        // was given, and the given resource replaces its drawable. Otherwise the regular button is
        // used if its drawable passes, and if neither passes, both are hidden and showCloseButton
        // keeps its earlier value.
        if (hasCustomDrawable || resultCode != 0) {
            binding.closeButton.setVisibility(View.GONE);
            showCloseButton = binding.closeButtonCustom;
            if (resultCode != 0) {
                binding.closeButtonCustom.setImageDrawable(ResourcesCompat.getDrawable(getResources(), resultCode, getTheme()));
            }
        } else {
            if (hasBackRegularDrawable) {
                sequenceNext = (sequenceValue + 77) % 128;
                binding.closeButtonCustom.setVisibility(View.GONE);
                showCloseButton = binding.closeButton;
            } else {
                binding.closeButton.setVisibility(View.GONE);
                binding.closeButtonCustom.setVisibility(View.GONE);
                sequenceNext = (sequenceValue + 107) % 128;
            }
        }
        // A blank subtitle is removed from the layout (GONE) instead of leaving empty space.
        if (StringUtils.isBlank(binding.subtitleText.getText())) {
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    private static void setViewTag(View view) {
        view.setTag(new Object());
        sequenceNext = (sequenceValue + 99) % 128;
    }

    /**
     * Stores a SUCCESS result in scanResult, with -1.0 in the two score slots the arguments do not
     * fill. onStart checks this field to decide whether to hold the result instead of resuming
     * capture.
     */
    private static Object createSuccessResult(Object[] args) {
        SelfieActivity activity = (SelfieActivity) args[0];
        DeviceStats stats = (DeviceStats) args[1];
        Boolean livenessFlag = (Boolean) args[2];
        Boolean recognitionFlag = (Boolean) args[3];
        Boolean qualityFlag = (Boolean) args[4];
        double score = ((Number) args[5]).doubleValue();
        String fullImagePath = (String) args[6];
        String croppedImagePath = (String) args[7];
        int attempts = ((Number) args[8]).intValue();
        FaceLoginResult faceLoginResult = (FaceLoginResult) args[9];
        activity.scanResult = new SelfieScanResult(ResultCode.SUCCESS, null, stats, -1.0, livenessFlag, -1.0,
                recognitionFlag, score, qualityFlag, fullImagePath, croppedImagePath, attempts, null, null, null, null,
                faceLoginResult);
        int counter = sequenceValue + 73;
        sequenceNext = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }

    private void closeWithConfig(Object o) throws Exception {
        sequenceNext = (sequenceValue + 103) % 128;
        // The result is delivered before the screen closes.
        deliverResult();
        closeScreen();
        int counter = sequenceValue + 31;
        sequenceNext = counter % 128;
        if (counter % 2 == 0) {
            int unreachable = 53 / 0;
        }
    }

    /**
     * Shows the failure panel after stopping the localization timer and clearing feedback. The
     * continue button keeps every argument, so its click handler can finish with the same result
     * data.
     */
    private void showFailure(Boolean cameraFacing, final boolean shouldGoBack, String title, String message, int resultCode, @StringRes final int rscTitle, @StringRes final int rscMessage, @Nullable ErrorUtils.ErrorFeedbackAnimation animation) {
        sequenceValue = (sequenceNext + 41) % 128;
        dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
        clearFeedback();
        EventUtils.sendEvent(getRepo(), Event.SELFIE_ATTEMPT_FAILED, Modules.SELFIE, getScreenName());
        showErrorAnimation(animation);
        binding.failureTitle.setText(rscTitle);
        binding.failureMessage.setText(rscMessage);
        binding.feedbackContainer.setVisibility(View.INVISIBLE);
        binding.failureContainer.setVisibility(View.VISIBLE);
        binding.continueButton.setText(R.string.onboard_sdk_btn_continue);
        binding.continueButton.setOnClickListener(view -> onContinueClicked(shouldGoBack, cameraFacing, title, message, resultCode, view));
        sequenceNext = (sequenceValue + 101) % 128;
    }

    private void refreshState() {
        dispatch(new Object[]{this}, 1488452561, -1488452557, System.identityHashCode(this));
    }

    /**
     * Builds a 200 ms linear circular reveal on the camera circle. On tablets the diameter is
     * reloaded from the dimension resource first.
     */
    private static Object createRevealAnimator(Object[] args) {
        int endRadius = 0;
        SelfieActivity activity = (SelfieActivity) args[0];
        Object[] logArgs = new Object[1];
        Boolean shouldReverse = (Boolean) args[1];
        logArgs[0] = shouldReverse;
        boolean reverse = shouldReverse;
        Runnable onAnimationStart = (Runnable) args[2];
        Runnable onAnimationEnd = (Runnable) args[3];
        int length = (Process.myTid() >> 22) + 38;
        Object[] decoded = new Object[1];
        decodeText("",
                length, decoded);
        Logger.i(((String) decoded[0]).intern(), logArgs);
        if (LayoutUtils.isRunningOnTablet(activity)) {
            activity.cameraDiameter = (int) activity.getResources().getDimension(R.dimen.onboard_sdk_circle_camera_diameter);
        }
        final int circleRadius = activity.cameraDiameter / 2;
        // A reversed animation grows from 0 to the radius, otherwise it shrinks from the radius to
        // 0. Example: a diameter of 300 gives a radius of 150, so reverse runs 0 to 150 and
        // forward runs 150 to 0.
        int startRadius = reverse ? 0 : circleRadius;
        if (reverse) {
            int counter = sequenceValue + 65;
            sequenceNext = counter % 128;
            if (counter % 2 == 0) {
                int unreachable = 52 / 0;
            }
            endRadius = circleRadius;
        }
        Animator animator = activity.createCircularReveal(startRadius, endRadius);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(200L);
        // Either callback may be null and is then skipped; the start callback runs when the reveal
        // begins and the end callback when it finishes.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (onAnimationStart != null) {
                    onAnimationStart.run();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimationEnd != null) {
                    onAnimationEnd.run();
                }
            }
        });
        int counter = sequenceNext + 65;
        sequenceValue = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return animator;
    }

    private static void hideView(View view) {
        int counter = sequenceNext + 73;
        sequenceValue = counter % 128;
        int visibility;
        if (counter % 2 != 0) {
            int length = Process.myPid() / 37;
            char key = (char) (36392 << View.MeasureSpec.getSize(1));
            Object[] decoded = new Object[1];
            decodeSegments(length, "", key,
                    "",
                    "", decoded);
            Logger.i(((String) decoded[0]).intern());
            // The animation is cleared before the visibility change, so a rotation that
            // setFillAfter kept in place does not stay attached to a hidden view.
            view.clearAnimation();
            visibility = 77;
        } else {
            int length = Process.myPid() >> 22;
            char key = (char) (View.MeasureSpec.getSize(0) + 36392);
            Object[] decoded = new Object[1];
            decodeSegments(length, "", key,
                    "",
                    "", decoded);
            Logger.i(((String) decoded[0]).intern());
            view.clearAnimation();
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }

    private void animateFeedback(View view) {
        sequenceValue = (sequenceNext + 21) % 128;
        TransitionSet transition = (TransitionSet) TransitionInflater.from(this)
                .inflateTransition(R.transition.onboard_sdk_feedback_appear_transition);
        // beginDelayedTransition must run before the view changes; it animates the layout changes
        // in rootLayout on the next frame for the targeted view only.
        transition.addTarget(view);
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition);
        int counter = sequenceNext + 1;
        sequenceValue = counter % 128;
        if (counter % 2 != 0) {
            int unreachable = 57 / 0;
        }
    }

    private static Object promptFacePosition(Object[] args) {
        SelfieActivity activity = (SelfieActivity) args[0];
        Long timestamp = (Long) args[1];
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 25;
        Object[] decoded = new Object[1];
        decodeText("",
                length, decoded);
        Logger.d(((String) decoded[0]).intern());
        final int stringResource;
        // With the age assurance UX on, the prompt asks for the face for age estimation; otherwise
        // the plain position-your-face text is used.
        if (!activity.presenter.isAgeAssuranceUXEnabled()) {
            stringResource = R.string.onboard_sdk_feedback_position_your_face;
        } else {
            stringResource = R.string.onboard_sdk_feedback_position_your_face_for_age_estimation;
            sequenceValue = (sequenceNext + 79) % 128;
        }
        activity.showFeedback(stringResource, true);
        int counter = sequenceValue + 123;
        sequenceNext = counter % 128;
        if (counter % 2 == 0) {
            int unreachable = 92 / 0;
        }
        return null;
    }

    private static long configSeed;
    private static char keyA;
    private static int keyB;
    private static char keyC;
    private static char keyD;
    private static char keyE;
    private static char keyF;
    private static int lastStateIndex;
    private static int stateIndex;

    /**
     * Set to true by markIdBlurReady.
     */
    boolean idBlurReady;
    private Disposable disposable;
    int status;

    /**
     * Returns 0 unless both detections find a face and the eye-distance check fails, in which case
     * it returns -2. args are the activity, the frontal detection (whose bitmap is re-checked
     * without constraints) and the high-resolution detection.
     */
    private static Object checkFaceDetection(Object[] objArr) {
        Integer result = 0;
        SelfieActivity selfieActivity = (SelfieActivity) objArr[0];
        FaceProcessingUtils.DetectionData detectionDataFrontal = (FaceProcessingUtils.DetectionData) objArr[1];
        FaceProcessingUtils.DetectionData detectionDataBackFacingHiRES = (FaceProcessingUtils.DetectionData) objArr[2];
        boolean isFaceDetected;
        int i = lastStateIndex + 111;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            isFaceDetected = isFaceDetected(detectionDataBackFacingHiRES.detectionResultState);
            int i2 = 43 / 0;
        } else {
            isFaceDetected = isFaceDetected(detectionDataBackFacingHiRES.detectionResultState);
        }
        if (isFaceDetected) {
            FaceProcessingUtils.DetectionData selfieDetectionResultNoConstraints = selfieActivity.presenter.getSelfieDetectionResultNoConstraints(detectionDataFrontal.bitmap);
            if (selfieDetectionResultNoConstraints.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                stateIndex = (lastStateIndex + 103) % 128;
                if (!isEyeDistanceValid(selfieDetectionResultNoConstraints, detectionDataBackFacingHiRES)) {
                    return -2;
                }
            }
            return result;
        }
        int i3 = lastStateIndex + 69;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 15 / 0;
        }
        return result;
    }

    /**
     * Stops the localization timer, shows the success view and message, loads the ID blur
     * threshold and sends the upload-succeeded event. It returns its input so it can be used as an
     * Rx map step.
     */
    private Object onUploadSucceeded(Object aVoid) throws Exception {
        stateIndex = (lastStateIndex + 55) % 128;
        dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
        binding.successView.setVisibility(View.VISIBLE);
        fadeOutAndSetText(binding.messageText, R.string.onboard_sdk_enroll_success, R.color.onboard_sdk_TextColorDefault);
        loadIdBlurThreshold();
        EventUtils.sendEvent(getRepo(), Event.SELFIE_UPLOAD_SUCCEEDED, Modules.SELFIE, getScreenName());
        int i = stateIndex + 65;
        lastStateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return aVoid;
    }

    private void sendCallbackEvent(boolean selfieWasTaken, @Nullable Boolean selfieMatched, String detectionLocal, String typeIdAnalysis, int result, View view) {
        // Finishes with motion-based device stats, FALSE in the first flag slot, the selfie-taken
        // flag, a score of -1.0 and the given result code.
        finishWithResult(new DeviceStats(presenter.getMotionStatus()), Boolean.FALSE, Boolean.valueOf(selfieWasTaken), -1.0,
                selfieMatched, detectionLocal, typeIdAnalysis, result, null);
        stateIndex = (lastStateIndex + 1) % 128;
    }

    private static Object markIdBlurReady(Object[] objArr) {
        SelfieActivity selfieActivity = (SelfieActivity) objArr[0];
        Long l = (Long) objArr[1];
        int i = lastStateIndex = (stateIndex + 81) % 128;
        // Marks the ID blur flow as ready; the Long argument is read but not used.
        selfieActivity.idBlurReady = true;
        int i1 = i + 19;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private void updateAnimationLayout(ErrorUtils.ErrorFeedbackAnimation errorFeedbackAnimation) {
        if (errorFeedbackAnimation != null) {
            int i = lastStateIndex + 53;
            stateIndex = i % 128;
            int i1 = i % 2;
            // The animation is loaded and restarted before it is shown, so it plays from the start
            // each time.
            loadAnimation(errorFeedbackAnimation);
            binding.errorAnimation.resetAnimation();
            binding.errorAnimation.setVisibility(View.VISIBLE);
        } else {
            binding.errorAnimation.setVisibility(View.GONE);
        }
        // Without an animation the content is centered, otherwise it sits below the header.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.errorLayout);
        if (binding.errorAnimation.getVisibility() == View.GONE) {
            constraintSet.connect(binding.errorMessage.getId(), ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.setVerticalBias(binding.errorMessage.getId(), 0.5f);
        } else {
            constraintSet.connect(binding.errorMessage.getId(), ConstraintSet.TOP,
                    binding.errorHeader.getId(), ConstraintSet.BOTTOM);
            constraintSet.setVerticalBias(binding.errorMessage.getId(), 0.1f);
            lastStateIndex = (stateIndex + 117) % 128;
        }
        constraintSet.applyTo(binding.errorLayout);
    }

    /**
     * Hides the error layout, refreshes the scan result, prepares the message view, shows loading
     * and loads the recognition threshold.
     */
    private void showStartView(View view) {
        lastStateIndex = (stateIndex + 113) % 128;
        binding.errorLayout.setVisibility(View.GONE);
        updateScanResult();
        prepareView(binding.messageText);
        binding.loadingView.setVisibility(View.VISIBLE);
        loadRecognitionThreshold();
        lastStateIndex = (stateIndex + 119) % 128;
    }

    private void onSelfieResult(String detectionLocal, String typeIdAnalysis, Object aVoid) throws Exception {
        // Finishes with a score of 1.0, matched TRUE and result code 9.
        finishWithResult(new DeviceStats(presenter.getMotionStatus()), null, null, 1.0, Boolean.TRUE, detectionLocal,
                typeIdAnalysis, 9, null);
        int i = stateIndex + 59;
        lastStateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * In the branch where lastStateIndex changes to an even sum, width and height are both set to
     * i + i2. Example: 100 and 20 give a 120 by 120 view.
     */
    public static void setViewSize(int i, View view, int i2) {
        int i3 = stateIndex + 105;
        lastStateIndex = i3 % 128;
        ViewGroup.LayoutParams layoutParams;
        int size;
        if (i3 % 2 != 0) {
            layoutParams = view.getLayoutParams();
            layoutParams.width = i + i2;
            size = i >>> i2;
        } else {
            layoutParams = view.getLayoutParams();
            size = i + i2;
            layoutParams.width = size;
        }
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
        int i4 = stateIndex + 123;
        lastStateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    private void loadAnimation(@Nullable ErrorUtils.ErrorFeedbackAnimation animation) {
        if (animation != null) {
            lastStateIndex = (stateIndex + 87) % 128;
            // With neither a URL resource nor a name there is nothing to load, so the current
            // animation is kept.
            if (animation.getAnimationUrlRes() == 0 && animation.getAnimationName() == null) {
                return;
            }
            Resources resources = getResources();
            String animationName = animation.getAnimationName();
            int i = 313325934 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15945);
            Object[] decoded = new Object[1];
            decodeSegments(i, "\u6edb\uacf9\u4a12\u553e", c, "\u8346\ue932\u04cc", "\ud114\u2c11\u6ccb\ue523", decoded);
            // getIdentifier returns 0 when no resource of that name and type exists in this
            // package, which triggers the URL fallback below.
            int animResourceId = resources.getIdentifier(animationName, ((String) decoded[0]).intern(), getPackageName());
            // No bundled animation with that name, so load it from its URL instead.
            if (animResourceId == 0) {
                lastStateIndex = (stateIndex + 43) % 128;
                String animationUrl = getResources().getString(animation.getAnimationUrlRes());
                binding.errorAnimation.setAnimationFromUrl(animationUrl);
                return;
            }
            binding.errorAnimation.setAnimation(animResourceId);
        }
    }

    /**
     * In the branch where lastStateIndex changes to an even sum, it returns the vertical gap on
     * screen from the bottom of the first view to the top of the second. Example: a view at y 200
     * with height 100 and a second view at y 350 gives 50; overlapping views give a negative
     * value.
     */
    public static int computeOffset(View view, View view2) {
        int i = stateIndex + 31;
        lastStateIndex = i % 128;
        if (i % 2 != 0) {
            int[] iArr = new int[3];
            view.getLocationOnScreen(iArr);
            int location = iArr[0] - view.getHeight();
            int[] iArr2 = new int[4];
            view2.getLocationOnScreen(iArr2);
            return iArr2[0] << location;
        }
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int location = iArr[1] + view.getHeight();
        int[] iArr2 = new int[2];
        view2.getLocationOnScreen(iArr2);
        return iArr2[1] - location;
    }

    private static boolean isValidScore(double score) {
        int i = lastStateIndex + 25;
        int i1 = i % 128;
        stateIndex = i1;
        if (i % 2 == 0) {
            throw null;
        }
        // -1.0 counts as valid. Any other score must be at least 0.5: 0.49 fails and 0.5 passes.
        // NaN fails, because the comparison with 0.5 is false.
        if (score != -1.0 && !(score >= 0.5)) {
            i1 += 79;
            lastStateIndex = i1 % 128;
            return false;
        }
        return true;
    }

    /**
     * The result is held back by one second before the activity finishes, which leaves time for
     * the success message to show. Errors go to Timber::e instead of onSelfieResult.
     */
    private void scheduleDelayedResult(final String detectionLocal, final String typeIdAnalysis) {
        SelfieActivity activity = this;
        disposables.add(Observable.just(new Object())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(aVoid -> activity.prepareResult((Object) aVoid))
                .delay(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> activity.onSelfieResult(detectionLocal, typeIdAnalysis, aVoid), Timber::e));
        int i = lastStateIndex + 37;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 29 / 0;
        }
    }

    private static boolean isFaceDetected(FaceProcessingUtils.FaceProcessingState state) {
        stateIndex = (lastStateIndex + 61) % 128;
        // Only FACE_DETECTED counts; every other state, including partial ones, returns false.
        if (state == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            int i = stateIndex + 1;
            lastStateIndex = i % 128;
            if (i % 2 != 0) {
                int i1 = 26 / 0;
            }
            return true;
        }
        return false;
    }

    private void handleResult(Object numeric) throws Exception {
        // selector and salt sum to 0, which has no case, so this goes to dispatchDefault.
        dispatch(new Object[]{this, numeric}, -1070980844, 1070980844, System.identityHashCode(this));
    }

    /**
     * In the branch where lastStateIndex changes to an odd sum, it compares the horizontal eye
     * separations (leftEye.x - rightEye.x) of the two faces and passes when the RGB separation is
     * more than 1.4 times the other. Example: 70 over 40 is 1.75 and passes, 50 over 40 is 1.25
     * and fails.
     */
    private static boolean isEyeDistanceValid(FaceProcessingUtils.DetectionData infrareddetectionData, FaceProcessingUtils.DetectionData rgbdetectionData) {
        int i = lastStateIndex + 41;
        int i1 = i % 128;
        stateIndex = i1;
        int i2 = i % 2;
        Face rgbFace = rgbdetectionData.face;
        if (i2 == 0) {
            float rgbEyeDistance = rgbFace.leftEye.x + rgbFace.rightEye.x;
            Face infraredFace = infrareddetectionData.face;
            if (rgbEyeDistance + infraredFace.leftEye.x / infraredFace.rightEye.x > 1.4) {
                return true;
            }
        } else {
            float rgbEyeDistance = rgbFace.leftEye.x - rgbFace.rightEye.x;
            Face infraredFace = infrareddetectionData.face;
            if (rgbEyeDistance / (infraredFace.leftEye.x - infraredFace.rightEye.x) > 1.4) {
                return true;
            }
        }
        i1 += 91;
        lastStateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i3 = 16 / 0;
        }
        return false;
    }

    public static void initKeys() {
        configSeed = 4811187103079019869L;
        keyB = -555293623;
        keyA = '\ue449';
        keyC = '\u83c1';
        keyD = '\ud4c8';
        keyF = '\u2772';
        keyE = '\ua64f';
    }

    private void onLongValue(Long numeric) throws Exception {
        // Case 7 of dispatch, which passes the activity and value to onTimeout.
        dispatch(new Object[]{this, numeric}, 1779734715, -1779734708, System.identityHashCode(this));
    }

    /**
     * Shows the camera and overlay views and starts face detection. The action button ends up
     * enabled only in the branch where stateIndex + 45 is even.
     */
    private static Object showSelfieViews(Object[] objArr) {
        boolean z = false;
        SelfieActivity selfieActivity = (SelfieActivity) objArr[0];
        int i = stateIndex + 45;
        lastStateIndex = i % 128;
        if (i % 2 != 0) {
            selfieActivity.binding.cameraView.setVisibility(View.VISIBLE);
            selfieActivity.binding.overlayView.setVisibility(View.VISIBLE);
            selfieActivity.startFaceDetection();
        } else {
            selfieActivity.binding.cameraView.setVisibility(View.VISIBLE);
            selfieActivity.binding.overlayView.setVisibility(View.VISIBLE);
            selfieActivity.startFaceDetection();
            z = true;
        }
        selfieActivity.setButtonEnabled(z);
        int i2 = stateIndex + 97;
        lastStateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void dispatchSelfieInfo(double selfieMatchScore, Boolean selfieMatched,
                                    String detectionLocal, String typeIdAnalysis, int result) {
        // Case 9: one-second delayed feedback with the score, the match flag, both strings and the
        // result code.
        dispatch(new Object[]{this, Double.valueOf(selfieMatchScore), selfieMatched, detectionLocal, typeIdAnalysis, Integer.valueOf(result)}, -559593511, 559593520, result);
    }

    /**
     * A retry waits two seconds, twice the success delay, before handleRetry runs. Errors go to
     * Timber::e.
     */
    private void scheduleRetry(final String detectionLocal, final String typeIdAnalysis) {
        SelfieActivity activity = this;
        disposables.add(Observable.just(new Object())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(aVoid -> activity.dispatchObject((Object) aVoid))
                .delay(2L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> activity.handleRetry(detectionLocal, typeIdAnalysis, aVoid), Timber::e));
        stateIndex = (lastStateIndex + 41) % 128;
    }

    private void setNoNetworkRetry() {
        stateIndex = (lastStateIndex + 23) % 128;
        SelfieActivity activity = this;
        // The no-network snackbar's retry action calls onIdBlurReleased.
        setNoNetworkSnackbarRetryAction(() -> activity.onIdBlurReleased());
        int i = lastStateIndex + 57;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private static Object addLayoutListener(Object[] objArr) {
        SelfieActivity selfieActivity = (SelfieActivity) objArr[0];
        selfieActivity.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only the first layout pass is needed.
                selfieActivity.binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        int i = lastStateIndex + 67;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    private void setButtonEnabled(boolean enabled) {
        int i = stateIndex + 3;
        lastStateIndex = i % 128;
        if (i % 2 != 0) {
            binding.actionButton.setEnabled(enabled);
            throw null;
        }
        binding.actionButton.setEnabled(enabled);
    }

    private void dispatchLong(Long numeric) throws Exception {
        // Case 6 of dispatch, which passes the activity and value to onRecognitionResult.
        dispatch(new Object[]{this, numeric}, 862772397, -862772391, System.identityHashCode(this));
    }

    private void onLongLoaded(Long l) throws Exception {
        int i = lastStateIndex + 19;
        stateIndex = i % 128;
        int i2 = i % 2;
        loadLocalization();
        if (i2 == 0) {
            throw null;
        }
    }

    private Object dispatchObject(Object aVoid) throws Exception {
        // Case 11 returns the value it was given, so this can be used as a map function.
        return dispatch(new Object[]{this, aVoid}, 538849129, -538849118, System.identityHashCode(this));
    }

    private static char keyChar;
    // Counters stepped on each call; their parity decides which branch runs.
    private static int stateA;
    private static int stateB;

    private final PublishSubject<Object> eventBus = PublishSubject.create();

    private int counter;
    private boolean flag = false;

    private void handleResultCode(Integer gatherTemplateResultResultCode) throws Exception {
        int resultCode = gatherTemplateResultResultCode.intValue();
        int i;
        // Code -3 logs a warning and allows frame streaming, -1 logs a warning without allowing
        // it, and any other code allows streaming silently. All paths then tell the presenter that
        // the ideal capture environment was found.
        if (resultCode != -3) {
            if (resultCode == -1) {
                int length = 49 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] decoded = new Object[1];
                decodeText("", length, decoded);
                Timber.w(((String) decoded[0]).intern());
                i = stateB + 51;
            } else {
                setFrameStreamingAllowed(true);
                i = stateB + 65;
            }
        } else {
            int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1596749188;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeSegments(seed, "", key, "", "", decoded);
            Timber.w(((String) decoded[0]).intern());
            setFrameStreamingAllowed(true);
            i = stateB + 65;
        }
        stateA = i % 128;
        this.presenter.onIdealCaptureEnvironmentFound();
    }

    private void sendResult(double maskScore, Boolean isFace, String photo, String snapshot, int qualityCount, Object o2) throws Exception {
        DeviceStats deviceStats = new DeviceStats(this.presenter.getMotionStatus());
        boolean masked = true;
        // Scores above 0.5 count as masked; exactly 0.5 does not. Example: 0.51 gives true and 0.5
        // gives false.
        if (maskScore > 0.5d) {
            stateB = (stateA + 111) % 128;
        } else {
            stateB = (stateA + 1) % 128;
            masked = false;
        }
        // publishScan gets null in its second slot and the mask flag in its third, the one it
        // names isFace, along with -1.0 as the score.
        publishScan(deviceStats, null, Boolean.valueOf(masked), -1.0d, isFace, photo, snapshot, qualityCount, null);
    }

    private void sendLogin(boolean success, boolean showErrorMessage, Boolean isFace, String photo, String snapshot, FaceLoginResult faceLoginResult) throws Exception {
        // The success flag goes in publishScan's second slot, the error-message flag in its third,
        // the score is -1.0 and the attempt count 0.
        publishScan(new DeviceStats(this.presenter.getMotionStatus()), Boolean.valueOf(success), Boolean.valueOf(showErrorMessage), -1.0d, isFace, photo, snapshot, 0, faceLoginResult);
        int i = stateB + 105;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private int compareFrames(FaceProcessingUtils.DetectionData detectionData, FaceProcessingUtils.DetectionData detectionData2) {
        // Case 12 of dispatch with the activity and both detections; the boxed result is unboxed
        // to an int.
        return ((Integer) dispatch(new Object[]{this, detectionData, detectionData2}, 248801972, -248801960,
                System.identityHashCode(this))).intValue();
    }

    private static int compareDetections(FaceProcessingUtils.DetectionData detectionData, FaceProcessingUtils.DetectionData detectionData2) {
        // Case 8 of dispatch: 0 for a not-ready or unchanged detection, otherwise 47 or -2.
        return ((Integer) dispatch(new Object[]{detectionData, detectionData2}, 1658495832, -1658495824,
                (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Stops detection, gives error haptics, hides the capture overlay without freeing its space,
     * stops the localization timer and fills the error views. The retry button gets a click
     * handler.
     */
    private void showFailure(@StringRes int title, @StringRes int message, @Nullable ErrorUtils.ErrorFeedbackAnimation animation, int attemptCount) {
        stateA = (stateB + 69) % 128;
        stopFaceDetection();
        HapticFeedbackUtils.performHapticFeedback(this.vibrator, false);
        this.binding.captureOverlay.setVisibility(4);
        dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
        finishScanFeedback();
        showErrorAnimation(animation);
        this.binding.titleText.setText(title);
        this.binding.messageText.setText(message);
        // getQuantityString picks the plural form from attemptCount and formats the same number
        // into it. Example: 1 selects the "one" form on locales that have it.
        this.binding.attemptsText.setText(getResources().getQuantityString(com.telrofen.welcome_sdk.R.plurals.onboard_sdk_face_scan_attempts_remaining, attemptCount, Integer.valueOf(attemptCount)));
        this.binding.attemptsText.setVisibility(0);
        this.binding.helpView.setVisibility(0);
        this.binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelfieActivity.this.onRetryClick(view);
            }
        });
        stateB = (stateA + 73) % 128;
    }

    private void publishScan(DeviceStats deviceStats, Boolean masked, Boolean isFace, double delay, Boolean removeHat, String photo, String snapshot, int attempts, FaceLoginResult faceLoginResult) {
        // When the activity is not running, publishing is deferred through case 10 of dispatch
        // with the same arguments.
        if (!isActivityRunning()) {
            publishScanDelayed(deviceStats, masked, isFace, removeHat, delay, photo, snapshot, attempts, faceLoginResult);
            return;
        }
        // Both image files are decoded to bitmaps and converted to base64; each base64 text is
        // also stored in encrypted form in the result.
        Bitmap decodeFile = BitmapFactory.decodeFile(photo);
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(decodeFile);
        Bitmap decodeFile2 = BitmapFactory.decodeFile(snapshot);
        String base64FromBitmap2 = BitmapUtils.getBase64FromBitmap(decodeFile2);
        SelfieScanResult selfieScanResult = new SelfieScanResult(ResultCode.SUCCESS, null, deviceStats, -1.0d, masked, -1.0d, isFace, delay, removeHat, photo, snapshot, attempts, BitmapUtils.getEncryptedBase64(base64FromBitmap), base64FromBitmap, BitmapUtils.getEncryptedBase64(base64FromBitmap2), base64FromBitmap2, faceLoginResult);
        // The full result is stored in IncodeWelcome before either publish path runs, so it stays
        // available in submit-only mode too.
        IncodeWelcome.getInstance().setSelfieScanResult(selfieScanResult);
        // In submit-only mode the presenter receives only a result built from the transaction id,
        // which is null when there is no login result.
        if (IncodeWelcome.getInstance().isSubmitOnlyMode()) {
            // Works on a local copy; the static counter itself is left unchanged here.
            int localState = stateB;
            int i = localState + 81;
            stateA = i % 128;
            SelfiePresenter selfiePresenter;
            String transactionId;
            if (i % 2 != 0) {
                selfiePresenter = this.presenter;
                int unused = 96 / 0;
                if (faceLoginResult == null) {
                    transactionId = null;
                } else {
                    transactionId = faceLoginResult.transactionId;
                    localState += 105;
                    stateA = localState % 128;
                }
            } else {
                selfiePresenter = this.presenter;
                if (faceLoginResult == null) {
                    transactionId = null;
                } else {
                    transactionId = faceLoginResult.transactionId;
                    localState += 105;
                    stateA = localState % 128;
                }
            }
            selfiePresenter.publishResult(SelfieScanResultUtils.createSubmitOnlyResult(transactionId));
            int i2 = stateB + 9;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return;
        }
        this.presenter.publishResult(selfieScanResult);
        stateB = (stateA + 95) % 128;
    }

    private void logAttempt(int attempt, boolean passed) {
        int i = stateA + 19;
        stateB = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[4];
            args[0] = this;
            int textColor = com.telrofen.welcome_sdk.R.color.onboard_sdk_TextColorDefault;
            args[1] = attempt;
            args[2] = passed;
            args[3] = textColor;
            // Case 1 reads args[1] as a string resource id, so the attempt value is used as the
            // text resource, with the default text color.
            dispatch(args, -496105492, 496105493, attempt);
            return;
        }
        Object[] args = new Object[4];
        args[0] = this;
        int textColor = com.telrofen.welcome_sdk.R.color.onboard_sdk_TextColorDefault;
        args[1] = attempt;
        args[2] = passed;
        args[3] = textColor;
        dispatch(args, -496105492, 496105493, attempt);
        throw null;
    }

    private void sendPhotos(String photo, String snapshot, Object o2) throws Exception {
        // Publishes with a score of 0.0, false in the fifth slot and an attempt count of 9.
        publishScan(new DeviceStats(this.presenter.getMotionStatus()), null, null, 0.0d, false, photo, snapshot, 9, null);
        int i = stateB + 97;
        stateA = i % 128;
        if (i % 2 != 0) {
            int unused = 55 / 0;
        }
    }

    /**
     * Stops the localization timer, shows the status icon (visibility value picked by counter
     * parity), fades in the mask-success text and ends the scan feedback. It returns its input so
     * it can sit in an Rx chain.
     */
    private Object showMaskSuccess(Object obj) throws Exception {
        int i = stateA + 107;
        stateB = i % 128;
        ImageView statusIcon;
        int visibility;
        if (i % 2 == 0) {
            dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
            statusIcon = this.binding.statusIcon;
            visibility = 1;
        } else {
            dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
            statusIcon = this.binding.statusIcon;
            visibility = 0;
        }
        statusIcon.setVisibility(visibility);
        fadeOutAndSetText(this.binding.statusText, com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_success, com.telrofen.welcome_sdk.R.color.onboard_sdk_TextColorDefault);
        finishScanFeedback();
        stateB = (stateA + 67) % 128;
        return obj;
    }

    private static boolean isViewMarked(View view) {
        // Case 2 of dispatch with the view; the Boolean result is unboxed.
        return (Boolean) dispatch(new Object[]{view}, -912385150, 912385152, (int) System.currentTimeMillis());
    }

    private static void clearViewTag(View view) {
        int i = stateA + 27;
        stateB = i % 128;
        if (i % 2 == 0) {
            view.setTag(null);
            throw null;
        }
        view.setTag(null);
        int i2 = stateB + 25;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Shows login success only when the user is recognized and not rejected, and then returns the
     * given result unchanged. Otherwise it shows the failure view and returns a new
     * FaceLoginResult carrying the original transaction id, so faceLoginResult must not be null on
     * that path.
     */
    private FaceLoginResult finishLogin(boolean recognized, boolean rejected, FaceLoginResult faceLoginResult, Object o2) throws Exception {
        int i = stateB + 111;
        stateA = i % 128;
        loginCheck: {
            if (i % 2 != 0) {
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                finishScanFeedback();
                int unused = 19 / 0;
                if (!recognized) {
                    break loginCheck;
                }
            } else {
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                finishScanFeedback();
                if (!recognized) {
                    break loginCheck;
                }
            }
            int i2 = stateB + 89;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            if (!rejected) {
                this.binding.statusIcon.setVisibility(0);
                fadeOutAndSetText(this.binding.statusText, com.telrofen.welcome_sdk.R.string.onboard_sdk_login_success, com.telrofen.welcome_sdk.R.color.onboard_sdk_TextColorDefault);
                stateB = (stateA + 79) % 128;
                return faceLoginResult;
            }
        }
        this.binding.failureView.setVisibility(0);
        fadeOutAndSetText(this.binding.statusText, com.telrofen.welcome_sdk.R.string.onboard_sdk_login_failed, com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive);
        return new FaceLoginResult(recognized).applyTransactionId(faceLoginResult.transactionId);
    }

    private void publishScanDelayed(DeviceStats deviceStats, Boolean masked, Boolean isFace, Boolean removeHat, double delay, String photo, String snapshot, int attempts, FaceLoginResult faceLoginResult) {
        // Case 10 of dispatch receives every publishScan argument in order, plus the activity.
        dispatch(new Object[]{this, deviceStats, masked, isFace, removeHat, Double.valueOf(delay), photo, snapshot, Integer.valueOf(attempts), faceLoginResult},
                -272825313, 272825323, attempts);
    }

    private void logAttemptCount(int attempt, boolean passed, int textColor) {
        // Boxes its arguments and sends them to case 1: the attempt value as the text resource,
        // the flag and the color resource.
        dispatch(new Object[]{this, Integer.valueOf(attempt), Boolean.valueOf(passed), Integer.valueOf(textColor)}, -496105492,
                496105493, attempt);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown
        // without being declared. The RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
