/*
 * Screen for typing a voucher code: the fragment sends the code field's text and its two buttons'
 * taps to VouchersAddPresenter, and carries out the presenter's display calls through
 * VouchersAddView. It borrows the collapsing header and the brand button from the hosting context.
 * Those are captured in onAttach, which runs before onPostViewCreated uses them to set up the
 * header and hide the brand button.
 */
package vouchers.add

import android.content.Context
import android.os.Bundle
import android.view.View
import app.imageloader.disable
import app.imageloader.enable
import app.imageloader.hide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.utils.UpdateTrigger
import app.ui.utils.setThrottledClickListener
import collapsinglayout.CollapsingLayoutDelegate
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentVouchersAddBinding
import com.cydaza.rider.presentation.utils.hideIme
import com.cydaza.rider.presentation.utils.hideSoftInput
import viewbinding.FragmentViewBindingProperty
import vouchers.BrandButtonProvider
import vouchers.VouchersView

class VouchersAddFragment : BaseFragment2(), VouchersAddView {

    override fun getLayoutResId(): Int = R.layout.fragment_vouchers_add

    val binding: FragmentVouchersAddBinding by FragmentViewBindingProperty(this, FragmentVouchersAddBinding::bind)

    private lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate
    private lateinit var voucherViewsDelegate: BrandButtonProvider

    @PresenterField
    lateinit var presenter: VouchersAddPresenter

    /**
     * The hosting context must implement both CollapsingLayoutDelegate and BrandButtonProvider;
     * otherwise these casts throw ClassCastException as soon as the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as VouchersAddPresenter
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
        voucherViewsDelegate = context as BrandButtonProvider
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.codeInput.editText.hideSoftInput()
    }

    override fun onBackPressed(): Boolean {
        // Dismisses the keyboard before the default back handling runs, so it does not stay open
        // over the previous screen.
        activity?.hideIme()
        return super.onBackPressed()
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        configureCollapsingLayout()
        voucherViewsDelegate.brandButton.hide()
        (activity as? VouchersView)?.showError()
        // The field's text is read at tap time, so the presenter submits exactly what is shown,
        // and the throttled listener limits repeated taps.
        binding.addCodeButton.setThrottledClickListener {
            presenter.submitCode(binding.codeInput.text.toString())
        }
        binding.helpWithVoucherButton.setThrottledClickListener {
            presenter.onHelpRequested()
        }
        // Each change reported by the field goes to onCodeChanged, which clears the error and
        // enables or disables the add button.
        binding.codeInput.addTextInputListener(UpdateTrigger.ALWAYS) {
            presenter.onCodeChanged(it)
        }
    }

    private fun configureCollapsingLayout() {
        // Disables dragging and collapses the shared header, then gives it this screen's title and
        // subtitle.
        collapsingLayoutDelegate.collapsingLayout.apply {
            disableDrag()
            collapse()
            setTitle(R.string.view_vouchers_add_title)
            setSubtitle(R.string.view_vouchers_subtitle)
        }
    }

    override fun clearError() {
        binding.codeInput.hideError()

    }

    override fun showError(error: String) {
        binding.codeInput.showError(error)
    }

    override fun hideAddCodeButton() {
        // This and showAddCodeButton leave the button alone while a redeem is loading, so a text
        // change cannot alter it mid-request.
        if (!binding.addCodeButton.isLoading) {
            binding.addCodeButton.disable()
        }
    }

    override fun showAddCodeButton() {
        if (!binding.addCodeButton.isLoading) {
            binding.addCodeButton.enable()
        }
    }

    override fun showHelpButton() {
        binding.helpWithVoucherButton.hide()
    }

    override fun hideHelpButton() {
        binding.helpWithVoucherButton.show()
    }

    override fun showLoading() {
        binding.addCodeButton.setLoading(true)
    }

    override fun hideLoading() {
        binding.addCodeButton.setLoading(false)
    }

    override fun hideKeyboard() {
        activity?.hideIme()
    }

    override fun setCode(code: String) {
        binding.codeInput.setText(code)
    }
}
