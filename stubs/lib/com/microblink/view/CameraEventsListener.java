// Stand-in for the BlinkID SDK's CameraEventsListener (not served): told when the scanning view's camera preview
// starts and stops, and when the camera can't be used. Written from the caller in src/main/java
// (presentation/verificationCapture/camera).
package com.microblink.view;

import androidx.annotation.NonNull;

public interface CameraEventsListener {

    void onCameraPreviewStarted();

    void onCameraPreviewStopped();

    void onError(@NonNull Throwable error);

    void onCameraPermissionDenied();
}
