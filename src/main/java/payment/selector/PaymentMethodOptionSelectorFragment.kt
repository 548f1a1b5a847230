/*
 * Renders the payment method option selector, while the presenter decides what to show from the
 * entry point. The presenter picks a toolbar variant and disclaimer state, and this fragment
 * applies them to the collapsing toolbar and constraint group that the hosting activity provides.
 * Option rows and loading placeholder rows go through the same RendererListAdapter, which is
 * attached to the recycler view in onPostViewCreated. onAttach must run before any toolbar or
 * disclaimer call, because those delegates are lateinit fields filled from the context.
 */
package payment.selector

import android.content.Context
import androidx.core.content.ContextCompat
import app.di.modules4.PaymentMethodUiState
import app.imageloader.hide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.payments.methods.PaymentMethodsAdapter
import app.ui.GroupHolder
import app.ui.base.RendererListAdapter
import app.ui.widgets.DividerItemDecoration
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import payment.selector.base.PaymentMethodOptionsBaseFragment
import collapsing.CollapsingLayoutDelegate

class PaymentMethodOptionSelectorFragment : PaymentMethodOptionsBaseFragment(), PaymentMethodOptionSelectorView {

    @PresenterField
    override lateinit var presenter: PaymentMethodOptionSelectorPresenter

    lateinit var collapsingLayoutDelegate: collapsing.CollapsingLayoutDelegate

    lateinit var disclaimerDelegate: app.ui.GroupHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is looked up and cast, so the found presenter must be a
        // PaymentMethodOptionSelectorPresenter or attaching throws.
        presenter = findPresenter() as PaymentMethodOptionSelectorPresenter
        // The hosting activity provides the toolbar and disclaimer delegates.
        collapsingLayoutDelegate = context as collapsing.CollapsingLayoutDelegate
        // The same context must implement both CollapsingLayoutDelegate and GroupHolder, otherwise
        // one of these casts throws ClassCastException.
        disclaimerDelegate = context as app.ui.GroupHolder
    }

    override fun showDeeplinkToolbar() {
        collapsingLayoutDelegate.collapsingLayout.apply {
            collapse()
            setTitle(R.string.payments_add_method_title)
            setSubtitle(R.string.payment_mehtod_options_description)
            showSeparator()
            // The deeplink variant has no navigation icon, so its skip menu item is the visible
            // way out, and it goes through the activity's back press.
            setNavigationIcon(null)
            updateMenu(
                menuIcon = null,
                title = getString(R.string.payments_skip_action)
            )
            setMenuListener { navigateBackAction(this@PaymentMethodOptionSelectorFragment) }
        }
    }

    override fun showSignupToolbar() {
        collapsingLayoutDelegate.collapsingLayout.apply {
            collapse()
            setTitle(R.string.payments_add_method_title)
            setSubtitle(R.string.payment_method_options_description_signup)
            showSeparator()
            updateMenu(null)
            // The signup menu item does nothing when tapped, and the close icon is the only
            // control on the toolbar.
            setMenuListener { noOpSignupAction() }
            setNavigationIcon(R.drawable.ic_close)
        }
    }

    override fun showErrorView() {
        super.showErrorView()
        // An error state never shows the disclaimer, whatever the entry point.
        hideDisclaimer()
    }

    override fun showAddMethodToolbar() {
        collapsingLayoutDelegate.collapsingLayout.apply {
            collapse()
            setTitle(R.string.payments_add_method_title)
            setSubtitle(R.string.payment_mehtod_options_description)
            showSeparator()
            updateMenu(null)
            setMenuListener { noOpAction() }
            setNavigationIcon(R.drawable.ic_back)
        }
    }

    override fun hideDisclaimer() {
        disclaimerDelegate.constraintGroup.hide()
    }

    override fun showDisclaimer() {
        disclaimerDelegate.constraintGroup.show()
    }

    override fun showPaymentMethods(paymentMethodOptions: List<PaymentMethodOptionItem>) {
        // Removing the decoration at index 0 first keeps repeated calls from stacking dividers,
        // assuming the divider is the only decoration.
        if (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        // excludeLast is true whenever the list holds an allies discount banner, which the
        // presenter always puts last, e.g. [option, option, banner].
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.item_decorator)!!,
                false,
                excludeLast = paymentMethodOptions.any { it is PaymentMethodUiState.AlliesDiscountBanner }
            )
        )
        adapter.setItems(paymentMethodOptions)
    }

    /**
     * The recycler is made visible here because loading can come before the options list is shown;
     * the presenter passes two LoadingPlaceholder rows.
     */
    override fun showLoading(loadingConfig: List<PaymentMethodOptionItem>) {
        binding.recyclerView.show()
        adapter.setItems(loadingConfig)
    }

    override fun onBackPressed(): Boolean {
        // The decision belongs to the presenter, which returns true only for the SIGNUP entry
        // point, so other flows fall through to default back handling.
        return presenter.handleBackPress()
    }

    override fun showOptionsList() {
        super.showOptionsList()
        // Showing the list again re-applies the entry-point disclaimer rule, which undoes the hide
        // done in showErrorView.
        presenter.updateDisclaimer()
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        binding.recyclerView.adapter = adapter
    }

    /**
     * Built when the fragment is constructed, using optionsListener from the base fragment; it is
     * bound to the recycler only after the view exists.
     */
    val adapter: RendererListAdapter<PaymentMethodOptionItem> = RendererListAdapter(
        PaymentMethodsAdapter(
            optionsListener
        )
    )

    private fun noOpAction() {
    }

    private fun noOpSignupAction() {
    }

    private fun navigateBackAction(fragment: PaymentMethodOptionSelectorFragment) {
        fragment.activity!!.onBackPressed()
    }
}
