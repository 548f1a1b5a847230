/*
 * An immutable width–height pair for camera resolutions, with pixel count and both aspect ratios
 * computed once in the constructor. Static factories build sizes from plain numbers, a Point,
 * legacy Camera.Size objects, or a scale index into a fixed table. Equality and hashing use all
 * five fields, and LargestSizeSelector orders sizes by pixelCount.
 */
package camera.size;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CameraSize {

    public final int width;

    public final int height;

    /**
     * width times height in int arithmetic. Example: 3264x2448 gives 7,990,272. Products above
     * Integer.MAX_VALUE wrap around.
     */
    public final int pixelCount;

    /**
     * Float width/height. Example: 1920x1080 gives about 1.7777778.
     */
    public final float aspectRatio;

    /**
     * Float height/width. Example: 1920x1080 gives 0.5625.
     */
    public final float inverseAspectRatio;

    public static final CameraSize SIZE_1920X1440 = of(1920, 1440);
    public static final CameraSize SIZE_1920X1080 = of(1920, 1080);
    public static final CameraSize SIZE_1280X960 = of(1280, 960);
    public static final CameraSize SIZE_1280X720 = of(1280, 720);
    public static final CameraSize SIZE_4X3 = of(4, 3);

    public static final CameraSize SIZE_960X1280 = of(960, 1280);
    public static final CameraSize SIZE_1224X1632 = of(1224, 1632);
    public static final CameraSize SIZE_1536X2048 = of(1536, 2048);
    public static final CameraSize SIZE_1752X2336 = of(1752, 2336);
    public static final CameraSize SIZE_1932X2576 = of(1932, 2576);
    public static final CameraSize SIZE_2112X2816 = of(2112, 2816);
    public static final CameraSize SIZE_2316X3088 = of(2316, 3088);
    public static final CameraSize SIZE_3264X2448 = of(3264, 2448);
    public static final CameraSize SIZE_2592X3456 = of(2592, 3456);
    public static final CameraSize SIZE_2736X3648 = of(2736, 3648);

    /**
     * fromScale reads this table with a 1-based index, and entry 8 (3264x2448) is also its
     * out-of-range result.
     */
    public static final CameraSize[] SIZES_BY_INDEX = new CameraSize[] {
            SIZE_960X1280,
            SIZE_1224X1632,
            SIZE_1536X2048,
            SIZE_1752X2336,
            SIZE_1932X2576,
            SIZE_2112X2816,
            SIZE_2316X3088,
            SIZE_3264X2448,
            SIZE_2592X3456,
            SIZE_2736X3648
    };

    /**
     * A null list gives an empty list. Otherwise the input order is kept.
     */
    public static List<CameraSize> fromCameraSizes(List<Camera.Size> sizes) {
        List<CameraSize> result = new ArrayList<>();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                result.add(fromCameraSize(size));
            }
        }
        return result;
    }

    public static CameraSize unit() {
        return square(1);
    }

    public static CameraSize square(int side) {
        return of(side, side);
    }

    public static CameraSize of(int width, int height) {
        return new CameraSize(width, height);
    }

    /**
     * The scale is rounded and made positive before the range check. Examples: 2.6 → 3 →
     * 1536x2048; -4.2 → 4 → 1752x2336; 0.4 → 0 and 10.5 → 11 both fall back to 3264x2448.
     */
    public static CameraSize fromScale(float scale) {
        int index = Math.abs(Math.round(scale));
        if (index < 1 || index > 10) {
            return SIZE_3264X2448;
        }
        return SIZES_BY_INDEX[index - 1];
    }

    public static CameraSize fromPoint(Point point) {
        return of(point.x, point.y);
    }

    public static CameraSize fromCameraSize(Camera.Size size) {
        return of(size.width, size.height);
    }

    /**
     * Zero is allowed. Float division does not throw, so a height of 0 makes aspectRatio Infinity,
     * and 0x0 makes both ratios NaN.
     */
    public CameraSize(int width, int height) {
        if (width < 0) {
            throw new IllegalArgumentException(
                    String.format("Width cannot be less than zero (0), actual (%d)", width));
        }
        if (height < 0) {
            throw new IllegalArgumentException(
                    String.format("Height cannot be less than zero (0), actual (%d)", height));
        }
        this.width = width;
        this.height = height;
        this.pixelCount = this.width * this.height;
        this.aspectRatio = this.width / (float) this.height;
        this.inverseAspectRatio = this.height / (float) this.width;
    }

    /**
     * The derived fields follow from width and height, so the outcome equals a width-and-height
     * match. Float.compare makes NaN equal to NaN, so 0x0 equals 0x0. Instances of different
     * classes are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CameraSize cameraSize = (CameraSize) o;
        return (Float.compare(cameraSize.aspectRatio, aspectRatio) == 0
                        && Float.compare(cameraSize.inverseAspectRatio, inverseAspectRatio) == 0
                        && pixelCount == cameraSize.pixelCount
                        && width == cameraSize.width && height == cameraSize.height);
    }

    /**
     * Unlike equals, this ignores the runtime class. A null argument gives false.
     */
    public boolean hasSameDimensions(CameraSize other) {
        return other != null && other.width == width && other.height == height;
    }

    /**
     * Mixes the same five fields that equals compares, so equal sizes always hash alike.
     */
    @Override
    public int hashCode() {
        int result = 829;
        result = 1907 * result + Float.floatToRawIntBits(aspectRatio);
        result = 1907 * result + Float.floatToRawIntBits(inverseAspectRatio);
        result = 1907 * result + pixelCount;
        result = 1907 * result + width;
        result = 1907 * result + height;
        return result;
    }

    public Point toPoint() {
        return new Point(width, height);
    }

    /**
     * Locale.ROOT keeps a '.' decimal separator in every locale. The mp value is the raw
     * pixelCount.
     */
    @Override
    public String toString() {
        return String.format(
                Locale.ROOT,
                "%s[width=%d, height=%d, aspectRatio=%f, inverseAspectRatio=%f, mp=%d]",
                getClass().getSimpleName(),
                width, height,
                aspectRatio, inverseAspectRatio, pixelCount);
    }
}
