package camera.output;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.zenratro.graphics.Frame;

import java.io.ByteArrayOutputStream;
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
    public Picture fromBuffer(final ByteBuffer buffer, final CameraSize size, final int rotation, final boolean preview, boolean mirrored) {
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

            @Override
            public Frame getFrame() {
                return preview
                        ? Frame.createYuv(bytes(buffer), size.width, size.height, rotation)
                        : Frame.createRgb(getBitmap(), rotation);
            }

            @Override
            public Bitmap getBitmap() {
                byte[] data = bytes(buffer);
                if (preview) {
                    // Preview frames are NV21, which BitmapFactory cannot read: go through JPEG.
                    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                    new YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
                            .compressToJpeg(new Rect(0, 0, size.width, size.height), 100, jpeg);
                    data = jpeg.toByteArray();
                }
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        };
    }

    /**
     * The readable bytes of the buffer, without moving its position.
     */
    private static byte[] bytes(ByteBuffer buffer) {
        ByteBuffer view = buffer.duplicate();
        byte[] data = new byte[view.remaining()];
        view.get(data);
        return data;
    }
}
