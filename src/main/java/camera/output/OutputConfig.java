package camera.output;

import java.nio.ByteBuffer;

import camera.picture.Picture;
import camera.size.CameraSize;

/**
 * Turns the camera's raw output into Pictures: a taken picture's bytes, or a preview frame's
 * buffer.
 */
public interface OutputConfig {
    Picture fromBytes(byte[] data, CameraSize size, int rotation, boolean preview, boolean mirrored);

    Picture fromBuffer(ByteBuffer buffer, CameraSize size, int rotation, boolean preview, boolean mirrored);
}
