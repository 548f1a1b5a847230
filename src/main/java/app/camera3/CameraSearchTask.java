/*
 * Chooses a camera id by facing, optionally preferring one with a non-fixed focus mode, stores the
 * id on the shared selection, and returns the controller that selection builds. execute picks the
 * search from the inherited enabled flag. Both searches scan ids from 0 upward and map the
 * inherited lensFacing to a platform facing constant, where anything other than FRONT means back.
 * When no camera matches, execute throws CameraNotFoundException.
 */
package app.camera3;

import static app.camera2.CameraDevice.TAG;

import android.hardware.Camera;

import com.zenratro.camera.CameraException;
import com.zenratro.camera.CameraNotFoundException;

import app.camera2.CameraDevice;
import app.camera2.RequestBuilderBase;

import logging.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraSearchTask extends RequestBuilderBase<CameraController> {
    public final CameraSelection selection;

    /**
     * Focus modes treated as fixed; a camera that lists any other mode counts as having autofocus.
     */
    public static final List<String> preferredFocusModes = Arrays.asList(
            Camera.Parameters.FOCUS_MODE_EDOF,
            Camera.Parameters.FOCUS_MODE_INFINITY,
            Camera.Parameters.FOCUS_MODE_FIXED);

    public CameraSearchTask(CameraSelection selection) {
        this.selection = selection;
    }

    @Override
    public CameraController execute() throws CameraException {
        int cameraId;
        // A null enabled flag counts as false.
        if(enabled != null && enabled){
            Logger2.info(TAG, "Searching by facing and autofocus preferred.");
            cameraId = findCameraWithAutofocus();
        } else {
            Logger2.info(TAG, "Searching by facing.");
            cameraId = findCameraByFacing();
        }

        // -1 is the not-found result returned by both searches.
        if (cameraId == -1) throw new CameraNotFoundException();

        Logger2.infof(TAG, "Selected camera id %d.", cameraId);
        // The id must be stored before buildResult, which reads it.
        selection.setCameraId(cameraId);
        return selection.buildResult();
    }

    public final int findCameraByFacing() {
        int cameraId;
        int cameraFacing = lensFacing == CameraDevice.LensFacing.FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;

        int cameraCount = Camera.getNumberOfCameras();
        Logger2.infof(TAG, "Found %d cameras to search through.", cameraCount);

        for (cameraId = 0; cameraId < cameraCount; cameraId++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            if (info.facing == cameraFacing) {
                break;
            }
        }

        // The loop breaks at the first match; if nothing matches, cameraId ends equal to
        // cameraCount and -1 is returned. For example, with back cameras 0 and 1 and FRONT
        // requested, the result is -1.
        return cameraId < cameraCount ? cameraId : -1;
    }

    /**
     * Among the cameras with the requested facing, prefers one that offers a focus mode
     * other than edof, infinity or fixed; otherwise returns the first camera with that facing.
     */
    public final int findCameraWithAutofocus() {
        int cameraId = -1;
        int cameraFacing = lensFacing == CameraDevice.LensFacing.FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;

        int cameraCount = Camera.getNumberOfCameras();
        Logger2.infof(TAG, "Found %d cameras to search through.", cameraCount);

        List<Integer> validCameras = new ArrayList<>();

        for (cameraId = 0; cameraId < cameraCount; cameraId++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            if (info.facing == cameraFacing) validCameras.add(cameraId);
        }

        List<Integer> preferedCameras = new ArrayList<>();
        for (Integer camera : validCameras) {
            // Each matching camera is opened to read its focus modes and released before the next
            // is opened; a reconnect failure is only logged, and the loop carries on.
            Camera cl = Camera.open(camera);
            try {
                cl.reconnect();
            } catch (IOException e) {
                Logger2.error(TAG, e);
            }
            List<String> supportedFocusModes = cl.getParameters().getSupportedFocusModes();
            if(hasUnsupportedFocusMode(supportedFocusModes)){
                preferedCameras.add(camera);
            }
            cl.release();
        }


        // enabled is checked again here, so when it is false only the first camera with the
        // requested facing is returned.
        if (!preferedCameras.isEmpty() && (enabled != null && enabled)) return preferedCameras.get(0);

        return !validCameras.isEmpty() ? validCameras.get(0) : -1;
    }

    /**
     * True when at least one listed mode is outside the fixed set, and false for an empty list.
     * For example, a list holding FOCUS_MODE_FIXED and FOCUS_MODE_AUTO gives true, while one
     * holding only FOCUS_MODE_EDOF gives false.
     */
    public static boolean hasUnsupportedFocusMode(
            List<String> supportedFocusModes) {
        for (String focusMode : supportedFocusModes) {
            if (!preferredFocusModes.contains(focusMode)) return true;
        }
        return false;
    }
}
