/*
 * Renders one selectable host in the admin hosts panel. inflate binds the layout, hookListeners
 * sends row taps and check-icon taps to two optional callbacks, and render shows the name, the
 * host and a check icon for the selected state.
 */
package com.cydaza.rider.presentation.admin.hostspanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.cydaza.rider.R
import com.cydaza.rider.domain.admin.hostspanel.Host
import com.pedrogomez.renderers.Renderer
import unnamed.HostItemBinding

class HostRenderer(
    private val onRowClick: ((Host) -> Unit)? = null,
    private val onCheckClick: ((Host) -> Unit)? = null
) : Renderer<Host>() {

    private lateinit var binding: HostItemBinding

    override fun hookListeners(view: View) {
        // Either callback may be null, and then the tap does nothing; content is read at tap time,
        // so the host passed is the one bound right then.
        view.setOnClickListener { onRowClick?.invoke(content) }
        (binding.check as ImageView).setOnClickListener { onCheckClick?.invoke(content) }
    }

    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): View {
        binding = HostItemBinding.bind(inflater.inflate(R.layout.renderer_hosts_panel_item, viewGroup, false))
        return binding.root as CardView
    }

    override fun setUpView(view: View) = Unit

    override fun render() {
        val check = binding.check as ImageView

        (binding.name as TextView).text = content.name
        (binding.host as TextView).text = content.host

        // One of the two icons is set on every render, so a recycled row never keeps the previous
        // host's check state.
        when (content.selected) {
            true -> check.setImageResource(R.drawable.ic_check_on)
            false -> check.setImageResource(R.drawable.ic_check_off)
        }
    }
}
