package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class AlliesDiscountBannerBinding(
    private val rootView: View,
    private val view1: View,
    private val kind: Int = 0
) : ViewBinding {

    override fun getRoot(): View = rootView

    val title: TextView
        get() = view1 as TextView

    val filterSelector: View
        get() = view1

    val contentView: View
        get() = view1

    val tag: View
        get() = view1

    val text: TextView
        get() = view1 as TextView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AlliesDiscountBannerBinding {
            val root = inflater.inflate(R.layout.renderer_journey_labels_title, parent, false)
            val text = ViewBindings.findChildViewById<TextView>(root, R.id.text)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text))
            return AlliesDiscountBannerBinding(root, text)
        }
    }
}
