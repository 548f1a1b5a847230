/*
 * Screen that lists logged analytics events. In onAttach it takes the presenter from findPresenter
 * and the collapsing layout from the host context. onViewCreated attaches the presenter, which
 * collapses the host layout and sets its titles. The presenter then pushes events through
 * showEvents into the adapter. The adapter is a property, so items set before onPostViewCreated
 * attaches it to the list are still shown.
 */
package admin.analyticsevents

import android.content.Context
import android.os.Bundle
import android.view.View
import admin2.AdminAnalyticsEvent
import app.binding.AnalyticsEventsBinding
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.RendererListAdapter
import collapsing.CollapsingLayoutDelegate
import com.cydaza.rider.R
import javax.inject.Inject
import viewbinding.FragmentViewBindingProperty

class AnalyticsEventsFragment : BaseFragment2(), AnalyticsEventsView {

    @PresenterField
    @Inject
    lateinit var presenter: AnalyticsEventsPresenter

    private lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

    private val layoutId: Int = R.layout.fragment_analytics_events
    val binding by FragmentViewBindingProperty(this, AnalyticsEventsBinding::bind)

    private val adapter = RendererListAdapter<AdminAnalyticsEvent>(AnalyticsEventRenderer())

    override fun getLayoutResId(): Int = layoutId

    override fun showEvents(items: List<AdminAnalyticsEvent>) {
        adapter.setItems(items)
    }

    /**
     * The host context must implement CollapsingLayoutDelegate, otherwise the cast throws
     * ClassCastException. The presenter returned by findPresenter replaces whatever was injected.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as AnalyticsEventsPresenter
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter()
    }

    /**
     * The collapsing layout is set up after super.attachPresenter, using the delegate captured in
     * onAttach.
     */
    override fun attachPresenter() {
        super.attachPresenter()
        setupCollapsingLayout()
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        setupRecyclerView()
    }

    private fun setupCollapsingLayout() {
        collapsingLayoutDelegate.collapsingLayout.run {
            collapse()
            setTitle(R.string.admin_analyticsevents_title)
            setSubtitle(R.string.admin_analyticsevents_subtitle)
        }
    }

    /**
     * Setting a fixed size assumes that item changes do not resize the list view itself.
     */
    fun setupRecyclerView() {
        binding.eventsList.run {
            setHasFixedSize(true)
            adapter = this@AnalyticsEventsFragment.adapter
        }
    }

}
