package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class AssetSelectorItemBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val view3: View,
    private val view4: View,
    private val view5: View,
    private val view6: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    val assetImage: ImageView
        get() = view1 as ImageView

    val assetSelectorBackground: View
        get() = view2

    val assetText: TextView
        get() = view3 as TextView

    val container: View
        get() = view4

    val labelAnchor: View
        get() = view5

    val labelText: TextView
        get() = view6 as TextView
}
