/*
 * Receives every lifecycle event a camera device reports, from opening through configuration,
 * preview, capture, recording, resolution and flash changes, errors, stop, close and release.
 * BaseCameraDevice delivers onStarted and onConfigured synchronously and all the others through a
 * posted task, and each call passes the device itself as the first argument.
 */
package app.camera2;

import android.media.MediaRecorder;

import camera.picture.Picture;
import camera.size.CameraSize;

public interface CameraListener {
    void onReleased(CameraDevice camera);
    void onStarted(CameraDevice camera, Picture capture);
    void onStopped(CameraDevice camera);
    void onRecordingStarted(CameraDevice camera, MediaRecorder recorder);
    void onOpened(CameraDevice camera);
    void onResolutionChanged(CameraDevice camera, CameraSize size);
    void onClosed(CameraDevice camera);
    void onError(CameraDevice camera, CameraDevice.ErrorCode err);
    void onPreviewStarted(CameraDevice camera);
    void onCaptureRequested(CameraDevice camera);
    void onRecordingStopped(CameraDevice camera);
    void onConfigured(CameraDevice camera, Picture capture);
    void onOpening(CameraDevice camera);
    void onRecorderReady(CameraDevice camera, MediaRecorder recorder);
    void onRecorderStopped(CameraDevice camera, MediaRecorder recorder);
    void onFlashChanged(CameraDevice camera, boolean enable);
}
