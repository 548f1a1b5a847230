package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class ItemBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val view3: View,
    private val view4: View,
    private val view5: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    val firstView: View
        get() = view1

    val secondView: View
        get() = view3

    val thirdView: View
        get() = view2

    val fourthView: View
        get() = view4

    val fifthView: View
        get() = view5
}
