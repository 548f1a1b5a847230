package com.telrofen.welcome_sdk.ui.camera.id_validation;

import am0.b_2;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    // Control-flow counters shared by all parts of this class.
    private static int sequenceCounter;
    private static int sequenceIndex;

    Button shutterButton;
    TextView bottomHint;
    int                    glareThreshold;
    FrameLayout            transitionRoot;
    private ImageView      borderView;
    private LinearLayout   uploadProgressLayout;
    private ViewGroup      rootContainer;
    private ViewGroup      headerContainer;
    private ViewGroup      footerContainer;
    private ViewGroup      previewContainer;
    private ViewGroup      bottomContainer;
    private View           feedbackView;
    private TextView       feedbackText;
    private boolean        uploadProgressVisible;
    private Runnable       feedbackHideRunnable;
    private boolean        persistentFeedbackShown = false;
    private DotAnimation   dotAnimation;
    private FrameLayout    topPanel;
    b_2 disposables;

    protected ValidationPresenter presenter;

    @Override
    public void setContentView() {
        setContentView(R.layout.onboard_sdk_activity_fullscreen_camera);
    }

    @Override
    public void setShutterButtonVisible(boolean visible) {
        // Hiding the shutter also hides the bottom hint. Showing it again does not bring the hint
        // back.
        shutterButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            if (bottomHint.getVisibility() == View.VISIBLE) {
                bottomHint.setVisibility(View.GONE);
            }
        }
        if (visible) {
            // Showing the shutter always re-enables it, even if it was disabled before.
            setShutterEnabled(true);
        }
    }

    @Override
    public void setUploadProgress(int percent) {
        // The update is handed to runOnUiThread, so callers may be on any thread.
        runOnUiThread(() -> updateUploadProgress(percent));
    }

    public void setUploadProgressVisible(boolean visible) {
        uploadProgressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The flag mirrors the layout's visibility only when visibility is changed through this
        // method.
        uploadProgressVisible = visible;
    }

    @Override
    public void showAutocaptureUI(long delayMillis) {
        super.showAutocaptureUI(delayMillis);
        if (getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown) {
            dispatch(new Object[]{this, Long.valueOf(delayMillis)}, 1468447160, -1468447141, System.identityHashCode(this));
        } else {
            showFeedback(ValidationFeedback.AUTOCAPTURE);
        }
    }

    @Override
    public void showCaptureHint() {
        if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
            showFeedback(ValidationFeedback.ID_CAPTURE_HINT);
        } else if (Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
            // A null detected type, or any type other than ID or PASSPORT, shows no hint.
            showFeedback(ValidationFeedback.PASSPORT_CAPTURE_HINT);
        }
    }

    @Override
    public void showFeedback(ValidationFeedback feedback) {
        // Once a non-cancelable feedback has been shown, every later cancelable one is dropped. No
        // code in this class clears the flag.
        if (persistentFeedbackShown && feedback.isCancelable()) {
            return;
        }

        // Only a non-cancelable feedback sets the flag. Cancelable ones never reach this line
        // while it is set.
        persistentFeedbackShown = !feedback.isCancelable();

        // Cancels the previous message's pending hide so its timer cannot hide the new message
        // early.
        feedbackView.removeCallbacks(feedbackHideRunnable);

        // Running transitions are ended first so the new fade starts from the current visibility
        // instead of a half-finished one.
        TransitionManager.endTransitions(transitionRoot);

        TextViewUtils.applyAutoSize(feedbackText);

        TransitionManager.beginDelayedTransition(transitionRoot, new Fade().addTarget(feedbackView));

        feedbackText.setText(getString(feedback.getMessageResId()));
        feedbackText.setCompoundDrawablesWithIntrinsicBounds(0, feedback.getDrawableResId(), 0, 0);

        feedbackView.setVisibility(View.VISIBLE);
        // A persistent feedback stays visible until something else hides it. Only non-persistent
        // feedback schedules its own hide after getDelayMillis().
        if (!feedback.isPersistent()) {
            feedbackView.postDelayed(feedbackHideRunnable, feedback.getDelayMillis());
        }
        talkBackAccessibilityText(feedback.getVoiceOverMessageResId());
    }

    @Override
    public void showNoNetworkSnackbar() {
        borderView.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail);
        showNoNetworkMessage();
    }

    @Override
    public void showReviewActivity(DocumentType type) {
        // prepareReview and openReview(type) are chained here with a 1000 ms value, and the chain
        // is handed to disposables.
        disposables.b(wl0.b_2.x(() -> prepareReview())
                .N(qn0.a_2.c())
                .n(1000L, TimeUnit.MILLISECONDS)
                .F(zl0.a_2.a())
                .K(() -> openReview(type))
        );
    }

    private void onHelpButtonClicked(View view) {
        onBtnHelpContinue();
    }

    private void updateControlsVisibility(boolean visible) {
        ValidationPhase phase = getValidationPhase();

        // The title is toggled only while scanning the front or back of an ID. Other phases leave
        // it as it is.
        if (phase == ValidationPhase.SCAN_ID_FRONT ||
                phase == ValidationPhase.SCAN_ID_BACK) {
            setTitleVisible(visible);
        }
        // The shutter is touched only in manual capture mode.
        if (ValidationActivity.this.captureConfig.isManualCaptureMode()) {
            setShutterButtonVisible(visible);
        }
        setCameraOverlayVisible(visible);
    }

    private void sendHelpEvent(boolean closed) {
        Event FRONT_ID = Event.NEED_HELP_FRONT_ID;
        Event FRONT_SECOND_ID = Event.NEED_HELP_FRONT_SECOND_ID;
        Event BACK_ID = Event.NEED_HELP_BACK_ID;
        Event BACK_SECOND_ID = Event.NEED_HELP_BACK_SECOND_ID;
        Event NEED_HELP_DOCUMENT_VALIDATION = Event.NEED_HELP_DOCUMENT_VALIDATION;

        // Closing swaps every help event for its CLOSE_ variant, and the screen event gets the
        // same closed flag.
        if (closed) {
            FRONT_ID = Event.CLOSE_NEED_HELP_FRONT_ID;
            FRONT_SECOND_ID = Event.CLOSE_NEED_HELP_FRONT_SECOND_ID;
            BACK_ID = Event.CLOSE_NEED_HELP_BACK_ID;
            BACK_SECOND_ID = Event.CLOSE_NEED_HELP_BACK_SECOND_ID;
            NEED_HELP_DOCUMENT_VALIDATION = Event.CLOSE_NEED_HELP_DOCUMENT_VALIDATION;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put(EventValues.SCREEN_NAME.getValue(), getScreenName().name());
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            // Classification is reported as front-ID help.
            case CLASSIFY_DOCUMENT:
                EventUtils.sendScreenEvent(getRepo(), ScreenName.FRONT_ID_HELP, Modules.ID, closed);
                // Any category other than FIRST is reported with the SECOND_ID events.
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
            // Other phases send no help events at all.
            default:
        }
    }

    private void setShutterEnabled(boolean enabled) {
        shutterButton.setEnabled(enabled);
    }

    @NonNull
    private Runnable createEnableRunnable(boolean entered) {
        Runnable r;
        // The lambda captures entered when the runnable is created, not when it runs.
        r = () -> onSkipPhase(entered);
        return r;
    }

    @NonNull
    private Runnable createExitRunnable() {
        return this::performExitAction;
    }

    // Invoked through dispatch(); os[0] is the activity.
    private static Object createLocalizationRunnable(Object[] os) {
        // os[0] must be a ValidationActivity, or the cast throws ClassCastException.
        ValidationActivity activity = (ValidationActivity) os[0];
        Runnable runnable = () -> activity.handleDelayedAction();
        return runnable;
    }

    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The same insets go to all four containers, and the unchanged object is returned.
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

    private void setPreviewVisible(boolean animate) {
        // Without animate the top panel disappears instantly instead of sliding up.
        if (animate) {
            TransitionManager.beginDelayedTransition(topPanel, new Slide(Gravity.TOP));
        }
        topPanel.setVisibility(View.GONE);
        borderView.setBackgroundResource(R.drawable.onboard_sdk_bg_border_light);
        // The cast requires borderView's parent to be a FrameLayout. The border is then stretched
        // to fill that parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) borderView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        borderView.setLayoutParams(params);
        borderView.invalidate();
    }

    private void onSpoofThresholdReached() {
        dispatch(new Object[]{this}, -1707641503, 1707641517, System.identityHashCode(this));
    }

    @Override
    public void setCameraUIVisibility(boolean visible, final Transition.TransitionListener listener) {
        updateControlsVisibility(visible);
        // Controls change at once, while applyCameraUIVisibility is posted to rootContainer. It
        // runs on a later pass of the UI queue and gets the same listener and flag.
        rootContainer.post(() -> applyCameraUIVisibility(listener, visible));
    }

    private void onSkipPhase(boolean entered) {
        // When entered is true, the dot animation stops and the preview stays in place. Otherwise
        // the preview is removed before the phase is skipped.
        if (entered) {
            dotAnimation.stop();
            skipCurrentValidationPhase();
            return;
        }
        dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
        removePreview();
        skipCurrentValidationPhase();
    }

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

}
