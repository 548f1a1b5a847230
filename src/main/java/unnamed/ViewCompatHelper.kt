package unnamed

import android.view.View
import insets.applySystemBarsPadding

/**
 * Sets up an inflated view for edge-to-edge drawing: pads it by the system bars (insets).
 */
object ViewCompatHelper {
    fun setup(view: View) = view.applySystemBarsPadding()
}
