/*
 * Drives a camera through preview setup, frame detection and a retrying focus-then-capture
 * sequence, and reports results to a CaptureHost. The private camera listener routes camera events
 * into the controller: start events go to onFrameDetected, configured frames go to the subclass's
 * processDetection, and errors go to handleCameraError. When detection reports a frame out of
 * focus, scheduleNextAttempt escalates on each call: an autofocus restart, a continuous-focus
 * capture, a torch-assisted focus, then a capture regardless. The attempts counter, the
 * captureAllowed gate and the focusResponded flag are shared by these callbacks, and attachCamera
 * must run before any method that touches camera.
 */
package app.capture;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.zenratro.detect.obj.document.DocumentDetectorFactory;
import com.zenratro.detect.spatial.SpatialDetectionResult;

import app.camera.AspectRatioSelector;
import app.camera.MaxPixelsSelector;
import app.camera.PreferredSizeSelector;
import camera.picture.Picture;
import camera.parameters.ParametersBuilder;
import camera.parameters.CaptureMode;
import camera.parameters.ColorEffect;
import camera.parameters.FlashMode;
import camera.parameters.SensorInfo;
import app.camera2.CameraDevice;
import app.camera2.CameraListener;
import app.camera2.CameraListenerAdapter;
import app.camera2.CameraProperties;
import app.camera2.ToggleListener;
import app.sydevio.SydeVioState;
import app.zallelix.SydeVioFragment;
import app.logging.Logger;
import app.logging4.Logger2;
import app.logging4.Loggers;
import camera.size.CameraSize;
import camera.size.SizeSelector;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply detect and processDetection; the package-private constructor limits
 * subclassing to this package.
 */
abstract public class CameraCaptureController {

    protected static final String logTag = "l";

    /**
     * Supplied by the caller and shared with it, so detection can be switched on or off from
     * outside between frames.
     */
    protected final AtomicBoolean detectionEnabled;

    /**
     * Modes applied when focus is not locked, both for still capture and after the delayed-capture
     * focus callback.
     */
    protected final List<SensorInfo> continuousFocusModes =
            Arrays.asList(SensorInfo.CONTINUOUS_PICTURE, SensorInfo.AUTO);
    /**
     * Used instead of continuousFocusModes by captureStill when focusLocked is set.
     */
    protected final List<SensorInfo> fixedFocusModes =
            Arrays.asList(SensorInfo.INFINITY, SensorInfo.FIXED);

    protected CameraDevice camera;
    protected Handler focusHandler,
            captureHandler;
    /**
     * Counts retry attempts and selects the step in scheduleNextAttempt; it is incremented there,
     * reset to 0 on camera error, and hasAttemptsLeft allows values up to 3.
     */
    protected volatile int attempts = 0;
    /**
     * Set by whichever arrives first, the focus result or the 1500 ms timeout, so the timeout path
     * runs only when no result came.
     */
    protected final AtomicBoolean focusResponded = new AtomicBoolean(false);
    /**
     * Checked on every configured frame; when set, the camera is stopped before the frame is
     * handed back.
     */
    protected final AtomicBoolean stopRequested = new AtomicBoolean(false);
    // Size of captured images
    protected CameraSize captureSize = null;
    // Size of frames that will be received on preview
    protected CameraSize previewSize = null;
    /**
     * Derived from zoomFactor in captureStill; it is only stored here.
     */
    protected CameraSize zoomSize = null;
    protected CameraSize defaultSize = CameraSize.SIZE_4X3;
    protected CaptureHost host;
    /**
     * Cleared by each picture request in takePictureAfter; scheduleNextAttempt runs its escalation
     * steps only while it is set.
     */
    protected final AtomicBoolean takePictureRequested = new AtomicBoolean(false);
    /**
     * Gate that lets takePictureAfter act once; it closes on each picture request and reopens only
     * through setCaptureAllowed(true).
     */
    protected final AtomicBoolean captureAllowed = new AtomicBoolean(true);
    protected SydeVioFragment detector;
    protected boolean continuousMode = false;
    protected boolean focusLocked = false;
    protected boolean vibrateOnDetect = false;
    protected Vibrator vibrator;
    protected boolean done = false;
    protected boolean documentMode = false;
    /**
     * Passed as a float both to the capture-size selector and to CameraSize.fromScale, so both see
     * the same factor of 8 by default.
     */
    protected double zoomFactor = 8d;

