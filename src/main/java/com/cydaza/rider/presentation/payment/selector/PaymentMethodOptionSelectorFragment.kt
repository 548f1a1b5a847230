/*
 * Lists the payment-method options a rider can add. Rows come from a BaseAdapter built with
 * PaymentMethodOptionsAdapterFactory and the base fragment's interaction listener. The presenter
 * is cast from injectedPresenter in onAttach, and setupViews attaches the adapter to the
 * RecyclerView. The presenter fills the list with loading placeholders or real options, and each
 * call replaces all rows. It also picks one of two toolbar styles: a back arrow, or a skip action.
 */
package com.cydaza.rider.presentation.payment.selector

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.injector.PresenterInjector
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.payment.selector.adapter.PaymentMethodOptionsAdapterFactory
import com.cydaza.rider.presentation.payment.selector.base.PaymentMethodOptionsBaseFragment
import com.cydaza.rider.presentation.utils.hideView

class PaymentMethodOptionSelectorFragment : PaymentMethodOptionsBaseFragment(),
    PaymentMethodOptionSelectorView {
    @PresenterInjector
    override lateinit var presenter: PaymentMethodOptionSelectorPresenter

    /**
     * Created during construction, which needs the base class's listener to exist already. The
     * same instance shows both placeholders and options.
     */
    private val paymentOptionsAdapter = BaseAdapter(
        PaymentMethodOptionsAdapterFactory(paymentMethodsOptionsInteractionListener)
    )

    override fun showPaymentMethodOptions(
        paymentMethodOptions: List<PaymentMethodOptionsUI>
    ) {
        paymentOptionsAdapter.setItems(paymentMethodOptions)
    }

    override fun showLoading(loadingConfig: List<PaymentMethodOptionsUI>) {
        // Forces the list visible, then shows the loading rows.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        paymentOptionsAdapter.setItems(loadingConfig)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A presenter of another type throws ClassCastException here.
        presenter = injectedPresenter as PaymentMethodOptionSelectorPresenter
    }

    override fun showToolbarWithBack() {
        // Collapsed toolbar in the host activity with a back icon and no bottom action. The menu
        // listener is a no-op.
        activity!!.findViewById<CollapsingLayout>(R.id.toolbarView)!!.run {
            setMenuMode()
            setTitle(R.string.payments_add_method_title)
            setSubtitle(R.string.payments_add_method_subtitle)
            collapse()
            setBottomAction(null)
            setMenuListener {}
            setNavigationIcon(R.drawable.ic_back)
        }
    }

    override fun showToolbarWithSkip() {
        // Collapsed toolbar with no navigation icon and a bottom action labelled with the skip
        // string. Its menu listener calls the activity's onBackPressed, so skipping behaves like
        // going back.
        activity!!.findViewById<CollapsingLayout>(R.id.toolbarView)!!.run {
            setMenuMode()
            setTitle(R.string.payments_add_method_title)
            setSubtitle(R.string.payments_add_method_subtitle)
            collapse()
            setNavigationIcon(null)
            setBottomAction(null, getString(R.string.payments_skip_action))
            setMenuListener {
                activity!!.onBackPressed()
            }
        }
    }

    override fun setupViews() {
        // The base setup runs first, then the adapter is bound to the list.
        super.setupViews()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            adapter = paymentOptionsAdapter
        }
    }
}
