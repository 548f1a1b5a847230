/*
 * Abstract admin list screen that leaves the concrete presenter to subclasses. onAttach takes the
 * host as the collapsing-header delegate. onViewCreated attaches the presenter, collapses and
 * titles the header and starts loading. onPostViewCreated connects the RecyclerView to a single
 * adapter that the fragment keeps for its whole life. A row click goes to presenter.onItemClicked,
 * and the presenter sends results back through showItems.
 */
package admin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import admin2.AdminItem
import app.presentation.base.BaseFragment2
import app.ui.base.RendererListAdapter
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentAdminListBinding
import collapsing.CollapsingLayoutDelegate
import viewbinding.FragmentViewBindingProperty

abstract class AdminListFragment<T: AdminListPresenter>() : BaseFragment2(), AdminListView {

    override fun getLayoutResId(): Int = R.layout.fragment_admin_list

    private val bindingProperty = FragmentViewBindingProperty(this, FragmentAdminListBinding::bind)
    private val binding: FragmentAdminListBinding by bindingProperty

    private lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

    private val itemListener = object : AdminListAdapter.OnItemClickListener {
        override fun onItemClick(item: AdminItem) {
            presenter.onItemClicked(item)
        }
    }

    private val itemAdapter: RendererListAdapter<AdminItem> = RendererListAdapter(
        AdminListAdapter(
            itemListener
        )
    )

    abstract val presenter: T

    private fun setupRecyclerView() = with(binding.list) {
        setHasFixedSize(true)
        adapter = itemAdapter
    }

    override fun showItems(items: List<AdminItem>) {
        itemAdapter.items = items
    }

    private fun setupCollapsingLayout() {
        collapsingLayoutDelegate.collapsingLayout.apply {
            collapse()
            setTitle(R.string.admin_title)
            setSubtitle(R.string.admin_subtitle)
        }
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()

        setupRecyclerView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement CollapsingLayoutDelegate, or this cast throws when the
        // fragment attaches.
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachPresenter()
    }

    override fun onDestroyView() {
        // The fragment and itemAdapter outlive the view, so the adapter is detached here to let
        // the RecyclerView drop its item views.
        view?.findViewById<RecyclerView>(R.id.list)?.adapter = null
        super.onDestroyView()
    }

    override fun attachPresenter() {
        super.attachPresenter()
        setupCollapsingLayout()
        // Items are fetched again on every attach rather than restored from earlier state.
        presenter.loadItems()
    }
}