    private final CameraListener cameraListener = new CameraListenerAdapter(){

        // Each opening event reapplies the full still-capture configuration without a result
        // listener.
        @Override
        public void onOpening(CameraDevice cameraDevice) {
            CameraCaptureController.this.captureStill(null);
        }

        @Override
        public void onStarted(CameraDevice cameraDevice, Picture picture) {
            CameraCaptureController.this.onFrameDetected(cameraDevice, picture);
        }

        // Detection runs only when enabled, the frame has content and the host is not in
        // CALCULATING_AWAITING; the frame is always passed back through configure, even after
        // stop.
        @Override
        public void onConfigured(CameraDevice camera, Picture picture) {
            SydeVioState state = host.getState();
            if(detectionEnabled.get() &&
                    !picture.isEmpty() &&
                    state != SydeVioState.CALCULATING_AWAITING ) {
                processDetection(camera, picture, state);
            }
            if(stopRequested.get()) {
                camera.stop();
            }
            camera.configure(picture);
        }

        @Override
        public void onError(CameraDevice camera, CameraDevice.ErrorCode errorCode) {
            handleCameraError();
        }

        // Returning to pull delivery matches what capturePicture sets before a still capture.
        @Override
        public void onRecordingStopped(CameraDevice camera) {
            camera.setFrameDelivery(CameraDevice.FrameDelivery.PULL);
        }
    };

    /**
     * Handlers created with no Looper attach to the calling thread's Looper, so the controller
     * must be built on a thread that has one; delayed retries and focus timeouts run there.
     */
    CameraCaptureController(SydeVioFragment detector, CaptureHost host, AtomicBoolean detectionEnabled) {
        this.detector = detector;
        this.detectionEnabled = detectionEnabled;
        this.host = host;
        focusHandler = new Handler();
        captureHandler = new Handler();
    }

    abstract SpatialDetectionResult detect(Picture picture);

    abstract void processDetection(CameraDevice camera, Picture picture, SydeVioState currentState);

    /**
     * Also reports the out-of-focus flag to the host as a side effect. A retry is refused whenever
     * capture is possible with flash. Otherwise it needs the frame out of focus and attempts at
     * most 3: with no flash, out of focus and attempts 3 it returns true, and with attempts 4 it
     * returns false.
     */
    protected boolean shouldRetryFocus(SpatialDetectionResult detectionResult) {
        SydeVioState state = host.getState();
        boolean shouldRetryFocus = detectionResult.getOutOfFocus();
        host.setOutOfFocus(shouldRetryFocus);
        return !state.isCapturePossible || !state.isWithFlash ?
                shouldRetryFocus && hasAttemptsLeft() : false;
    }

    /**
     * The listener is added on each call, so attaching the same camera twice would register it
     * twice.
     */
    public void attachCamera(CameraDevice camera) {
        this.camera = camera;
        this.camera.addListener(cameraListener);
    }

    /**
     * Safe to call before any camera is attached; only the listener is removed and the camera
     * reference stays.
     */
    void detachCamera() {
        if(camera != null) camera.removeListener(cameraListener);
    }

