package camera.size;

import java.util.List;

/**
 * Defines a strategy for selecting the optimal size of the camera from a set of supported preview
 * sizes.
 */
public interface SizeSelector {

    /**
     * Get the best size of camera from a set of supported preview sizes.
     * @param sizes a list of preview sizes, never {@code null}.
     * @param viewSize the view size, or the largest width and height, may be used as a reference for
     *                 determining the best resolution for the camera.
     * @return the largest supported size that meets the criteria.
     */
    CameraSize select(List<CameraSize> sizes, CameraSize viewSize);
}
