package camera.size;

import java.util.List;

/**
 * Default implementation of the interface {@link SizeChooser}, picks the largest
 * supported resolution by the camera device.
 */
public class DefaultSizeChooser implements SizeChooser {

    @Override
    public CameraSize select(List<CameraSize> sizes, CameraSize viewSize) {
        // Same as DefaultSizeStrategy: sorts sizes in place, returns null when empty.
        return new LargestSizeSelector().select(sizes, viewSize);
    }
}
