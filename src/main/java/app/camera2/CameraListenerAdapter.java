/*
 * Implements every CameraListener callback with an empty body, so a subclass overrides only the
 * events it needs and inherits a silent no-op for the rest.
 */
package app.camera2;

import android.media.MediaRecorder;

import camera.picture.Picture;
import camera.size.CameraSize;

/**
 * Being abstract, it must be subclassed before it can be registered. Any callback left
 * unoverridden is simply ignored when BaseCameraDevice dispatches it, so an instance that
 * overrides nothing only takes a slot in the listener list. Parameter names here differ from the
 * interface in places, but the signatures match.
 */
public abstract class CameraListenerAdapter
        implements CameraListener {

    @Override
    public void onReleased(CameraDevice camera) {
        // nop
    }

    @Override
    public void onStarted(CameraDevice camera, Picture capture) {
        // nop
    }

    @Override
    public void onStopped(CameraDevice camera) {
        // nop
    }

    @Override
    public void onRecordingStarted(CameraDevice camera, MediaRecorder recorder) {
        // nop
    }

    @Override
    public void onOpened(CameraDevice camera) {
        // nop
    }

    @Override
    public void onResolutionChanged(CameraDevice camera, CameraSize res) {
        // nop
    }

    @Override
    public void onClosed(CameraDevice camera) {
        // nop
    }

    @Override
    public void onError(CameraDevice camera, CameraDevice.ErrorCode err)  {
        // nop
    }

    @Override
    public void onPreviewStarted(CameraDevice camera)  {
        // nop
    }

    @Override
    public void onCaptureRequested(CameraDevice camera) {
        // nop
    }

    @Override
    public void onRecordingStopped(CameraDevice camera) {
        // nop
    }

    @Override
    public void onConfigured(CameraDevice camera, Picture capture) {
        // nop
    }

    @Override
    public void onOpening(CameraDevice camera) {
        // nop
    }

    @Override
    public void onRecorderReady(CameraDevice camera, MediaRecorder recorder) {
        // nop
    }

    @Override
    public void onRecorderStopped(CameraDevice camera, MediaRecorder recorder) {
        // nop
    }

    /**
     * This receives the same flag that BaseCameraDevice passed to stateTracker.endAll just before
     * posting.
     */
    @Override
    public void onFlashChanged(CameraDevice camera, boolean enabled) {
        // nop
    }
}
