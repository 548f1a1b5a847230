/*
 * Shared base for screens that list payment method options. It sets up the layout, a vertical list
 * with dividers, and an error view whose retry action goes to the presenter. Clicks on an option
 * reach the presenter that the subclass supplies, through the protected listener. The presenter is
 * bound once the view has been created. showErrorView replaces the list with the error view.
 */
package com.cydaza.rider.presentation.payment.selector.base

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.itemdecoration.DividerItemDecoration
import com.cydaza.rider.presentation.payment.selector.PaymentMethodOption
import com.cydaza.rider.presentation.payment.selector.adapter.PaymentOptionRenderer
import com.cydaza.rider.presentation.prompt.configuration.UserPromptConfiguration
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import kotlinx.android.synthetic.main.fragment_payment_options.*

abstract class PaymentMethodOptionsBaseFragment : BaseFragment(), PaymentMethodOptionBaseView {

    override val layoutRes: Int = R.layout.fragment_payment_options

    abstract val presenter: PaymentMethodOptionsBasePresenter<*>

    // Subclasses hand this listener to their option renderer. presenter is read only when a click
    // happens, so the subclass's presenter just has to exist by the first click.
    protected val paymentMethodsOptionsInteractionListener: PaymentOptionRenderer.PaymentMethodOptionsInteractionListener = object : PaymentOptionRenderer.PaymentMethodOptionsInteractionListener {
        override fun onPaymentMethodOptionClicked(paymentMethodOption: PaymentMethodOption) {
            presenter.onPaymentMethodOptionSelected(paymentMethodOption)
        }
    }

    private fun setupPaymentMethodList() {
        recyclerView.apply {
            val layoutManager = LinearLayoutManager(this@PaymentMethodOptionsBaseFragment.context)
            this.layoutManager = layoutManager
            setHasFixedSize(true)
        }
        // Turned off so the list does not join nested scrolling with a scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        val itemDecoration = recyclerView.context.run {
            // The !! throws a NullPointerException if the drawable cannot be loaded, and list
            // setup stops there.
            ContextCompat.getDrawable(this, R.drawable.item_decorator)!!
                    .let { DividerItemDecoration(it) }
        }
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun hideErrorView() {
        paymentsErrorView.hide()
    }

    override fun showErrorView() {
        paymentsErrorView.show()
        // Hiding the list here keeps the list and the error view from being visible at the same
        // time.
        recyclerView.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPresenter()
    }

    override fun setupViews() {
        super.setupViews()
        setupPaymentMethodList()
        // The bound reference captures presenter at this point, so the subclass's presenter must
        // already be initialized when setupViews runs.
        paymentsErrorView.setConfiguration(UserPromptConfiguration.createError(onRetryPressed = presenter::onErrorViewRetryPressed))
    }
}
