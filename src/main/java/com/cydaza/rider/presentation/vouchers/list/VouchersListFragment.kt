/*
 * Shows the rider's vouchers in a RecyclerView under the host activity's collapsing toolbar and
 * changes what is visible based on the UI state the presenter assigns. setupViews prepares the
 * toolbar, builds the adapter and wires the activity's add button to the presenter. The state
 * setter and loadVouchers then push item lists into that adapter: loading shows placeholders, an
 * error shows a single retry item, and Empty swaps the list for an empty view. setupRecyclerView
 * must run before any Loading or Error state or loadVouchers call, because the lateinit
 * promotionsAdapter throws until it is assigned.
 */
package com.cydaza.rider.presentation.vouchers.list

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pedrogomez.renderers.RendererBuilder as f_2
import com.cydaza.rider.R
import com.cydaza.rider.injection.InjectPresenter
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.customviews.CollapsingToolbarFragment
import com.cydaza.rider.presentation.customviews.error.ErrorVoucherItem
import com.cydaza.rider.presentation.customviews.error.ErrorVoucherItemRenderer
import com.cydaza.rider.presentation.utils.hideVisually
import com.cydaza.rider.presentation.utils.showVisually
import com.cydaza.rider.presentation.vouchers.list.renderers.FooterVoucherItemRenderer
import com.cydaza.rider.presentation.vouchers.list.renderers.HeaderVoucherItemRenderer
import com.cydaza.rider.presentation.vouchers.list.renderers.LoadingVoucherItemRenderer
import com.cydaza.rider.snackbar.show
import kotlinx.android.synthetic.main.fragment_vouchers_list.*

class VouchersListFragment : BaseFragment(), VouchersListView, CollapsingToolbarFragment {

    @InjectPresenter
    lateinit var presenter: VouchersListPresenter
    // Looked up lazily in the host activity's view tree, not the fragment's; the first access
    // throws if the fragment is not attached.
    override val collapsingLayout: CollapsingLayout by lazy {
        activity!!.findViewById<CollapsingLayout>(R.id.toolbarView)
    }
    private lateinit var promotionsAdapter: BaseAdapter<VoucherItem>

    // The initial Empty value goes straight to the backing field without running this setter, so
    // views are not touched before they exist. Every later assignment runs the setter, even when
    // it repeats the current state.
    override var state: UIState = UIState.Empty()
        set(value) {
            field = value
            when (value) {
                is UIState.Loading -> {
                    // Placeholder items shown while the vouchers are loading
                    val loadingItems = resources.getInteger(R.integer.voucher_number_of_loading_items)
                    // The list is presized to the resource count; if that integer is 3, three
                    // LoadingVoucherItem instances are passed on.
                    loadVouchers(ArrayList<VoucherItem>(loadingItems).apply {
                        for (index in 0 until loadingItems) {
                            this.add(LoadingVoucherItem())
                        }
                    })
                }
                is UIState.Error -> loadVouchers(listOf(ErrorVoucherItem()))
                is UIState.Empty -> {
                    // Only Empty shows emptyView; Loading and Error reach the opposite visibility
                    // through loadVouchers.
                    emptyView.showVisually()
                    recyclerView.hideVisually()
                }
            }
        }

    override val layoutRes: Int = R.layout.fragment_vouchers_list

    // The snackbar attaches to the activity's rootView; if the fragment is detached or that view
    // is missing, nothing is shown.
    override fun showVoucherAdded() {
        activity?.findViewById<ConstraintLayout>(R.id.rootView)?.run {
            show(R.string.view_vouchers_add_success)
        }
    }

    private fun setupToolbar() {
        collapsingLayout.setup()
        collapsingLayout.expand()
        setTitle(R.string.freerides_home_title)
        setSubtitle(R.string.view_vouchers_subtitle)
    }

    private fun setupRecyclerView() {
        promotionsAdapter = createAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = promotionsAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the field with the injected presenter; the cast throws if that presenter is of
        // another type.
        presenter = injectedPresenter as VouchersListPresenter
    }

    override fun loadVouchers(vouchers: List<VoucherItem>) {
        emptyView.hideVisually()
        recyclerView.showVisually()
        // Makes the list visible before handing it the items, undoing any earlier Empty state.
        promotionsAdapter.a(vouchers)
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
        setupRecyclerView()

        // The add button belongs to the activity layout, so it is made visible here and its clicks
        // are forwarded to the presenter.
        activity!!.findViewById<BrandButton>(R.id.addButton).showVisually()
        activity!!.findViewById<BrandButton>(R.id.addButton)!!.setOnClickListener {
            presenter.onAddButtonClicked()
        }

    }

    // Each item class is bound to its renderer; the error renderer's retry action calls back into
    // the presenter.
    private fun createAdapter() = BaseAdapter<VoucherItem>(f_2<VoucherItem>()
            .bind(ErrorVoucherItem::class.java, ErrorVoucherItemRenderer({ presenter.onRetryClicked() }))
            .bind(HeaderVoucherItem::class.java, HeaderVoucherItemRenderer())
            .bind(FooterVoucherItem::class.java, FooterVoucherItemRenderer())
            .bind(LoadingVoucherItem::class.java, LoadingVoucherItemRenderer()))
}
