/*
 * Shows the pending-payment options as a list. Rows come from a BaseAdapter built with
 * PaymentDebtAdapterFactory and the listener the base fragment supplies. The presenter is taken
 * from injectedPresenter in onAttach. setupViews then attaches the adapter to the RecyclerView.
 * After that, showLoading and showPaymentMethodOptions each replace the adapter's whole item list.
 * Back presses go to the presenter, and viewWillAppear sets up the activity's toolbar.
 */
package com.cydaza.rider.presentation.payment.debt

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.injector.PresenterInjector
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.payment.debt.adapter.PaymentDebtAdapterFactory
import com.cydaza.rider.presentation.payment.selector.base.PaymentMethodOptionsBaseFragment
import com.cydaza.rider.presentation.utils.hideView

class PaymentDebtFragment : PaymentMethodOptionsBaseFragment(), PaymentDebtView {

    @PresenterInjector
    override lateinit var presenter: PaymentDebtPresenter

    /**
     * Built when the fragment is constructed, so the base class's listener must already exist
     * then. One adapter serves both placeholder and real rows.
     */
    private val paymentOptionsAdapter = BaseAdapter(
        PaymentDebtAdapterFactory(paymentMethodsOptionsInteractionListener)
    )

    override fun showPaymentMethodOptions(
        paymentMethodOptions: List<PaymentDebtUI>
    ) {
        paymentOptionsAdapter.setItems(paymentMethodOptions)
    }

    override fun showLoading(loadingConfig: List<PaymentDebtUI>) {
        // Makes the list visible before placeholder rows fill it.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        paymentOptionsAdapter.setItems(loadingConfig)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the injected presenter is another type.
        presenter = injectedPresenter as PaymentDebtPresenter
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true consumes the press, so navigation is left to the presenter.
        return true
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        setupToolbar()
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            adapter = paymentOptionsAdapter
        }
    }

    private fun setupToolbar() {
        // The toolbar belongs to the host activity. It is expanded with a close icon, an empty
        // subtitle, no bottom action and a reset menu.
        activity!!.findViewById<CollapsingLayout>(R.id.toolbarView)!!.run {
            setExpanded()
            setTitle(R.string.pending_payment_screen_title)
            setSubtitle("")
            expand()
            setBottomAction(null)
            setNavigationIcon(R.drawable.ic_close_big)
            resetMenu()
        }
    }
}
