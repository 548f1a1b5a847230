package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rn0.b_2;
import wl0.r_2;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    // Control-flow counters updated throughout the class.
    private static int spoofStep;
    private static int glareStep;

    private int cameraFacing;
    private ImageView closeButton;
    private am0.b_2 detectionDisposables;
    OnboardSdkActivitySelfieCircleCameraBinding binding;
    private Vibrator vibrator;
    private am0.b_2 lifecycleDisposables;
    SelfieScan.Mode mode;
    private am0.b_2 delayedDisposables;

    @Inject
    SelfiePresenter presenter;

    private final b_2<Object> blurEvents = b_2.f();

    private SelfieScanResult scanResult = null;
    private boolean exitConfirmationShown = false;

    @Override
    public void onMaskCheckComplete(boolean check, @NonNull String faceCaptureId, @NonNull String encryptedSelfie) {
        int step = glareStep;
        spoofStep = (step + 59) % 128;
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
        float width = (float) binding.previewFrame.getWidth() / previewWidth;
        int scale = (int) (previewHeight * width);
        int top = (scale - binding.previewFrame.getHeight()) / 2;
        int bottom = (binding.previewFrame.getHeight() + scale) / 2;
        FacePositionConstraint faceConstraints = new FacePositionConstraint(0.2f, top / (float) scale, 0.8f, bottom / (float) scale);
        setFacePositionConstraint(faceConstraints);
        spoofStep = (glareStep + 87) % 128;
    }

    @Override
    public void onRalbeZoComplete(@NonNull String encryptedSelfie, @NonNull String faceCaptureId) {
        completeScan(new DeviceStats(presenter.getMotionStatus()), null, null, -1.0, null, encryptedSelfie, faceCaptureId, 0, null);
        spoofStep = (glareStep + 7) % 128;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (scanResult != null) {
            setShutterButtonVisible(false);
            lifecycleDisposables.b(r_2.just(new Object())
                    .subscribeOn(qn0.a_2.c())
                    .delay(2L, TimeUnit.SECONDS)
                    .observeOn(zl0.a_2.a())
                    .subscribe(event -> onResultDelayElapsed(event)));
            glareStep = (spoofStep + 47) % 128;
        } else if (!exitConfirmationShown) {
            glareStep = (spoofStep + 81) % 128;
            resumeSelfieFlow();
        }
        if (!LayoutUtils.isRunningOnTablet(this)) {
            dispatch(new Object[]{this}, 1488452561, -1488452557, System.identityHashCode(this));
        }
    }

    @Override
    public void safeOnCreate(@Nullable Bundle savedInstanceState) {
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

        super.safeOnCreate(savedInstanceState, presenter);

        long packedPositionForVibrator = ExpandableListView.getPackedPositionForChild(0, 0);
        int vibratorSeed = (packedPositionForVibrator < 0L ? -1 : packedPositionForVibrator == 0L ? 0 : 1) + 9;
        Object[] vibratorKey = new Object[1];
        decodeText("", vibratorSeed, vibratorKey);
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
        lifecycleDisposables = new am0.b_2();
        detectionDisposables = new am0.b_2();
        delayedDisposables = new am0.b_2();
        lifecycleDisposables.b(blurEvents.throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(event -> onThrottledEvent(event), error -> handleError(error)));
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventValues.SCREEN_NAME.getValue(), getScreenName().name());
        EventUtils.sendEvent(getRepo(), Event.START_SELFIE, getModule(), map);
        presenter.setIntent(intent);
        presenter.prepare();

        if (mode == SelfieScan.Mode.ENROLL || mode == SelfieScan.Mode.LOGIN) {
            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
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
        int step = spoofStep + 31;
        glareStep = step % 128;
        if (step % 2 == 0) {
            super.safeOnDestroy();
            dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
            detectionDisposables.d();
            lifecycleDisposables.d();
            cleanUpOnDestroy();
            int trap = 97 / 0;
        } else {
            super.safeOnDestroy();
            dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
            detectionDisposables.d();
            lifecycleDisposables.d();
            cleanUpOnDestroy();
        }
        spoofStep = (glareStep + 97) % 128;
    }
}
