/*
 * Wraps the journey_label layout's root and four child views, which inflate looks up once and the
 * rows read back under their own names.
 */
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
class JourneyLabelBinding(
    private val rootView: View,
    private val view1: View,
    private val view2: View,
    private val view3: View,
    private val view4: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    val action: View
        get() = view1

    val title: View
        get() = view2

    val secondary: View
        get() = view3

    val subtitle: View
        get() = view4

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): JourneyLabelBinding {
            // attachToParent is false, so the caller adds the root to parent itself.
            val root = inflater.inflate(R.layout.journey_label, parent, false)
            // A missing id throws NullPointerException naming the resource, so a layout that lacks
            // a view fails at inflate time, not when a getter is first read.
            val action = ViewBindings.findChildViewById<TextView>(root, R.id.action)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.action))
            val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.title))
            val secondary = ViewBindings.findChildViewById<TextView>(root, R.id.secondary)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.secondary))
            val subtitle = ViewBindings.findChildViewById<TextView>(root, R.id.subtitle)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.subtitle))
            // The argument order (action, title, secondary, subtitle) must match view1 to view4,
            // the order the getters read them in.
            return JourneyLabelBinding(root, action, title, secondary, subtitle)
        }
    }
}
