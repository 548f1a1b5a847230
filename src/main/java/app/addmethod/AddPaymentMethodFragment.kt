/*
 * Shows the add-payment-method progress screen by forwarding the presenter's uploading, success
 * and error configs to an in-flight view. On attach it takes its presenter and the host's
 * collapsing layout. Once the view exists, it resets that layout to a bare expanded header. Back
 * presses are handed to the presenter.
 */
package app.addmethod

import android.content.Context
import android.os.Bundle
import android.view.View
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment
import collapsinglayout.CollapsingLayoutDelegate
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentAddPaymentMethodBinding
import com.cydaza.rider.presentation.payment.method.ResultConfig
import viewbinding.FragmentViewBindingProperty

class AddPaymentMethodFragment : BaseFragment(), PaymentMethodView {

    override fun getLayoutResId() = R.layout.fragment_add_payment_method

    private val binding by FragmentViewBindingProperty(this, FragmentAddPaymentMethodBinding::bind)

    @PresenterField
    lateinit var presenter: AddPaymentMethodPresenter

    private lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as AddPaymentMethodPresenter
        // The host context must implement CollapsingLayoutDelegate, or this cast throws
        // ClassCastException during attach.
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
    }

    /**
     * Returns the presenter's answer: false during upload, and true once it has routed navigation
     * from the error or success state.
     */
    override fun onBackPressed() = presenter.handleBackPress()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetCollapsingLayout()
    }

    private fun resetCollapsingLayout() {
        collapsingLayoutDelegate.collapsingLayout.apply {
            expand()
            setTitle("")
            setSubtitle("")
            updateMenu(null)
            setNavigationIcon(null)
            hideSeparator()
        }
    }

    override fun showUploading(uploadingConfig: ResultConfig.UploadingConfig) {
        // Uploading and success hide the navigation icon, and only the error state restores a back
        // icon.
        collapsingLayoutDelegate.collapsingLayout.setNavigationIcon(null)
        binding.inFlightView.showUploading(uploadingConfig)
    }

    override fun showSuccess(successConfig: ResultConfig.SuccessConfig) {
        collapsingLayoutDelegate.collapsingLayout.setNavigationIcon(null)
        binding.inFlightView.showSuccess(successConfig)
    }


    override fun showError(errorConfig: ResultConfig.ErrorConfig) {
        collapsingLayoutDelegate.collapsingLayout.setNavigationIcon(R.drawable.ic_back)
        binding.inFlightView.showError(errorConfig)
    }
}
