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
import vouchers.VouchersPresenter
import vouchers.VouchersView
import vouchers.BrandButtonProvider
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.utils.hideIme
import insets.applySystemBarsPadding as prepareParentView
import viewbinding.ActivityViewBindingProperty
import app.vouchers.VouchersEmptyView
import app.binding.ActivityVouchersBinding as VouchersBinding
import baseui.BaseActivity
import app.compose.ComposeHost
import app.lifecycle.PresenterField
import app.presentation.base.BasePresenter2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import collapsing.CollapsingLayoutDelegate
import loyalty4.LoyaltyAction
import theme.AppTheme
import extensions.hide
import extensions.enableEdgeToEdgeLight as prepareActivity
import extensions.show
import javax.inject.Inject
import javax.inject.Provider

/**
 * Hosts the vouchers screens (list and add) in its container; the fragments reach it as VouchersView,
 * CollapsingLayoutDelegate, BrandButtonProvider and ComposeHost.
 */
class VouchersActivity : BaseActivity(), VouchersView, PresenterProvider, CollapsingLayoutDelegate,
    BrandButtonProvider, ComposeHost {

    @Inject @PresenterField
    lateinit var presenter: VouchersPresenter

    @Inject
    override lateinit var presenters: @JvmSuppressWildcards Map<Class<out StatefulView>, Provider<BasePresenter2<*>>>

    override val brandButton: BrandButton
        get() = binding.addButton

    override val collapsingLayout: CollapsingLayout
        get() = getToolbarView()

    override val binding: VouchersBinding by ActivityViewBindingProperty(VouchersBinding::inflate)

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

    fun getToolbarView(): CollapsingLayout = binding.toolbarView

    override fun getComposeView(): ComposeView = binding.errorView

    fun setupDiscountButtonListener() {
        binding.discountButton.setOnClickListener { onDiscountButtonClick(it) }
    }

    private fun setupToolbar() {
        getToolbarView().setOnLeftIconListener { navigateBack() }
    }

    private fun onDiscountButtonClick(view: View) {
        presenter.openHelp()
    }

    private fun navigateBack() {
        onBackPressed()
    }

    /**
     * setContent replaces any earlier composition. Calling this again with another action redraws
     * the empty view with its banner.
     */
    fun showEmptyView(alliancesNavTarget: LoyaltyAction) {
        binding.emptyView.setContent {
            renderEmptyView(alliancesNavTarget)
        }
        binding.emptyView.show()
    }

    fun hideEmptyView() {
        binding.emptyView.hide()
    }

    @Composable
    private fun renderEmptyView(alliancesNavTarget: LoyaltyAction) {
        AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
            renderEmptyContent(alliancesNavTarget)
        }
    }

    @Composable
    private fun renderEmptyContent(alliancesNavTarget: LoyaltyAction) {
        // The banner shows only for an active action; tapping it opens that alliance.
        VouchersEmptyView(
            Modifier
                .fillMaxHeight()
                .padding(bottom = 16.dp),
            alliancesNavTarget,
            { presenter.openAlliance(alliancesNavTarget) },
        )
    }

    fun showDiscountButton() {
        binding.discountButton.show()
    }

    fun hideDiscountButton() {
        binding.discountButton.hide()
    }

    fun showDivider() {
        binding.dividerView.show()
    }

    fun hideDivider() {
        binding.dividerView.hide()
    }

    // ==== VouchersView: what the list and add screens ask of their host ==========================

    /**
     * The add screen and the empty list both ask for this: the discount help button and the
     * divider go away.
     */
    override fun showError() {
        hideDiscountButton()
        hideDivider()
    }

    /**
     * The list has nothing to show: the empty view appears with the alliance banner for the target.
     */
    override fun navigateToAlliance(alliancesNavTarget: LoyaltyAction) {
        showEmptyView(alliancesNavTarget)
    }

    override fun hideKeyboard() {
        hideIme()
    }

    /**
     * The list is loading or showing vouchers, so the empty view is hidden.
     */
    override fun showVouchers() {
        hideEmptyView()
    }

    override fun showPromotions() {
        showDivider()
    }

    /**
     * The "discount not applied" button opens help.
     */
    override fun showHelp() {
        showDiscountButton()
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
