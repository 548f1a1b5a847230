package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class PaymentMethodItemBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val view3: View,
    private val kind: Int = 0
) : ViewBinding {

    override fun getRoot(): View = rootView

    val flag: ImageView
        get() = view1 as ImageView

    val subtitle: TextView
        get() = view2 as TextView

    val title: TextView
        get() = view3 as TextView

    val methodIcon: ImageView
        get() = view1 as ImageView

    val methodSubTitle: TextView
        get() = view2 as TextView

    val methodTitle: TextView
        get() = view3 as TextView
}
