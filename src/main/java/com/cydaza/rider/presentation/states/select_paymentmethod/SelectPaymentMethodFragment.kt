/*
 * Shows a bottom sheet that lists payment methods and passes user actions to an injected
 * presenter, which drives the list back through the view methods. Row taps reach the presenter
 * through the adapter's callback wrapper, and the add button calls onAddPaymentMethodClicked. A
 * confirmed selection marks the row, runs the action given to create, then closes the sheet. The
 * presenter is assigned in onAttach, before the views and adapter are wired.
 */
package com.cydaza.rider.presentation.states.select_paymentmethod

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaza.rider.R
import com.cydaza.rider.extensions.showSnackbar
import com.cydaza.rider.injector.InjectPresenter
import com.cydaza.rider.presentation.base.BottomSheetBaseFragment
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.cydaza.rider.presentation.states.select_paymentmethod.renderer.SelectionCallbackWrapper
import com.cydaza.rider.presentation.utils.invisible
import com.cydaza.rider.presentation.utils.visible
import kotlinx.android.synthetic.main.fragment_payment_selection.*

class SelectPaymentMethodFragment : BottomSheetBaseFragment(), SelectPaymentMethodView {

    @InjectPresenter
    lateinit var presenter: SelectPaymentMethodPresenter
    override val layoutRes = R.layout.fragment_payment_selection
    // The default does nothing, so a fragment built without create runs no action when the payment
    // changes.
    private var paymentChangedAction: () -> Unit = {}
    // Built with the fragment, but the lambda reads presenter only when a row is chosen, so the
    // lateinit field is not touched during construction.
    val adapter =
            SelectPaymentMethodAdapter(SelectionCallbackWrapper { model -> presenter.onPaymentMethodSelected(model) })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = injectedPresenter as SelectPaymentMethodPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addPaymentMethodView.setOnClickListener { presenter.onAddPaymentMethodClicked() }
        paymentMethodList.layoutManager = LinearLayoutManager(context)
        paymentMethodList.adapter = adapter
    }

    override fun loadPaymentMethods(paymentMethods: List<SelectPaymentMethodUI>) {
        addPaymentMethodView.visible()
        adapter.a(paymentMethods)
    }

    override fun showLoading() {
        addPaymentMethodView.invisible()
        // Two placeholder rows while the payment methods load
        adapter.a(listOf(SelectPaymentMethodUI.Loading,
                SelectPaymentMethodUI.Loading))
    }

    override fun showItemLoadingState(paymentMethodId: String) {
        adapter.showItemLoading(paymentMethodId)
    }

    // Order matters: the row is marked selected and the caller's action runs before the sheet is
    // dismissed.
    override fun showNewItemSelectedStateAndLeave(paymentMethodId: String) {
        adapter.showItemSelected(paymentMethodId)
        paymentChangedAction()
        dismiss()
    }

    // If the host is not a JourneyBaseActivity, no message appears, but the sheet still closes.
    override fun errorLoadingPaymentMethod() {
        (activity as? JourneyBaseActivity)?.showErrorMessage(getString(R.string.error_generic_message))
        dismiss()
    }

    // The sheet stays open so another method can be picked after the row's loading state is
    // cleared.
    override fun errorUpdatingPaymentMethod() {
        adapter.hideItemLoading()
        rootView.showSnackbar(R.string.error_generic_message)
    }

    companion object {
        fun create(paymentChangedAction: () -> Unit): SelectPaymentMethodFragment {
            val fragment = SelectPaymentMethodFragment()
            fragment.paymentChangedAction = paymentChangedAction
            return fragment
        }
    }

}
