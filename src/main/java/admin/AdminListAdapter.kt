/*
 * Renders one AdminItem as a list row: inflateView inflates the row and keeps its binding, render
 * fills the title, subtitle and check icon from the current content, and a click on the row passes
 * that content to the listener. inflateView must run before render, because the binding is only
 * assigned there.
 */
package admin

import admin2.AdminItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.Renderer
import com.cydaza.rider.R
import app.binding.RendererAdminItemBinding

class AdminListAdapter constructor(
    private val interactionListener: OnItemClickListener
) : Renderer<AdminItem>() {

    override fun onViewReady(rootView: View) {
        rootView.setOnClickListener {
            // content is read when the click happens, so the listener gets the item bound to the
            // row at that moment.
            interactionListener.onItemClick(content)
        }
    }

    override fun onInflated(rootView: View) = Unit

    // region view binding

    private lateinit var binding: RendererAdminItemBinding

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return RendererAdminItemBinding.inflate(inflater, parent, false).also { binding = it }.root
    }

    override fun render() {
        val binding = this.binding

        binding.title.setText(content.title)
        binding.subtitle.setText(content.subtitle)
        when (content.flag) {
            true -> binding.flag.setImageResource(R.drawable.ic_check_on)
            false -> binding.flag.setImageResource(R.drawable.ic_check_off)
            // A null flag clears the icon, so a recycled row does not keep the check state of the
            // item it showed before.
            null -> binding.flag.setImageDrawable(null)
        }
    }

    // endregion

    interface OnItemClickListener {
        fun onItemClick(item: AdminItem)
    }
}
