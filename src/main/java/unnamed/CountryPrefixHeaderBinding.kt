package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class CountryPrefixHeaderBinding(
    private val rootView: View,
    private val view1: View,
    private val kind: Int = 0
) : ViewBinding {

    override fun getRoot(): View = rootView

    val bottomSheetListHeader: TextView
        get() = view1 as TextView
}
