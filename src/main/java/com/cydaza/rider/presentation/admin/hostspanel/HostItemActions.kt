package com.cydaza.rider.presentation.admin.hostspanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RendererHostsPanelItemBinding
import app.recycler.Renderer
import com.cydaza.rider.R
import com.cydaza.rider.domain.admin.hostspanel.Host

/**
 * Row of the hosts list: a tap on the row hands its host to onClick, a tap on the delete icon to
 * onDelete. The check box shows whether the host is the selected one.
 */
class HostItemActions(
    private val onClick: (Host) -> Unit,
    private val onDelete: (Host) -> Unit
) : Renderer<Host>() {

    /**
     * Set only in inflateView; render() before inflation would throw.
     */
    private lateinit var binding: RendererHostsPanelItemBinding

    /**
     * Widened to public so the renderer can be cloned through this type.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = RendererHostsPanelItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun hookListeners(rootView: View) {
        // Each listener reads content at tap time, so a reused row hands over its current host.
        rootView.setOnClickListener { onClick(content) }
        binding.deleteIcon.setOnClickListener { onDelete(content) }
    }

    override fun render() = with(binding) {
        name.text = content.name
        host.text = content.host
        checkbox.setImageResource(if (content.selected) R.drawable.ic_check_on else R.drawable.ic_check_off)
    }
}
