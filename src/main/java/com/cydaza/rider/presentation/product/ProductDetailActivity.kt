/*
 * Hosts the product detail Compose screen and connects it to ProductDetailViewModel. onCreate sets
 * the content, then either loads the product on a fresh start or resets the loading flag on
 * recreation. The Compose tree renders the view model's state and turns its one-shot actions into
 * finishing the activity or showing a bottom-sheet price info dialog. Screen callbacks go straight
 * to view model methods, and closing goes through the overridden finish so the slide-out
 * transition applies.
 */
package com.cydaza.rider.presentation.product

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity2
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.utils.overrideTransition
import com.cydaza.rider.presentation.utils.whenResumed
import app.dialogs.VerticalBottomSheetDialog
import edgetoedge.enableEdgeToEdgeLight
import app.design.modifiers.safeDrawingVerticalPadding
import mvi.collectEvents
import app.pricebreakdown.PriceBreakDrownItemDetail
import app.product.detail.ProductDetailScreen
import theme.AppTheme
import app.viewmodel.RiderViewModelFactory
import javax.inject.Inject

class ProductDetailActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Resolved lazily on first access through viewModelFactory, which is lateinit, so any access
     * before the factory is set throws.
     */
    private val viewModel: ProductDetailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Runs before super.onCreate and setupContent, where viewModel and therefore
        // viewModelFactory are first read.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
        // This runs only on a fresh creation; a recreated activity keeps the surviving view model's
        // state. If no view state is available, the view model emits CloseDetail and the screen
        // finishes.
        if (savedInstanceState == null) {
            viewModel.loadProduct()
        }
        if (savedInstanceState != null) {
            // The retained view model keeps its loaded state, so only the loading flag is reset.
            viewModel.clearTransientState()
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        viewModel.clearTransientState()
    }

    private fun setupContent() {
        setContent {
            AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // collectAsStateWithLifecycle collects only while the activity is at least
                // started, and each new state recomposes the screen.
                val stateFlow by viewModel.stateFlow.collectAsStateWithLifecycle()
                collectEvents(viewModel.eventFlow) { event ->
                    when (event) {
                        is ProductDetailAction.CloseDetail -> finish()

                        is ProductDetailAction.OpenPriceDetailDialog -> showSurgeInfo(event.detail)
                    }
                }
                val modifier = Modifier.safeDrawingVerticalPadding()
                ProductDetailScreen(
                    modifier = modifier,
                    state = stateFlow,
                    onCloseClicked = ::finish,
                    onPriceIconClick = viewModel::onPriceIconClick,
                    onOnboardingButtonClick = viewModel::onOnboardingButtonClick,
                )
            }
        }
    }

    /**
     * Builds a bottom sheet from the detail's title and message with a single acknowledgment
     * button, and shows it through whenResumed on the UI thread, tagged in the fragment manager
     * with the dialog class name.
     */
    fun showSurgeInfo(
        detail: PriceBreakDrownItemDetail,
    ) {
        with(detail) {
            val surgeTippyActions = listOf(
                BottomSheetDynamicOptionItem(
                    text = getString(R.string.surge_info_understood),
                ),
            )
            val configuration = BottomSheetDialogConfiguration(
                title,
                message,
                null,
                actions = surgeTippyActions,
            )
            whenResumed(
                action = {
                    runOnUiThread {
                        VerticalBottomSheetDialog.factory(configuration).show(
                            supportFragmentManager,
                            VerticalBottomSheetDialog::class.java.name,
                        )
                    }
                },
            )
        }
    }

    /**
     * Calls overrideTransition after super.finish with no_animation and pop_slide_out_vertical.
     */
    override fun finish() {
        super.finish()
        overrideTransition(
            R.anim.no_animation,
            R.anim.pop_slide_out_vertical
        )
    }
}
