package camera.size;

import java.util.List;

/**
 * The default implementation of {@link SizeStrategy}, given the set of supported resolutions by
 * the camera, the output is the largest one available.
 */
public class DefaultSizeStrategy implements SizeStrategy {

    @Override
    public CameraSize select(List<CameraSize> sizes, CameraSize viewSize) {
        // Sorts the given list in place; an empty list yields null.
        return new LargestSizeSelector().select(sizes, viewSize);
    }
}
