package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class SectionPreferencesItemBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val view3: View,
    private val view4: View,
    private val kind: Int = 0
) : ViewBinding {

    override fun getRoot(): View = rootView

    val icon: View
        get() = view1

    val rightIndicator: View
        get() = view2

    val subtitle: View
        get() = view3

    val title: View
        get() = view4
}
