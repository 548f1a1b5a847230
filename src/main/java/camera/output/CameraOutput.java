package camera.output;

import java.nio.ByteBuffer;

import camera.picture.Picture;
import camera.size.CameraSize;

/**
 * The OutputConfig the camera module uses: it hands each frame on as the camera gave it, with its
 * size and rotation. Mirroring is already done by the controller where it is needed.
 */
public class CameraOutput implements OutputConfig {

    @Override
    public Picture fromBytes(byte[] data, CameraSize size, int rotation, boolean preview, boolean mirrored) {
        return fromBuffer(ByteBuffer.wrap(data), size, rotation, preview, mirrored);
    }

    @Override
    public Picture fromBuffer(final ByteBuffer buffer, final CameraSize size, final int rotation, boolean preview, boolean mirrored) {
        return new Picture() {
            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }

            @Override
            public CameraSize getResolution() {
                return size;
            }

            @Override
            public int getRotation() {
                return rotation;
            }
        };
    }
}
