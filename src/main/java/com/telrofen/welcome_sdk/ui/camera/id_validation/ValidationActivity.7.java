package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.StringRes;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.extensions.TransitionManagerUtils;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

import java.util.concurrent.TimeUnit;
import wl0.r_2;
import wl0.w_2;

import xv0.a_2;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    // Counters that only drive branch selection; they hold no screen state.
    private static int flowCounter;
    private static int flowIndex;
    private ViewGroup contentContainer;
    private ImageView idFrameImage;
    private FrameLayout idFrameContainer;
    private TextView statusText;
    private ViewGroup onboardingIntroContainer;
    private FrameLayout overlayRoot;
    FrameLayout idPreviewContainer;
    private Button retryButton;
    int lastResultCode;
    private DotAnimation dotAnimation;
    private TextView attemptsRemainingText;
    private ViewGroup documentContainer;
    private FrameLayout overlayView;
    private ShimmerFrameLayout shimmerLayout;
    private ViewGroup idCaptureContainer;
    private Button manualCaptureButton;
    private TextView titleText;
    TextView subtitleText;

    /**
     * Hiding uses INVISIBLE (4), which keeps the button's layout space; the other toggles in this
     * class use GONE (8) and collapse it.
     */
    private void setManualCaptureButtonVisible(boolean visible) {
        // Every counter update stays in 0..127 because of the % 128; for example a counter of 100
        // gives (100 + 71) % 128 = 43.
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
     * Capture controls are refreshed before the decoded string is dispatched.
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
     * Argument order is activity then view; only the activity is forwarded.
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
     * The branch depends only on counter parity. Either way the base class is told first and
     * manual mode is switched on last.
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
     * Returns true for null and for the too-small, too-large, blurred, glare and swapped
     * front/back states; any other non-null state returns false.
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
     * Header visibility is the inverse of the capture views. In the document phase only the
     * document container changes; in every other phase only the ID capture container does.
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
        // Started before any setVisibility call below so the visibility changes are captured and
        // animated.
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
     * Reads six arguments in a fixed order: activity, message resource, animation flag, retry
     * flag, callback, finish flag. The subtitle is always passed as -1, and the fourth flag is
     * always false.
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

    private void onTimerTick(Long tick) throws Exception {
        dispatch(new Object[]{this, tick}, 1169744673, -1169744667, System.identityHashCode(this));
    }

    /**
     * The runnable runs once in either branch.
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
     * A null listener is allowed and is simply not attached. hide selects GONE, otherwise VISIBLE.
     */
    private void fadeOverlay(Transition.TransitionListener listener, boolean hide) {
        Transition transition = new Fade();
        transition.addTarget(overlayView);
        transition.setInterpolator(new AccelerateInterpolator());
        if (listener != null) {
            flowIndex = (flowCounter + 11) % 128;
            transition.addListener(listener);
        }
        // Begun before the visibility change so the fade covers it.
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
     * The incoming tick is ignored; the returned value is built from a fresh 1000 ms timer.
     */
    private static w_2 delayOneSecond(Long tick) throws Exception {
        flowCounter = (flowIndex + 85) % 128;
        r_2<Long> timer = r_2.timer(1000L, TimeUnit.MILLISECONDS);
        flowCounter = (flowIndex + 29) % 128;
        return timer;
    }

    private void dispatchResetViews() {
        dispatch(new Object[]{this}, 1922836255, -1922836248, System.identityHashCode(this));
    }

    private void resizeIdFrame(int width, int height) {
        Transition transition = new ChangeBounds();
        transition.setDuration(1200L);
        transition.addTarget(idFrameImage);
        transition.setInterpolator(new AnticipateOvershootInterpolator(0.9F));
        // The transition must begin before the new size is set, or the resize jumps instead of
        // animating over 1200 ms with 0.9 overshoot tension.
        TransitionManager.beginDelayedTransition(idFrameContainer, transition);
        // The cast requires the frame image's parent to be a FrameLayout; any other parent's
        // params would throw ClassCastException here.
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
     * Logs the incoming state next to the presenter's last state, then gives a nonzero code only
     * when both are retryable states; otherwise it logs a second message and returns 0.
     */
    private int resolveResultCode(BaseValidationPresenter.IdValidationResult result) {
        Object[] logArgs = new Object[2];
        ValidationState state = presenter.lastValidationResult.state;
        int[] encoded = {-2050816740, -730032574, 483199238, -273131339, 1642610078, 615716849, 1758128958, -646484931,
                912671005, 1305063875, 1569200756, -849970946, -4364896, -1427884862, 666636361, 970014979, -968574278,
                611722661, 1907962114, -1526793814, -2009910298, -1762599474, 256174945, 1377349071, 359630047,
                -1165168502, 325878399, 845647486, -354281161, -1511370129, 1680034216, -889976771, -248092258,
                -1554922025, 1891881768, -2055229506};
        // Color.red(0) is 0, so the length passed is 71.
        int length = Color.red(0) + 71;
        Object[] decoded = new Object[1];
        decodeString(encoded, length, decoded);
        String message = ((String) decoded[0]).intern();
        logArgs[0] = result.state;
        logArgs[1] = state;
        a_2.d(message, logArgs);
        // Both checks must pass; a retryable new state after a non-retryable previous one still
        // falls through to 0.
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
        a_2.d(((String) decodedFallback[0]).intern());
        int next = flowIndex + 83;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 14 / 0;
        }
        return 0;
    }

    /**
     * Hiding uses GONE, so the retry button frees its layout space.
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
     * The document phase returns before the retry button is shown, so retry is never offered
     * there.
     */
    private void showRetryOption(Runnable onRetry, boolean retryFlag) {
        ValidationPhase validationPhase = getValidationPhase();
        if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
            return;
        }
        int attemptsRemaining;
        // Front-ID and passport scans share the front attempt count, the back scan has its own,
        // and any other phase reports 0.
        switch (validationPhase) {
            case SCAN_FRONT_ID:
            case SCAN_PASSPORT:
                attemptsRemaining = presenter.getFrontIdScanAttemptsRemaining();
                flowIndex = (flowCounter + 113) % 128;
                break;
            case SCAN_BACK_ID:
                attemptsRemaining = presenter.getBackIdScanAttemptsRemaining();
                break;
            default:
                attemptsRemaining = 0;
                break;
        }
        setRetryButtonVisible(true);
        // In capture-only mode the retry button is still shown but the attempts text is skipped.
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int seed = flowIndex + 33;
            flowCounter = seed % 128;
            TextView attemptsRemainingText;
            String quantityString;
            if (seed % 2 != 0) {
                attemptsRemainingText = this.attemptsRemainingText;
                // The plural form follows the count, so 1 and 2 attempts can read differently.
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
        // setOnClickListener keeps one listener, so each call replaces the previous retry action
        // with this onRetry and retryFlag.
        retryButton.setOnClickListener(view -> activity.onRetryClick(onRetry, retryFlag, view));
    }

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
            a_2.h(e, ((String) decoded[0]).intern(), new Object[1]);
            return;
        }
        int start = (android.os.Process.myPid() >> 22) + 221;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length = 24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] decoded = new Object[1];
        decodeCharString(start, length, key, decoded);
        a_2.h(e, ((String) decoded[0]).intern());
    }

    private void handleManualCaptureClick(View view) {
        dispatch(new Object[]{this, view}, 644518197, -644518189, System.identityHashCode(this));
    }

    /**
     * The dot animation is stopped before the success text is set and announced, so the status
     * line does not keep animating over it.
     */
    private void showSuccess(cm0.a_2 onTerminate, int messageRes) {
        dotAnimation.stop();
        statusText.setText(messageRes);
        talkBackAccessibilityText(messageRes);
        // The border change animates over 750 ms; the success chain then starts from a 500 ms
        // timer.
        TransitionManager.beginDelayedTransition(idFrameContainer, new zd0.a_2().setDuration(750L));
        idFrameImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_success);
        ValidationActivity activity = this;
        // applySuccessState and the final callbacks are observed on zl0.a_2.a(), and
        // waitBeforeFinish on qn0.a_2.c(). onTerminate is passed to doOnTerminate, after the wait
        // step.
        r_2.timer(500L, TimeUnit.MILLISECONDS).observeOn(zl0.a_2.a()).map(tick -> activity.applySuccessState(tick))
                .observeOn(qn0.a_2.c()).flatMap(tick -> waitBeforeFinish(tick)).observeOn(zl0.a_2.a()).doOnTerminate(onTerminate)
                .subscribe(tick -> onSuccessShown(tick), e -> onSuccessError(e));
        flowIndex = (flowCounter + 85) % 128;
    }

    private static void dispatchRun(Runnable runnable) {
        dispatch(new Object[]{runnable}, -1038525954, 1038525969, (int) System.currentTimeMillis());
    }

    private void dispatchRetryOption(Runnable onRetry, boolean retryFlag) {
        dispatch(new Object[]{this, onRetry, Boolean.valueOf(retryFlag)}, -902564603, 902564605,
                System.identityHashCode(this));
    }

    /**
     * The title is announced for TalkBack before the view text changes.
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
     * Packs five arguments in order: activity, animation flag, retry flag, callback, finish flag.
     */
    private void dispatchFailure(boolean showAnimation, boolean showRetry, Runnable callback, boolean finishAfter) {
        dispatch(new Object[]{this, Boolean.valueOf(showAnimation), Boolean.valueOf(showRetry), callback, Boolean.valueOf(finishAfter)},
                -113127962, 113127980, System.identityHashCode(this));
    }

    /**
     * The dispatched result is expected to be an Integer and is unboxed here.
     */
    private static int computeResultCode(BaseValidationPresenter.IdValidationResult result) {
        return ((Integer) dispatch(new Object[]{result}, 1542153322, -1542153318, (int) System.currentTimeMillis()))
                .intValue();
    }

    /**
     * The argument array follows the order dispatchShowMessageState reads: animation and retry on,
     * finish off.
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
     * Animation and retry are switched on or off together, and finish is false in both branches.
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
}
