package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class JourneyOptionLabelBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val view3: View,
    private val kind: Int = 0,
    private val checked: Boolean = false
) : ViewBinding {

    override fun getRoot(): View = rootView

    val checkbox: View
        get() = view1

    val description: View
        get() = view2

    val name: View
        get() = view3

    val propertiesContainer: View
        get() = view1

    val title: TextView
        get() = view2 as TextView

    val trackDate: View
        get() = view3

    val infoButton: TextView
        get() = view2 as TextView

    val icon: ImageView
        get() = view1 as ImageView

    val subtitle: TextView
        get() = view2 as TextView
}
