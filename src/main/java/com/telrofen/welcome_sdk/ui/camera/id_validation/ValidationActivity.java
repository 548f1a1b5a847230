package com.telrofen.welcome_sdk.ui.camera.id_validation;

import am0.b_2;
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
import wl0.r_2;

import xv0.a_2;

/**
 * Camera screen for ID validation and the View side of ValidationContract. Much of its UI work
 * goes through the static dispatch method, where each handler takes its inputs from an Object
 * array.
 */
public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    private static byte[] encodedBytes = null;
    private static int encodedOffset;
    private static long decodeSeed;
    private static int[] decodeIntTable;
    private static char[] decodeCharTable;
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
    b_2 disposables;
    private TextView localizationText;
    private DotAnimation dotAnimation;
    private TextView feedbackSubtitle;
    private int introState;
    private TextView exitConfirmText;
    protected ValidationPresenter presenter;
    private ViewGroup spoofContainer;
    private FrameLayout themeFrame;
    private int themeState;
    private ConstraintLayout themeLayout;
    private TextView themeText;
    private ShimmerFrameLayout shimmerLayout;
    Button exitConfirmButton;
    private Animation blurAnimation;
    private ImageView feedbackIcon;
    private Animation glareAnimation;
    private ViewGroup glareContainer;
    private TextView localizationLabel;
    /**
     * This field is annotated nullable, so every use must check it for null first.
     */
    @Nullable
    private ProgressBar maskProgress;
    private ImageView recognitionIcon;
    private Button recognitionButton;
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
    private Runnable localizationAction;

    static {
        encodedOffset = 0;
        // The byte table is filled here, in the static initializer, so it exists before
        // decodeBytes can read it.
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
        // Every cursor update in this class reduces modulo 128, so cursor and previousCursor stay
        // within 0 to 127.
        cursor = (previousCursor + 1) % 128;
    }

    // Rebuilds a string from the encoded byte table, starting at the given offsets.
    private static String decodeBytes(short seed, byte lengthKey, byte startKey) {
        int index = 4 - startKey * 4;
        int scaledLength = lengthKey * 4;
        int value = 100 - seed;
        byte[] source = encodedBytes;
        // The buffer holds 1 - 4 * lengthKey bytes, so lengthKey must be zero or negative;
        // lengthKey -2 gives 9 bytes.
        byte[] result = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int position = -1;
        if (source == null) {
            value = index + -lastIndex;
            index++;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            // The loop writes indices 0 through lastIndex and then stops, so every slot of result
            // is filled exactly once.
            if (position == lastIndex) {
                // With a high byte of 0, this String constructor turns each byte into one char
                // whose upper 8 bits are zero.
                return new String(result, 0);
            }
            value += -source[index];
            index++;
        }
    }

    public ValidationActivity() {
        ValidationActivity activity = this;
        // The lambda captures this activity once, at construction, so localizationAction always
        // acts on the instance that created it.
        localizationAction = () -> activity.performLocalizationAction();
    }

    /**
     * Static accessor for the inherited cameraPreview field of the given activity.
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
        int notSelector = ~selector;
        int notOffset = ~offset;
        int notIdentity = ~identity;
        int visibility = 4;
        // The switch key mixes the three keys with bitwise and arithmetic terms, so each handler
        // answers to one exact key triple; any other result falls to the default case, which
        // expects four arguments.
        switch (selector * -183 + offset * 185 + (offset | notSelector) * -368 + (selector | notOffset | notIdentity) * 184
                + (~(selector | offset) | (~(notIdentity | selector) | ~(notSelector | notOffset))) * 184) {
            case 1:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    boolean visible = (Boolean) args[1];
                    int step = (cursor + 43) % 128;
                    previousCursor = step;
                    // Hidden means INVISIBLE (4), not GONE, so the icon and text keep their layout
                    // space.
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
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Runnable runnable = (Runnable) args[1];
                    boolean flag = (Boolean) args[2];
                    int step = cursor + 79;
                    previousCursor = step % 128;
                    View button;
                    View.OnClickListener listener;
                    // Both branches attach the same click handler to blurButton. Only the flag
                    // passed to setFeedbackButtonsVisible differs.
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
                    ValidationActivity activity = (ValidationActivity) args[0];
                    cursor = (previousCursor + 107) % 128;
                    // 8 is View.GONE. The exit confirmation is removed from layout before the
                    // camera UI is shown again.
                    activity.exitConfirmLayout.setVisibility(8);
                    activity.dotAnimation.stop();
                    activity.setCameraUIVisibility(true);
                    cursor = (previousCursor + 33) % 128;
                    return null;
                }
            case 4:
                return invokeConfigAction(args);
            case 5:
                return invokeCameraAction(args);
            case 6:
                {
                    Object[] showArgs = new Object[2];
                    Object[] textArgs = new Object[2];
                    ValidationActivity activity = (ValidationActivity) args[0];
                    textArgs[0] = activity;
                    Long tick = (Long) args[1];
                    previousCursor = (cursor + 55) % 128;
                    int[] encoded = {735761070, 1347955386, 168650265, -1926142115, -1133441512, -72739119, -626338549,
                            -1714298039, 1627435956, -2060892740, -1589111444, 35005618};
                    // Length and key for the decoders are built from platform calls at run time,
                    // so the same values must still come out if those expressions change.
                    int length = 21 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] decoded = new Object[1];
                    decodeInts(encoded, length, decoded);
                    // The decoded text is interned before it is passed to the a_2.d logger.
                    a_2.d(((String) decoded[0]).intern());
                    int start = KeyEvent.normalizeMetaState(0) + 244;
                    int charCount = View.getDefaultSize(0, 0) + 1;
                    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20719);
                    Object[] decodedText = new Object[1];
                    decodeChars(start, charCount, key, decodedText);
                    textArgs[1] = ((String) decodedText[0]).intern();
                    showArgs[0] = activity;
                    // This calls dispatch again with the same activity identity and a separate
                    // argument array for each call, first with the text and then with
                    // Boolean.TRUE.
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
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Long tick = (Long) args[1];
                    // The border background changes inside a 750 ms delayed transition, so the
                    // change animates. The tick is returned so this step can sit in a stream
                    // chain.
                    TransitionManager.beginDelayedTransition(activity.transitionContainer,
                            new zd0.a_2().setDuration(750L));
                    activity.borderView.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
                    previousCursor = (cursor + 57) % 128;
                    return tick;
                }
            case 12:
                {
                    // This handler only advances the cursor and has no other effect.
                    Long tick = (Long) args[0];
                    cursor = (previousCursor + 5) % 128;
                    return null;
                }
            case 13:
                return invokeSpoofAction(args);
            case 14:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    int step = cursor + 19;
                    previousCursor = step % 128;
                    // Both branches stop validation and reapply auto-capture from
                    // isIdAutoCaptureEnabled(). The processing, capture-button and capture-state
                    // flags are opposite between the two branches.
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
                    Context context = (ValidationActivity) args[0];
                    View view = (TextView) args[1];
                    int textRes = ((Number) args[2]).intValue();
                    int step = previousCursor;
                    cursor = (step + 77) % 128;
                    // The view is only ever shown here, never hidden. A null view or an empty
                    // string resource leaves it unchanged.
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
                    // This shakes the border for 1000 ms through ten keyframes that swing plus or
                    // minus 25 and die down to 0.
                    ObjectAnimator.ofFloat(border, ((String) decoded[0]).intern(),
                            new float[]{0.0F, 25.0F, -25.0F, 25.0F, -25.0F, 15.0F, -15.0F, 6.0F, -6.0F, 0.0F})
                            .setDuration(1000L).start();
                    // A value of -1 means no title, and the icon, feedback view and spoken text
                    // are skipped. Subtitle uses the same rule.
                    if (titleRes != -1) {
                        activity.feedbackTitle.setText(titleRes);
                        ImageView icon = activity.feedbackIcon;
                        int iconRes;
                        // A failure shows the fail icon. Any other result shows the referred icon.
                        if (failed) {
                            iconRes = com.telrofen.welcome_sdk.R.drawable.onboard_sdk_ic_fail;
                            previousCursor = (cursor + 87) % 128;
                        } else {
                            iconRes = com.telrofen.welcome_sdk.R.drawable.onboard_sdk_id_verification_referred;
                        }
                        icon.setImageResource(iconRes);
                        activity.feedbackView.setVisibility(0);
                        // The title is also announced through talkBackAccessibilityText for
                        // screen-reader users.
                        activity.talkBackAccessibilityText(titleRes);
                        cursor = (previousCursor + 13) % 128;
                    }
                    if (subtitleRes != -1) {
                        activity.feedbackSubtitle.setText(subtitleRes);
                        activity.feedbackSubtitle.setVisibility(0);
                    }
                    // The tick is returned unchanged so this handler can serve as a step in a
                    // stream chain.
                    return tick;
                }
            case 18:
                return invokeRecognitionAction(args);
            case 19:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Object[] logArgs = new Object[1];
                    long duration = ((Number) args[1]).longValue();
                    cursor = (previousCursor + 109) % 128;
                    activity.hideFeedback();
                    activity.talkBackAccessibilityText(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_voice_over_autocapture_capturing);
                    // Each stage waits a sixth of the total, truncated by integer division: 3000
                    // ms gives 500 ms per stage, 3100 ms gives 516 ms.
                    long stepDelay = duration / 6L;
                    int start = (android.os.Process.myPid() >> 22) + 98;
                    int length = ExpandableListView.getPackedPositionChild(0L) + 15;
                    char key = (char) (2819 - Color.alpha(0));
                    Object[] decoded = new Object[1];
                    decodeChars(start, length, key, decoded);
                    String message = ((String) decoded[0]).intern();
                    logArgs[0] = stepDelay;
                    a_2.d(message, logArgs);
                    b_2 disposables = activity.disposables;
                    // The first stage runs at once, the later five at 1 to 5 times stepDelay, and
                    // the final subscriber at 6 times. The chain is held in disposables, so
                    // disposing it cancels the stages not yet run. Errors go to a_2.g.
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // Runs the six capture stages one after another, each after the same delay.
                    disposables.b(r_2.timer(0L, unit).observeOn(zl0.a_2.a())
                            .doOnNext(tick -> activity.onCaptureStarted(tick)).delay(stepDelay, unit).observeOn(zl0.a_2.a())
                            .doOnNext(tick -> activity.onCaptureProgress(tick)).delay(stepDelay, unit).observeOn(zl0.a_2.a())
                            .doOnNext(tick -> activity.onCaptureHalfway(tick)).delay(stepDelay, unit).observeOn(zl0.a_2.a())
                            .doOnNext(tick -> activity.onCaptureNearlyDone(tick)).delay(stepDelay, unit).observeOn(zl0.a_2.a())
                            .doOnNext(tick -> activity.onCaptureFinishing(tick)).delay(stepDelay, unit).observeOn(zl0.a_2.a())
                            .doOnNext(tick -> activity.onCaptureFinished(tick)).delay(stepDelay, unit).observeOn(zl0.a_2.a())
                            .subscribe(tick -> onCaptureSequenceDone(tick), a_2::g));
                    cursor = (previousCursor + 111) % 128;
                    return null;
                }
            default:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Runnable runnable = (Runnable) args[1];
                    boolean flag = (Boolean) args[2];
                    View view = (View) args[3];
                    previousCursor = (cursor + 33) % 128;
                    // handleFeedbackAction runs before the flag check, so it runs whether flag is
                    // true or false.
                    activity.handleFeedbackAction(runnable, flag);
                    if (!flag) {
                        int step = cursor + 73;
                        previousCursor = step % 128;
                        if (step % 2 == 0) {
                            activity.feedbackView.setVisibility(81);
                            activity.feedbackSubtitle.setVisibility(123);
                            activity.setFeedbackButtonsVisible(true);
                        } else {
                            // When flag is false, the feedback view, its subtitle and the feedback
                            // buttons are all hidden.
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
     * Static accessor for the inherited basePresenter field of the given activity.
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

    private String getZoomSourceName() {
        cursor = (previousCursor + 21) % 128;
        // Only BACK_ID maps to BACK. Every other document type, including null, maps to FRONT.
        if (getDocumentType() == DocumentType.BACK_ID) {
            cursor = (previousCursor + 3) % 128;
            String name = ZoomFrameSource.BACK.name();
            previousCursor = (cursor + 67) % 128;
            return name;
        }
        return ZoomFrameSource.FRONT.name();
    }

    @NonNull
    private static cm0.a_2 getGlareCompletion() {
        int step = previousCursor + 15;
        cursor = step % 128;
        if (step % 2 != 0) {
            cm0.a_2 action = () -> completeGlareAction();
            throw null;
        }
        return () -> completeGlareAction();
    }

    @NonNull
    private cm0.a_2 spoofCompletion() {
        previousCursor = (cursor + 41) % 128;
        ValidationActivity activity = this;
        cm0.a_2 action = () -> activity.completeSpoofAction();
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
     * Returns the runnable built by createThemeRunnable.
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
}
