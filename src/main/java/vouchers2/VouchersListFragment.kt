/*
 * Shows the voucher list and switches between loading, error, list and empty displays, some in its
 * own layout binding and some in compose views owned by the host activity. onAttach casts the
 * context to the collapsing-layout, brand-button and compose-host interfaces, so the activity must
 * implement all three before any view method runs. Assigning state runs showLoading for
 * ShortLivedState or showError for IdleState, then applyState, which asks the host for help unless
 * the state is long-lived. discountsState is Compose state, so assigning it in showDiscounts
 * recomposes the list content.
 */
package vouchers2

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.widget.NestedScrollView
import app.compose.ComposeHost
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.UiState2
import app.vouchers.DiscountListView as DiscountListContent
import collapsing.CollapsingLayoutDelegate
import app.collections.immutable.persistentListOf
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentVouchersListBinding
import loyalty4.LoyaltyAction
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme4.CydazaTheme
import ui.error.GenericErrorFullScreen
import app.imageloader.TextWrapper
import app.imageloader.hide
import app.imageloader.show
import viewbinding.FragmentViewBindingProperty
import vouchers.BrandButtonProvider
import vouchers.VouchersView

class VouchersListFragment : BaseFragment2(), VouchersListView {

    override fun getLayoutResId(): Int = R.layout.fragment_vouchers_list

    val binding by FragmentViewBindingProperty(this, FragmentVouchersListBinding::bind)

    @PresenterField
    lateinit var presenter: VouchersListPresenter

    lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate
    lateinit var voucherViewsDelegate: BrandButtonProvider
    lateinit var errorViewDelegate: ComposeHost

    /**
     * Starts as an empty list with LoyaltyAction.None; the list composition reads it, so each new
     * assignment redraws the list.
     */
    var discountsState by mutableStateOf(DiscountsState(persistentListOf(), LoyaltyAction.None))

    override var state: UiState2 = UiState2.PendingState()
        set(value) {
            field = value
            // Only ShortLivedState and IdleState change visibility here; every other state skips
            // to applyState.
            when (value) {
                is UiState2.ShortLivedState -> showLoading()
                is UiState2.IdleState -> showError()
                else -> Unit
            }
            // Runs for every state, after any view switch above.
            applyState(value)
        }

    // True when the first child is taller than the visible area of the scroll view.
    private fun NestedScrollView.isScrollable(): Boolean {
        // With no child there is nothing taller than the viewport, so it reports false.
        if (childCount == 0) return false
        val outMeasure = height
        // Height is 0 before layout, which also gives false; a 800 px viewport holding a 1200 px
        // child gives true.
        return outMeasure > 0 && outMeasure < getChildAt(0).height
    }

    /**
     * Posted from showDiscounts so the heights it compares are measured; the keyboard is hidden
     * only when the list overflows.
     */
    private fun onContainerLaidOut() {
        if (binding.voucherListComposeContainer.isScrollable()) {
            navigationHost?.hideKeyboard()
        }
    }

    /**
     * Null while detached or when the activity is not a VouchersView, and every host call is then
     * skipped.
     */
    val navigationHost: VouchersView?
        get() = activity as? VouchersView

    private fun showError() {
        navigationHost?.showVouchers()
        binding.loadingView.hide()
        binding.voucherListComposeContent.hide()
        // The brand button is hidden for error and loading but shown for content and empty states.
        voucherViewsDelegate.brandButton.hide()
        errorViewDelegate.getComposeView().show()
    }

    private fun showLoading() {
        navigationHost?.showVouchers()
        errorViewDelegate.getComposeView().hide()
        binding.voucherListComposeContent.hide()
        voucherViewsDelegate.brandButton.hide()
        binding.loadingView.show()
    }

    /**
     * Requires onAttach to have set the delegates, since it reads all three of them here.
     */
    override fun onPostViewCreated() {
        super.onPostViewCreated()
        with (collapsingLayoutDelegate.collapsingLayout) {
            enableDrag()
            collapse()
            setTitle(R.string.vouchers_header_title)
            setSubtitle(R.string.view_vouchers_subtitle)
        }
        setupComposedViews()
        voucherViewsDelegate.brandButton.show()
        // The button closes the screen through the presenter.
        voucherViewsDelegate.brandButton.setOnClickListener(::onCloseClicked)
    }

