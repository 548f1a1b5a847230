/*
 * Lists admin analytics events on the admin screen. The presenter comes from the host's injected
 * presenter on attach, setupViews binds the recycler to an adapter owned by the fragment, and the
 * presenter pushes rows through renderAnalyticsEvents. Each time the view appears, the host
 * activity's shared collapsing toolbar is collapsed and retitled.
 */
package com.cydaza.rider.presentation.admin.analyticsevents

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.domain.admin.AdminAnalyticsEvent
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.activity_admin.*
import kotlinx.android.synthetic.main.fragment_analytics_events.*
import javax.inject.Inject

class AnalyticsEventsFragment: BaseFragment(), AnalyticsEventsView {

    override val layoutRes = R.layout.fragment_analytics_events

    @field:Inject2
    @Inject
    lateinit var presenter: AnalyticsEventsPresenter

    /**
     * Created once per fragment instance, so it outlives view recreation and keeps its items.
     */
    private val analyticsEventsAdapter = BaseAdapter<AdminAnalyticsEvent>(AnalyticsEventsItemBinder())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cast fails if the injected presenter is not an AnalyticsEventsPresenter.
        presenter = injectedPresenter as AnalyticsEventsPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewWillAppear()
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        setupToolbar()
    }

    override fun renderAnalyticsEvents(items: List<AdminAnalyticsEvent>) {
        // Replaces the whole list rather than appending.
        analyticsEventsAdapter.items = items
    }

    override fun setupViews() {
        super.setupViews()
        setupRecycler()
    }

    private fun setupRecycler() {
        analyticsEventsList.setHasFixedSize(true)
        analyticsEventsList.adapter = analyticsEventsAdapter
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it drops its link to the old RecyclerView;
        // the safe call covers a view already cleared.
        analyticsEventsList?.adapter = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        // Null-safe because the fragment may be detached, or hosted by an activity without the
        // admin layout's collapsing toolbar.
        activity?.collapsingLayout?.apply {
            collapse()
            setTitle(R.string.admin_analyticsevents_title)
            setSubtitle(R.string.admin_analyticsevents_subtitle)
        }
    }
}
