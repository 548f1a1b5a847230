package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.extensions.ViewExtensionsKt;
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;

import javax.inject.Inject;

import rn0.b_2;
import wl0.a0_2;
import xv0.a_2;

/**
 * Camera screen that captures a selfie.
 */
public class SelfieActivity extends CameraActivity implements SelfieContract.View {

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

    private am0.b_2 timeoutDisposable;

    OnboardSdkActivitySelfieCircleCameraBinding binding;

    private am0.b_2 detectionDisposable;

    SelfieScan.Mode mode;

    private am0.b_2 introDisposable;

    int screenState;

    @Inject
    SelfiePresenter presenter;

    private final b_2<Object> captureRequests = b_2.f();

    private FaceProcessingUtils.FaceProcessingState faceProcessingState = FaceProcessingUtils.FaceProcessingState.NO_FACE;

    private SelfieScanResult selfieScanResult = null;

    private boolean faceDetected = false;

    private boolean detectionStopped = false;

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
        a_2.i(((String) result[0]).intern());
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

    private void disposeOnboardingIntro() {

        int i = spoofStateSeed + 49;
        glareStateSeed = i % 128;
        if (i % 2 == 0) {
            introDisposable.d();
            int i1 = 91 / 0;
        } else {
            introDisposable.d();
        }
        int i1 = glareStateSeed + 109;
        spoofStateSeed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }

    }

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

        dispatch(new Object[]{this}, -712156664, 712156667, System.identityHashCode(this));
    }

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

    @Override
    public void enteredManualCaptureMode() {
        glareStateSeed = (spoofStateSeed + 9) % 128;
        int i = 1090694689 - Color.red(0);
        char key = (char) (-16715563 - Color.rgb(0, 0, 0));
        Object[] result = new Object[1];
        decodeString(i, "", key,
                "",
                "", result);
        a_2.d(((String) result[0]).intern());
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
        fadeInText(tv, containerVisibility, textResId, i2 % 2 != 0);
        int i3 = spoofStateSeed + 5;
        glareStateSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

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

        byte[] imageBuffer = cameraPreview.getLastCompleteFrameBytes();
        if (imageBuffer == null) {
            return new IdealEnvironmentTestResult(-2, null, null);
        }

        FaceProcessingUtils.DetectionData detectionData = presenter.getDetectionData();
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
            faceConditionCode = ((Integer) dispatch(new Object[]{detectionData, noConstraintsDetection},
                    1658495832, -1658495824, (int) System.currentTimeMillis())).intValue();
            glareStateSeed = (spoofStateSeed + 125) % 128;
        }

        return new IdealEnvironmentTestResult(
                faceConditionCode,
                bitmap,
                ZoomFrameSource.CameraFacing.name());
    }

    @Override
    public a0_2<Integer> evaluateFrameForIdealCaptureEnvironmentTestFallbackSingle() {

        spoofStateSeed = (glareStateSeed + 77) % 128;
        a0_2 single = a0_2.D(-2);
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

}
