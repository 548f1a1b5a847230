package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class DocumentStateBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val view3: View,
    private val view4: View,
    private val view5: View,
    private val view6: View,
    private val view7: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    val addDocumentButton: TextView
        get() = view1 as TextView

    val container: View
        get() = view2

    val documentImage: View
        get() = view3

    val documentName: TextView
        get() = view4 as TextView

    val documentState: TextView
        get() = view5 as TextView

    val verifiedCheck: View
        get() = view6

    val verifyingProgress: View
        get() = view7

    val amount: TextView
        get() = view1 as TextView

    val card: View
        get() = view2

    val dateDescription: TextView
        get() = view3 as TextView

    val ralnoRioTag: View
        get() = view4

    val moreInfo: View
        get() = view5

    val stateText: View
        get() = view6

    val tag: View
        get() = view7
}
