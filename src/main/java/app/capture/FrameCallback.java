/*
 * Handles the end of the flash-frame save session: tells the host the picture was saved, finishes
 * detection once the detector is done, then requests focus with a ShotListener.
 */
package app.capture;

import com.zenratro.detect.spatial.SpatialDetectionResult;

import app.camera2.ToggleListener;

import camera.picture.Picture;

public class FrameCallback implements ToggleListener {

    public final CaptureDetector captureDetector;

    public final Picture picture;

    public final SpatialDetectionResult result;

    public FrameCallback(CaptureDetector captureDetector, Picture picture, SpatialDetectionResult result) {
        this.captureDetector = captureDetector;
        this.picture = picture;
        this.result = result;
    }

    @Override
    public void onToggled(boolean available) {
        captureDetector.host.onPictureSaved();
        // onDetectionFinished fires only when the detector reports it is done; the focus request
        // follows either way.
        if (captureDetector.isDone()) {
            captureDetector.host.onDetectionFinished();
        }
        captureDetector.host.requestFocus(new ShotListener(this));
    }
}
