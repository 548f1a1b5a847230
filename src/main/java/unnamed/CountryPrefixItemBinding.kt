package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class CountryPrefixItemBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val view3: View,
    private val kind: Int = 0
) : ViewBinding {

    override fun getRoot(): View = rootView

    val countryFlagImage: ImageView
        get() = view1 as ImageView

    val countryPrefixSelectedIndicator: ImageView
        get() = view2 as ImageView

    val countryPrefixText: TextView
        get() = view3 as TextView

    val checkBox: ImageView
        get() = view1 as ImageView

    val image: ImageView
        get() = view2 as ImageView

    val title: TextView
        get() = view3 as TextView
}