    private fun setupComposedViews() {
        errorViewDelegate.getComposeView().setContent {
            CydazaTheme(
                darkTheme = resources.getBoolean(R.bool.dark_theme_enabled),
            ) {
                // remember keeps one retry reference across recompositions of the error screen.
                val onError = remember { presenter::retry }
                GenericErrorFullScreen(
                    onAction = onError,
                    subtitle = stringResource(id = R.string.generic_error_retry_message),
                    actionText = stringResource(id = R.string.generic_error_retry_button)
                )
            }
        }
        binding.voucherListComposeContent.apply {
            // Disposes this composition when the view tree's lifecycle is destroyed rather than on
            // detach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Recreated whenever the alliances target changes.
                val onAlliancesClicked = remember(discountsState.alliancesNavTarget) {
                    { onAlliancesClicked() }
                }
                CydazaTheme(
                    darkTheme = resources.getBoolean(R.bool.dark_theme_enabled),
                ) {
                    // Both the list and its empty-state click come from the current
                    // discountsState.
                    DiscountListContent(
                        discountsState = discountsState,
                        onEmptyListClick = onAlliancesClicked
                    )
                }
            }
        }

        // The loading view is a centered progress spinner filling the container.
        binding.loadingView.setContent {
            CydazaTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    /**
     * Only hides the keyboard; the presenter calls it after an empty state whose target is active.
     */
    override fun goBack() {
        navigationHost?.hideKeyboard()
    }

    private fun onAlliancesClicked() {
        // Reads the target from the latest discountsState at click time.
        presenter.navigateToAlliances(discountsState.alliancesNavTarget)
    }

    private fun onCloseClicked(v: View) {
        presenter.onCloseRequested()
    }

    override fun showAddSuccess() {
        val message = SnackbarMessage(
            TextWrapper(R.string.view_vouchers_add_success),
            SnackbarType.SUCCESS
        )
        // The success snackbar is anchored to the fragment's root view.
        SnackbarHost.show(binding.root, message)
    }

    override fun showDiscounts(discountsState: DiscountsState) {
        navigationHost?.showVouchers()
        binding.loadingView.hide()
        errorViewDelegate.getComposeView().hide()
        // Set before the list is shown, so the visible composition uses the new discounts.
        this.discountsState = discountsState
        binding.voucherListComposeContent.show()
        voucherViewsDelegate.brandButton.show()
        binding.voucherListComposeContainer.show()
        // Deferred until after the next layout pass, when the container and its child have
        // heights.
        binding.voucherListComposeContainer.post(::onContainerLaidOut)
    }

    override fun showContent() {
        // The host shows promotions once discounts are displayed.
        navigationHost?.showPromotions()
    }

    fun applyState(state: UiState2) {
        // For example IdleState or ShortLivedState trigger showHelp, while LongLivedState leaves
        // the host as is.
        if (state !is UiState2.LongLivedState) {
            navigationHost?.showHelp()
        }
    }

    override fun hideProgress() {
        navigationHost?.showVouchers()
        // Reapplies the current state so the host's help display matches it again.
        applyState(state)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the presenter found is of a different type.
        presenter = findPresenter() as VouchersListPresenter
        // Each of these casts throws if the activity lacks that interface.
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
        voucherViewsDelegate = context as BrandButtonProvider
        errorViewDelegate = context as ComposeHost
    }

    /**
     * Hides the fragment's loading, error and list views but keeps the brand button, then the host
     * shows its error and navigates to the alliance target.
     */
    override fun showEmptyState(alliancesTarget: LoyaltyAction) {
        binding.loadingView.hide()
        errorViewDelegate.getComposeView().hide()
        binding.voucherListComposeContent.hide()
        voucherViewsDelegate.brandButton.show()
        navigationHost?.apply {
            showError()
            navigateToAlliance(alliancesTarget)
        }
    }

}
