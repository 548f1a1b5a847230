/*
 * Runs the full-screen camera screen that scans an ID front or back, a passport or a document, and
 * turns each validation state from the presenter into feedback banners, retry or continue prompts,
 * title changes and TalkBack announcements. Many UI steps pass through the static dispatch method,
 * which derives a handler number from three integer keys and reads its inputs from an Object array
 * whose first slot is usually the activity. Log text and several names are stored encoded and
 * rebuilt at run time, partly through helper methods found by reflection and kept in a shared
 * cache. RxJava timers sequence the countdown, success and failure animations on the main thread.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;
import android.app.ActivityOptions;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.animation.AnimationUtils;
import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import java.lang.reflect.Method;
import java.util.Map;
import io.reactivex.ObservableSource;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.MotionEvent;
import androidx.transition.Fade;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import app.image.transform.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.ui.BlurTransformation;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import kotlin.Unit;
import logging.Logger2;
import android.content.Intent;
import android.widget.RelativeLayout;
import androidx.transition.Transition;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import androidx.core.view.ViewCompat;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScanHolder;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import java.util.Objects;
import android.view.Gravity;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.Slide;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import java.util.HashMap;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import androidx.annotation.StringRes;
import androidx.transition.ChangeBounds;
import com.telrofen.welcome_sdk.commons.extensions.TransitionManagerUtils;
import com.telrofen.welcome_sdk.commons.ui.ProgressBarAnimation;
import android.animation.AnimatorSet;
import android.view.OrientationEventListener;
import com.telrofen.welcome_sdk.commons.utils.OrientationUtils;
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity;

/**
 * Camera screen for ID validation and the View side of ValidationContract. Much of its UI work
 * goes through the static dispatch method, where each handler takes its inputs from an Object
 * array.
 *
 * Validation screen that implements ValidationContract.View; every cursor field below is kept in
 * 0..127 by its "% 128" updates.
 *
 * View side of the ID validation screen: turns each ValidationState into feedback, a message with
 * an action, a title change or an accessibility announcement, and restarts scanning for a given
 * phase.
 */
