package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class HostItemBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val view3: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    val check: View
        get() = view1

    val host: View
        get() = view2

    val name: View
        get() = view3

    companion object {

        @JvmStatic
        fun bind(view: View): HostItemBinding {
            val check = ViewBindings.findChildViewById<View>(view, R.id.check)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.check))
            val host = ViewBindings.findChildViewById<View>(view, R.id.host)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.host))
            val name = ViewBindings.findChildViewById<View>(view, R.id.name)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.name))
            return HostItemBinding(view, check, host, name)
        }
    }
}
