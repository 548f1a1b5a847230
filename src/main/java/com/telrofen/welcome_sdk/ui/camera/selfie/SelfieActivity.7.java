package com.telrofen.welcome_sdk.ui.camera.selfie;

import am0.c_2;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rn0.b_2;
import wl0.r_2;

import xv0.a_2;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    private static long configSeed;
    private static char keyA;
    private static int keyB;
    private static char keyC;
    private static char keyD;
    private static char keyE;
    private static char keyF;
    /**
     * Every write to lastStateIndex and stateIndex is a non-negative sum taken modulo 128, so both
     * stay within 0..127. They are static and shared by all instances.
     */
    private static int lastStateIndex;
    private static int stateIndex;

    /**
     * This is set by markIdBlurReady. Nothing shown here clears it.
     */
    boolean idBlurReady;
    private c_2 disposable;

    OnboardSdkActivitySelfieCircleCameraBinding binding;

    private am0.b_2 disposables;
    int status;

    @Inject
    SelfiePresenter presenter;

    private final b_2<Object> idBlurEvents = b_2.f();
    /**
     * This stays null until a scan result is stored.
     */
    private SelfieScanResult scanResult = null;

    /**
     * The result is 0 unless the hi-res data has a face and the unconstrained detection on the
     * frontal bitmap also finds one. Only then is the eye ratio checked, and a failed check
     * returns -2.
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
            // The frontal bitmap is detected again without constraints, so the eye check compares
            // faces from two separate detection runs.
            FaceProcessingUtils.DetectionData selfieDetectionResultNoConstraints = selfieActivity.presenter.getSelfieDetectionResultNoConstraints(detectionDataFrontal.bitmap);
            // If the unconstrained run finds no face, the eye check is skipped and the result is
            // still 0.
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

    private Object onUploadSucceeded(Object aVoid) throws Exception {
        stateIndex = (lastStateIndex + 55) % 128;
        dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
        // The success view and message are shown before the threshold load and the upload event,
        // so the user sees the result first.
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
        // A score of -1.0 is the value isValidScore lets through unchecked. Here the first Boolean
        // is always FALSE, and selfieMatched may be null.
        finishWithResult(new DeviceStats(presenter.getMotionStatus()), Boolean.FALSE, Boolean.valueOf(selfieWasTaken), -1.0,
                selfieMatched, detectionLocal, typeIdAnalysis, result, null);
        stateIndex = (lastStateIndex + 1) % 128;
    }

    private static Object markIdBlurReady(Object[] objArr) {
        SelfieActivity selfieActivity = (SelfieActivity) objArr[0];
        Long l = (Long) objArr[1];
        int i = lastStateIndex = (stateIndex + 81) % 128;
        // The flag is set whatever value the Long argument holds.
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
            loadAnimation(errorFeedbackAnimation);
            binding.errorAnimation.resetAnimation();
            binding.errorAnimation.setVisibility(View.VISIBLE);
        } else {
            binding.errorAnimation.setVisibility(View.GONE);
        }
        // Without an animation the content is centered, otherwise it sits below the header.
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the current layout keeps every other constraint. Only the message's top anchor
        // and vertical bias change.
        constraintSet.clone(binding.errorLayout);
        // This reads the visibility set just above, so the visibility update must stay before this
        // branch.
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

    private void showStartView(View view) {
        // The error layout is hidden before the loading view appears, so the two are never shown
        // together.
        lastStateIndex = (stateIndex + 113) % 128;
        binding.errorLayout.setVisibility(View.GONE);
        updateScanResult();
        prepareView(binding.messageText);
        // The loading view stays visible while the recognition threshold loads.
        binding.loadingView.setVisibility(View.VISIBLE);
        loadRecognitionThreshold();
        lastStateIndex = (stateIndex + 119) % 128;
    }

    private void onSelfieResult(String detectionLocal, String typeIdAnalysis, Object aVoid) throws Exception {
        // A successful selfie finishes with score 1.0, match TRUE and result code 9. The two
        // leading Boolean arguments are null.
        finishWithResult(new DeviceStats(presenter.getMotionStatus()), null, null, 1.0, Boolean.TRUE, detectionLocal,
                typeIdAnalysis, 9, null);
        int i = stateIndex + 59;
        lastStateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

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
            // The view becomes a square with side i + i2, so 200 and 16 give 216 x 216.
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
            // With neither a URL resource nor a name there is nothing to load, and the previous
            // animation stays in place.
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
            // getIdentifier returns 0 when no resource matches the name, and the branch below
            // relies on that.
            int animResourceId = resources.getIdentifier(animationName, ((String) decoded[0]).intern(), getPackageName());
            // No bundled animation with that name, so load it from its URL instead.
            if (animResourceId == 0) {
                lastStateIndex = (stateIndex + 43) % 128;
                // This path needs a nonzero URL resource. Resources.getString throws
                // NotFoundException for id 0.
                String animationUrl = getResources().getString(animation.getAnimationUrlRes());
                binding.errorAnimation.setAnimationFromUrl(animationUrl);
                return;
            }
            binding.errorAnimation.setAnimation(animResourceId);
        }
    }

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
        // This measures the vertical gap from the bottom of view to the top of view2 in screen
        // coordinates. For example, view at y=100 with height 50 ends at 150, and view2 at y=200
        // gives 50. Overlapping views give a negative value.
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int location = iArr[1] + view.getHeight();
        int[] iArr2 = new int[2];
        view2.getLocationOnScreen(iArr2);
        return iArr2[1] - location;
    }

    /**
     * A score of exactly -1.0 always passes, so it serves as "no score". Any other value needs at
     * least 0.5: 0.49 fails and 0.5 passes. NaN fails, because it is not -1.0 and not >= 0.5.
     */
    private static boolean isValidScore(double score) {
        int i = lastStateIndex + 25;
        int i1 = i % 128;
        stateIndex = i1;
        if (i % 2 == 0) {
            throw null;
        }
        if (score != -1.0 && !(score >= 0.5)) {
            i1 += 79;
            lastStateIndex = i1 % 128;
            return false;
        }
        return true;
    }

    /**
     * The result is held back by one second before the activity finishes, which leaves time for
     * the success message to show. Errors go to a_2::g instead of onSelfieResult.
     */
    private void scheduleDelayedResult(final String detectionLocal, final String typeIdAnalysis) {
        SelfieActivity activity = this;
        disposables.b(r_2.just(new Object())
                .subscribeOn(qn0.a_2.c()).observeOn(zl0.a_2.a())
                .map(aVoid -> activity.prepareResult((Object) aVoid))
                .delay(1L, TimeUnit.SECONDS).observeOn(zl0.a_2.a())
                .subscribe(aVoid -> activity.onSelfieResult(detectionLocal, typeIdAnalysis, aVoid), a_2::g));
        int i = lastStateIndex + 37;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 29 / 0;
        }
    }

    private static boolean isFaceDetected(FaceProcessingUtils.FaceProcessingState state) {
        stateIndex = (lastStateIndex + 61) % 128;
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
        dispatch(new Object[]{this, numeric}, -1070980844, 1070980844, System.identityHashCode(this));
    }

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
            // The horizontal eye spread of the second argument divided by that of the first must
            // exceed 1.4. For example, 70 / 40 = 1.75 is valid and 50 / 40 = 1.25 is not. This is
            // float division, so equal eye x values in the first argument give Infinity (valid)
            // or, when both spreads are zero, NaN (not valid).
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

    /**
     * This assigns fixed values to the static fields above. It must run before any code that reads
     * them.
     */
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
        dispatch(new Object[]{this, numeric}, 1779734715, -1779734708, System.identityHashCode(this));
    }

    private static Object showSelfieViews(Object[] objArr) {
        boolean z = false;
        SelfieActivity selfieActivity = (SelfieActivity) objArr[0];
        int i = stateIndex + 45;
        lastStateIndex = i % 128;
        if (i % 2 != 0) {
            // Camera and overlay are made visible before face detection starts.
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
        dispatch(new Object[]{this, Double.valueOf(selfieMatchScore), selfieMatched, detectionLocal, typeIdAnalysis, Integer.valueOf(result)}, -559593511, 559593520, result);
    }

    /**
     * A retry waits two seconds, twice the success delay, before handleRetry runs. Errors go to
     * a_2::g.
     */
    private void scheduleRetry(final String detectionLocal, final String typeIdAnalysis) {
        SelfieActivity activity = this;
        disposables.b(r_2.just(new Object())
                .subscribeOn(qn0.a_2.c()).observeOn(zl0.a_2.a())
                .map(aVoid -> activity.dispatchObject((Object) aVoid))
                .delay(2L, TimeUnit.SECONDS).observeOn(zl0.a_2.a())
                .subscribe(aVoid -> activity.handleRetry(detectionLocal, typeIdAnalysis, aVoid), a_2::g));
        stateIndex = (lastStateIndex + 41) % 128;
    }

    private void setNoNetworkRetry() {
        stateIndex = (lastStateIndex + 23) % 128;
        SelfieActivity activity = this;
        // The snackbar retry calls onIdBlurReleased on this activity when the network is back.
        setNoNetworkSnackbarRetryAction(() -> activity.onIdBlurReleased());
        int i = lastStateIndex + 57;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private static Object addLayoutListener(Object[] objArr) {
        SelfieActivity selfieActivity = (SelfieActivity) objArr[0];
        // The listener removes itself on its first call, so it fires for one layout pass per call
        // of this method.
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

    /**
     * The button's enabled state is the only effect of this method. The caller decides the value.
     */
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
        return dispatch(new Object[]{this, aVoid}, 538849129, -538849118, System.identityHashCode(this));
    }
}
