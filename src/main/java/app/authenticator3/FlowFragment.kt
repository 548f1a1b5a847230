/*
 * Hosts the GPay confirmation screen and passes its events to
 * AuthenticatorGPayConfirmationPresenter. newInstance stores the flow's string value in the
 * arguments. onAttach looks up the presenter, and onCreate hands it the flow. onPostViewCreated
 * fills the title and subtitle with the GPay name and links the primary button to confirmation.
 * Back presses go to the presenter and are reported as handled.
 */
package app.authenticator3

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import app.binding.FragmentAuthenticatorGpayConfirmationBinding
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.StatefulView
import app.ui.utils.applySystemBarsPadding
import app.ui.utils.setOneShotClickListener
import com.cydaza.rider.R
import viewbinding.FragmentViewBindingProperty

class FlowFragment : BaseFragment2(), StatefulView {
    @LayoutRes
    override fun getLayoutResId() = R.layout.fragment_authenticator_gpay_confirmation
    val binding by FragmentViewBindingProperty(this, FragmentAuthenticatorGpayConfirmationBinding::bind)

    @PresenterField
    lateinit var presenter: AuthenticatorGPayConfirmationPresenter

    override fun onPostViewCreated() {
        super.onPostViewCreated()

        // Text is filled only while a context is present, and both strings take the GPay name as
        // their format argument.
        context?.let {
            val gpayString = it.getString(R.string.gpay_name)
            binding.title.text = it.getString(R.string.native_payment_method_new_registration_title, gpayString)
            binding.subtitle.text = it.getString(R.string.native_payment_method_new_registration_subtitle, gpayString)
        }

        binding.primaryButton.setOneShotClickListener {
            presenter.onConfirmed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // In the fragment lifecycle onAttach runs before onCreate, so this lateinit field is set
        // before onCreate calls setFlow on it.
        presenter = findPresenter() as AuthenticatorGPayConfirmationPresenter
    }

    override fun onBackPressed(): Boolean {
        presenter.navigateBack()
        // Returning true marks the back press as consumed, so the presenter's navigation is the
        // only response.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, null is passed, and the presenter then logs null as the
        // flow.
        presenter.setFlow(arguments?.getString(ARG_FLOW))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applySystemBarsPadding()
        super.onViewCreated(view, savedInstanceState)
    }

    companion object FlowFragmentFactory {
        private const val ARG_FLOW = "flow"

        fun newInstance(flow: AuthFlow): FlowFragment {
            return FlowFragment()
                .apply {
                    arguments = bundleOf(
                        ARG_FLOW to flow.value,
                    )
                }
        }
    }
}
