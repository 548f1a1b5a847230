/*
 * Returns the size that ResolutionComparator scores lowest against the requested resolution,
 * targeting 3 megapixels with tolerances 2.4 and 2.8.
 */
package app.camera

import camera.size.CameraSize
import camera.size.SizeChooser
import java.util.TreeSet

class PreferredSizeSelector : SizeChooser {

    override fun select(list: MutableList<CameraSize>, resolution: CameraSize): CameraSize {
        val newComparator = ResolutionComparator(resolution, 3f, 2.4f, 2.8f)
        // The TreeSet drops sizes that compare equal, keeping the first one added; first() throws
        // on an empty list.
        return TreeSet(newComparator).apply { addAll(list) }.first()
    }

}
