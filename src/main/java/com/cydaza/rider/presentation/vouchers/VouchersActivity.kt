package com.cydaza.rider.presentation.vouchers

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import vouchersview.LoadingView
import vouchersview.ToolbarAwareView
import vouchersview.VouchersPresenter
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import viewhelpers.prepareParentView
import viewcontracts.VouchersViewContract
import bindingdelegate.ViewBindingDelegate
import vouchersempty.VouchersEmptyView
import tracking.ScreenTracker
import bindings.VouchersBinding
import baseui.BaseActivity
import baseui.PresenterKey
import baseui.PresenterProvider
import mvp.Presenter
import theme.AppTheme
import qualifiers.PresenterQualifier
import uiextensions.hide
import uiextensions.prepareActivity
import uiextensions.show
import javax.inject.Inject
import javax.inject.Provider

class VouchersActivity : BaseActivity(), VouchersViewContract, PresenterProvider, LoadingView,
    ToolbarAwareView, ScreenTracker {

    @Inject @PresenterQualifier
    lateinit var presenter: VouchersPresenter

    @Inject
    override lateinit var presenters: Map<Class<out PresenterKey>,
        @JvmSuppressWildcards Provider<Presenter<*>>>

    override val addButton: BrandButton
        get() = binding.addButton

    override val binding: VouchersBinding by ViewBindingDelegate(VouchersBinding::inflate)

    /**
     * Injection runs before super.onCreate, so base-class setup already finds the lateinit fields
     * assigned. Reading one before injection throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        prepareActivity(this)
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet):
        View? {
        // parent is null for views inflated at the root, so only views with a real parent are
        // prepared.
        parent?.let { prepareParentView(it) }
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
        setupDiscountButtonListener()
    }

    override fun getToolbarView(): CollapsingLayout = binding.toolbarView

    override fun getErrorView(): ComposeView = binding.errorView

    fun setupDiscountButtonListener() {
        binding.discountNotAppliedButton.setOnClickListener { onDiscountButtonClick(it) }
    }

    private fun setupToolbar() {
        getToolbarView().setOnLeftIconListener { navigateBack() }
    }

    private fun onDiscountButtonClick(view: View) {
        presenter.logFreePromotionCode()
    }

    private fun navigateBack() {
        onBackPressed()
    }

    /**
     * setContent replaces any earlier composition. Calling this again with new flags redraws the
     * empty view with them.
     */
    override fun showEmptyView(hasLoyaltyDiscount: Boolean, showInvitationsEntryPoint: Boolean) {
        binding.emptyView.setContent {
            renderEmptyView(hasLoyaltyDiscount, showInvitationsEntryPoint)
        }
        binding.emptyView.show()
    }

    override fun hideEmptyView() {
        binding.emptyView.hide()
    }

    @Composable
    private fun renderEmptyView(hasLoyaltyDiscount: Boolean, showInvitationsEntryPoint: Boolean) {
        AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
            renderEmptyContent(hasLoyaltyDiscount, showInvitationsEntryPoint)
        }
    }

    @Composable
    private fun renderEmptyContent(hasLoyaltyDiscount: Boolean, showInvitationsEntryPoint: Boolean) {
        // The two lambdas have the same type, in this order: loyalty-giftcard click, then plain
        // giftcard click. Swapping them still compiles, so keep the order aligned with
        // VouchersEmptyView's parameters.
        VouchersEmptyView(
            Modifier
                .fillMaxHeight()
                .padding(bottom = 16.dp),
            hasLoyaltyDiscount,
            { presenter.onGetLoyaltyGiftcardClick() },
            { presenter.onGetGiftcardClick() },
            showInvitationsEntryPoint,
        )
    }

    override fun showDiscountButton() {
        binding.discountNotAppliedButton.show()
    }

    override fun hideDiscountButton() {
        binding.discountNotAppliedButton.hide()
    }

    override fun showDivider() {
        binding.divider.show()
    }

    override fun hideDivider() {
        binding.divider.hide()
    }

    override fun hideLoading() {
        binding.addButton.setLoading(false)
    }

    /**
     * Loading appears as the add button's loading state, not as a separate view.
     */
    override fun showLoading() {
        binding.addButton.setLoading(true)
    }
}