public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    /**
     * Byte table that decodeBytes walks with a running subtraction; the static initializer fills
     * it through initEncodedBytes before any decoding can run.
     */
    private static byte[] encodedBytes = null;
    private static int encodedOffset;
    /**
     * Seed kept with the decode tables; initDecodeTable sets it to 68 together with an empty
     * decodeTable.
     */
    private static long decodeSeed;
    /**
     * The int and char tables are prepared by initDecodeTables when the class loads.
     */
    private static int[] decodeIntTable;
    private static char[] decodeCharTable;
    /**
     * These four cursors are static, so every instance of the screen shares them. flowCursor and
     * flowNextCursor are also stepped inside decodeIntArrayToString and resolveResultCode, where
     * their parity picks a branch.
     */
    private static int flowCursor;
    private static int flowNextCursor;
    private static int cursor;
    private static int previousCursor;
    private ViewGroup containerRoot;
    private ImageView borderView;
    private boolean glareFlag;
    private FrameLayout transitionContainer;
    private ViewGroup recognitionContainer;
    private TextView closeButtonLabel;
    private ViewGroup introContainer;
    private LinearLayout exitConfirmLayout;
    private FrameLayout spoofFrame;
    private ViewGroup themeContainer;
    private ProgressBar progressBar;
    FrameLayout blurFrame;
    private Button blurButton;
    int glareValue;
    private Button glareButton;
    /**
     * Holds the RxJava subscriptions for the countdown, the review delay and the ideal-environment
     * test. It is created in safeOnCreate and cleared in safeOnDestroy, so those chains are
     * cancelled with the screen; it must exist before any of them start.
     */
    CompositeDisposable disposables;
    private TextView localizationText;
    private DotAnimation dotAnimation;
    private TextView feedbackSubtitle;
    private int introState;
    private TextView exitConfirmText;
    /**
     * Built in safeOnCreate with this activity as its view. It receives activity results and
     * onDestroy, saves the rounded preview bitmap and reports how many scan attempts remain.
     */
    protected ValidationPresenter presenter;
    private ViewGroup spoofContainer;
    private FrameLayout themeFrame;
    private int themeState;
    private ConstraintLayout themeLayout;
    private TextView themeText;
    private ShimmerFrameLayout shimmerLayout;
    Button exitConfirmButton;
    /**
     * blurAnimation and glareAnimation are loaded in safeOnCreate from the same
     * scale-in-and-disappear resource as two separate Animation objects, so the icon and the label
     * each run their own copy in startAnimations.
     */
    private Animation blurAnimation;
    private ImageView feedbackIcon;
    private Animation glareAnimation;
    private ViewGroup glareContainer;
    private TextView localizationLabel;
    @Nullable
    private ProgressBar maskProgress;
    private ImageView recognitionIcon;
    private Button recognitionButton;
    /**
     * Created in safeOnCreate, enabled in onResume and disabled in onPause, so orientation
     * callbacks reach the screen only while it is in the foreground.
     */
    private ValidationOrientationEventListener orientationListener;
    private TextView feedbackTitle;
    private int introScreenState;
    private View exitConfirmationView;
    private TextView spoofText;
    private View feedbackView;
    private TextView themeLabel;
    private TextView themeSubtitle;
    TextView statusText;
    private boolean themeFlag = false;
    private boolean themeConfigFlag = false;
    /**
     * Built once in the constructor; it calls performLocalizationAction on the instance that
     * created it.
     */
    private Runnable localizationAction;

    static {
        encodedOffset = 0;
        initEncodedBytes();
        flowCursor = 0;
        flowNextCursor = 1;
        cursor = 0;
        previousCursor = 1;
        initDecodeTables();
        Color.blue(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        KeyEvent.normalizeMetaState(0);
        KeyEvent.getModifierMetaStateMask();
        KeyEvent.getMaxKeyCode();
        cursor = (previousCursor + 1) % 128;
    }

    // Rebuilds a string from the encoded byte table, starting at the given offsets.
    private static String decodeBytes(short seed, byte lengthKey, byte startKey) {
        // index is where table reading starts, 4 - 4 * startKey, and the output holds 1 - 4 *
        // lengthKey bytes, so lengthKey must be zero or negative. Example: lengthKey -2 gives a
        // 9-byte result whose lastIndex is 8.
        int index = 4 - startKey * 4;
        int scaledLength = lengthKey * 4;
        // The first byte is 100 - seed; each later byte is the previous value minus the next table
        // byte, cut to its low eight bits by the byte cast.
        int value = 100 - seed;
        byte[] source = encodedBytes;
        byte[] result = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int position = -1;
        if (source == null) {
            value = index + -lastIndex;
            index++;
        }
        // Writes the current value, returns as soon as lastIndex has been written, and only then
        // steps the running value. Example: seed 90 with lengthKey 0 gives a single byte of 10
        // without reading the table. new String(bytes, 0) turns each byte into a char whose high
        // byte is zero.
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == lastIndex) {
                return new String(result, 0);
            }
            value += -source[index];
            index++;
        }
    }

    /**
     * Captures this once in localizationAction, so the Runnable always calls
     * performLocalizationAction on the activity that built it, whichever thread later runs it.
     */
    public ValidationActivity() {
        ValidationActivity activity = this;
        localizationAction = () -> activity.performLocalizationAction();
    }

    /**
     * Static accessor for the inherited cameraPreview field; the cursor arithmetic around the read
     * carries no screen state.
     */
    public static CameraPreview cameraPreviewOf(ValidationActivity activity) {
        int step = previousCursor;
        cursor = (step + 57) % 128;
        CameraPreview cameraPreview = activity.cameraPreview;
        int nextStep = step + 115;
        cursor = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return cameraPreview;
    }

    // Routes a call to the handler selected by the three keys.
    public static Object dispatch(Object[] args, int selector, int offset, int identity) {
        // The keys and their bitwise complements go into one mixed arithmetic and bitwise
        // expression whose value is the case number. Callers pass a fixed selector and offset pair
        // and, as the third key, System.identityHashCode of the activity, a string resource id or
        // the clock in milliseconds. Any value other than 1 to 19 reaches the default handler,
        // which expects the four feedback-action arguments.
        int notSelector = ~selector;
        int notOffset = ~offset;
        int notIdentity = ~identity;
        // 4 is View.INVISIBLE, which hides the views but keeps their space; case 1 switches it to
        // View.VISIBLE (0) only when asked to show.
        int visibility = 4;
        switch (selector * -183 + offset * 185 + (offset | notSelector) * -368 + (selector | notOffset | notIdentity) * 184
                + (~(selector | offset) | (~(notIdentity | selector) | ~(notSelector | notOffset))) * 184) {
            case 1:
                {
                    // Case 1 reads [activity, Boolean] and shows or hides the recognition icon and
                    // the spoof text together, so the two always share one visibility.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    boolean visible = (Boolean) args[1];
                    int step = (cursor + 43) % 128;
                    previousCursor = step;
                    if (visible) {
                        step += 65;
                        cursor = step % 128;
                        visibility = 0;
                    }
                    activity.recognitionIcon.setVisibility(visibility);
                    activity.spoofText.setVisibility(visibility);
                    cursor = (previousCursor + 35) % 128;
                    return null;
                }
            case 2:
                {
                    // Case 2 reads [activity, Runnable, Boolean]. The parity of the stepped cursor
                    // decides whether setFeedbackButtonsVisible gets false or true; on both paths
                    // blurButton gets a listener that hands the runnable, the flag and the clicked
                    // view to onFeedbackButtonClick.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Runnable runnable = (Runnable) args[1];
                    boolean flag = (Boolean) args[2];
                    int step = cursor + 79;
                    previousCursor = step % 128;
                    View button;
                    View.OnClickListener listener;
                    if (step % 2 == 0) {
                        activity.setFeedbackButtonsVisible(false);
                        button = activity.blurButton;
                        listener = clicked -> activity.onFeedbackButtonClick(runnable, flag, clicked);
                    } else {
                        activity.setFeedbackButtonsVisible(true);
                        button = activity.blurButton;
                        listener = clicked -> activity.onFeedbackButtonClick(runnable, flag, clicked);
                    }
                    button.setOnClickListener(listener);
                    return null;
                }
            case 3:
                {
                    // Case 3 reads [activity]: it hides the exit confirmation with View.GONE (8),
                    // stops the dot animation and brings the camera UI back through the
                    // one-argument setCameraUIVisibility, which posts part of its work.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    cursor = (previousCursor + 107) % 128;
                    activity.exitConfirmLayout.setVisibility(8);
                    activity.dotAnimation.stop();
                    activity.setCameraUIVisibility(true);
                    cursor = (previousCursor + 33) % 128;
                    return null;
                }
            // Cases 4, 5, 7, 8, 9, 10, 13, 15 and 18 hand the whole argument array to a helper and
            // return whatever that helper returns.
            case 4:
                return invokeConfigAction(args);
            case 5:
                return invokeCameraAction(args);
            case 6:
                {
                    // Case 6 reads [activity, Long]. It logs one decoded message, decodes a second
                    // text, then calls dispatch twice more: with [activity, text] under the key
                    // pair logMessage uses, and with [activity, TRUE] under the key pair
                    // syncCaptureButton uses.
                    Object[] showArgs = new Object[2];
                    Object[] textArgs = new Object[2];
                    ValidationActivity activity = (ValidationActivity) args[0];
                    textArgs[0] = activity;
                    Long tick = (Long) args[1];
                    previousCursor = (cursor + 55) % 128;
                    int[] encoded = {735761070, 1347955386, 168650265, -1926142115, -1133441512, -72739119, -626338549,
                            -1714298039, 1627435956, -2060892740, -1589111444, 35005618};
                    // A platform value shifted right by 16 is zero for anything below 65536, so
                    // for ordinary slop values the decoded length is 21.
                    int length = 21 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] decoded = new Object[1];
                    decodeInts(encoded, length, decoded);
                    // The decoded text is interned before it is passed to the Timber.d logger.
                    Timber.d(((String) decoded[0]).intern());
                    // normalizeMetaState(0) and View.getDefaultSize(0, 0) both return 0, so
                    // decoding starts at 244 and yields one char.
                    int start = KeyEvent.normalizeMetaState(0) + 244;
                    int charCount = View.getDefaultSize(0, 0) + 1;
                    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20719);
                    Object[] decodedText = new Object[1];
                    decodeChars(start, charCount, key, decodedText);
                    textArgs[1] = ((String) decodedText[0]).intern();
                    showArgs[0] = activity;
                    dispatch(textArgs, -1241625440, 1241625445, System.identityHashCode(activity));
                    showArgs[1] = Boolean.TRUE;
                    dispatch(showArgs, 344409592, -344409591, System.identityHashCode(activity));
                    cursor = (previousCursor + 65) % 128;
                    return null;
                }
            case 7:
                return invokeApiAction(args);
            case 8:
                return invokeValuesAction(args);
            case 9:
                return invokeFacingAction(args);
            case 10:
                return invokeValueAction(args);
            case 11:
                {
                    // Case 11 reads [activity, Long] and returns the Long, so it fits a map step
                    // of a timer chain: it starts a 750 ms transition on transitionContainer and
                    // swaps the border to the light background inside it.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Long tick = (Long) args[1];
                    TransitionManager.beginDelayedTransition(activity.transitionContainer,
                            new zd0.a_2().setDuration(750L));
                    activity.borderView.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
                    previousCursor = (cursor + 57) % 128;
                    return tick;
                }
            case 12:
                {
                    // Case 12 reads only a Long and returns null; apart from the cursor it changes
                    // nothing.
                    Long tick = (Long) args[0];
                    cursor = (previousCursor + 5) % 128;
                    return null;
                }
            case 13:
                return invokeSpoofAction(args);
            case 14:
                {
                    // Case 14 reads [activity]. It always stops validation and reapplies the
                    // auto-capture setting from isIdAutoCaptureEnabled; the parity of the stepped
                    // cursor decides the values passed to setProcessingState, updateCaptureButton
                    // and updateCaptureState.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    int step = cursor + 19;
                    previousCursor = step % 128;
                    if (step % 2 == 0) {
                        activity.setProcessingState(true);
                        activity.stopValidation();
                        activity.configureAutoCapture(activity.isIdAutoCaptureEnabled());
                        activity.updateCaptureButton(false);
                        activity.updateCaptureState(true);
                    } else {
                        activity.setProcessingState(false);
                        activity.stopValidation();
                        activity.configureAutoCapture(activity.isIdAutoCaptureEnabled());
                        activity.updateCaptureButton(true);
                        activity.updateCaptureState(false);
                    }
                    return null;
                }
            case 15:
                return invokeMaskAction(args);
            case 16:
                {
                    // Case 16 reads [context, TextView, Number resource id]. It makes the view
                    // visible only when the view is non-null and the string resource is non-empty,
                    // and it never hides the view, so an empty string leaves the current
                    // visibility as it was.
                    Context context = (ValidationActivity) args[0];
                    View view = (TextView) args[1];
                    int textRes = ((Number) args[2]).intValue();
                    int step = previousCursor;
                    cursor = (step + 77) % 128;
                    if (view != null) {
                        step += 43;
                        cursor = step % 128;
                        if (!context.getString(textRes).isEmpty()) {
                            int nextStep = previousCursor + 101;
                            cursor = nextStep % 128;
                            int parity = nextStep % 2;
                            view.setVisibility(0);
                            cursor = (previousCursor + 15) % 128;
                        }
                    }
                    return null;
                }
            case 17:
                {
                    // Case 17 reads [activity, titleRes, failed, subtitleRes, Long], the order
                    // resolveCaptureResult packs, and returns the Long so it can serve as a map
                    // step. A title or subtitle of -1 leaves that part of the feedback untouched.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    int titleRes = ((Number) args[1]).intValue();
                    boolean failed = (Boolean) args[2];
                    int subtitleRes = ((Number) args[3]).intValue();
                    Long tick = (Long) args[4];
                    ImageView border = activity.borderView;
                    int[] encoded = {1268253967, -1744631270, -145601180, -902128104, -1853924507, -1152130475};
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12;
                    Object[] decoded = new Object[1];
                    decodeInts(encoded, length, decoded);
                    // Runs a one-second animator on the border over ten values: swings of 25, 25,
                    // 15 and 6 in both directions, ending at 0. The property name comes from the
                    // decode just above.
                    ObjectAnimator.ofFloat(border, ((String) decoded[0]).intern(),
                            new float[]{0.0F, 25.0F, -25.0F, 25.0F, -25.0F, 15.0F, -15.0F, 6.0F, -6.0F, 0.0F})
                            .setDuration(1000L).start();
                    if (titleRes != -1) {
                        activity.feedbackTitle.setText(titleRes);
                        ImageView icon = activity.feedbackIcon;
                        int iconRes;
                        // failed picks the fail icon, otherwise the referred icon is shown; the
                        // title is announced through TalkBack once the feedback view is visible.
                        if (failed) {
                            iconRes = com.telrofen.welcome_sdk.R.drawable.onboard_sdk_ic_fail;
                            previousCursor = (cursor + 87) % 128;
                        } else {
                            iconRes = com.telrofen.welcome_sdk.R.drawable.onboard_sdk_id_verification_referred;
                        }
                        icon.setImageResource(iconRes);
                        activity.feedbackView.setVisibility(0);
                        activity.talkBackAccessibilityText(titleRes);
                        cursor = (previousCursor + 13) % 128;
                    }
                    if (subtitleRes != -1) {
                        activity.feedbackSubtitle.setText(subtitleRes);
                        activity.feedbackSubtitle.setVisibility(0);
                    }
                    return tick;
                }
            case 18:
                return invokeRecognitionAction(args);
            case 19:
                {
                    // Case 19 reads [activity, Number duration] and starts the countdown capture.
                    // hideFeedback runs first so no earlier banner stays over the countdown, then
                    // the capture is announced through TalkBack.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Object[] logArgs = new Object[1];
                    long duration = ((Number) args[1]).longValue();
                    cursor = (previousCursor + 109) % 128;
                    activity.hideFeedback();
                    activity.talkBackAccessibilityText(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_voice_over_autocapture_capturing);
                    // Integer division: 3000 ms gives 500 ms per stage, and 3005 ms also gives
                    // 500, so up to five milliseconds of the requested duration are dropped.
                    long stepDelay = duration / 6L;
                    int start = (android.os.Process.myPid() >> 22) + 98;
                    int length = ExpandableListView.getPackedPositionChild(0L) + 15;
                    char key = (char) (2819 - Color.alpha(0));
                    Object[] decoded = new Object[1];
                    decodeChars(start, length, key, decoded);
                    String message = ((String) decoded[0]).intern();
                    logArgs[0] = stepDelay;
                    Timber.d(message, logArgs);
                    CompositeDisposable disposables = activity.disposables;
                    // The first stage runs at once, the later five at 1 to 5 times stepDelay, and
                    // the final subscriber at 6 times. The chain is held in disposables, so
                    // disposing it cancels the stages not yet run. Errors go to Timber.e.
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // Runs the six capture stages one after another, each after the same delay.
                    disposables.add(Observable.timer(0L, unit).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnNext(tick -> activity.onCaptureStarted(tick)).delay(stepDelay, unit).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnNext(tick -> activity.onCaptureProgress(tick)).delay(stepDelay, unit).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnNext(tick -> activity.onCaptureHalfway(tick)).delay(stepDelay, unit).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnNext(tick -> activity.onCaptureNearlyDone(tick)).delay(stepDelay, unit).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnNext(tick -> activity.onCaptureFinishing(tick)).delay(stepDelay, unit).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnNext(tick -> activity.onCaptureFinished(tick)).delay(stepDelay, unit).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(tick -> onCaptureSequenceDone(tick), Timber::e));
                    cursor = (previousCursor + 111) % 128;
                    return null;
                }
            default:
                {
                    // The default handler reads [activity, Runnable, Boolean flag, View] and first
                    // runs handleFeedbackAction. Only when flag is false does it go on to change
                    // the feedback view, subtitle and button visibility; a true flag leaves the
                    // feedback on screen as it is.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Runnable runnable = (Runnable) args[1];
                    boolean flag = (Boolean) args[2];
                    View view = (View) args[3];
                    previousCursor = (cursor + 33) % 128;
                    activity.handleFeedbackAction(runnable, flag);
                    if (!flag) {
                        int step = cursor + 73;
                        previousCursor = step % 128;
                        if (step % 2 == 0) {
                            activity.feedbackView.setVisibility(81);
                            activity.feedbackSubtitle.setVisibility(123);
                            activity.setFeedbackButtonsVisible(true);
                        } else {
                            activity.feedbackView.setVisibility(8);
                            activity.feedbackSubtitle.setVisibility(8);
                            activity.setFeedbackButtonsVisible(false);
                        }
                    }
                    return null;
                }
        }
    }

    /**
     * Static accessor for the inherited basePresenter; the cursor arithmetic around the read
     * carries no screen state.
     */
    public static BaseValidationPresenter basePresenterOf(ValidationActivity activity) {
        int step = cursor + 61;
        previousCursor = step % 128;
        int parity = step % 2;
        BaseValidationPresenter basePresenter = activity.basePresenter;
        if (parity == 0) {
            throw null;
        }
        return basePresenter;
    }

    /**
     * BACK_ID maps to the BACK zoom frame source; every other document type, passports included,
     * maps to FRONT. The enum's name() string is returned, not the enum itself.
     */
    private String getZoomSourceName() {
        cursor = (previousCursor + 21) % 128;
        if (getDocumentType() == DocumentType.BACK_ID) {
            cursor = (previousCursor + 3) % 128;
            String name = ZoomFrameSource.BACK.name();
            previousCursor = (cursor + 67) % 128;
            return name;
        }
        return ZoomFrameSource.FRONT.name();
    }

    @NonNull
    private static io.reactivex.functions.Action getGlareCompletion() {
        int step = previousCursor + 15;
        cursor = step % 128;
        if (step % 2 != 0) {
            io.reactivex.functions.Action action = () -> completeGlareAction();
            throw null;
        }
        return () -> completeGlareAction();
    }

    @NonNull
    private io.reactivex.functions.Action spoofCompletion() {
        previousCursor = (cursor + 41) % 128;
        ValidationActivity activity = this;
        io.reactivex.functions.Action action = () -> activity.completeSpoofAction();
        int step = previousCursor + 31;
        cursor = step % 128;
        if (step % 2 != 0) {
            int unused = 71 / 0;
        }
        return action;
    }

    @NonNull
    private Runnable exitRunnable() {
        int step = cursor + 85;
        previousCursor = step % 128;
        if (step % 2 == 0) {
            ValidationActivity activity = this;
            Runnable runnable = () -> activity.performExitAction();
            throw null;
        }
        ValidationActivity activity = this;
        return () -> activity.performExitAction();
    }

    @NonNull
    private Runnable closeRunnable() {
        cursor = (previousCursor + 103) % 128;
        ValidationActivity activity = this;
        Runnable runnable = () -> activity.performCloseAction();
        cursor = (previousCursor + 117) % 128;
        return runnable;
    }

    /**
     * Delegates to createThemeRunnable, so the Runnable it returns ends in applyThemeState.
     */
    private Runnable themeRunnable() {
        int step = previousCursor + 91;
        cursor = step % 128;
        if (step % 2 != 0) {
            createThemeRunnable();
            throw null;
        }
        Runnable themeRunnable = createThemeRunnable();
        previousCursor = (cursor + 85) % 128;
        return themeRunnable;
    }
    /**
     * encodedKey, shifted right by one, seeds one reflective method-name lookup in
     * decodeIntArrayToString; encodedInts supplies both the key and the round keys there.
     */
    private static int encodedKey;
    private static int[] encodedInts;
    private static int altCursor;
    private ImageView sharedImage;
    private TextView titleText;
    private LinearLayout exitConfirmPanel;
    private FrameLayout contentFrame;
    FrameLayout overlayFrame;
    /**
     * actionButton slides up first in startEntryAnimation and messageText fades in only after that
     * slide ends; focusManualCaptureButton also moves TalkBack focus to actionButton.
     */
    Button actionButton;
    private ImageView logoImage;
    private View spoofView;
    TextView messageText;

    @NonNull
    private static io.reactivex.functions.Action createSpoofAction() {
        cursor = (altCursor + 1) % 128;
        io.reactivex.functions.Action action = () -> onSpoofStep();
        int next = cursor + 105;
        altCursor = next % 128;
        if (next % 2 == 0) {
            int unused = 64 / 0;
        }
        return action;
    }

    /**
     * Acts only when TalkBack is on and capture is manual. It moves accessibility focus to
     * actionButton unless it already has it, then after three seconds calls onRecognitionStep. new
     * Handler() binds to the calling thread's Looper, so this must run on a Looper thread such as
     * the main one.
     */
    private void focusManualCaptureButton() {
        if (isAccessibilityTalkBackActive()) {
            altCursor = (cursor + 35) % 128;
            if (captureSettings.isManualCaptureMode()) {
                if (!actionButton.isAccessibilityFocused()) {
                    altCursor = (cursor + 67) % 128;
                    // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
                    actionButton.sendAccessibilityEvent(8);
                    cursor = (altCursor + 41) % 128;
                }
                ValidationActivity activity = this;
                new Handler().postDelayed(() -> activity.onRecognitionStep(), 3000L);
            }
        }
    }

    @NonNull
    private Runnable createIdBlurRunnable() {
        altCursor = (cursor + 85) % 128;
        ValidationActivity activity = this;
        Runnable runnable = () -> activity.onIdBlurStep();
        cursor = (altCursor + 21) % 128;
        return runnable;
    }

    @NonNull
    private Runnable createDispatchedRunnable() {
        return (Runnable) dispatch(new Object[]{this}, 1483324226, -1483324216, System.identityHashCode(this));
    }

    /**
     * The decoded string goes to Timber.d before any animation starts; the message fades in only
     * after the button's slide-up ends.
     */
    private void startEntryAnimation() {
        int[] p0 = {-967125944, 1228381065, 976389424, 2059594372, 1920131474, -365162964, 1645937265, -921830514,
                -407225303, -1980668065, -2025398365, -412091797};
        // getTouchSlop() >> 8 is zero for any slop under 256, leaving a length of 24: all four
        // chars of each of the six int pairs.
        int textLength = 24 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] out1 = new Object[1];
        decodeIntArrayToString(p0, textLength, out1);
        Timber.d(((String) out1[0]).intern());
        // Both animations are loaded with the application context, so they hold no reference to
        // this activity.
        final Animation slideUp =
                AnimationUtils.loadAnimation(getApplicationContext(), com.telrofen.welcome_sdk.R.anim.onboard_sdk_slide_up_overshoot);
        final Animation fadeIn =
                AnimationUtils.loadAnimation(getApplicationContext(), com.telrofen.welcome_sdk.R.anim.onboard_sdk_scale_in);
        final ValidationActivity activity = this;
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            // The listener's counters are static, so every listener built here shares them.
            private static int flowCursor2 = 1;
            private static int flowNextCursor2;

            @Override
            public void onAnimationEnd(Animation animation) {
                int next = flowNextCursor2 + 31;
                flowCursor2 = next % 128;
                int parity = next % 2;
                activity.messageText.startAnimation(fadeIn);
                activity.messageText.setVisibility(View.VISIBLE);
                flowNextCursor2 = (flowCursor2 + 111) % 128;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                flowCursor2 = (flowNextCursor2 + 93) % 128;
            }

            @Override
            public void onAnimationStart(Animation animation) {
                flowNextCursor2 = (flowCursor2 + 49) % 128;
            }
        });
        // The button becomes visible as its slide-up starts and the overlay is shown with it; the
        // message follows later from the listener.
        actionButton.startAnimation(slideUp);
        actionButton.setVisibility(View.VISIBLE);
        setOverlayVisible(true);
        int next = altCursor + 29;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Packs [activity, view, resource id] and also uses the resource id as the third key.
     */
    private void updateMessageText(TextView textView, int i) {
        dispatch(new Object[]{this, textView, Integer.valueOf(i)}, 469047712, -469047696, i);
    }

    /**
     * Builds a scene-transition bundle that shares sharedImage under a decoded transition name;
     * openReview passes it to ReviewPhotoActivity so the preview image carries over into the
     * review screen.
     */
    private Bundle buildTransitionBundle() {
        altCursor = (cursor + 19) % 128;
        ImageView imageView = this.sharedImage;
        // getMirror('0') returns '0' (48) since it has no mirrored form, so start is 198;
        // Color.blue(0) is 0, so 23 chars are decoded.
        int start = AndroidCharacter.getMirror('0') + 150;
        int count = Color.blue(0) + 23;
        char seed = (char) (56418 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] out = new Object[1];
        decodeChars(start, count, seed, out);
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(this, imageView,
                ((String) out[0]).intern()).toBundle();
        altCursor = (cursor + 99) % 128;
        return bundle;
    }

    // Decodes a string packed into pairs of ints; the result is stored in out[0].
    private static void decodeIntArrayToString(int[] data, int len, Object[] out) {
        // Each pair of ints is one 64-bit block, split into a left and a right 32-bit half. The
        // key from encodedInts is first passed element by element through a helper found by
        // reflection, then used for 16 rounds per block, and each block yields four chars. Helpers
        // are cached in CommonConfigBuilder.methodCache under fixed keys, so only the first call
        // pays for the lookup.
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] data2 = new char[data.length * 2];
            int[] key = ValidationActivity.encodedInts;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // Both loops here pass each int through the same cached int-to-int helper; a
                // failed call leaves the decode block with the throwable kept in error.
                if (key != null) {
                    int length = key.length;
                    int[] unmasked = new int[length];
                    for (int k = 0; k < length; k++) {
                        int masked = key[k];
                        int intValue;
                        try {
                            Object[] args = {masked};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.findClass(TextUtils.getCapsMode("", 0, 0) + 51,
                                        (char) TextUtils.indexOf("", ""), KeyEvent.normalizeMetaState(0) + 746);
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeString((byte) 32, zero, (byte) zero), intType);
                                methodCache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        unmasked[k] = intValue;
                    }
                    key = unmasked;
                }
                // roundKeys has as many entries as the key, and the rounds below read indices 0 to
                // 17, so the key must hold at least 18 ints.
                int length = key.length;
                int[] roundKeys = new int[length];
                int[] source = ValidationActivity.encodedInts;
                if (source != null) {
                    int tick = flowCursor + 13;
                    flowNextCursor = tick % 128;
                    int sourceLength;
                    int[] unmasked;
                    if (tick % 2 != 0) {
                        sourceLength = source.length;
                        unmasked = new int[sourceLength];
                    } else {
                        sourceLength = source.length;
                        unmasked = new int[sourceLength];
                    }
                    for (int k = 0; k < sourceLength; k++) {
                        int masked = source[k];
                        int intValue;
                        try {
                            Object[] args = {masked};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) CommonConfigBuilder.findClass(52
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) View.getDefaultSize(0, 0),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 746);
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeString((byte) 32, zero, (byte) zero), intType);
                                methodCache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        unmasked[k] = intValue;
                    }
                    source = unmasked;
                }
                // source and key are both built from encodedInts, so copying key.length entries
                // from source fills roundKeys exactly.
                System.arraycopy(source, 0, roundKeys, 0, length);
                state.round = 0;
                // state.round indexes the input: each block reads data[round] and data[round + 1]
                // and writes four chars at 2 * round, so the output buffer holds two chars per
                // input int. Nothing in this method advances state.round; only the reflected call
                // after each block can change it.
                rounds: while (true) {
                    int index = state.round;
                    if (index < data.length) {
                        int word = data[index];
                        char leftHigh = block[0] = (char) (word >> 16);
                        char leftLow = block[1] = (char) word;
                        char rightHigh = block[2] = (char) (data[index + 1] >> 16);
                        index++;
                        char rightLow = block[3] = (char) data[index];
                        state.left = (leftHigh << 16) + leftLow;
                        state.right = (rightHigh << 16) + rightLow;
                        BlockCipherState.expandKey(roundKeys);
                        // Each of the 16 rounds xors the left half with its round key, mixes it,
                        // passes the shared state and the mixed value to a reflected helper, and
                        // moves the halves along: the old right half becomes the left and the
                        // helper's result the right.
                        for (int r = 0; r < 16; r++) {
                            int mixed = BlockCipherState.mix(state.left ^= roundKeys[r]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1309309778);
                                if (method == null) {
                                    int classId = 50 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class type = (Class) CommonConfigBuilder.findClass(classId,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            794 - AndroidCharacter.getMirror('0'));
                                    byte zero = (byte) 0;
                                    method = type.getMethod(decodeString((byte) 35, zero, (byte) zero), Object.class,
                                            intType, Object.class, Object.class);
                                    methodCache.put(-1309309778, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // After the rounds the halves are swapped back and xored with round keys
                        // 16 and 17, then split into four 16-bit chars, high half first.
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockCipherState.expandKey(roundKeys);
                        int position = state.round;
                        data2[position * 2] = block[0];
                        data2[position * 2 + 1] = block[1];
                        data2[position * 2 + 2] = block[2];
                        data2[position * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1770567972);
                            if (method == null) {
                                int classId = 50 - View.resolveSizeAndState(0, 0, 0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) CommonConfigBuilder.findClass(classId,
                                        (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1), -16773999 - Color.rgb(0, 0, 0));
                                byte seed = (byte) (encodedKey >>> 1);
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeString(seed, zero, (byte) zero), Object.class, Object.class);
                                methodCache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Keeps only the first len chars. Example: 12 ints give 24 chars, and a len of
                    // 21 keeps all but the last three.
                    String result = new String(data2, 0, len);
                    int tick = flowNextCursor + 105;
                    flowCursor = tick % 128;
                    if (tick % 2 == 0) {
                        throw null;
                    }
                    out[0] = result;
                    return;
                }
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present; the outer catch hands every throwable to sneakyThrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
    /**
     * decodeTable and decodeSeed are reset together by initDecodeTable.
     */
    private static byte[] decodeTable = null;
    private static int stateIndex;
    private static int lastStateIndex;
    private ImageView previewImage;
    private ViewGroup captureContainer;
    FrameLayout rootLayout;
    /**
     * insetStart, insetEnd and sideMargin size the frozen preview in flashPreview: the usable
     * width is the screen width minus twice the side margin and twice insetEnd, and the insets'
     * difference sets the corner radius.
     */
    private int insetEnd;
    private ViewGroup bottomContainer;
    private FrameLayout previewFrame;
    private int sideMargin;
    private ConstraintLayout contentLayout;
    private TextView subtitleText;
    Button exitButton;
    private ImageView frameIcon;
    private ViewGroup overlayContainer;
    private TextView hintText;
    private ImageView animatedIcon;
    private Button retryButton;
    private int insetStart;
    private View exitView;
    private TextView animatedLabel;
    private View dividerView;
    private TextView feedbackText;
    /**
     * exitVisible is cleared by both hideExitView and hideFeedback.
     */
    private boolean exitVisible = false;
    /**
     * When set, flashPreview adds a BlurTransformation ahead of the rounded corners.
     */
    private boolean blurEnabled = false;
    /**
     * Posted by hideFeedback on exitView; it is removed first, so at most one copy waits in the
     * queue.
     */
    private Runnable hideFeedbackTask;

    /**
     * Takes a Long so it can serve as an RxJava Consumer of timer ticks; the tick value is ignored
     * and the icon and label animations restart.
     */
    private void handleTimeout(Long l1) throws Exception {
        int i = stateIndex + 27;
        lastStateIndex = i % 128;
        int i1 = i % 2;
        startAnimations();
        if (i1 == 0) {
            throw null;
        }
    }

    /**
     * Removes the preview first, then runs the reset handler through dispatch; resetViews,
     * resetPreview and applyThemeState run the same two steps the other way round.
     */
    private void resetPreviewState() throws Exception {
        stateIndex = (lastStateIndex + 65) % 128;
        removePreview();
        dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
        int i = stateIndex + 87;
        lastStateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 23 / 0;
        }
    }

    /**
     * Returns a Runnable bound to this activity that runs applyThemeState.
     */
    @NonNull
    private Runnable createThemeRunnable() {
        int i = lastStateIndex + 47;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            ValidationActivity activity = this;
            Runnable runnable = () -> activity.applyThemeState();
            throw null;
        }
        ValidationActivity activity = this;
        return () -> activity.applyThemeState();
    }

    /**
     * Returns a Runnable bound to this activity that runs onCloseRequested.
     */
    @NonNull
    private Runnable createCloseRunnable() {
        int i = lastStateIndex + 37;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            ValidationActivity activity = this;
            Runnable runnable = () -> activity.onCloseRequested();
            throw null;
        }
        ValidationActivity activity = this;
        Runnable runnable = () -> activity.onCloseRequested();
        int i1 = lastStateIndex + 53;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 17 / 0;
        }
        return runnable;
    }

    /**
     * The fade targets only exitView, so other children of rootLayout change without animation in
     * this transition; the flag is cleared once the view is set GONE.
     */
    private void hideExitView() {
        TransitionManager.beginDelayedTransition(rootLayout,
                new Fade().addTarget(exitView));
        exitView.setVisibility(8);
        exitVisible = false;
        int i = lastStateIndex + 7;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 68;
    }

    /**
     * Plays both entry animations together: blurAnimation on animatedIcon and glareAnimation on
     * animatedLabel.
     */
    private void startAnimations() {
        int i = stateIndex + 67;
        lastStateIndex = i % 128;
        if (i % 2 == 0) {
            animatedIcon.startAnimation(blurAnimation);
            animatedLabel.startAnimation(glareAnimation);
            int i1 = 93 / 0;
        } else {
            animatedIcon.startAnimation(blurAnimation);
            animatedLabel.startAnimation(glareAnimation);
        }
        int i1 = stateIndex + 95;
        lastStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 18 / 0;
        }
    }

    /**
     * Delegates to buildExitRunnable and returns its Runnable.
     */
    private Runnable getExitRunnable() {
        int i = stateIndex + 33;
        lastStateIndex = i % 128;
        if (i % 2 == 0) {
            buildExitRunnable();
            throw null;
        }
        Runnable showExitConfirmation = buildExitRunnable();
        lastStateIndex = (stateIndex + 35) % 128;
        return showExitConfirmation;
    }

    /**
     * Same as handleTimeout: each tick restarts the icon and label animations.
     */
    private void checkTimeout(Long l1) throws Exception {
        int i = stateIndex + 81;
        lastStateIndex = i % 128;
        int i1 = i % 2;
        startAnimations();
        if (i1 == 0) {
            throw null;
        }
        lastStateIndex = (stateIndex + 9) % 128;
    }

    /**
     * Runs the reset handler through dispatch, then turns the live preview back on with
     * removePreview.
     */
    private void resetViews() {
        lastStateIndex = (stateIndex + 1) % 128;
        dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
        removePreview();
        stateIndex = (lastStateIndex + 69) % 128;
    }

    /**
     * Delegates to presenter.waitUntilRoundedImageSaved; the throws clause lets it serve as an
     * RxJava Action.
     */
    private void waitForRoundedImage() throws Exception {
        lastStateIndex = (stateIndex + 91) % 128;
        presenter.waitUntilRoundedImageSaved();
        lastStateIndex = (stateIndex + 103) % 128;
    }

    /**
     * Sets the light border on previewImage and then proceeds as if the user confirmed the review;
     * returning Unit lets it fit a Kotlin function-typed callback.
     */
    private Unit onBackgroundReady() {
        lastStateIndex = (stateIndex + 109) % 128;
        previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
        onReviewContinueClicked();
        Unit a = Unit.a;
        stateIndex = (lastStateIndex + 113) % 128;
        return a;
    }

    /**
     * Routes a retry through dispatch with this activity as its only argument.
     */
    private void onRetryRequested() {
        dispatch(new Object[]{this}, 1134835143, -1134835130, System.identityHashCode(this));
    }

    /**
     * Ends the flow with a DocumentValidationResult carrying ResultCode.ERROR.
     */
    private void reportError() {
        onDocumentValidationCompleted(new DocumentValidationResult(ResultCode.ERROR));
        int i = stateIndex + 109;
        lastStateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 24 / 0;
        }
    }

    private void resetPreview() {
        int i = lastStateIndex + 105;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
            removePreview();
            throw null;
        }
        dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
        removePreview();
    }

    private static void advanceStateCounter() throws Exception {
        stateIndex = (lastStateIndex + 13) % 128;
    }

    /**
     * Runs the reset handler through dispatch and then removePreview, the same steps as
     * resetViews.
     */
    private void applyThemeState() {
        stateIndex = (lastStateIndex + 73) % 128;
        dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
        removePreview();
        lastStateIndex = (stateIndex + 11) % 128;
    }

    /**
     * Takes a Long so it fits an RxJava Consumer; this message goes to Logger2 rather than Timber.
     */
    private static void logTimerTick(Long l1) throws Exception {
        stateIndex = (lastStateIndex + 77) % 128;
        int[] is = {};
        int i = MotionEvent.axisFromString("") + 16;
        Object[] os = new Object[1];
        // Decodes the encoded log message into os[0]
        decodeIntArrayToString(is, i, os);
        Logger2.d(((String) os[0]).intern());
        stateIndex = (lastStateIndex + 75) % 128;
    }

    /**
     * Static accessor for basePresenter; TransitionListenerImpl uses it to report that an ideal
     * capture environment was found.
     */
    public static BaseValidationPresenter presenterOf(ValidationActivity activity) {
        int i = lastStateIndex;
        stateIndex = (i + 109) % 128;
        BaseValidationPresenter result = activity.basePresenter;
        stateIndex = (i + 123) % 128;
        return result;
    }

    @Override
    public void closeScreen() {
        int i = lastStateIndex + 59;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            super.closeScreen();
            throw null;
        }
        super.closeScreen();
    }

    @Override
    public void enteredManualCaptureMode() {
        stateIndex = (lastStateIndex + 87) % 128;
        super.enteredManualCaptureMode();
        int i = 136 - TextUtils.indexOf("", "");
        int i1 = 31 - ExpandableListView.getPackedPositionType(0L);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        Object[] os = new Object[1];
        // Decodes the encoded log message into os[0]
        decodeCharString(i, i1, c, os);
        Logger2.d(((String) os[0]).intern());
        hideFeedback();
        prepareManualCaptureViews();
        refreshManualCaptureViews();
        stateIndex = (lastStateIndex + 7) % 128;
    }

    @Override
    public IdealEnvironmentTestResult evaluateFrameForIdealCaptureEnvironmentTest(int i) throws Exception {
        int i1 = stateIndex + 85;
        lastStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        // Example: an argument of -1 returns code -1 with null bitmap and details before the
        // camera is read.
        if (i < 0) {
            IdealEnvironmentTestResult result = new IdealEnvironmentTestResult(i, null, null);
            lastStateIndex = (stateIndex + 65) % 128;
            return result;
        }
        byte[] lastCompleteFrameBytes = cameraPreview.getLastCompleteFrameBytes();
        if (lastCompleteFrameBytes == null) {
            return new IdealEnvironmentTestResult(-2, null, null);
        }
        Bitmap singlePreviewFrameSynchronous = cameraPreview.getSinglePreviewFrameSynchronous(lastCompleteFrameBytes);
        BaseValidationPresenter.IdValidationResult idValidationResult = basePresenter.getIdValidationResult(singlePreviewFrameSynchronous,
                false);
        if (basePresenter.isManualCaptureMode()) {
            return new IdealEnvironmentTestResult(resultCodeForManualCapture(idValidationResult), singlePreviewFrameSynchronous,
                    currentCaptureDetails());
        }
        // dispatch receives only the validation result, with the clock as third key, and its
        // Integer is unboxed as the code.
        return new IdealEnvironmentTestResult(((Integer) dispatch(new Object[]{idValidationResult}, 1542153322,
                -1542153318, (int) System.currentTimeMillis())).intValue(), singlePreviewFrameSynchronous,
                currentCaptureDetails());
    }

    @Override
    public void flashPreview(Bitmap bitmap) {
        // Hides the capture overlay before the captured frame is drawn into previewImage.
        toggleCaptureOverlay(false);
        int i;
        // i becomes 1 only for a non-null bitmap with non-zero width and height; every size-based
        // step below checks it before dividing.
        if (bitmap != null) {
            stateIndex = (lastStateIndex + 115) % 128;
            if (bitmap.getHeight() != 0) {
                stateIndex = (lastStateIndex + 71) % 128;
                if (bitmap.getWidth() != 0) {
                    stateIndex = (lastStateIndex + 43) % 128;
                    i = 1;
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        // Aspect ratio of the captured frame, 4:3 when the bitmap has no usable size
        float f1;
        if (i == 0) {
            f1 = 0.75F;
        } else {
            f1 = (float) bitmap.getWidth() / bitmap.getHeight();
        }
        // Usable width is the screen width minus both side margins and both end insets. Example: a
        // 1080 px screen with sideMargin 16 and insetEnd 8 leaves 1032 px.
        int i1 = getScreenWidth() - (sideMargin * 2
                + this.insetEnd * 2);
        // A frame narrower than 3:4 gets a proportionally narrower width, so its height matches
        // what a 3:4 frame would get. Example: a 600 x 1000 bitmap has ratio 0.6, and 1032 * 0.8
        // gives 825 px, which at 0.6 is 1375 px tall against 1376.
        if (f1 < 0.75F) {
            i1 = (int) (i1 * (f1 / 0.75F));
        }
        float f2;
        if (i != 0) {
            stateIndex = (lastStateIndex + 75) % 128;
            // f2 converts screen pixels to bitmap pixels, so the corner radius below is in bitmap
            // pixels. Example: 1080 / 1032 is about 1.047.
            f2 = (float) bitmap.getWidth() / i1;
        } else {
            f2 = 1.0F;
        }
        int insetStart = this.insetStart;
        int insetEnd = this.insetEnd;
        // Corner radius is the gap between the two insets scaled to the bitmap. Example:
        // insetStart 24 and insetEnd 8 give 16 * 1.047, truncated to 16.
        int i2 = (int) ((insetStart - insetEnd) * f2);
        // Final frame size with both end insets added back. Example: a 1080 x 1440 bitmap with the
        // numbers above gives 1048 wide and 1376 + 16 = 1392 tall.
        int i3 = insetEnd * 2 + i1;
        int i4 = (int) (i1 / f1) + insetEnd * 2;
        // Glide's RoundedCorners rejects a radius of 0, hence Math.max(i2, 1); when blurEnabled is
        // set the blur runs before the corners are rounded.
        MultiTransformation f3 = blurEnabled ? new MultiTransformation<>(new BlurTransformation(getContext()), new RoundedCorners(Math.max(i2, 1)))
                : new MultiTransformation<>(new RoundedCorners(Math.max(i2, 1)));
        ValidationActivity host = this;
        ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(bitmap).g0(true)).i0(f3)).n0(new RequestListener() {
            // The listener's counters are static, so every preview load shares them.
            private static int listenerState;
            private static int listenerNextState = 1;

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                int i = listenerState + 71;
                listenerNextState = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                listenerState = (listenerNextState + 103) % 128;
                // Bridges the untyped callback to the Drawable overload below and returns its
                // answer.
                boolean onResourceReady = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                listenerState = (listenerNextState + 85) % 128;
                return onResourceReady;
            }

            // Saves the rounded preview once it has been rendered
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listenerState = (listenerNextState + 83) % 128;
                ValidationActivity activity = host;
                // The transformed bitmap is saved to the storage's images directory for the
                // current document type; returning false still lets Glide put the drawable into
                // previewImage.
                activity.presenter.saveRoundedImage(ValidationActivity.storageOf(activity)
                        .getImagesDirectory(), host.getDocumentType(),
                        ((BitmapDrawable) drawable).getBitmap());
                listenerState = (listenerNextState + 103) % 128;
                return false;
            }
        }).into(previewImage);
        // Posting runs the resize after the current UI work, using the width and height computed
        // above.
        previewImage.post(() -> host.resizePreview(i3, i4));
    }

    @Override
    public Camera getCamera() {
        int i = stateIndex = (lastStateIndex + 59) % 128;
        Camera camera = this.camera;
        lastStateIndex = (i + 3) % 128;
        return camera;
    }

    @Override
    public CameraPreviewType getCameraType() {
        lastStateIndex = (stateIndex + 67) % 128;
        CameraPreviewType type = CameraPreviewType.FULLSCREEN;
        lastStateIndex = (stateIndex + 89) % 128;
        return type;
    }

    @Override
    public DocumentType getDocumentType() {
        lastStateIndex = (stateIndex + 101) % 128;
        DocumentType documentType = super.getDocumentType();
        stateIndex = (lastStateIndex + 115) % 128;
        return documentType;
    }

    /**
     * On the normal path the module is Modules.ID whatever the phase.
     */
    @Override
    @NonNull
    public Modules getModule() {
        int i = lastStateIndex + 27;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            Modules modules = Modules.AE_SIGNATURE;
            throw null;
        }
        return Modules.ID;
    }

    @Override
    @NonNull
    public ScreenName getScreenName() {
        stateIndex = (lastStateIndex + 77) % 128;
        // Entries 1 to 4 of the phase switch map give the front ID, passport, back ID and document
        // capture screens; any other phase reports VALIDATION.
        switch (ValidationActivity$4.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[getValidationPhase()
                .ordinal()]) {
            case 1:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case 2:
                return ScreenName.PASSPORT_CAMERA_CAPTURE;
            case 3:
                return ScreenName.BACK_ID_CAMERA_CAPTURE;
            case 4:
                {
                    ScreenName name = ScreenName.DOCUMENT_CAMERA_CAPTURE;
                    int i = stateIndex + 63;
                    lastStateIndex = i % 128;
                    if (i % 2 == 0) {
                        throw null;
                    }
                    return name;
                }
            default:
                return ScreenName.VALIDATION;
        }
    }

    @Override
    public ValidationPhase getValidationPhase() {
        lastStateIndex = (stateIndex + 45) % 128;
        ValidationPhase validationPhase = super.getValidationPhase();
        stateIndex = (lastStateIndex + 81) % 128;
        return validationPhase;
    }

    /**
     * After the base handling, countdown mode hides the countdown; every other autocapture mode
     * hides the feedback banner instead.
     */
    @Override
    public void hideAutocaptureUI() {
        stateIndex = (lastStateIndex + 101) % 128;
        super.hideAutocaptureUI();
        if (!!(getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown)) {
            lastStateIndex = (stateIndex + 117) % 128;
            hideCountdown();
            return;
        }
        hideFeedback();
    }

    /**
     * Removes any pending hideFeedbackTask before posting it again, so one copy waits in
     * exitView's queue; the hide itself runs later on the UI thread, not inside this call.
     */
    @Override
    public void hideFeedback() {
        int i = stateIndex + 85;
        lastStateIndex = i % 128;
        int i1 = i % 2;
        exitView.removeCallbacks(hideFeedbackTask);
        exitView.post(hideFeedbackTask);
        exitVisible = false;
        int i2 = stateIndex + 107;
        lastStateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private static int cipherCursor;
    private static int cipherNextCursor;
    // Counters feeding the opaque branch predicates
    private static int stateCursor;
    private static int stateNextCursor;

    private TextView feedbackTextView;

    /**
     * helpOverlay and helpPanel decide in onBackPressed whether Back leaves the screen or closes
     * help.
     */
    private ViewGroup helpOverlay;
    private ViewGroup helpPanel;
    /**
     * The four issue texts are filled in onResume during document scans.
     */
    private TextView issueTextOne;
    private TextView issueTextTwo;
    private TextView issueTextThree;
    private TextView issueTextFour;

    /**
     * Mirrors the visibility last set by setUploadProgressVisible; updateProgress reads it through
     * isUploadProgressVisible.
     */
    private boolean uploadProgressVisible;
    Button shutterButton;

    /**
     * Centres the shutter at three quarters of the space below the trigger rectangle, clamped to a
     * margin of 0 when that space is too small. Example: screen height 2000, trigger bottom 1600
     * and button height 200 give 400 * 3 / 4 - 100 = 200. The cast needs a RelativeLayout parent.
     */
    public void initShutterButtonPosition() {
        stateCursor = (stateNextCursor + 63) % 128;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shutterButton.getLayoutParams();

        layoutParams.bottomMargin = Math.max((getScreenHeight() - getTriggerRectAbsolute().bottom) * 3 / 4 - layoutParams.height / 2, 0);
        shutterButton.setLayoutParams(layoutParams);
        stateCursor = (stateNextCursor + 19) % 128;
    }

    /**
     * Runs the base setup and positions the shutter, which reads the trigger rectangle, before the
     * cursor parity picks the value for applyValidationState.
     */
    @Override
    public void initValidation() {
        int i = stateCursor + 47;
        stateNextCursor = i % 128;
        boolean validationState;
        if (i % 2 == 0) {
            super.initValidation();
            initShutterButtonPosition();
            validationState = false;
        } else {
            super.initValidation();
            initShutterButtonPosition();
            validationState = true;
        }
        applyValidationState(validationState);
    }

    /**
     * Binds this screen's views after the base class has set up its own.
     */
    @Override
    public void initializeUiViews() {
        int i = stateNextCursor + 1;
        stateCursor = i % 128;
        if (i % 2 != 0) {
            super.initializeUiViews();
            bindViews();
            throw null;
        }
        super.initializeUiViews();
        bindViews();
    }

    @Override
    public boolean isDelayedOnboardingSupported() {
        int i = stateCursor + 23;
        stateNextCursor = i % 128;
        return i % 2 != 0;
    }

    public boolean isUploadProgressVisible() {
        int i = stateNextCursor = (stateCursor + 97) % 128;
        boolean visible = this.uploadProgressVisible;
        int next = i + 77;
        stateCursor = next % 128;
        if (next % 2 != 0) {
            int crash = 67 / 0;
        }
        return visible;
    }

    /**
     * The base class sees the activity result first, then the presenter.
     */
    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        stateCursor = (stateNextCursor + 55) % 128;
        super.onActivityResult(i, i2, intent);
        this.presenter.onActivityResult(i, i2, intent);
        stateNextCursor = (stateCursor + 59) % 128;
    }

    /**
     * Back leaves the screen only when neither the help overlay nor the help panel is visible (0
     * is View.VISIBLE); otherwise it acts as the help Continue button and resumes scanning.
     */
    @Override
    public void onBackPressed() {
        if (this.helpOverlay.getVisibility() != 0) {
            int i = stateCursor + 103;
            stateNextCursor = i % 128;
            if (i % 2 == 0) {
                int visibility = this.helpPanel.getVisibility();
                int crash = 35 / 0;
                if (visibility != 0) {
                    super.onBackPressed();
                    stateNextCursor = (stateCursor + 69) % 128;
                    return;
                }
            } else if (this.helpPanel.getVisibility() != 0) {
                super.onBackPressed();
                stateNextCursor = (stateCursor + 69) % 128;
                return;
            }
        }
        onBtnHelpContinue();
    }

    /**
     * Restarts validation, hides help, then sets the validation and help state flags to true.
     */
    public void onBtnHelpContinue() {
        stateNextCursor = (stateCursor + 33) % 128;
        startValidation();
        setHelpVisible(false);
        applyValidationState(true);
        updateHelpState(true);
        int i = stateNextCursor + 37;
        stateCursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Hides the spinner shown in safeOnCreate with View.INVISIBLE (4), keeping its layout space,
     * and announces through TalkBack that the camera has started.
     */
    @Override
    public void onCameraSourceCreated() {
        stateNextCursor = (stateCursor + 39) % 128;
        super.onCameraSourceCreated();
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(4);
        }
        talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_back_camera_started);
        int i = stateNextCursor + 39;
        stateCursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Face-processing results need no handling on this screen.
     */
    @Override
    public void onDetectionResult(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        stateCursor = (stateNextCursor + 101) % 128;
    }

    /**
     * The camera UI is hidden with a TransitionListenerImpl, whose onTransitionEnd may start the
     * ideal-environment test; feedback and validation stop before the captured frame is shown and
     * announced, and the base class handles the image last.
     */
    @Override
    public void onImageTaken(Bitmap bitmap) {
        setCameraUIVisibility(false, new TransitionListenerImpl());
        hideFeedback();
        stopValidation();
        flashPreview(bitmap);
        talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_autocapture_success);
        super.onImageTaken(bitmap);
        int i = stateNextCursor + 47;
        stateCursor = i % 128;
        if (i % 2 != 0) {
            int crash = 43 / 0;
        }
    }

    /**
     * Disables orientation callbacks and hides feedback before the base pause runs.
     */
    @Override
    public void onPause() {
        int i = stateCursor + 121;
        stateNextCursor = i % 128;
        if (i % 2 == 0) {
            this.orientationListener.disable();
            hideFeedback();
            super.onPause();
            int crash = 23 / 0;
        } else {
            this.orientationListener.disable();
            hideFeedback();
            super.onPause();
        }
        stateNextCursor = (stateCursor + 79) % 128;
    }

    /**
     * Enables orientation callbacks after the base resume. For document scans it fills the four
     * help issue texts through dispatch, each with its string id as both argument and third key.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.orientationListener.enable();
        if (getValidationPhase() == ValidationPhase.SCAN_DOCUMENT) {
            int i = stateCursor + 53;
            stateNextCursor = i % 128;
            if (i % 2 != 0) {
                dispatch(new Object[]{this, this.issueTextOne, R.string.onboard_sdk_document_scan_help_common_issue_subtext_1}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_1);
                dispatch(new Object[]{this, this.issueTextTwo, R.string.onboard_sdk_document_scan_help_common_issue_subtext_2}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_2);
                dispatch(new Object[]{this, this.issueTextThree, R.string.onboard_sdk_document_scan_help_common_issue_subtext_3}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_3);
                dispatch(new Object[]{this, this.issueTextFour, R.string.onboard_sdk_document_scan_help_common_issue_subtext_4}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_4);
                stateNextCursor = (stateCursor + 15) % 128;
                return;
            }
            dispatch(new Object[]{this, this.issueTextOne, R.string.onboard_sdk_document_scan_help_common_issue_subtext_1}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_1);
            dispatch(new Object[]{this, this.issueTextTwo, R.string.onboard_sdk_document_scan_help_common_issue_subtext_2}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_2);
            dispatch(new Object[]{this, this.issueTextThree, R.string.onboard_sdk_document_scan_help_common_issue_subtext_3}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_3);
            dispatch(new Object[]{this, this.issueTextFour, R.string.onboard_sdk_document_scan_help_common_issue_subtext_4}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_4);
            throw null;
        }
    }

    /**
     * Listener that onImageTaken passes to setCameraUIVisibility. When the hide transition ends
     * outside document scanning, it runs the ideal capture environment test on an io thread and
     * handles its status code; the other callbacks only step counters.
     */
    private class TransitionListenerImpl implements Transition.TransitionListener {
        /**
         * Byte table and seed for decodeMethodName, set by initStatics when the class loads.
         */
        private static byte[] methodNameBytes = null;
        private static int methodNameSeed = 0;
        private static int decodeCursor;
        private static int decodeNextCursor;
        private static int flowCursor;
        private static int flowNextCursor;
        private static long decodeKey;

        static {
            initStatics();
            decodeCursor = 0;
            decodeNextCursor = 1;
            flowCursor = 0;
            flowNextCursor = 1;
            decodeKey = 4839526598899346421L;
        }

        TransitionListenerImpl() {
        }

        public static void initStatics() {
            methodNameBytes = new byte[]{};
            methodNameSeed = 241;
        }

        // Builds a reflective method name from the seeded byte table
        private static String decodeMethodName(byte valueSeed, byte lengthSeed, short positionSeed) {
            // The output holds 3 * lengthSeed + 1 bytes starting at 2 * valueSeed + 116, each
            // later byte adding the next table byte read from 4 - 4 * positionSeed onward.
            // Example: lengthSeed 1 gives four bytes, the start value followed by three running
            // sums.
            int last = lengthSeed * 3;
            int value = valueSeed * 2 + 116;
            int position = 3 - positionSeed * 4;
            byte[] source = methodNameBytes;
            byte[] out = new byte[last + 1];
            int index;
            if (source == null) {
                value = last + value;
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
                position++;
                value += source[position];
                index = next;
            }
        }

        // Decodes an encoded string literal and stores it in result[0]
        private static void decodeString(String encoded, int seed, Object[] result) throws Exception {
            // Unpacks the input with decodeKey, then for each char from index 4 on xors it with
            // one of the first four chars, picked by index mod 4, and passes that, its offset and
            // decodeKey to a reflected helper; a second helper then steps the shared DecodeState.
            // Both helpers are cached in CommonConfigBuilder.methodCache.
            int cursor = (decodeNextCursor + 99) % 128;
            decodeCursor = cursor;
            Object chars;
            if (encoded != null) {
                cursor += 109;
                decodeNextCursor = cursor % 128;
                if (cursor % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
                decodeCursor = (decodeNextCursor + 119) % 128;
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            DecodeState state = new DecodeState();
            char[] decoded = DecodeState.unpack(decodeKey ^ 0x8e22084c0e7873e5L, input, seed);
            state.index = 4;
            decodeCursor = (decodeNextCursor + 43) % 128;
            while (true) {
                int position = state.index;
                if (position >= decoded.length) {
                    break;
                }
                int offset = state.offset = position - 4;
                long charKey = decoded[position] ^ decoded[position % 4];
                long offsetKey = offset;
                long key = decodeKey;
                Throwable failure;
                failed: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetKey;
                        args[0] = charKey;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-1815179041);
                        if (method == null) {
                            int classSeed = TextUtils.indexOf("", '0', 0) + 80;
                            char classChar = (char) (48233 - TextUtils.indexOf("", '0'));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classSeed, classChar,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 446);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = decoderClass.getMethod("", parameterTypes);
                            methodCache.put(-1815179041, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(-510646515);
                        if (method == null) {
                            Class advancerClass = (Class) CommonConfigBuilder.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 88, (char) KeyEvent.normalizeMetaState(0),
                                    955 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte valueSeed = (byte) 0;
                            byte lengthSeed = (byte) valueSeed;
                            method = advancerClass.getMethod(decodeMethodName(valueSeed, lengthSeed, (byte) lengthSeed), Object.class, Object.class);
                            methodCache.put(-510646515, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // A helper's exception arrives wrapped by Method.invoke, so its cause is rethrown
                // when present; an Error keeps its type and anything else is thrown as an
                // Exception.
                Throwable cause = failure.getCause();
                Throwable thrown = cause != null ? cause : failure;
                if (thrown instanceof Error) {
                    throw (Error) thrown;
                }
                throw (Exception) thrown;
            }
            // The first four decoded chars serve only as xor keys for the rest and are left out of
            // the result.
            result[0] = new String(decoded, 4, decoded.length - 4);
        }

        /**
         * Cancel, pause, resume and start need no screen work; only onTransitionEnd acts.
         */
        @Override
        public void onTransitionCancel(@NonNull Transition transition) {
            int i = flowNextCursor + 117;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                int crash = 12 / 0;
            }
        }

        @Override
        public void onTransitionEnd(@NonNull Transition transition) {
            // Document scanning skips the test. The chain has subscribeOn(io) and no observeOn, so
            // handleCaptureStatus runs on an io thread; it is added to disposables so destroying
            // the screen cancels it.
            if (ValidationPhase.SCAN_DOCUMENT != ValidationActivity.this.getValidationPhase()) {
                flowNextCursor = (flowCursor + 117) % 128;
                ValidationActivity.this.disposables.add(idealCaptureSourceOf(ValidationActivity.this).getIdealCaptureEnvironmentTestSingle().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(integer -> handleCaptureStatus(integer), Timber::e));
            }
            int i = flowNextCursor + 11;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                int crash = 64 / 0;
            }
        }

        /**
         * Status 0 allows frame streaming, -1 and -3 log a warning, and any other code is only
         * passed on; every status ends in the presenter's onIdealCaptureEnvironmentFound. Example:
         * a status of 2 skips the switch and only notifies the presenter.
         */
        private void handleCaptureStatus(Integer integer) throws Exception {
            int i = flowCursor + 77;
            flowNextCursor = i % 128;
            int status = integer.intValue();
            if (i % 2 == 0) {
                int crash = 81 / 0;
            }
            switch (status) {
                case 0:
                    ValidationActivity.this.setFrameStreamingAllowed(true);
                    flowCursor = (flowNextCursor + 121) % 128;
                    break;
                case -1: {
                    Object[] result = new Object[1];
                    decodeString("", android.os.Process.myPid() >> 22, result);
                    Timber.w(((String) result[0]).intern());
                    break;
                }
                case -3: {
                    Object[] result = new Object[1];
                    decodeString("", TextUtils.lastIndexOf("", '0') + 1, result);
                    Timber.w(((String) result[0]).intern());
                    break;
                }
                default:
                    break;
            }
            presenterOf(ValidationActivity.this).onIdealCaptureEnvironmentFound();
        }

        @Override
        public void onTransitionPause(@NonNull Transition transition) {
            int i = flowNextCursor + 9;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                int crash = 90 / 0;
            }
        }

        @Override
        public void onTransitionResume(@NonNull Transition transition) {
            int i = flowNextCursor + 25;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        @Override
        public void onTransitionStart(@NonNull Transition transition) {
            int i = flowCursor + 89;
            flowNextCursor = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * counterA and counterB are stepped on each call and only choose branches.
     */
    private static int counterA;
    private static int counterB;

    private LinearLayout exitConfirmationLayout;
    private ImageView idBlurImage;
    private ViewGroup recognitionGroup;
    /*package*/ FrameLayout cameraFrame;
    /**
     * Set in safeOnCreate from a boolean intent extra whose name is decoded there; it stays false
     * when the extra is absent.
     */
    private boolean hasExtraFlag = false;
    private FrameLayout localizationFrame;

    /**
     * Capture-only mode is checked first, then delayed mode; only when neither is set is the saved
     * scan uploaded.
     */
    @Override
    public void onReviewContinueClicked() {
        counterA = (counterB + 37) % 128;
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            super.proceedCaptureOnlyIdScanResult();

        } else if (IncodeWelcome.getInstance().isDelayedMode()) {
            super.proceedDelayedScanResult();

            int i = counterB + 107;
            counterA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        } else {
            super.uploadSavedScan();
        }
    }

    /**
     * Turns scanning off before the upload progress appears, so scanning stays off while the
     * upload is shown.
     */
    @Override
    public void onUploadStarted(ValidationPhase validationPhase) {
        counterA = (counterB + 89) % 128;
        setScanningEnabled(false);
        setUploadProgressVisible(true);
        counterB = (counterA + 39) % 128;
    }

    @Override
    public void onValidationStateChanged(ValidationState validationState) {
        // The decoded format is logged with the new state, the phase and the autocapture mode; the
        // base class then handles the state before this screen reacts to it.
        int i = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        int i1 = 98 - ExpandableListView.getPackedPositionType(0L);
        char c = (char) (8657 - android.os.Process.getGidForName(""));
        Object[] os = new Object[1];
        // decodes the log message format into os[0]
        decodeLogMessage(i, i1, c, os);
        Timber.d(((String) os[0]).intern(), validationState, getValidationPhase(), getAutocaptureUXMode());
        super.onValidationStateChanged(validationState);
        switch (validationState) {
            // States that only mark a passed check need no feedback.
            case ROI_VALIDATED:
            case GEOMETRY_VALIDATED:
            case COHERENCE_VALIDATED:
            case SHARPENING_VALIDATED: {
                int i2 = counterB + 9;
                counterA = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return;
            }
            // Face, glare and localization feedback depend on the detected ID type: ID and
            // passport each get their own banner, and any other type gets none.
            case FACE_VALIDATED:
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
                    showFeedback(ValidationFeedback.ID_FACE);
                    return;
                } else if (Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
                    int i2 = counterA + 11;
                    counterB = i2 % 128;
                    if (i2 % 2 == 0) {
                        showFeedback(ValidationFeedback.PASSPORT_FACE);
                        throw null;
                    } else {
                        showFeedback(ValidationFeedback.PASSPORT_FACE);
                        return;
                    }
                } else {
                    return;
                }
            case GLARE_VALIDATED:
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
                    counterB = (counterA + 99) % 128;
                    showFeedback(ValidationFeedback.ID_GLARE);
                    return;
                } else if (Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
                    showFeedback(ValidationFeedback.PASSPORT_GLARE);
                    return;
                } else {
                    return;
                }
            case NO_LOCALIZATION:
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
                    showFeedback(ValidationFeedback.ID_NO_LOCALIZATION);
                    return;
                } else if (Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
                    showFeedback(ValidationFeedback.PASSPORT_NO_LOCALIZATION);
                    return;
                } else {
                    return;
                }
            // FRONT_NEEDED and BACK_NEEDED show which side to present and stop scanning;
            // FRONT_DESIRED only stops scanning.
            case FRONT_NEEDED:
                this.setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_front_secondary_text);
                setScanningEnabled(false);
                return;
            case BACK_NEEDED:
                this.setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_back_secondary_text);
                setScanningEnabled(false);
                return;
            case FRONT_DESIRED:
                setScanningEnabled(false);
                return;
            // Once a capture is accepted the status line says processing is under way on the
            // server, and TalkBack repeats it.
            case ID_DETECTED:
            case CAPTURED_VALIDATED:
            case BACK_CAPTURED_VALIDATED:
            case PASSPORT_CAPTURED_VALIDATED: {
                this.statusText.setText(R.string.onboard_sdk_validation_on_server_in_progress);
                talkBackAccessibilityText(R.string.onboard_sdk_validation_on_server_in_progress);
                return;
            }
            case FRONT_VALIDATED:
                showValidatedMessage(getFrontStatusView(), R.string.onboard_sdk_validation_front_id_validated);
                return;
            // Many plain failures offer buildRetryAction, many CLEAR_ failures reuse the same
            // texts with buildCancelAction, and several passport failures use
            // buildRecaptureAction.
            case GEOMETRY_FAILED:
                showMessage(R.string.onboard_sdk_validation_glare_detected,
                        R.string.onboard_sdk_validation_glare_detected_hint,
                        buildRetryAction());
                return;
            case SHARPENING_FAILED:
                showMessage(R.string.onboard_sdk_validation_sharpness_failed,
                        R.string.onboard_sdk_validation_sharpness_failed_hint,
                        buildRetryAction());
                return;
            case COHERENCE_FAILED:
                showMessage(R.string.onboard_sdk_validation_shadow_failed,
                        buildRetryAction());
                return;
            case FACE_FAILED:
                showMessage(R.string.onboard_sdk_validation_front_id_no_face,
                        buildRetryAction());
                return;
            case ROI_FAILED:
                showMessage(R.string.onboard_sdk_validation_id_readability_failed,
                        R.string.onboard_sdk_validation_id_readability_failed_hint,
                        buildRetryAction());
                return;
            case CLASSIFICATION_FAILED:
                showMessage(R.string.onboard_sdk_validation_classification_failed,
                        buildRecaptureAction());
                return;
            case CAPTURE_FAILED:
                showMessage(R.string.onboard_sdk_validation_capture_failed_title,
                        buildRetryAction());
                return;
            case SPOOF_FAILED: {
                // Reads skipBackIdCapture from the stored ID scan result; it picks the skip action
                // and fills the last of the six values, the slot dispatchShowMessageState reads as
                // finishAfter.
                boolean skipBackIdCapture = ScanHolder.getIdScanResult().skipBackIdCapture;
                int messageRes = R.string.onboard_sdk_validation_classification_failed;
                Runnable skipAction = buildSkipAction(skipBackIdCapture);
                dispatchAction(new Object[]{this, messageRes, Boolean.FALSE, Boolean.TRUE, skipAction, skipBackIdCapture},
                        -934842660, 934842669, messageRes);
                return;
            }
            case NO_AUTOCAPTURE:
                showFeedback(ValidationFeedback.NO_AUTOCAPTURE);
                return;
            case ID_TYPE_NOT_SELECTED:
                showFeedback(ValidationFeedback.ID_TYPE_NOT_SELECTED);
                return;
            case GLARE_FAILED:
                showMessage(R.string.onboard_sdk_validation_glare_detected,
                        R.string.onboard_sdk_validation_glare_detected_hint,
                        buildCancelAction());
                return;
            case CLEAR_GLARE_FAILED:
                showMessage(R.string.onboard_sdk_validation_sharpness_failed,
                        R.string.onboard_sdk_validation_sharpness_failed_hint,
                        buildCancelAction());
                return;
            case CLEAR_COHERENCE_FAILED:
                showMessage(R.string.onboard_sdk_validation_shadow_failed,
                        buildCancelAction());
                return;
            case CLEAR_ROI_FAILED:
                showMessage(R.string.onboard_sdk_validation_id_readability_failed,
                        R.string.onboard_sdk_validation_id_readability_failed_hint,
                        buildCancelAction());
                return;
            case CLEAR_CLASSIFICATION_FAILED:
                showMessage(R.string.onboard_sdk_validation_classification_failed,
                        getRecognitionGroup());
                return;
            case CLEAR_CAPTURE_FAILED:
                showMessage(R.string.onboard_sdk_validation_capture_failed_title,
                        buildCancelAction());
                return;
            case BACK_VALIDATED:
                showValidatedMessage(getStatusText(), R.string.onboard_sdk_validation_back_id_validated);
                return;
            case CLEAR_SPOOF_FAILED: {
                int messageRes = R.string.onboard_sdk_validation_classification_failed;
                // The action comes from dispatchAction under the key pair createDispatchedRunnable
                // uses with dispatch, and the cast needs a Runnable back.
                Runnable runnable = (Runnable) dispatchAction(new Object[]{this}, 1483324226, -1483324216,
                        System.identityHashCode(this));
                dispatchAction(new Object[]{this, messageRes, Boolean.FALSE, Boolean.TRUE, runnable, Boolean.TRUE},
                        -934842660, 934842669, messageRes);
                return;
            }
            case NOT_CLEAR_ENOUGH:
                showMessage(R.string.onboard_sdk_validation_no_document_detected_title,
                        getIdGlareImage());
                return;
            case NO_LOCALIZATION_2: {
                // getLocalizationFrame supplies the action here; unlike the other six-value calls,
                // both flags are FALSE.
                int messageRes = R.string.onboard_sdk_validation_no_document_detected_title;
                Runnable runnable = getLocalizationFrame();
                dispatchAction(new Object[]{this, messageRes, Boolean.FALSE, Boolean.FALSE, runnable, Boolean.TRUE},
                        -934842660, 934842669, messageRes);
                return;
            }
            case PASSPORT_VALIDATED:
                showValidatedMessage(getPassportStatusView(), R.string.onboard_sdk_validation_passport_validated);
                counterB = (counterA + 123) % 128;
                return;
            case PASSPORT_GLARE_FAILED:
                showMessage(R.string.onboard_sdk_validation_glare_detected,
                        R.string.onboard_sdk_validation_glare_detected_hint,
                        buildRecaptureAction());
                return;
            case PASSPORT_CLEAR_SHARPENING_FAILED:
                showMessage(R.string.onboard_sdk_validation_passport_sharpness_failed,
                        R.string.onboard_sdk_validation_passport_sharpness_failed_hint,
                        buildRecaptureAction());
                return;
            case PASSPORT_CLEAR_COHERENCE_FAILED:
                showMessage(R.string.onboard_sdk_validation_shadow_failed,
                        buildRecaptureAction());
                return;
            case PASSPORT_CLEAR_CLASSIFICATION_FAILED:
                showMessage(
                        R.string.onboard_sdk_validation_passport_classification_failed,
                        getExitConfirmationLayout());
                return;
            case PASSPORT_CLEAR_CAPTURE_FAILED: {
                int messageRes = R.string.onboard_sdk_validation_passport_classification_failed;
                Runnable continueAction = buildContinueAction();
                dispatchAction(new Object[]{this, messageRes, Boolean.FALSE, Boolean.TRUE, continueAction, Boolean.TRUE},
                        -934842660, 934842669, messageRes);
                return;
            }
            case PASSPORT_CLEAR_SPOOF_FAILED:
                showMessage(R.string.onboard_sdk_validation_capture_failed_title, getExitConfirmationLayout());
                return;
            case PASSPORT_NOT_CLEAR_ENOUGH:
                showMessage(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, getExitConfirmationLayout());
                return;
            case PASSPORT_CLEAR_ROI_FAILED:
                showMessage(R.string.onboard_sdk_validation_id_type_unacceptable, R.string.onboard_sdk_validation_id_type_unacceptable_hint, false, true, true, buildRecaptureAction(), false);
                return;
            // WRONG_SIDE_FRONT and WRONG_SIDE_BACK share a title and differ only in the hint; both
            // use buildIntroAction.
            case WRONG_SIDE_FRONT:
                showMessage(R.string.onboard_sdk_validation_wrong_side_id, R.string.onboard_sdk_validation_wrong_side_front_id_hint, buildIntroAction());
                return;
            case WRONG_SIDE_BACK:
                showMessage(R.string.onboard_sdk_validation_wrong_side_id, R.string.onboard_sdk_validation_wrong_side_back_id_hint, buildIntroAction());
                return;
            // Distance hints for TalkBack users are spoken only, with no visual change.
            case VO_ID_TOO_FAR:
                talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_id_too_far);
                return;
            case VO_ID_TOO_CLOSE:
                talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_id_too_close);
                return;
            // States not listed cause no reaction here beyond the log and the base class.
            default:
                break;
        }
    }

    /**
     * Only calls setPreviewEnabled(true), turning the live preview back on.
     */
    @Override
    public void removePreview() {
        counterA = (counterB + 123) % 128;
        setPreviewEnabled(true);
        int i = counterB + 85;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 15 / 0;
        }
    }

    @Override
    public void safeOnCreate(@Nullable Bundle bundle) {
        super.safeOnCreate(bundle);
        clearPendingState();
        setupViews();
        TextViewUtils.setUpTextView(this.titleText);
        // The presenter is created after the views are set up, with this activity as its view.
        this.presenter = new ValidationPresenter(this);
        int[] is = {-1454891399, 1775213848, 294802269, -910332860, -33026766, 603975591, 1314137523, -989498963,
                211717958, -647455540, 1620486141, 1520692182, 658635228, 969477567};
        int i = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 26;
        Object[] os = new Object[1];
        // decodes the intent extra name into os[0]
        decodeExtraName(is, i, os);
        // A missing extra yields false.
        this.hasExtraFlag = getIntent().getBooleanExtra(((String) os[0]).intern(), false);
        // Requested preview size: 720 x 1280 pixels, portrait.
        this.previewWidth = 720;
        this.previewHeight = 1280;
        this.orientationListener = new ValidationOrientationEventListener(this);
        this.blurAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.glareAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.disposables = new CompositeDisposable();
        // Window insets are forwarded to onApplyWindowInsets whenever the root layout receives
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(this.rootLayout, (view, insets) -> ValidationActivity.this.onApplyWindowInsets(view, insets));
        dispatchAction(new Object[]{this}, 1922836255, -1922836248, System.identityHashCode(this));
        // The spinner is shown only when streaming is enabled; onCameraSourceCreated hides it
        // again.
        if (!isStreamingEnabled()) {
            return;
        }
        int i1 = counterA + 109;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            counterB = (counterA + 59) % 128;
        }
    }

    /**
     * Stops the dot animation if it was created, tells the presenter, and clears every
     * subscription in disposables before the base class tears down, so queued steps held there do
     * not run afterwards.
     */
    @Override
    public void safeOnDestroy() {
        int i = counterA + 1;
        counterB = i % 128;
        if (i % 2 == 0) {
            DotAnimation dotAnimation2 = this.dotAnimation;
            int i2 = 40 / 0;
            if (dotAnimation2 != null) {
                this.dotAnimation.stop();
            }
        } else if (this.dotAnimation != null) {
            this.dotAnimation.stop();
        }
        this.presenter.onDestroy();
        this.disposables.clear();
        super.safeOnDestroy();
        int i3 = counterA + 113;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Restarts the back-of-ID scan: preview back on, phase set, camera UI shown and scanning
     * re-enabled.
     */
    @Override
    public void scanAgainBack() {
        counterA = (counterB + 83) % 128;
        removePreview();
        setValidationPhase(ValidationPhase.SCAN_ID_BACK);
        setCameraUIVisibility(true);
        setScanningEnabled(true);
        counterB = (counterA + 59) % 128;
    }

    /**
     * When the picture is supplied from outside, the screen backs out through onBackPressed
     * instead of restarting the camera flow; otherwise the document scan restarts with the shutter
     * shown.
     */
    @Override
    public void scanAgainDocument() {
        if (!isPictureProvidedExternally()) {
            removePreview();
            setShutterButtonVisible(true);
            setValidationPhase(ValidationPhase.SCAN_DOCUMENT);
            setCameraUIVisibility(true);
            setScanningEnabled(true);
            int i = counterB + 125;
            counterA = i % 128;
            if (i % 2 != 0) {
                int i1 = 62 / 0;
            }
            return;
        }
        int i2 = counterA + 83;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            onBackPressed();
            throw null;
        }
        onBackPressed();
    }

    /**
     * Same steps as scanAgainBack, for the front side.
     */
    @Override
    public void scanAgainFront() {
        counterA = (counterB + 81) % 128;
        removePreview();
        setValidationPhase(ValidationPhase.SCAN_ID_FRONT);
        setCameraUIVisibility(true);
        setScanningEnabled(true);
        counterB = (counterA + 63) % 128;
    }

    /**
     * Sets the passport phase after turning the preview back on; the cursor parity picks the value
     * passed to setCameraUIVisibility and setScanningEnabled.
     */
    @Override
    public void scanAgainPassport() {
        int i = counterB + 41;
        counterA = i % 128;
        boolean z = true;
        if (i % 2 != 0) {
            removePreview();
            setValidationPhase(ValidationPhase.SCAN_PASSPORT);
            z = false;
        }
        else {
            removePreview();
            setValidationPhase(ValidationPhase.SCAN_PASSPORT);
        }
        setCameraUIVisibility(z);
        setScanningEnabled(z);
    }

    /**
     * Shorthand for the two-argument form with no transition listener.
     */
    @Override
    public void setCameraUIVisibility(boolean visible) {
        counterA = (counterB + 53) % 128;
        setCameraUIVisibility(visible, null);
        counterB = (counterA + 77) % 128;
    }

    // Control-flow counters shared by all parts of this class.
    private static int sequenceCounter;
    private static int sequenceIndex;
    TextView bottomHint;
    int                    glareThreshold;
    FrameLayout            transitionRoot;
    private LinearLayout   uploadProgressLayout;
    private ViewGroup      rootContainer;
    private ViewGroup      headerContainer;
    private ViewGroup      footerContainer;
    private ViewGroup      previewContainer;
    /**
     * feedbackHideRunnable is what showFeedback schedules to hide non-persistent feedback;
     * persistentFeedbackShown records whether the last shown feedback could not be cancelled.
     */
    private Runnable       feedbackHideRunnable;
    private boolean        persistentFeedbackShown = false;
    private FrameLayout    topPanel;

    @Override
    public void setContentView() {
        setContentView(R.layout.onboard_sdk_activity_fullscreen_camera);
    }

    /**
     * GONE, not INVISIBLE, removes the shutter from layout. Hiding it also hides the bottom hint
     * when shown, and showing it enables it again.
     */
    @Override
    public void setShutterButtonVisible(boolean visible) {
        shutterButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            if (bottomHint.getVisibility() == View.VISIBLE) {
                bottomHint.setVisibility(View.GONE);
            }
        }
        if (visible) {
            setShutterEnabled(true);
        }
    }

    /**
     * runOnUiThread runs the update at once on the UI thread and posts it from any other thread.
     */
    @Override
    public void setUploadProgress(int percent) {
        runOnUiThread(() -> updateUploadProgress(percent));
    }

    /**
     * Keeps uploadProgressVisible in step with the layout's visibility.
     */
    public void setUploadProgressVisible(boolean visible) {
        uploadProgressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        uploadProgressVisible = visible;
    }

    /**
     * Countdown mode passes the delay to dispatch under the key pair callDispatchInstance uses;
     * other modes show the AUTOCAPTURE banner.
     */
    @Override
    public void showAutocaptureUI(long delayMillis) {
        super.showAutocaptureUI(delayMillis);
        if (getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown) {
            dispatch(new Object[]{this, Long.valueOf(delayMillis)}, 1468447160, -1468447141, System.identityHashCode(this));
        } else {
            showFeedback(ValidationFeedback.AUTOCAPTURE);
        }
    }

    /**
     * Other ID types get no hint.
     */
    @Override
    public void showCaptureHint() {
        if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
            showFeedback(ValidationFeedback.ID_CAPTURE_HINT);
        } else if (Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
            showFeedback(ValidationFeedback.PASSPORT_CAPTURE_HINT);
        }
    }

    @Override
    public void showFeedback(ValidationFeedback feedback) {
        // Once a non-cancelable feedback has been shown, every cancelable one returns here unseen,
        // while non-cancelable ones still replace it.
        if (persistentFeedbackShown && feedback.isCancelable()) {
            return;
        }

        persistentFeedbackShown = !feedback.isCancelable();

        // Drops a hide scheduled for the previous feedback, so it cannot cut the new message
        // short.
        feedbackView.removeCallbacks(feedbackHideRunnable);

        // Ends any running transition first so the new fade starts from settled views.
        TransitionManager.endTransitions(transitionRoot);

        TextViewUtils.applyAutoSize(feedbackText);

        TransitionManager.beginDelayedTransition(transitionRoot, new Fade().addTarget(feedbackView));

        feedbackText.setText(getString(feedback.getMessageResId()));
        // The feedback's drawable goes above the text as the top compound drawable; 0 in the other
        // slots means none.
        feedbackText.setCompoundDrawablesWithIntrinsicBounds(0, feedback.getDrawableResId(), 0, 0);

        feedbackView.setVisibility(View.VISIBLE);
        // Non-persistent feedback hides itself after its own delay; persistent feedback stays
        // until something else hides it.
        if (!feedback.isPersistent()) {
            feedbackView.postDelayed(feedbackHideRunnable, feedback.getDelayMillis());
        }
        // The spoken text comes from a separate voice-over resource, not from the visible message.
        talkBackAccessibilityText(feedback.getVoiceOverMessageResId());
    }

    /**
     * Switches the border to the fail background before showing the no-network message.
     */
    @Override
    public void showNoNetworkSnackbar() {
        borderView.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail);
        showNoNetworkMessage();
    }

    @Override
    public void showReviewActivity(DocumentType type) {
        // prepareReview runs on an io thread, the chain then waits one second and opens the review
        // screen on the main thread; held in disposables, it is cancelled if the screen is
        // destroyed first. Example: a 300 ms prepare opens the review about 1.3 s after the call.
        disposables.add(io.reactivex.Completable.fromAction(() -> prepareReview())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .delay(1000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> openReview(type))
        );
    }

    private void onHelpButtonClicked(View view) {
        onBtnHelpContinue();
    }

    /**
     * The title follows visible only in the front and back ID phases, the shutter only in manual
     * capture mode, and the camera overlay always.
     */
    private void updateControlsVisibility(boolean visible) {
        ValidationPhase phase = getValidationPhase();

        if (phase == ValidationPhase.SCAN_ID_FRONT ||
                phase == ValidationPhase.SCAN_ID_BACK) {
            setTitleVisible(visible);
        }
        if (ValidationActivity.this.captureConfig.isManualCaptureMode()) {
            setShutterButtonVisible(visible);
        }
        setCameraOverlayVisible(visible);
    }

    /**
     * closed switches every event to its CLOSE_ variant. Each handled phase sends a screen event
     * and one help event whose ID variant depends on whether the ID category is FIRST; phases
     * other than front, classify, back and document validation send nothing.
     */
    private void sendHelpEvent(boolean closed) {
        Event FRONT_ID = Event.NEED_HELP_FRONT_ID;
        Event FRONT_SECOND_ID = Event.NEED_HELP_FRONT_SECOND_ID;
        Event BACK_ID = Event.NEED_HELP_BACK_ID;
        Event BACK_SECOND_ID = Event.NEED_HELP_BACK_SECOND_ID;
        Event NEED_HELP_DOCUMENT_VALIDATION = Event.NEED_HELP_DOCUMENT_VALIDATION;

        if (closed) {
            FRONT_ID = Event.CLOSE_NEED_HELP_FRONT_ID;
            FRONT_SECOND_ID = Event.CLOSE_NEED_HELP_FRONT_SECOND_ID;
            BACK_ID = Event.CLOSE_NEED_HELP_BACK_ID;
            BACK_SECOND_ID = Event.CLOSE_NEED_HELP_BACK_SECOND_ID;
            NEED_HELP_DOCUMENT_VALIDATION = Event.CLOSE_NEED_HELP_DOCUMENT_VALIDATION;
        }

        // The event map carries only the current screen name.
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventValues.SCREEN_NAME.getValue(), getScreenName().name());
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            case CLASSIFY_DOCUMENT:
                EventUtils.sendScreenEvent(getRepo(), ScreenName.FRONT_ID_HELP, Modules.ID, closed);
                if (getIdCategory() == IdCategory.FIRST) {
                    EventUtils.sendEvent(getRepo(), FRONT_ID, getModule(), map);
                } else {
                    EventUtils.sendEvent(getRepo(), FRONT_SECOND_ID, getModule(), map);
                }
                break;
            case SCAN_ID_BACK:
                EventUtils.sendScreenEvent(getRepo(), ScreenName.BACK_ID_HELP, Modules.ID, closed);
                if (getIdCategory() == IdCategory.FIRST) {
                    EventUtils.sendEvent(getRepo(), BACK_ID, getModule(), map);
                } else {
                    EventUtils.sendEvent(getRepo(), BACK_SECOND_ID, getModule(), map);
                }
                break;
            case DOCUMENT_VALIDATION:
                EventUtils.sendScreenEvent(getRepo(), ScreenName.DOCUMENT_HELP, Modules.DOCUMENT_CAPTURE, closed);
                EventUtils.sendEvent(getRepo(), NEED_HELP_DOCUMENT_VALIDATION, getModule(), map);
                break;
            default:
        }
    }

    private void setShutterEnabled(boolean enabled) {
        shutterButton.setEnabled(enabled);
    }

    @NonNull
    private Runnable createEnableRunnable(boolean entered) {
        Runnable r;
        r = () -> onSkipPhase(entered);
        return r;
    }

    @NonNull
    private Runnable createExitRunnable() {
        return this::performExitAction;
    }

    // Invoked through dispatch(); os[0] is the activity.
    private static Object createLocalizationRunnable(Object[] os) {
        ValidationActivity activity = (ValidationActivity) os[0];
        Runnable runnable = () -> activity.handleDelayedAction();
        return runnable;
    }

    /**
     * Hands the same insets to the four containers and returns them unchanged, so nothing is
     * consumed at this level.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        ViewCompat.dispatchApplyWindowInsets(headerContainer, windowInsets);
        ViewCompat.dispatchApplyWindowInsets(footerContainer, windowInsets);
        ViewCompat.dispatchApplyWindowInsets(previewContainer, windowInsets);
        ViewCompat.dispatchApplyWindowInsets(bottomContainer, windowInsets);
        return windowInsets;
    }

    // Invoked through dispatch(); os[0] is the activity.
    private static Object createAnnounceRetryRunnable(Object[] os) {
        ValidationActivity activity = (ValidationActivity) os[0];
        activity.setNoNetworkSnackbarRetryAction(() -> activity.retryAfterNetworkError());
        return null;
    }

    // Invoked through dispatch(); os[0] is the activity.
    private static Object runDisplayManualModeAction(Object[] os) {
        BaseActivity activity = (ValidationActivity) os[0];
        activity.talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_enter_manual_mode);
        return null;
    }

    /**
     * When animate is set the top panel slides out toward the top; either way it ends GONE and the
     * border switches to light and stretches to fill its parent.
     */
    private void setPreviewVisible(boolean animate) {
        if (animate) {
            TransitionManager.beginDelayedTransition(topPanel, new Slide(Gravity.TOP));
        }
        topPanel.setVisibility(View.GONE);
        borderView.setBackgroundResource(R.drawable.onboard_sdk_bg_border_light);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) borderView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        borderView.setLayoutParams(params);
        borderView.invalidate();
    }

    private void onSpoofThresholdReached() {
        dispatch(new Object[]{this}, -1707641503, 1707641517, System.identityHashCode(this));
    }

    /**
     * Controls change at once; the rest waits for rootContainer's next queue turn, and listener
     * may be null.
     */
    @Override
    public void setCameraUIVisibility(boolean visible, final Transition.TransitionListener listener) {
        updateControlsVisibility(visible);
        rootContainer.post(() -> applyCameraUIVisibility(listener, visible));
    }

    /**
     * When entered is set only the dot animation stops before skipping; otherwise the views are
     * reset through dispatch and the preview turned back on first.
     */
    private void onSkipPhase(boolean entered) {
        if (entered) {
            dotAnimation.stop();
            skipCurrentValidationPhase();
            return;
        }
        dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
        removePreview();
        skipCurrentValidationPhase();
    }

    /**
     * Prepares the capture, then sends a decoded text with this activity through dispatch under
     * the key pair logMessage uses.
     */
    private void startCapture(Long delay) throws Exception {
        prepareCapture();
        int[] is = {-838092650, 181690802};
        // Always 1: the packed position for group 0 is 0.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i = 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] os = new Object[2];
        os[0] = this;
        Object[] os1 = new Object[1];
        decodeString(is, i, os1);
        os[1] = ((String) os1[0]).intern();
        dispatch(os, -1241625440, 1241625445, System.identityHashCode(this));
    }
    // Counters that only drive branch selection; they hold no screen state.
    private static int flowCounter;
    private static int flowIndex;
    private ViewGroup contentContainer;
    private ImageView idFrameImage;
    private FrameLayout idFrameContainer;
    private ViewGroup onboardingIntroContainer;
    private FrameLayout overlayRoot;
    FrameLayout idPreviewContainer;
    int lastResultCode;
    private TextView attemptsRemainingText;
    private ViewGroup documentContainer;
    private FrameLayout overlayView;
    private ViewGroup idCaptureContainer;
    private Button manualCaptureButton;

    /**
     * INVISIBLE (4) hides the button but keeps its space, so neighbouring views do not move.
     */
    private void setManualCaptureButtonVisible(boolean visible) {
        int seed = (flowCounter + 71) % 128;
        flowIndex = seed;
        View manualCaptureButton = this.manualCaptureButton;
        int visibility;
        if (visible) {
            seed += 23;
            flowCounter = seed % 128;
            visibility = 0;
        } else {
            visibility = 4;
        }
        manualCaptureButton.setVisibility(visibility);
        int next = flowIndex + 125;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Refreshes the capture controls, then sends a decoded text through the logMessage key pair;
     * the Long signature fits an RxJava Consumer.
     */
    private void handleDelayedUpdate(Long tick) throws Exception {
        flowIndex = (flowCounter + 117) % 128;
        refreshCaptureControls();
        int[] encoded = {317820226, -2098476137};
        int offset = TextUtils.indexOf("", "") + 1;
        Object[] args = new Object[2];
        args[0] = this;
        Object[] decoded = new Object[1];
        decodeString(encoded, offset, decoded);
        args[1] = ((String) decoded[0]).intern();
        dispatch(args, -1241625440, 1241625445, System.identityHashCode(this));
        int next = flowIndex + 71;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Keeps only the activity and calls dispatch under the key pair onSpoofThresholdReached uses;
     * the clicked view is not passed on.
     */
    private static Object dispatchManualCaptureClick(Object[] args) {
        Object[] target = new Object[1];
        ValidationActivity activity = (ValidationActivity) (target[0] = (ValidationActivity) args[0]);
        View view = (View) args[1];
        flowCounter = (flowIndex + 11) % 128;
        dispatch(target, -1707641503, 1707641517, System.identityHashCode(activity));
        int next = flowCounter + 117;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Tells the base class the user chose manual capture, sets the manual-capture views from the
     * cursor parity, then turns manual mode on.
     */
    private void onManualCaptureSelected(View view) {
        int seed = flowCounter + 69;
        flowIndex = seed % 128;
        if (seed % 2 == 0) {
            super.userSelectedManualCapture();
            setManualCaptureViewsVisible(true);
        } else {
            super.userSelectedManualCapture();
            setManualCaptureViewsVisible(false);
        }
        setManualCaptureMode(true);
        int next = flowCounter + 13;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * A null state counts as retryable, as do states for a document too small, too large, blurred,
     * with glare, or showing the other side. Example: ID_PROCESSING_BLURRED gives true,
     * SCAN_ID_FRONT gives false.
     */
    private static boolean isRetryableState(ValidationState state) {
        if (state != null) {
            int seed = flowCounter + 37;
            flowIndex = seed % 128;
            if (seed % 2 == 0) {
                ValidationState frontState = ValidationState.SCAN_ID_FRONT;
                throw null;
            }
            if (state != ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED
                    && state != ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED) {
                flowCounter = (flowIndex + 3) % 128;
                if (state != ValidationState.ID_PROCESSING_BLURRED) {
                    int next = flowIndex + 119;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        ValidationState frontState = ValidationState.SCAN_ID_FRONT;
                        throw null;
                    }
                    if (state != ValidationState.ID_PROCESSING_GLARE_DETECTED
                            && state != ValidationState.ID_FRONT_BACK_ID_DETECTED
                            && state != ValidationState.ID_BACK_FRONT_ID_DETECTED) {
                        return false;
                    }
                }
            }
        }
        int seed = flowCounter + 45;
        flowIndex = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * The header shows when the manual views hide and the other way round, and hiding also
     * restores the capture hint. The transition helper is told whether TalkBack is on; then the
     * document container or the ID capture container, by phase, is shown or set GONE.
     */
    private void setManualCaptureViewsVisible(boolean visible) {
        flowIndex = (flowCounter + 107) % 128;
        updateHeaderVisibility(!visible);
        int visibility = 0;
        if (!visible) {
            int next = flowIndex + 117;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                restoreCaptureHint();
                int unused = 91 / 0;
            } else {
                restoreCaptureHint();
            }
        }
        TransitionManagerUtils.beginDelayedTransition(contentContainer, isAccessibilityTalkBackActive());
        if (getValidationPhase() == ValidationPhase.SCAN_DOCUMENT) {
            View documentContainer = this.documentContainer;
            if (!visible) {
                visibility = 8;
            } else {
                flowIndex = (flowCounter + 115) % 128;
            }
            documentContainer.setVisibility(visibility);
            return;
        }
        View idCaptureContainer = this.idCaptureContainer;
        if (visible) {
            flowIndex = (flowCounter + 87) % 128;
        } else {
            visibility = 8;
        }
        idCaptureContainer.setVisibility(visibility);
    }

    /**
     * Reads [activity, messageRes, showAnimation, showRetry, callback, finishAfter] and calls
     * showMessageState with no subtitle (-1) and its fourth flag always false.
     */
    private static Object dispatchShowMessageState(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int messageRes = ((Number) args[1]).intValue();
        boolean showAnimation = (Boolean) args[2];
        boolean showRetry = (Boolean) args[3];
        Runnable callback = (Runnable) args[4];
        boolean finishAfter = (Boolean) args[5];
        flowCounter = (flowIndex + 83) % 128;
        activity.showMessageState(messageRes, -1, showAnimation, false, showRetry, callback, finishAfter);
        int next = flowIndex + 79;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 51 / 0;
        }
        return null;
    }

    /**
     * Forwards each timer tick with this activity to dispatch.
     */
    private void onTimerTick(Long tick) throws Exception {
        dispatch(new Object[]{this, tick}, 1169744673, -1169744667, System.identityHashCode(this));
    }

    /**
     * Runs the single Runnable it is given and returns null.
     */
    private static Object dispatchRunnable(Object[] args) {
        Runnable runnable = (Runnable) args[0];
        int seed = flowCounter + 115;
        flowIndex = seed % 128;
        if (seed % 2 == 0) {
            runnable.run();
            throw null;
        }
        runnable.run();
        flowCounter = (flowIndex + 83) % 128;
        return null;
    }

    /**
     * Fades overlayView out when hide is set and in otherwise; the accelerate interpolator starts
     * slowly and speeds up, and a non-null listener hears the transition's events.
     */
    private void fadeOverlay(Transition.TransitionListener listener, boolean hide) {
        Transition transition = new Fade();
        transition.addTarget(overlayView);
        transition.setInterpolator(new AccelerateInterpolator());
        if (listener != null) {
            flowIndex = (flowCounter + 11) % 128;
            transition.addListener(listener);
        }
        TransitionManager.beginDelayedTransition(overlayRoot, transition);
        View overlay = overlayView;
        int visibility;
        if (hide) {
            flowCounter = (flowIndex + 83) % 128;
            visibility = 8;
        } else {
            flowIndex = (flowCounter + 111) % 128;
            visibility = 0;
        }
        overlay.setVisibility(visibility);
        flowCounter = (flowIndex + 11) % 128;
    }

    /**
     * flatMap step that replaces each tick with a new one-second timer.
     */
    private static ObservableSource delayOneSecond(Long tick) throws Exception {
        flowCounter = (flowIndex + 85) % 128;
        Observable<Long> timer = Observable.timer(1000L, TimeUnit.MILLISECONDS);
        flowCounter = (flowIndex + 29) % 128;
        return timer;
    }

    private void dispatchResetViews() {
        dispatch(new Object[]{this}, 1922836255, -1922836248, System.identityHashCode(this));
    }

    /**
     * Animates idFrameImage to the given size over 1.2 s; AnticipateOvershootInterpolator(0.9)
     * pulls back a little first and overshoots before settling.
     */
    private void resizeIdFrame(int width, int height) {
        Transition transition = new ChangeBounds();
        transition.setDuration(1200L);
        transition.addTarget(idFrameImage);
        transition.setInterpolator(new AnticipateOvershootInterpolator(0.9F));
        TransitionManager.beginDelayedTransition(idFrameContainer, transition);
        ViewGroup.LayoutParams layoutParams = (FrameLayout.LayoutParams) idFrameImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        idFrameImage.setLayoutParams(layoutParams);
        shimmerLayout.c();
        int next = flowIndex + 33;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Logs the new result state and the presenter's last state. Only when both are retryable is -2
     * returned; otherwise a second message is logged and the code is 0. Example: a blurred result
     * after a glare result gives -2, a blurred result after SCAN_ID_FRONT gives 0.
     */
    private int resolveResultCode(BaseValidationPresenter.IdValidationResult result) {
        Object[] logArgs = new Object[2];
        ValidationState state = presenter.lastValidationResult.state;
        int[] encoded = {-2050816740, -730032574, 483199238, -273131339, 1642610078, 615716849, 1758128958, -646484931,
                912671005, 1305063875, 1569200756, -849970946, -4364896, -1427884862, 666636361, 970014979, -968574278,
                611722661, 1907962114, -1526793814, -2009910298, -1762599474, 256174945, 1377349071, 359630047,
                -1165168502, 325878399, 845647486, -354281161, -1511370129, 1680034216, -889976771, -248092258,
                -1554922025, 1891881768, -2055229506};
        int length = Color.red(0) + 71;
        Object[] decoded = new Object[1];
        decodeString(encoded, length, decoded);
        String message = ((String) decoded[0]).intern();
        logArgs[0] = result.state;
        logArgs[1] = state;
        Timber.d(message, logArgs);
        if (isRetryableState(result.state)) {
            flowIndex = (flowCounter + 15) % 128;
            if (isRetryableState(state)) {
                int next = flowCounter + 123;
                flowIndex = next % 128;
                if (next % 2 == 0) {
                    return 30;
                }
                return -2;
            }
        }
        int[] encodedFallback = {-717222555, 673119646, 664945869, -795430775, -1177838381, -1162377709, -5427585, 1444634924,
                -233309871, -44694625, 2053117666, -1348610557, -1964522257, 14219848, 1632358362, -1377445606,
                -1554524808, -622094601};
        int fallbackLength = 35 - TextUtils.indexOf("", "", 0);
        Object[] decodedFallback = new Object[1];
        decodeString(encodedFallback, fallbackLength, decodedFallback);
        Timber.d(((String) decodedFallback[0]).intern());
        int next = flowIndex + 83;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 14 / 0;
        }
        return 0;
    }

    /**
     * A hidden retry button uses GONE, so it gives up its space.
     */
    private void setRetryButtonVisible(boolean visible) {
        View retryButton = this.retryButton;
        int visibility;
        if (visible) {
            flowCounter = (flowIndex + 117) % 128;
            visibility = 0;
        } else {
            flowIndex = (flowCounter + 45) % 128;
            visibility = 8;
        }
        retryButton.setVisibility(visibility);
    }

    /**
     * Document scans get no retry option. Attempts left come from the presenter for the front ID
     * or passport phase and for the back ID phase, and are 0 otherwise. The count is shown as a
     * plural string except in capture-only mode, and the retry listener is bound in every case;
     * for example 1 attempt picks the plural's one form.
     */
    private void showRetryOption(Runnable onRetry, boolean retryFlag) {
        ValidationPhase validationPhase = getValidationPhase();
        if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
            return;
        }
        int attemptsRemaining;
        switch (validationPhase) {
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT:
                attemptsRemaining = presenter.getFrontIdScanAttemptsRemaining();
                flowIndex = (flowCounter + 113) % 128;
                break;
            case SCAN_ID_BACK:
                attemptsRemaining = presenter.getBackIdScanAttemptsRemaining();
                break;
            default:
                attemptsRemaining = 0;
                break;
        }
        setRetryButtonVisible(true);
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int seed = flowIndex + 33;
            flowCounter = seed % 128;
            TextView attemptsRemainingText;
            String quantityString;
            if (seed % 2 != 0) {
                attemptsRemainingText = this.attemptsRemainingText;
                quantityString = getResources()
                        .getQuantityString(com.telrofen.welcome_sdk.R.plurals.onboard_sdk_validation_attempts_remaining,
                        attemptsRemaining, Integer.valueOf(attemptsRemaining));
            } else {
                attemptsRemainingText = this.attemptsRemainingText;
                quantityString = getResources()
                        .getQuantityString(com.telrofen.welcome_sdk.R.plurals.onboard_sdk_validation_attempts_remaining,
                        attemptsRemaining, Integer.valueOf(attemptsRemaining));
            }
            attemptsRemainingText.setText(quantityString);
            setAttemptsRemainingVisible(true);
        }
        ValidationActivity activity = this;
        retryButton.setOnClickListener(view -> activity.onRetryClick(onRetry, retryFlag, view));
    }

    /**
     * Logs the throwable with a decoded message through Timber.e; the Throwable signature fits an
     * RxJava error consumer.
     */
    private static void logError(Throwable e) throws Exception {
        int seed = flowCounter + 107;
        flowIndex = seed % 128;
        if (seed % 2 == 0) {
            int start = 24479 / (android.os.Process.myPid() - 25);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length = 101 / (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char key = (char) (ViewConfiguration.getEdgeSlop() >> 11);
            Object[] decoded = new Object[1];
            decodeCharString(start, length, key, decoded);
            Timber.e(e, ((String) decoded[0]).intern(), new Object[1]);
            return;
        }
        int start = (android.os.Process.myPid() >> 22) + 221;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length = 24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] decoded = new Object[1];
        decodeCharString(start, length, key, decoded);
        Timber.e(e, ((String) decoded[0]).intern());
    }

    /**
     * Forwards the click and its view to dispatch.
     */
    private void handleManualCaptureClick(View view) {
        dispatch(new Object[]{this, view}, 644518197, -644518189, System.identityHashCode(this));
    }

    /**
     * Stops the dots, shows and announces the message, and animates the frame border to success
     * over 750 ms before the timed chain starts.
     */
    private void showSuccess(io.reactivex.functions.Action onTerminate, int messageRes) {
        dotAnimation.stop();
        statusText.setText(messageRes);
        talkBackAccessibilityText(messageRes);
        TransitionManager.beginDelayedTransition(idFrameContainer, new zd0.a_2().setDuration(750L));
        idFrameImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_success);
        ValidationActivity activity = this;
        // applySuccessState and the final callbacks are observed on io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), and
        // waitBeforeFinish on io.reactivex.schedulers.Schedulers.io(). onTerminate is passed to doOnTerminate, after the wait
        // step.
        Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(tick -> activity.applySuccessState(tick))
                .observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(tick -> waitBeforeFinish(tick)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnTerminate(onTerminate)
                .subscribe(tick -> onSuccessShown(tick), e -> onSuccessError(e));
        flowIndex = (flowCounter + 85) % 128;
    }

    /**
     * Passes the runnable alone to dispatch with the clock as third key.
     */
    private static void dispatchRun(Runnable runnable) {
        dispatch(new Object[]{runnable}, -1038525954, 1038525969, (int) System.currentTimeMillis());
    }

    /**
     * Packs [activity, runnable, flag]; handleCaptureFailure uses the same key pair for the
     * document-phase retry.
     */
    private void dispatchRetryOption(Runnable onRetry, boolean retryFlag) {
        dispatch(new Object[]{this, onRetry, Boolean.valueOf(retryFlag)}, -902564603, 902564605,
                System.identityHashCode(this));
    }

    /**
     * Reads [activity, String]; the title is announced before it is set on titleText.
     */
    private static Object dispatchSetTitle(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        String title = (String) args[1];
        flowIndex = (flowCounter + 109) % 128;
        activity.talkBackAccessibilityText(title);
        activity.titleText.setText(title);
        int next = flowCounter + 13;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            int unused = 89 / 0;
        }
        return null;
    }

    /**
     * Same key pair and five-value layout as finishCapture, the layout handleCaptureFailure reads.
     */
    private void dispatchFailure(boolean showAnimation, boolean showRetry, Runnable callback, boolean finishAfter) {
        dispatch(new Object[]{this, Boolean.valueOf(showAnimation), Boolean.valueOf(showRetry), callback, Boolean.valueOf(finishAfter)},
                -113127962, 113127980, System.identityHashCode(this));
    }

    /**
     * Static wrapper that unboxes dispatch's Integer result for a validation result.
     */
    private static int computeResultCode(BaseValidationPresenter.IdValidationResult result) {
        return ((Integer) dispatch(new Object[]{result}, 1542153322, -1542153318, (int) System.currentTimeMillis()))
                .intValue();
    }

    /**
     * Builds the six-value layout [activity, messageRes, TRUE, TRUE, callback, FALSE] and uses
     * messageRes as the third key.
     */
    private void showMessage(@StringRes int messageRes, Runnable callback) {
        flowCounter = (flowIndex + 91) % 128;
        Object[] args = new Object[6];
        args[0] = this;
        args[1] = messageRes;
        Boolean enabled = Boolean.TRUE;
        Boolean disabled = Boolean.FALSE;
        args[2] = enabled;
        args[3] = enabled;
        args[4] = callback;
        args[5] = disabled;
        dispatch(args, -934842660, 934842669, messageRes);
        int next = flowCounter + 109;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * The cursor parity picks between showing the message with no animation and no retry, or with
     * both; neither path finishes afterwards.
     */
    private void showMessageWithSubtitle(@StringRes int messageRes, @StringRes int subtitleRes, Runnable callback) {
        int seed = flowIndex + 77;
        flowCounter = seed % 128;
        if (seed % 2 != 0) {
            showMessageState(messageRes, subtitleRes, false, false, false, callback, false);
            return;
        }
        showMessageState(messageRes, subtitleRes, true, false, true, callback, false);
    }
    // Tables for decoding the encoded strings, and counters that drive the scrambled control flow.
    private static long charKey;
    private static int[] intTable;
    private static char[] charTable;
    private static int stepCounter;
    private static int branchCounter;
    private LinearLayout bottomPanel;
    /**
     * Animated by updateProgress; loadingDots start once that progress reaches 50.
     */
    private ProgressBar uploadProgressBar;
    private TextView helpText;
    private Button continueButton;
    private Button primaryButton;
    private Button captureButton;
    Button secondaryButton;
    FrameLayout captureFrame;
    private DotAnimation loadingDots;

    /**
     * Logs, stops the loading dots and, inside a one-second transition, colours the frame border:
     * fail when z2 is set, referred otherwise. After 750 ms the result text is applied on the main
     * thread, the next frame is scheduled on io, and finishCapture runs on the main thread when
     * the chain ends by success or error.
     */
    private void startCaptureTransition(@StringRes int i, @StringRes int i1, boolean z, boolean z1, boolean z2, Runnable onLastAttemptFailure, boolean cameraReconfigured) {
        int i2 = 166 - TextUtils.indexOf("", '0', 0);
        int i3 = 31 - (ViewConfiguration.getPressedStateDuration() >> 16);
        char c = (char) KeyEvent.keyCodeFromString("");
        Object[] os = new Object[1];
        decodeChars(i2, i3, c, os);
        Timber.d(((String) os[0]).intern());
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
        Observable.timer(750L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(aLong -> this.resolveCaptureResult(i, z2, i1, aLong))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(aLong -> scheduleNextFrame(aLong))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(() -> this.finishCapture(z, z1, onLastAttemptFailure, cameraReconfigured))
                .subscribe(aLong -> onCaptureResult(aLong), throwable -> onCaptureError(throwable));
    }

    /**
     * Shows the instruction and runs the runnable; when z is false it also sets the overlay and
     * help text GONE and hides the mask and the hint.
     */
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

    /**
     * Long signature for an RxJava Consumer; calls onDelayElapsed for each tick.
     */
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

    /**
     * Sizes the ID frame to the trigger rectangle and shows its container, then posts the
     * animation so it starts after the new size is laid out.
     */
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

    /**
     * Reads [activity, z, z2, Runnable, Boolean] and sends an attempt-failed event for the phase:
     * front for map entries 1 and 2, back for 3, document otherwise. The button says use another
     * ID when z2 is set, retake photo when only z is set, continue otherwise.
     */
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
        // The callback is wrapped so it runs through runCallback when the user acts.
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
        // ID and passport phases show a retake prompt when z is set and a continue prompt
        // otherwise; entry 4 hands the wrapped action and the original Boolean to dispatch under
        // dispatchRetryOption's key pair; other phases show nothing more.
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

    /**
     * flatMap step that swaps each tick for a 750 ms timer.
     */
    private static ObservableSource delayFrame(Long l1) throws Exception {
        int i = stepCounter + 113;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            Observable.timer(750L, TimeUnit.MILLISECONDS);
            throw null;
        }
        return Observable.timer(750L, TimeUnit.MILLISECONDS);
    }

    /**
     * Logs the throwable with a decoded message through Timber.e.
     */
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
            Timber.e(th, ((String) os[0]).intern());
            return;
        }
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i1 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 221;
        int i2 = Color.blue(0) + 23;
        char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] os = new Object[1];
        decodeChars(i1, i2, c, os);
        Timber.e(th, ((String) os[0]).intern());
    }

    /**
     * Packs the title, failure flag, message and tick for dispatch and returns its Long, so it
     * works as a map step; titleRes doubles as the third key.
     */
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

    /**
     * Runs when the failure chain ends and passes the five values to dispatch in the layout
     * handleCaptureFailure reads.
     */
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

    /**
     * When z is false the title asks for the back in phase-map entry 3 and the front otherwise,
     * and the camera is reconfigured with the current facing and restartCapture as callback. The
     * runnable always runs last.
     */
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

    /**
     * Progress is animated in every case; the loading dots start only when the upload view is
     * visible, progress is at least 50 and they are not already running. Example: 49 never starts
     * them, 50 starts them once.
     */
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

    /**
     * INVISIBLE (4) keeps the hint's space when hidden.
     */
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

    /**
     * The cursor parity sets one value for both the capture controls and the capture button before
     * the base shutter handling runs.
     */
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

    /**
     * Both help Continue buttons, for document scan and ID capture, share one listener.
     */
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

    /**
     * Does nothing when the picture comes from outside; otherwise the capture button is enabled
     * and shown, or disabled and GONE.
     */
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

    /**
     * blurOverlay is rotated by the orientation listener; currentOrientation is the last snapped
     * orientation that listener acted on.
     */
    FrameLayout blurOverlay;
    int currentOrientation;
    private FrameLayout containerFrame;

    private Button confirmButton;
    private TextView skipLabel;
    private View spoofOverlay;

    // Logs the validation result and maps a missing payload to -2, a present one to 0.
    private static Object resolveResultCode(Object[] args) {
        BaseValidationPresenter.IdValidationResult result = (BaseValidationPresenter.IdValidationResult) args[0];
        int state = flowCursor + 89;
        flowNextCursor = state % 128;
        Object[] message = new Object[1];
        if (state % 2 == 0) {
            decodeIntArrayToString(new int[]{}, 89 << Color.red(1), message);
        } else {
            decodeIntArrayToString(new int[]{}, Color.red(0) + 34, message);
        }
        Logger2.d(((String) message[0]).intern(), result.payload);
        if (result.payload == null) {
            int nextState = flowCursor + 103;
            flowNextCursor = nextState % 128;
            if (nextState % 2 == 0) {
                int unused = 95 / 0;
                return -2;
            }
            return -2;
        }
        Object[] successMessage = new Object[1];
        decodeIntArrayToString(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 35, successMessage);
        Logger2.d(((String) successMessage[0]).intern());
        return 0;
    }

    /**
     * Runs the action; unless keepVisible is set it then sets the spoof overlay and skip label
     * GONE and turns the mask off.
     */
    private void handleView(Runnable runnable, boolean keepVisible, View view) {
        runAction(runnable, keepVisible);
        if (keepVisible) {
            return;
        }
        flowNextCursor = (flowCursor + 107) % 128;
        spoofOverlay.setVisibility(View.GONE);
        skipLabel.setVisibility(View.GONE);
        toggleMask(false);
        flowNextCursor = (flowCursor + 51) % 128;
    }

    /**
     * Shows the mask, then binds confirmButton so a click passes the runnable, the flag and the
     * view to onConfirmClicked.
     */
    private void bindConfirm(Runnable runnable, boolean keepVisible) {
        flowNextCursor = (flowCursor + 9) % 128;
        toggleMask(true);
        ValidationActivity activity = this;
        confirmButton.setOnClickListener(v -> activity.onConfirmClicked(runnable, keepVisible, v));
        flowCursor = (flowNextCursor + 25) % 128;
    }

    /**
     * Starts ReviewPhotoActivity for a result, with the shared-element bundle from
     * buildTransitionBundle.
     */
    private void openReview(DocumentType documentType) throws Exception {
        int i = flowCursor + 103;
        flowNextCursor = i % 128;
        if (i % 2 == 0) {
            ReviewPhotoActivity.startForResult(this, documentType, buildTransitionBundle());
            throw null;
        }

        ReviewPhotoActivity.startForResult(this, documentType, buildTransitionBundle());
    }

    /**
     * Passes the value alone to dispatch with the clock as third key.
     */
    private static void callDispatch(Long value) throws Exception {
        dispatch(new Object[]{value}, -1092168529, 1092168541, (int) System.currentTimeMillis());
    }

    private void callDispatchInstance(long value) {
        dispatch(new Object[]{this, Long.valueOf(value)}, 1468447160, -1468447141, System.identityHashCode(this));
    }

    /**
     * The cast to T is unchecked under erasure, so any throwable, checked or not, leaves without a
     * throws clause; callers write throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Listens for device rotation and turns blurOverlay between 0 and 90 on a decoded property as
     * the snapped orientation moves between 0 and 270.
     */
    public class ValidationOrientationEventListener extends OrientationEventListener {

        /**
         * Byte table and offset for buildLookupName, set by initKeys when the class loads.
         */
        private static byte[] keyBytes = null; private static int keyOffset;

        private static int stateA;
        private static int stateB;

        private static int indexA;
        private static int indexB;

        private static long secretSeed;
        private ValidationActivity activity;

        static {
            initKeys();
            stateA = 0;
            stateB = 1;
            indexA = 0;
            indexB = 1;
            secretSeed = 209751522594919006L;
        }

        private static String buildLookupName(int first, int second, int count) {
            // The output holds 2 * count + 1 bytes starting at 4 * second + 105, each later byte
            // adding the next table byte read from first + 5 onward. Example: count 1 gives three
            // bytes.
            int current = second * 4 + 105;
            int multipliedCount = count * 2;
            byte[] encodedKey = keyBytes;
            int key = first + 4;
            byte[] targetBytes = new byte[multipliedCount + 1];
            int offset = 0;
            if (encodedKey == null) {
                current = key + multipliedCount;
            }
            while (true) {
                targetBytes[offset] = (byte) current;
                key++;
                if (offset == multipliedCount) {
                    return new String(targetBytes, 0);
                }
                offset++;
                current = encodedKey[key] + current;
            }
        }

        /**
         * Keeps the outer activity in a field for the callbacks.
         */
        public ValidationOrientationEventListener(Context context) {
            super(context);
            activity = ValidationActivity.this;
        }

        // Decodes a string with helpers resolved and cached by reflection; the result goes to outReference[0].
        private static void runLookup(String name, int stage, Object[] outReference) {
            // Two passes over the input: the first asks a reflected helper for one long per char
            // and mixes it with secretSeed, the second turns each long into a char; after each
            // char in both passes a second helper steps the shared DecodeState. Both helpers are
            // cached in CommonConfigBuilder.methodCache.
            int nextState = stateB + 79;
            stateA = nextState % 128;

            Object source;
            if (nextState % 2 != 0) {
                int unusedInt = 49 / 0;
                if (name == null) {
                    source = name;
                } else {
                    source = name.toCharArray();
                }
            } else if (name == null) {
                source = name;
            } else {
                source = name.toCharArray();
            }
            char[] chars = (char[]) source;

            DecodeState config = new DecodeState();
            config.seed = stage;
            int length = chars.length;
            long[] stolenKeysOrSeed = new long[length];
            config.index = 0;
            Throwable failure;
            while (true) {
                int position = config.index;
                if (position >= chars.length) {
                    char[] capturedChars = new char[length];
                    config.index = 0;
                    while (true) {
                        int current = config.index;
                        if (current >= chars.length) {
                            outReference[0] = new String(capturedChars);
                            return;
                        }
                        capturedChars[current] = (char) (int) stolenKeysOrSeed[current];
                        try {
                            Object[] args = new Object[2];
                            args[1] = config;
                            args[0] = config;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-693219838);
                            if (method == null) {
                                Class helper = (Class) CommonConfigBuilder.resolveClass(87 - Gravity.getAbsoluteGravity(0, 0),
                                        (char) Color.red(0), 955 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte firstByte = (byte) -1;
                                byte secondByte = (byte) (firstByte + 1);
                                method = helper.getMethod(buildLookupName(firstByte, secondByte, (byte) secondByte), Object.class, Object.class);
                                methodCache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break;
                        }
                        stateA = (stateB + 117) % 128;
                    }
                    break;
                }
                nextState = stateB + 21;
                stateA = nextState % 128;
                Class<Integer> intType = int.class;
                if (nextState % 2 != 0) {
                    char peekChar = chars[position];
                    Map methodCache;
                    long decodedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = config;
                        args[1] = config;
                        args[0] = (int) peekChar;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-889751658);
                        if (method == null) {
                            method = ((Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getDoubleTapTimeout() >> 16)
                                    + 71, (char) KeyEvent.normalizeMetaState(0),
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                    .getMethod("", intType, Object.class, Object.class);
                            methodCache.put(-889751658, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    stolenKeysOrSeed[position] = decodedValue | secretSeed & 0x7924f04176545a52L;
                    try {
                        Object[] args = new Object[2];
                        args[1] = config;
                        args[0] = config;
                        Object method = methodCache.get(-693219838);
                        if (method == null) {
                            Class helper = (Class) CommonConfigBuilder.resolveClass((android.os.Process.myPid() >> 22) + 87,
                                    (char) View.resolveSize(0, 0), 955 - TextUtils.indexOf("", "", 0, 0));
                            byte firstByte = (byte) -1;
                            byte secondByte = (byte) (firstByte + 1);
                            method = helper.getMethod(buildLookupName(firstByte, secondByte, (byte) secondByte), Object.class, Object.class);
                            methodCache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                    }
                } else {
                    char peekChar = chars[position];
                    Map methodCache;
                    long decodedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = config;
                        args[1] = config;
                        args[0] = (int) peekChar;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-889751658);
                        if (method == null) {
                            int helperId = 70 - TextUtils.lastIndexOf("", '0', 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) CommonConfigBuilder.resolveClass(helperId,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                    ViewConfiguration.getEdgeSlop() >> 16))
                                    .getMethod("", intType, Object.class, Object.class);
                            methodCache.put(-889751658, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    stolenKeysOrSeed[position] = decodedValue ^ (secretSeed ^ 0x7924f04176545a52L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = config;
                        args[0] = config;
                        Object method = methodCache.get(-693219838);
                        if (method == null) {
                            int helperId = 87 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helper = (Class) CommonConfigBuilder.resolveClass(helperId,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 955);
                            byte firstByte = (byte) -1;
                            byte secondByte = (byte) (firstByte + 1);
                            method = helper.getMethod(buildLookupName(firstByte, secondByte, (byte) secondByte), Object.class, Object.class);
                            methodCache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception, so its cause is rethrown when present,
            // unchecked through rethrow.
            Throwable rootCause = failure.getCause();
            if (rootCause != null) {
                throw rethrow(rootCause);
            }
            throw rethrow(failure);
        }

        public static void initKeys() {
            keyBytes = new byte[]{};
            keyOffset = 102;
        }

        @Override
        public void onOrientationChanged(int realOrientation) {
            int firedOrientationNum = (indexB + 23) % 128;
            indexA = firedOrientationNum;

            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies
            // flat, and is ignored.
            if (realOrientation == -1) {
                firedOrientationNum += 21;
                indexB = firedOrientationNum % 128;
                return;
            }

            // The raw angle is snapped with the current orientation as reference; only a snapped 0
            // or 270 with a live preview is acted on, and only when it differs from
            // currentOrientation.
            int finalOrientation = OrientationUtils.snapOrientation(realOrientation, activity.currentOrientation);
            if (ValidationActivity.getCameraPreview(activity) != null) {
                int bothRealAndCurrent = indexA;
                int nextState = bothRealAndCurrent + 75;
                indexB = nextState % 128;
                if ((nextState % 2 == 0 ? finalOrientation != 8050 : finalOrientation != 270)
                        && finalOrientation != 0) {
                    return;
                }

                if (activity.currentOrientation != finalOrientation) {
                    bothRealAndCurrent += 51;
                    indexB = bothRealAndCurrent % 128;
                    boolean rotateToLandscape;
                    if (bothRealAndCurrent % 2 == 0) {
                        int stage = 17745 / Gravity.getAbsoluteGravity(0, 1);
                        Object[] message = new Object[1];
                        runLookup("", stage, message);
                        String text = ((String) message[0]).intern();
                        Object[] logArgs = new Object[1];
                        logArgs[1] = finalOrientation;
                        Logger2.d(text, logArgs);
                        rotateToLandscape = finalOrientation == 14362;
                    } else {
                        int stage = Gravity.getAbsoluteGravity(0, 0) + 10193;
                        Object[] message = new Object[1];
                        runLookup("", stage, message);
                        Logger2.d(((String) message[0]).intern(), finalOrientation);
                        rotateToLandscape = finalOrientation == 270;
                    }

                    // Turning to 270 animates blurOverlay from 0 to 90 and returning to 0 reverses
                    // it. Example: current 0 and a snapped 270 animate to 90 and store 270, after
                    // which further 270 readings do nothing.
                    if (rotateToLandscape) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int stage = 6043 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] property = new Object[1];
                        runLookup("", stage, property);
                        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.blurOverlay,
                                ((String) property[0]).intern(), 0f, 90f);
                        AnimatorSet set = new AnimatorSet();
                        set.play(anim);
                        set.start();
                    } else if (finalOrientation == 0) {
                        int stage = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6043;
                        Object[] property = new Object[1];
                        runLookup("", stage, property);
                        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.blurOverlay,
                                ((String) property[0]).intern(), 90f, 0f);
                        AnimatorSet set = new AnimatorSet();
                        set.play(anim);
                        set.start();
                    }
                    // Stored after the animation starts, so the next reading compares against the
                    // new orientation.
                    activity.currentOrientation = finalOrientation;
                }
            }
        }
    }
}
