package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class AddPaymentMethodBinding(
    private val rootView: View,
    private val view1: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    val clickableItem: View
        get() = view1
}
