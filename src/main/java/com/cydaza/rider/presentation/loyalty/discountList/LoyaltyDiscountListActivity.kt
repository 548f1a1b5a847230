/*
 * Hosts the loyalty discount list screen in Compose. The activity gets its view model through an
 * injected RiderViewModelFactory, collects the view model's state flow as Compose state, and
 * passes click handlers down to LoyaltyDiscountListScreen. The list reloads each time the activity
 * resumes.
 */
package com.cydaza.rider.presentation.loyalty.discountList

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject
import loyaltydiscount.LoyaltyDiscountState
import app.loyalty.discounts.LoyaltyDiscountListScreen
import app.loyalty.discounts.LoyaltyDiscountListViewModel
import theme3.AppTheme
import base.BaseActivity
import app.viewmodel.RiderViewModelFactory

class LoyaltyDiscountListActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * The delegate is lazy, so viewModelFactory only has to be set by the time the view model is
     * first read in setContent or onResume.
     */
    private val viewModel: LoyaltyDiscountListViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Runs before super.onCreate and setupContent, so it comes before anything reads the view
        // model.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    override fun onResume() {
        super.onResume()
        // Reuses the retry handler to reload the list on every resume, so returning from another
        // screen shows fresh data.
        viewModel.onRetryClick()
    }

    private fun setupContent() {
        setContent {
            ActivityContent()
        }
    }

    @Composable
    private fun ActivityContent() {
        // Shows Loading until the flow emits, and collects only while the lifecycle is at least
        // started.
        val discountListState = viewModel.stateFlow.collectAsStateWithLifecycle(LoyaltyDiscountState.Loading)

        AppTheme(
            isDarkTheme = booleanResource(R.bool.dark_theme_enabled)
        ) {
            DiscountListContent(discountListState)
        }
    }

    @Composable
    private fun DiscountListContent(state: State<LoyaltyDiscountState>) {
        // Back simply finishes the activity.
        LoyaltyDiscountListScreen(
            state = state.value,
            onDiscountClick = viewModel::onDiscountClick,
            onRetryClick = viewModel::onRetryClick,
            onBackClick = ::finish,
        )
    }
}
