package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class FeedbackOptionBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val kind: Int = 0
) : ViewBinding {

    override fun getRoot(): View = rootView

    val image: View
        get() = view1

    val title: View
        get() = view2

    val index: View
        get() = view1

    val message: View
        get() = view2

    val optionIndicator: View
        get() = view1

    val optionName: View
        get() = view2
}
