/*
 * Shows the welcome screen and sends each tap to LanneVikWelcomePresenter. The presenter is
 * fetched in onAttach, before any view exists, so it is ready when onViewCreated wires the
 * listeners. The presenter then drives the screen back through setLoading and showDescription,
 * which only change the bound views.
 */
package lannevik

import android.content.Context
import android.os.Bundle
import android.view.View
import app.imageloader.setVisible
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentLanneVikWelcomeBinding
import viewbinding.FragmentViewBindingProperty

class LanneVikWelcomeFragment : BaseFragment2(), LanneVikWelcomeView {

    @PresenterField
    lateinit var presenter: LanneVikWelcomePresenter

    val binding by FragmentViewBindingProperty(this, FragmentLanneVikWelcomeBinding::bind)

    /**
     * The binding delegate binds FragmentLanneVikWelcomeBinding to the view inflated from this
     * layout, so both must describe the same view ids.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_selfie_verification_welcome

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The `as` cast throws if findPresenter returns null or a presenter of another type.
        presenter = findPresenter() as LanneVikWelcomePresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start button goes to onTakeSelfieClicked, the payment-method button to onDismissClicked
        // and the toolbar's left icon to onSkipClicked; the presenter handles tracking and
        // navigation for each.
        binding.startVerificationButton.setOnClickListener { presenter.onTakeSelfieClicked() }
        binding.buttonAddPaymentMethod.setOnClickListener { presenter.onDismissClicked() }
        binding.toolbarView.setOnLeftIconListener { presenter.onSkipClicked() }
    }

    override fun setLoading(loading: Boolean) {
        binding.startVerificationButton.setLoading(loading)
    }

    /**
     * With true the payment-method button is shown with the general text; with false it is hidden
     * and the no-electronic-payment-method text is used.
     */
    override fun showDescription(visible: Boolean) {
        binding.buttonAddPaymentMethod.setVisible(visible)
        val message = if (visible) {
            R.string.selfie_verification_welcome_description
        } else {
            R.string.selfie_verification_welcome_description_no_electronic_pm
        }
        binding.subtitle.setText(message)
    }

    companion object {
        fun create() = LanneVikWelcomeFragment()
    }
}
