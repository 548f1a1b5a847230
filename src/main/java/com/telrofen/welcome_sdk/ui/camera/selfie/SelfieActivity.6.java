package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewKt;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;

import javax.inject.Inject;

import events.EventBus;

import logging.Logger;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    private static char cipherKey;
    private static int sequenceValue;
    private static int sequenceNext;

    @Inject
    SelfiePresenter presenter;

    OnboardSdkActivitySelfieCircleCameraBinding binding;

    int cameraDiameter;

    private SelfieScanResult scanResult = null;

    private final EventBus<Object> showFeedbackEvents = EventBus.create();
    private int storedValue;
    private boolean pendingFaceDetection = false;
    private ImageView showCloseButton;

    @Override
    public void setContentView() {
        sequenceNext = (sequenceValue + 47) % 128;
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
            ViewKt.setVisible(binding.shutterButton, visible);
            ViewKt.setVisible(binding.shutterButtonFrame, visible);
            int unreachable = 29 / 0;
            return;
        }
        ViewKt.setVisible(binding.shutterButton, visible);
        ViewKt.setVisible(binding.shutterButtonFrame, visible);
    }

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

    public void showRotatingAnimation(final View view, @DrawableRes final int drawableRes) {
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28;
        Object[] decoded = new Object[1];
        decodeText("",
                length, decoded);
        Logger.i(((String) decoded[0]).intern());
            binding.idleFrame.setVisibility(View.GONE);
            ((ImageView) view).setImageResource(drawableRes);
            final Animation rotate = AnimationUtils.loadAnimation(this, R.anim.onboard_sdk_rotate);
            rotate.setFillAfter(true);
            rotate.setInterpolator(new LinearInterpolator());
            view.startAnimation(rotate);
            view.setVisibility(View.VISIBLE);
            binding.detectingOverlay.setVisibility(View.VISIBLE);
        sequenceValue = (sequenceNext + 47) % 128;
    }

    public void startFaceDetection() {
    sequenceNext = (sequenceValue + 3) % 128;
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
        if (StringUtils.isBlank(binding.subtitleText.getText())) {
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    private static void setViewTag(View view) {
        view.setTag(new Object());
        sequenceNext = (sequenceValue + 99) % 128;
    }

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
        deliverResult();
        closeScreen();
        int counter = sequenceValue + 31;
        sequenceNext = counter % 128;
        if (counter % 2 == 0) {
            int unreachable = 53 / 0;
        }
    }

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
}
