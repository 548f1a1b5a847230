/*
 * Hosts the payment options screen: a RecyclerView list and a Compose error view, with exactly one
 * shown at a time on the presenter's request. Row clicks, the error view's retry action and
 * successful activity results are all forwarded to the abstract presenter that subclasses supply.
 * Setup runs in onPostViewCreated, where the list and the error content are configured.
 * onViewCreated then signals readiness through onViewReady.
 */
package payment.selector.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.doOnActivityResume
import app.payments.methods.PaymentMethodOptionHolder.PaymentMethodOptionListener
import app.presentation.base.BaseFragment2
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentPaymentOptionsBinding
import loyalty4.LoyaltyAction
import payment.selector.PaymentMethodOptionUiModel
import theme4.CydazaTheme
import ui.error.GenericErrorFullScreen
import app.imageloader.hide
import app.imageloader.show
import viewbinding.FragmentViewBindingProperty

abstract class PaymentMethodOptionsBaseFragment : BaseFragment2(),
    PaymentMethodOptionsView {

    /**
     * Read each time a click, retry or activity result arrives, so subclasses must have it ready
     * before the view can be used.
     */
    abstract val presenter: PaymentMethodOptionsPresenter<*>

    private val layoutId = R.layout.fragment_payment_options
    override fun getLayoutResId(): Int =
        layoutId

    val binding: FragmentPaymentOptionsBinding by FragmentViewBindingProperty(this, FragmentPaymentOptionsBinding::bind)

    /**
     * Passed to option rows. Both callbacks forward straight to the presenter, which decides any
     * navigation.
     */
    val optionsListener = object : PaymentMethodOptionListener {
        override fun onPaymentMethodOptionClicked(paymentMethodOption: PaymentMethodOptionUiModel) {
            presenter.onPaymentMethodOptionSelected(paymentMethodOption)
        }

        override fun onAllianceNavTargetClicked(alliancesNavTarget: LoyaltyAction) {
            presenter.onAlliancesNavTargetSelected(alliancesNavTarget)
        }
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        setupRecyclerView()
        setupComposedViews()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            // The qualified this is needed because inside run the receiver is the RecyclerView,
            // not the fragment.
            layoutManager = LinearLayoutManager(this@PaymentMethodOptionsBaseFragment.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    private fun setupComposedViews() {
        binding.errorView.setContent {
            // The dark theme flag comes from a boolean resource, so it follows resource qualifiers
            // rather than a runtime setting.
            CydazaTheme(isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                composeErrorView()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    /**
     * Shows the list and hides the error view; showErrorView does the reverse.
     */
    override fun showOptionsList() {
        binding.errorView.hide()
        binding.recyclerView.show()
    }

    override fun showErrorView() {
        binding.errorView.show()
        binding.recyclerView.hide()
    }

    @Composable
    fun composeErrorView() {
        // Retry is bound as a reference to the presenter's method, so pressing it reloads the
        // options and switches back to the list.
        GenericErrorFullScreen(
            subtitle = stringResource(R.string.generic_error_retry_message),
            actionText = stringResource(R.string.generic_error_retry_button),
            onAction = presenter::onErrorViewRetryPressed
        )
    }

    /**
     * Only RESULT_OK results for the two request codes below are handled. Cancelled results and
     * any other codes fall through to the superclass alone.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // AS WALLET FLOW
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            // onActivityResult is delivered before the activity resumes, so the presenter call is
            // deferred until it does.
            requireActivity().doOnActivityResume {
                onFirstActivityResultOk()
            }
            // Ends handling once the first request code has matched.
            return
        }

        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            requireActivity().doOnActivityResume {
                onSecondActivityResultOk()
            }
        }
    }

    /**
     * Reached after the second request succeeds; it lets the presenter finish the flow according
     * to the entry point.
     */
    private fun onSecondActivityResultOk() = presenter.onAddPaymentMethodRequested()

    private fun onFirstActivityResultOk() = presenter.onIxdeNiaCompleted()
}