    public void setVibrator(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    /**
     * Vibrates for 150 ms only when enabled and the device has a vibrator; API 26 and above use a
     * one-shot VibrationEffect at default amplitude, older releases use the plain duration call.
     */
    protected void vibrateOnDetect() {
        if(vibrateOnDetect && vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                        VibrationEffect.createOneShot(
                                150L,
                                VibrationEffect.DEFAULT_AMPLITUDE
                        )
                );
            } else {
                vibrator.vibrate(150L);
            }
        }
    }

    /**
     * Delegates to capturePicture, passing only the callback.
     */
    protected void capture(DocumentDetectorFactory detectorFactory, Context context, ToggleListener callback) {
        capturePicture(callback);
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Second escalation step: after the next autofocus event it reapplies continuous focus and
     * asks for a picture through takePictureAfter with 600, so the nonzero branch is taken.
     */
    private void focusAndCapture() {
        camera.addAutoFocusListener(
                new ToggleListener() {
                    @Override
                    public void onToggled(final boolean successful) {
                        CameraProperties properties = camera.getProperties();
                        setFocusModes(continuousFocusModes);
                        Loggers.logTagFormatted(
                                Logger2.LogTag.FOCUS_ATTEMPT,
                                "TakePicture with focus mode: %s",
                                properties.getSensorInfo().name()
                        );
                        takePictureAfter(600);
                    }
                }
        );
    }

    protected void requestCameraCallback(ToggleListener focusCallback) {
        host.requestPicture(focusCallback);
    }

    public void setStopRequested(boolean aFalse) {
        stopRequested.set(aFalse);
    }

    public void setCaptureAllowed(boolean allowed) {
        captureAllowed.set(allowed);
    }

    /**
     * The callback receives the result of the rebuilt parameters.
     */
    public void focusWithFlashMode(FlashMode mode, ToggleListener callback) {
        camera.getController()
                .setFlashMode(mode)
                .build().setResultListener(callback);
    }

    public void setAttempts(int value) {
        attempts = value;
    }

    protected void focusWithMode(SensorInfo mode, ToggleListener callback) {
        applyFocusModes(Arrays.asList(mode), callback);
    }

    protected void setFocusModes(List<SensorInfo> modes) {
        applyFocusModes(modes, null);
    }

    /**
     * With focus locked the camera is left untouched and the listener gets true at once; with no
     * camera attached, or when building throws, the listener is not called here and the exception
     * is only logged.
     */
    protected void applyFocusModes(List<SensorInfo> modes, ToggleListener listener) {
        if(focusLocked) {
            if(listener != null) listener.onToggled(true);
            return;
        }
        try {
            if (camera != null) {
                camera.getController()
                        .setFocusModes(modes)
                        .build().setResultListener(listener);
            }
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
    }

    /**
     * Counts 0 to 3 as remaining, so four attempts are allowed before shouldRetryFocus stops
     * asking for retries.
     */
    protected boolean hasAttemptsLeft() {
        return attempts <= 3;
    }

    /**
     * Takes a picture right away when {@code millis} is 0, otherwise hands the value to the camera.
     *
     * @param millis
     */
    protected void takePictureAfter(int millis) {
        // Only the first request after the gate opens goes through; the gate closes here so later
        // frames or timers cannot request a second picture until it is reopened.
        if (captureAllowed.get()) {
            takePictureRequested.set(false);
            setCaptureAllowed(false);
            Loggers.logTagFormatted(
                    Logger2.LogTag.CAMERA_TAKE_PICTURE,
                    "Calling mCamera.takePicture with ATTEMPTS: %d",
                    attempts
            );
            if (millis == 0) {
                camera.takePicture();
            } else {
                camera.setZoomLevel(millis);
            }
        }
    }

    /**
     * Pull delivery is set before the still configuration is applied, and the state change happens
     * only when the result arrives.
     */
    private void capturePicture(ToggleListener callback) {
        camera.setFrameDelivery(CameraDevice.FrameDelivery.PULL);
        captureStill(new ToggleListener() {
            @Override
            public void onToggled(boolean result) {
                // Only CALCULATING_AWAITING is advanced: to AWAIT_DOCUMENT when both documentMode
                // and continuousMode are set, otherwise to CALCULATING_FPS; any other state is
                // left as is.
                if(host.getState() == SydeVioState.CALCULATING_AWAITING) {
                    if (documentMode && continuousMode) {
                        host.setState(SydeVioState.AWAIT_DOCUMENT);
                    } else {
                        host.setState(SydeVioState.CALCULATING_FPS);
                    }
                }
                if(callback != null) callback.onToggled(result);
            }
        });
    }

    /**
     * Each call rebuilds the configuration from fixed values: flash off, no filter or edge mode,
     * picture capture, and a capture size chosen by maximum pixels for zoomFactor. A locked focus
     * uses fixed focus modes (the parameters builder sets no frame rate or edge mode).
     */
    private void captureStill(ToggleListener listener) {
        SizeSelector captureSizeCh =
                new MaxPixelsSelector((float) zoomFactor);
        SizeSelector previewSizeCh = new PreferredSizeSelector();
        // Computed before the builder chain and independent of what the camera accepts.
        zoomSize = CameraSize.fromScale((float) zoomFactor);
        ParametersBuilder stillCaptureController =
                camera.getController()
                        .setPictureSizeSelector(captureSizeCh)
                        .setFlashMode(FlashMode.OFF)
                        .setPictureSize(defaultSize)
                        .setCaptureMode(CaptureMode.PICTURE)
                        .setPreviewSize(defaultSize)
                        .setPreviewSizeSelector(previewSizeCh)
                        .setColorEffect(ColorEffect.NONE);
        if (focusLocked) {
            stillCaptureController.setFocusModes(fixedFocusModes);
        } else {
            stillCaptureController.setFocusModes(continuousFocusModes);
        }
        stillCaptureController.build();
        // These locals shadow the fields; updateSizes decides whether the fields change.
        CameraSize previewSize = stillCaptureController.getPreviewSize();
        CameraSize captureSize = stillCaptureController.getPictureSize();
        updateSizes(previewSize, captureSize);
        // The listener is attached after build and after the sizes are stored, so the callback
        // sees the new sizes.
        stillCaptureController.setResultListener(listener);
    }

    /**
     * When both sizes match the stored ones, nothing is replaced or logged; otherwise both are
     * replaced together.
     */
    private void updateSizes(CameraSize previewSize, CameraSize captureSize) {
        if(previewSize.hasSameDimensions(this.previewSize) &&
                captureSize.hasSameDimensions(this.captureSize)) return;
        this.captureSize = captureSize;
        this.previewSize = previewSize;
        Loggers.logTagFormatted(
                Logger2.LogTag.OPEN_CAMERA,
                "Preview size: %dx%d; Capture size: %dx%d",
                previewSize.width,
                this.previewSize.height,
                this.captureSize.width,
                this.captureSize.height
        );
    }

    /**
     * The incoming flag is not read; whether torch is used comes from the host's flash setting at
     * this moment and is captured for the later result callback.
     */
    private void focusWithTorch(final boolean successful) {
        focusResponded.set(false);
        final boolean withFlash = host.isFlashOn();
        ToggleListener listener = new ToggleListener() {
            @Override
            public void onToggled(boolean successful) {
                onTorchFocusStarted(withFlash, successful);
            }
        };
        FlashMode flashMode = withFlash ? FlashMode.TORCH : FlashMode.OFF;
        camera.getController()
                .setFlashMode(flashMode)
                .setFocusMode(SensorInfo.AUTO)
                .build().setResultListener(listener);
    }

    /**
     * Empty frames are dropped before the host is notified. On a retry the gate is reopened and
     * the next attempt scheduled with no vibration or host report; otherwise continuous focus is
     * applied and its callback reports the detection to the host.
     */
    protected void onFrameDetected(CameraDevice cameraDevice, Picture picture) {
        if (picture.isEmpty()) return;
        host.notifyFrame();
        SpatialDetectionResult detectionResult = detect(picture);
        if (shouldRetryFocus(detectionResult)) {
            setCaptureAllowed(true);
            scheduleNextAttempt();
            return;
        }
        vibrateOnDetect();
        focusWithMode(
                SensorInfo.CONTINUOUS_PICTURE,
                successful -> onDetectionResult(picture, detectionResult, successful)
        );
    }

    /**
     * Real flash is chosen only when the host state allows capture with flash; the picture is then
     * requested through onTorchFocusDone.
     */
    private void onFlashFocusSuccess() {
        SydeVioState state = host.getState();
        FlashMode mode = state.isCapturePossible && state.isWithFlash ? FlashMode.ON : FlashMode.OFF;
        focusWithFlashMode(mode, this::onTorchFocusDone);
    }

    /**
     * Clears only focusHandler, which holds the focus timeouts; retry runnables on captureHandler
     * are left queued.
     */
    private void cancelPendingCallbacks() {
        focusHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The next attempt is scheduled before logging, so a failure always advances attempts.
     */
    private void onFocusFailure() {
        scheduleNextAttempt();
        Loggers.logTag(
                Logger2.LogTag.FOCUS_ATTEMPT,
                "onAutoFocus failure."
        );
    }

    private void onFocusSuccess() {
        Loggers.logTagFormatted(
                Logger2.LogTag.FOCUS_ATTEMPT,
                "onAutoFocus success. TakePicture with focus mode: %s",
                camera.getProperties().getSensorInfo().name()
        );
        takePictureAfter(0);
    }

    /**
     * After 1500 ms without a focus result it marks the focus as answered and waits for the next
     * autofocus event to schedule another attempt.
     */
    private void scheduleFocusTimeout() {
        focusHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if(!focusResponded.getAndSet(true) ) {
                            Loggers.logTag(
                                Logger2.LogTag.FOCUS_ATTEMPT,
                                "Camera autoFocus didn't respond"
                            );
                            camera.addAutoFocusListener(new ToggleListener() {
                                @Override
                                public void onToggled(boolean param) {
                                    scheduleNextAttempt();
                                }
                            });

                        }
                    }
                },
                1500
        );
    }

    /**
     * First escalation step: pending timeouts are dropped so an earlier one cannot fire during the
     * new cycle.
     */
    private void restartFocusCycle() {
        cancelPendingCallbacks();
        camera.addAutoFocusListener(this::onFocusRestart);
    }

    private void restartTorchFocusCycle() {
        cancelPendingCallbacks();
        camera.addAutoFocusListener(this::focusWithTorch);
    }

    /**
     * attempts rises before the 100 ms delay, so the runnable sees the new count: after three
     * out-of-focus frames the steps are restart, continuous-focus capture, torch focus, and from
     * the fourth call a direct capture. When no picture is requested, it captures directly.
     */
    protected void scheduleNextAttempt() {
        attempts++;
        captureHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(takePictureRequested.get()) {
                    switch (attempts) {
                        case 1:
                            restartFocusCycle();
                            return;
                        case 2:
                            focusAndCapture();
                            return;
                        case 3:
                            restartTorchFocusCycle();
                            return;
                        default:
                            Loggers.logTag(
                                    Logger2.LogTag.FOCUS_ATTEMPT,
                                    "Last attempt to takePicture."
                            );
                    }
                }
                takePictureAfter(0);
            }
        }, 100);
    }

    /**
     * Capture is blocked and both handlers are emptied before the host is asked for a picture, so
     * no queued retry or timeout can run in between; attempts restart at 0.
     */
    private void handleCameraError() {
        final SydeVioState state = host.getState();
        Loggers.logTagFormatted(
                Logger2.LogTag.CAMERA_ERROR,
                "in state: %s",
                state.name()
        );
        setCaptureAllowed(false);
        cancelPendingCallbacks();
        captureHandler.removeCallbacksAndMessages(null);
        setAttempts(0);
        try {
            requestCameraCallback(new ToggleListener() {
                @Override
                public void onToggled(boolean focused) {
                    host.onPictureSaved();
                    setCaptureAllowed(true);
                    // Uses the state read when the error arrived, not the current one.
                    if (state.isCapturePossible) {
                        scheduleNextAttempt();
                    }
                }
            });
        } catch (final Exception exception) {
            // Only exceptions thrown synchronously by requestPicture reach here; the host is then
            // told the camera failed.
            Logger.e(logTag, exception);
            host.onCameraFailure();
        }
    }

    /**
     * Callbacks and state the controller relies on; in this class it uses the state accessors,
     * setOutOfFocus, notifyFrame, isFlashOn, requestPicture, onPictureSaved, onCameraFailure and
     * onDetectionComplete.
     */
    public interface CaptureHost {

        void onFrameReady(Picture picture, SpatialDetectionResult result);

        void onDetectionFinished();

        void notifyFrame();

        void onCameraFailure();

        void onPictureSaved();

        void requestFocus(ToggleListener listener);

        void requestPicture(ToggleListener listener);

        void onReady();

        void onDetectionComplete(Picture picture, SpatialDetectionResult result, SydeVioState state);

        void setState(SydeVioState sydeVioState);

        void setOutOfFocus(boolean param);

        boolean isFlashOn();

        boolean isLocked();

        void setDetectionArea(Rect detectionArea);

        SydeVioState getState();

        List<String> getDocumentType();

        List<String> getSupportedDocuments();

        Rect getCropRect();

        void setCaptureRect(Rect captureRect);

    }

    /**
     * Uses the given size with an aspect-ratio selector, while startSessionDefault uses the field
     * defaultSize with the preferred-size selector.
     */
    public void startSessionWithDefault(CameraSize defaultSize, ToggleListener listener) {
        SizeSelector sizeChooser = new AspectRatioSelector();
        applySizeAndStart(defaultSize, sizeChooser, listener);
    }

    public void startSessionDefault(ToggleListener listener) {
        SizeSelector sizeChooser = new PreferredSizeSelector();
        applySizeAndStart(defaultSize, sizeChooser, listener);
    }

    /**
     * Sizes are read back after build because the builder may choose different ones from those
     * requested; the listener is attached last.
     */
    protected void applySizeAndStart(CameraSize defaultSize,
                                     SizeSelector sizeChooser,
                                     ToggleListener listener) {
        ParametersBuilder controller = camera.getController()
                .setPreviewSizeSelector(sizeChooser)
                .setPreviewSize(defaultSize)
                .build();
        updateSizes(controller.getPreviewSize(), controller.getPictureSize());
        controller.setResultListener(listener);
    }

    /**
     * Clears the responded flag before focusing so the timeout started in onFocusStarted can
     * detect silence.
     */
    private void onFocusRestart(boolean param) {
        this.focusResponded.set(false);
        focusWithMode(SensorInfo.AUTO, this::onFocusStarted);
    }

    /**
     * The timeout is armed before the listener, so a result arriving immediately still cancels it.
     */
    private void onFocusStarted(boolean result) {
        scheduleFocusTimeout();
        camera.addStabilizationListener(this::onFocusResult);
    }

    /**
     * Marking the response and cancelling the timeout come first so the timeout cannot also
     * schedule an attempt; success asks for an immediate picture, failure schedules the next
     * attempt.
     */
    private void onFocusResult(boolean successful) {
        focusResponded.set(true);
        cancelPendingCallbacks();
        camera.open();
        if (successful) {
            onFocusSuccess();
        } else {
            onFocusFailure();
        }
    }

    /**
     * The focus outcome is not passed on; the host receives the state as of when focus finished.
     */
    private void onDetectionResult(Picture picture, SpatialDetectionResult detectionResult, boolean successful) {
        SydeVioState state = host.getState();
        host.onDetectionComplete(picture, detectionResult, state);
    }

    private void onTorchFocusStarted(final boolean withFlash, boolean result) {
        scheduleFocusTimeout();
        camera.addStabilizationListener(
                successful -> onFlashFocusResult(withFlash, successful));
    }

    /**
     * Same ordering as onFocusResult; a successful focus with torch goes on to set the flash mode
     * first, otherwise it captures at once.
     */
    private void onFlashFocusResult(boolean withFlash, boolean successful) {
        this.focusResponded.set(true);
        cancelPendingCallbacks();
        camera.open();
        if (successful) {
            if (withFlash) {
                onFlashFocusSuccess();
            } else {
                onFocusSuccess();
            }
        } else {
            onFocusFailure();
        }
    }

    /**
     * Reached only after the flash mode was applied, and asks for the picture with 600 through
     * takePictureAfter, as focusAndCapture does.
     */
    private void onTorchFocusDone(boolean successful) {
        CameraProperties properties = camera.getProperties();
        Loggers.logTagFormatted(
                Logger2.LogTag.FOCUS_ATTEMPT,
                "onAutoFocus success. TakePicture with focus mode: %s ; FLASH: TORCH_MODE_ON",
                properties.getSensorInfo().name()
        );
        takePictureAfter(600);
    }
}
