/*
 * Once focus toggles, passes the saved flash picture and its spatial result to the host's
 * onFrameReady.
 */
package app.capture;

import app.camera2.ToggleListener;

public class ShotListener implements ToggleListener {

    public final FrameCallback frameCallback;

    public ShotListener(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    @Override
    public void onToggled(boolean available) {
        frameCallback.captureDetector.host.onFrameReady(
                frameCallback.picture, frameCallback.result);
    }
}
