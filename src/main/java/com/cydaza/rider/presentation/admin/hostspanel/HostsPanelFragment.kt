/*
 * Shows the admin list of hosts in a RecyclerView and forwards taps, deletes, swipes and the
 * activity's add and nuke floating buttons to a presenter, while the HostsPanelView methods switch
 * between the list, loading and empty states. The presenter is fetched in onAttach, before any
 * view exists. Attaching it in onViewCreated also sets the collapsing toolbar titles. The floating
 * buttons belong to the activity, so onResume and onPause toggle them to match this fragment.
 */
package com.cydaza.rider.presentation.admin.hostspanel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import factories.HostsListPresenter as HostsPanelPresenter
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.utils.gone
import com.cydaza.rider.presentation.utils.visible
import app.lifecycle.PresenterField as Inject2
import com.cydaza.rider.R
import com.cydaza.rider.domain.admin.hostspanel.Host
import app.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

class HostsPanelFragment :BaseFragment(), HostsPanelView{
    override fun getLayoutResId() = R.layout.fragment_admin_hosts_panel
    
    @Inject2
    @Inject
    lateinit var presenter: HostsPanelPresenter

    /**
     * The lambdas read the lateinit presenter only when an item is tapped or deleted, not when the
     * adapter is built. The adapter outlives each view, which is why onDestroyView detaches it.
     */
    private val hostAdapter = BaseAdapter(HostItemActions(
        onClick={ presenter.edit(it) },
        onDelete={ presenter.delete(it) }
    ))

    override fun onPostViewCreated(){
        super.onPostViewCreated()

        setupRecycler()

        // The buttons are looked up on the activity, not this fragment's view; safe calls skip
        // them when either is absent.
        activity?.findViewById<FloatingActionButton>(R.id.addButton)?.let{
            it.setOnClickListener { presenter.onAddClicked() }
        }

        activity?.findViewById<FloatingActionButton>(R.id.nukeButton)?.let{
            it.setOnClickListener { presenter.onNukeClicked() }
        }
    }

    fun setupRecycler(){
        requireView().findViewById<RecyclerView>(R.id.hostsList)!!.apply{
            setHasFixedSize(true)
            adapter = hostAdapter
        }

        // The callback gets an adapter position, mapped back to its Host with getItem; swipes call
        // presenter.deleteHost, while the item's delete action calls presenter.delete.
        ItemTouchHelper(SwipeDeleteCallback{
            presenter.deleteHost(hostAdapter.getItem(it))
        }).attachToRecyclerView(requireView().findViewById(R.id.hostsList))
    }

    override fun showNukeButton() {
        activity?.findViewById<FloatingActionButton>(R.id.nukeButton)?.let{
            it.visible()
        }
    }

    override fun attachPresenter() {
        super.attachPresenter()
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling attachPresenter here sets the toolbar titles as soon as the view exists.
        attachPresenter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This overrides any field-injected presenter; the cast throws if findPresenter
        // returns another type.
        presenter = findPresenter() as HostsPanelPresenter
    }
    
    override fun onPause() {
        super.onPause()
        activity?.findViewById<FloatingActionButton>(R.id.addButton)?.let{
            it.gone()
        }

        activity?.findViewById<FloatingActionButton>(R.id.nukeButton)?.let{
            it.gone()
        }
    }

    /**
     * Each resume hides the nuke button again, so it shows only after a later showNukeButton call.
     */
    override fun onResume() {
        super.onResume()
        activity?.findViewById<FloatingActionButton>(R.id.addButton)?.let{
            it.visible()
        }

        activity?.findViewById<FloatingActionButton>(R.id.nukeButton)?.let{
            it.gone()
        }
    }

    /**
     * Setting the adapter to null also unregisters the RecyclerView's observer from the long-lived
     * adapter.
     */
    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.hostsList)?.adapter = null
        super.onDestroyView()
    }

    /**
     * Empty or not, a rendered list hides both placeholders; only showEmptyView shows the empty
     * view.
     */
    override fun renderHosts(items: List<Host>) {
        hostAdapter.setItems(items)
        requireView().findViewById<ConstraintLayout>(R.id.emptyView)!!.gone()
        requireView().findViewById<ProgressBar>(R.id.progressView)!!.gone()
    }

    private fun setupToolbar() {
        activity?.findViewById<CollapsingLayout>(R.id.collapsingLayout)?.let {
            it.setTitle(R.string.admin_hosts_title)
            it.setSubtitle(R.string.admin_hosts_subtitle)
            it.requestLayout()
        }
    }

    override fun showLoadingView() {
        requireView().findViewById<ProgressBar>(R.id.progressView)!!.visible()
    }

    override fun showEmptyView() {
        requireView().findViewById<ConstraintLayout>(R.id.emptyView)!!.visible()
        requireView().findViewById<ProgressBar>(R.id.progressView)!!.gone()
    }

}
