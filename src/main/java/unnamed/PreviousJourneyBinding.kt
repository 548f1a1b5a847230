package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class PreviousJourneyBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val view3: View,
    private val view4: View,
    private val view5: View,
    private val view6: View,
    private val view7: View,
    private val view8: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    val amount: TextView
        get() = view1 as TextView

    val canceled: TextView
        get() = view2 as TextView

    val rootLayout: View
        get() = view3

    val dateDescription: View
        get() = view4

    val ralnoRioTag: View
        get() = view5

    val stateText: View
        get() = view6

    val tag: View
        get() = view7

    val vehicleImage: View
        get() = view8
}
