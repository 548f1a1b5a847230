/*
 * Shows the rider's outstanding debt amount above a list of payment items, and hands every user
 * action to the presenter, which drives the screen back through the PaymentDebtView callbacks.
 * onAttach must run first: it sets the presenter and the host's collapsing toolbar delegate, and
 * both are used later by onPostViewCreated and the view callbacks. Callbacks switch between the
 * error view, the list and the in-flight overlay, which shows uploading, error and success
 * results.
 */
package app.payment.debt

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.presentation.base.BaseFragment2
import collapsing.CollapsingLayoutDelegate
import com.cydaza.rider.R
import com.cydaza.rider.domain.payment.PaymentDebtInfo
import com.cydaza.rider.presentation.payment.method.ResultConfig
import databinding.FragmentPaymentDebtBinding
import app.ui.widgets.DividerItemDecoration as DrawableDividerDecoration
import ui.error.GenericErrorFullScreen
import app.lifecycle.PresenterField
import app.lifecycle.doOnActivityResume
import payments.ui.PaymentItemsAdapter
import payments.ui.PaymentListener
import app.ui.base.RendererListAdapter
import theme.AppTheme
import app.imageloader.hide
import app.imageloader.show
import viewbinding.FragmentViewBindingDelegate as FragmentBindingDelegate
import app.payment.debt.PaymentMethodItem as PaymentDebtItem

class PaymentDebtFragment : BaseFragment2(), PaymentDebtView {

    private val layoutResId = R.layout.fragment_payment_debt

    @PresenterField
    lateinit var presenter: PaymentDebtPresenter

    private val bindingDelegate = FragmentBindingDelegate(this, FragmentPaymentDebtBinding::bind)
    val binding: FragmentPaymentDebtBinding by bindingDelegate

    /**
     * The presenter is only read when a click arrives, so building this listener at construction
     * works even though the presenter is assigned later. The add-payment click reloads through
     * retryLoading.
     */
    private val paymentOptionListener: PaymentListener = object : PaymentListener {
        override fun onPaymentMethodOptionSelected(paymentMethodOption: PaymentMethodOption) {
            presenter.onPaymentMethodOptionClicked(paymentMethodOption)
        }

        override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
            presenter.onPaymentMethodSelected(paymentMethod)
        }

        override fun onAddPaymentClicked() {
            presenter.retryLoading()
        }
    }
    /**
     * Every show* callback below replaces this adapter's whole item list with setItems.
     */
    private val adapter = RendererListAdapter<PaymentDebtItem>(PaymentItemsAdapter(paymentOptionListener))

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    /**
     * The collapsing layout is set up first, so setupCollapsingLayout depends on onAttach having
     * assigned collapsingLayoutDelegate.
     */
    override fun onPostViewCreated() {
        super.onPostViewCreated()
        setupCollapsingLayout()
        setupComposedViews()
        setupRecyclerView()
        binding.recyclerView.adapter = adapter
    }

    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        // The !! throws if the divider drawable cannot be resolved.
        ContextCompat.getDrawable(
            binding.recyclerView.context,
            R.drawable.item_decorator
        )!!.let { dividerDrawable ->
            binding.recyclerView.addItemDecoration(
                DrawableDividerDecoration(dividerDrawable)
            )
        }
    }

    private fun setupComposedViews() {
        // The presenter::retryLoading reference is taken when the composition runs, after onAttach
        // has set the presenter.
        binding.errorView.setContent {
            val isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)
            AppTheme(darkTheme = isDarkTheme) {
                GenericErrorFullScreen(
                    modifier = Modifier.testTag("payment_debt_error_view"),
                    subtitle = stringResource(R.string.generic_error_retry_message),
                    actionText = stringResource(R.string.generic_error_retry_button),
                    onAction = presenter::retryLoading
                )
            }
        }
    }

    private fun setupCollapsingLayout() {
        // Collapses the toolbar, then sets a fixed title, an empty subtitle, no menu, a close icon
        // and no dragging.
        val collapsingLayout = collapsingLayoutDelegate.collapsingLayout
        collapsingLayout.collapse()
        with(collapsingLayout) {
            setTitle(R.string.pending_payment_screen_title)
            setSubtitle("")
            hideSeparator()
            updateMenu(null)
            disableMenuItem()
            setNavigationIcon(R.drawable.ic_close_big)
            disableDrag()
        }
    }

    /**
     * Both casts throw ClassCastException if the found presenter or the host context has a
     * different type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as PaymentDebtPresenter
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
    }

    /**
     * Returning true consumes the back press; the presenter's navigateAfterPay decides where to
     * go.
     */
    override fun onBackPressed(): Boolean {
        presenter.navigateAfterPay()
        return true
    }

    /**
     * Shows the retry error screen in place of the list.
     */
    override fun hideLoading() {
        binding.errorView.show()
        binding.recyclerView.hide()
    }

    override fun showLoaded() {
        binding.errorView.hide()
        binding.recyclerView.show()
    }

    override fun showDebt(debtInfo: PaymentDebtInfo) {
        binding.debtAmount.text = debtInfo.formattedText
        binding.debtDescription.text = getString(R.string.pending_payment_screen_description)
    }

    /**
     * Loading is shown as placeholder items in the same list, so the list must be visible.
     */
    override fun showLoading(loadingConfig: List<PaymentDebtItem>) {
        binding.recyclerView.show()
        adapter.setItems(loadingConfig)
    }

    override fun showUserPaymentMethods(paymentMethods: List<PaymentDebtItem>) {
        adapter.setItems(paymentMethods)
    }

    override fun showPaymentMethodOptions(paymentMethodOptions: List<PaymentDebtItem>) {
        adapter.setItems(paymentMethodOptions)
    }

    override fun showProcessing(processConfig: ResultConfig.UploadingConfig) {
        binding.inFlightView.show()
        binding.inFlightView.showUploading(processConfig)
    }

    override fun showError(errorConfig: ResultConfig.ErrorConfig) {
        binding.inFlightView.showError(errorConfig)
    }

    override fun showSuccessState(successConfig: ResultConfig.SuccessConfig) {
        binding.inFlightView.showSuccess(successConfig)
    }

    /**
     * Only the host's collapsing toolbar is hidden here; hideSuccess shows it again.
     */
    override fun hideProcessing() {
        collapsingLayoutDelegate.collapsingLayout.hideCollapsingToolbar()
    }

    /**
     * Hides the in-flight overlay that showProcessing made visible.
     */
    override fun hideContent() {
        binding.inFlightView.hide()
    }

    override fun hideSuccess() {
        collapsingLayoutDelegate.collapsingLayout.showCollapsingToolbar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or with a result other than RESULT_OK, are ignored.
        if (requestCode == REQUEST_CODE_ADD_PAYMENT && resultCode == Activity.RESULT_OK) {
            // Request the debt payment once the activity is back in the foreground
            requireActivity().doOnActivityResume {
                presenter.onPayDebtRequested()
            }
        }
    }

    /**
     * Assigned in onAttach; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

    companion object {
        /**
         * Matched against requestCode in onActivityResult.
         */
        private const val REQUEST_CODE_ADD_PAYMENT = 24
    }
}
