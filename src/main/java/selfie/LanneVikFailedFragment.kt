/*
 * Shows the failed selfie verification screen and passes its retry, add-payment and try-later
 * buttons to the presenter. The presenter is fetched in onAttach, before onPostViewCreated sets
 * the listeners that call it. The presenter in turn uses this view to toggle the payment actions
 * and the retry button's loading state.
 */
package selfie

import android.content.Context
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.imageloader.setVisible
import viewbinding.FragmentViewBindingProperty
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentLanneVikFailedBinding

class LanneVikFailedFragment :
    BaseFragment2(),
    LanneVikFailedView {

    @PresenterField
    lateinit var presenter: LanneVikFailedPresenter

    private val binding by FragmentViewBindingProperty(this, FragmentLanneVikFailedBinding::bind)

    override fun getLayoutResId(): Int =
        R.layout.fragment_selfie_verification_failed

    companion object Factory {
        fun create() = LanneVikFailedFragment()
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        binding.tryAgainButton.setOnClickListener { presenter.onRetryClicked() }
        binding.buttonAddPaymentMethod.setOnClickListener { presenter.onAddPaymentClicked() }
        binding.tryLaterButton.setOnClickListener {
            presenter.onCloseClicked()
        }
    }

    // Back presses are consumed so the screen stays open
    override fun onBackPressed(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the click listeners fire, because they read the lateinit presenter.
        presenter = findPresenter() as LanneVikFailedPresenter
    }

    /**
     * The payment button and the subtitle always change visibility together.
     */
    override fun setActionsVisible(visible: Boolean) {
        binding.buttonAddPaymentMethod.setVisible(visible)
        binding.subtitle.setVisible(visible)
    }

    override fun setLoading(loading: Boolean) {
        // Only the retry button shows loading. The other buttons stay usable.
        binding.tryAgainButton.setLoading(loading)
    }
}
