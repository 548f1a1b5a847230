package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.os.Vibrator;
import android.view.KeyEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.HapticFeedbackUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rn0.b_2;
import wl0.r_2;
import xv0.a_2;

/**
 * Extension of {@link CameraActivity} to perform a face scan.
 */
public class SelfieActivity extends CameraActivity implements SelfieContract.View {
    private static int stateOne;
    private static int stateTwo;
    OnboardSdkActivitySelfieCircleCameraBinding binding;
    @Inject
    SelfiePresenter presenter;
    private am0.b_2 disposables;
    private final b_2<Object> subject = b_2.f();
    SelfieScan.Mode mode;
    private FaceProcessingUtils.FaceProcessingState faceState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    private boolean tooDark;
    private Vibrator vibrator;
    private boolean viewsHidden = false;
    int exitConfirmation;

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
            a_2.i(message, logArgs);
        } else {
            Object[] objArr2 = new Object[1];
            decodeText("", 21 - KeyEvent.normalizeMetaState(0), objArr2);
            a_2.i(((String) objArr2[0]).intern(), state);
        }
        // Feedback for the new face processing state
        switch (SelfieActivity$5.$SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[state.ordinal()]) {
            case 1:
                onFaceFound();
                prepareFeedback();
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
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
        this.faceState = state;
    }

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
        presenter.publishResult(new SelfieScanResult(ResultCode.ERROR, error));
        stateOne = (stateTwo + 121) % 128;
    }

    @Override
    public void onLoginComplete(boolean userIdFound, boolean enrollmentFound, Boolean mlAnalysisSuccess, @NonNull String sessionId, @NonNull String enrollmentId, @NonNull FaceLoginResult faceLoginResult) {
        disposables.b(
                r_2.just(new Object())
                        .subscribeOn(qn0.a_2.c())
                        .observeOn(zl0.a_2.a())
                        .map(x -> mapLoginResult(
                                        userIdFound,
                                        enrollmentFound,
                                        faceLoginResult,
                                        x
                                )
                        )
                        .delay(1L, TimeUnit.SECONDS)
                        .observeOn(zl0.a_2.a())
                        .subscribe(
                                loginRemoteResult -> completeLogin(
                                        userIdFound,
                                        enrollmentFound,
                                        mlAnalysisSuccess,
                                        sessionId,
                                        enrollmentId,
                                        loginRemoteResult
                                ),
                                a_2::g)
        );
        int i = stateTwo + 89;
        stateOne = i % 128;
        if (i % 2 != 0) {
            int i1 = 5 / 0;
        }
    }
}
