/*
 * Declares what a camera device implementation provides: an id and lens facing, an open,
 * configure, stop and close lifecycle, and preview targets on a SurfaceView or TextureView. It
 * also covers picture capture, recording through a RecorderHolder, zoom, and registration of
 * CameraListener and per-feature ToggleListener callbacks. The nested enums give error codes, lens
 * direction, and whether frames are pushed or pulled.
 */
package app.camera2;

import android.view.SurfaceView;
import android.view.TextureView;

import camera.parameters.ParametersBuilder;
import camera.picture.Picture;

@SuppressWarnings("unused")
public interface CameraDevice {

    String TAG = "e";

    enum ErrorCode {
        NONE, UNKNOWN, DEVICE, DISABLED, IN_USE, MAX_IN_USE, SERVICE
    }

    enum LensFacing {
        FRONT, BACK
    }

    /**
     * BaseCameraDevice starts in PULL until setFrameDelivery is called.
     */
    enum FrameDelivery {
        PUSH,
        PULL
    }

    void setOrientation(int orientation);

    String getId();

    LensFacing getLensFacing();

    boolean isRecording();

    CameraProperties getProperties();

    void setFrameDelivery(FrameDelivery delivery);

    void open();

    void configure(Picture config);

    void takePicture();

    void stop();

    void setRecorder(RecorderHolder source);

    void close();

    void setPreviewDisplay(SurfaceView display);

    void setPreviewTexture(TextureView texture);

    void setZoomLevel(int zoomLevel);

    ParametersBuilder getController();

    void addListener(CameraListener listener);

    void removeListener(CameraListener listener);

    void addExposureListener(ToggleListener listener);

    void addStabilizationListener(ToggleListener listener);

    void addSwitchListener(ToggleListener listener);

    void addShutterListener(ToggleListener listener);

    void addFocusListener(ToggleListener listener);

    void addMeteringListener(ToggleListener listener);

    void addZoomListener(ToggleListener listener);

    void addAutoFocusListener(ToggleListener listener);

    void addTorchListener(ToggleListener listener);
}
