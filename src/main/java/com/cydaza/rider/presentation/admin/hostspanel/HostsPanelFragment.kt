package com.cydaza.rider.presentation.admin.hostspanel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import c.j.d.b0.d.j.HostItemActions
import c.j.d.b0.d.j.HostsPanelPresenter
import c.j.d.b0.d.j.HostsPanelView
import c.j.d.b0.d.j.SwipeDeleteCallback
import c.j.d.b0.f.BaseAdapter
import c.j.d.b0.w0.gone
import c.j.d.b0.w0.visible
import c.j.d.v.Inject2
import com.cydaza.rider.R
import com.cydaza.rider.domain.admin.hostspanel.Host
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

/**
 * The add and nuke buttons belong to the activity, not this fragment's view, so each lookup skips
 * a missing button instead of failing.
 */
class HostsPanelFragment :BaseFragment(), HostsPanelView{
    override val layoutRes = R.layout.fragment_admin_hosts_panel
    
    @Inject2
    @Inject
    lateinit var presenter: HostsPanelPresenter

    /**
     * The handlers read presenter only when invoked, so creating the adapter before onAttach
     * assigns presenter never touches the unset lateinit field.
     */
    private val hostAdapter = BaseAdapter(HostItemActions(
        onClick={ presenter.edit(it) },
        onDelete={ presenter.delete(it) }
    ))

    override fun setupViews(){
        super.setupViews()

        setupRecycler()

        activity?.findViewById<FloatingActionButton>(c.j.d.`ViewIds`.addButton)?.let{
            it.setOnClickListener { presenter.onAddClicked() }
        }

        activity?.findViewById<FloatingActionButton>(c.j.d.`ViewIds`.nukeButton)?.let{
            it.setOnClickListener { presenter.onNukeClicked() }
        }
    }

    fun setupRecycler(){
        requireView().findViewById<RecyclerView>(c.j.d.`ViewIds`.hostsList).apply{
            setHasFixedSize(true)
            adapter = hostAdapter
        }

        // The swipe callback's value is turned into a host through hostAdapter.getItem before it
        // reaches the presenter.
        ItemTouchHelper(SwipeDeleteCallback{
            presenter.deleteHost(hostAdapter.getItem(it))
        }).attachToRecyclerView(requireView().findViewById(c.j.d.`ViewIds`.hostsList))
    }

    override fun showNukeButton() {
        activity?.findViewById<FloatingActionButton>(c.j.d.`ViewIds`.nukeButton)?.let{
            it.visible()
        }
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling viewWillAppear here sets the toolbar titles as soon as the view exists.
        viewWillAppear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This overrides any field-injected presenter; the cast throws if injectedPresenter
        // returns another type.
        presenter = injectedPresenter as HostsPanelPresenter
    }
    
    /**
     * The buttons outlive this fragment, so both are hidden whenever it leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        activity?.findViewById<FloatingActionButton>(c.j.d.`ViewIds`.addButton)?.let{
            it.gone()
        }

        activity?.findViewById<FloatingActionButton>(c.j.d.`ViewIds`.nukeButton)?.let{
            it.gone()
        }
    }

    /**
     * The nuke button is hidden on every resume; only showNukeButton reveals it again.
     */
    override fun onResume() {
        super.onResume()
        activity?.findViewById<FloatingActionButton>(c.j.d.`ViewIds`.addButton)?.let{
            it.visible()
        }

        activity?.findViewById<FloatingActionButton>(c.j.d.`ViewIds`.nukeButton)?.let{
            it.gone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any list, even an empty one, hides both the empty and loading views.
     */
    override fun renderHosts(items: List<Host>) {
        hostAdapter.set(items)
        requireView().findViewById<ConstraintLayout>(c.j.d.`ViewIds`.emptyView).gone()
        requireView().findViewById<ProgressBar>(c.j.d.`ViewIds`.progressView).gone()
    }

    private fun setupToolbar() {
        activity?.findViewById<CollapsingLayout>(c.j.d.`ViewIds`.collapsingLayout)?.let {
            it.setTitle(R.string.admin_hosts_title)
            it.setSubtitle(R.string.admin_hosts_subtitle)
            it.updateTitles()
            it.refreshLayout()
        }
    }

    override fun showLoadingView() {
        requireView().findViewById<ProgressBar>(c.j.d.`ViewIds`.progressView).visible()
    }

    override fun showEmptyView() {
        requireView().findViewById<ConstraintLayout>(c.j.d.`ViewIds`.emptyView).visible()
        requireView().findViewById<ProgressBar>(c.j.d.`ViewIds`.progressView).gone()
    }

}
