package camera.size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implementation of the interface {@link SizeSelector}, that picks the largest supported
 * resolution by the camera device.
 */
public class LargestSizeSelector implements SizeSelector {

    @Override
    public CameraSize select(List<CameraSize> sizes, CameraSize viewSize) {
        if (!sizes.isEmpty()) {
            // Reorders the caller's list in place, largest pixel count first, so index 0 is the
            // answer.
            Collections.sort(sizes, new PixelCountComparator());
            return sizes.get(0);
        }
        // An empty list yields null rather than an exception.
        return null;
    }

    /**
     * Comparator for {@link CameraSize}, compares two sizes based on
     * pixel count (width * height), largest first.
     */
    public static class PixelCountComparator implements Comparator<CameraSize>  {

        @Override
        public int compare(CameraSize a, CameraSize b) {
            return b.pixelCount - a.pixelCount;
        }

        /**
         * Private constructor: only this class creates it.
         */
        private PixelCountComparator() {}
    }
}
