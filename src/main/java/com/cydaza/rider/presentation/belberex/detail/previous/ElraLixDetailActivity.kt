/*
 * Shows a detail screen built with Compose and driven by ElraLixDetailViewModel: injection runs
 * first in onCreate, then the screen is set up, a view is tracked and one-shot effects are
 * collected. The screen renders the view model's stateFlow and sends each user action to a view
 * model method. Effects from eventFlow become bottom sheet dialogs, shown only once the activity
 * is resumed. Rating sheets attached to the activity report back through RatingListener, and an OK
 * result for request code 22 sends the view model back after the next resume.
 */
package com.cydaza.rider.presentation.belberex.detail.previous

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.design.modifiers.safeDrawingVerticalPadding
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.enableEdgeToEdgeLight
import app.lifecycle.doOnActivityResume
import app.presentation.base.BasePresenter2
import app.elralix.compose.ElraLixDetailScreen
import app.ui.base.BaseActivity2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.RiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.utils.whenResumed
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import rating2.RatingBottomSheetFragment
import rating2.RatingListener
import theme3.CydazaTheme

class ElraLixDetailActivity :
    BaseActivity2(),
    PresenterProvider,
    RiderViewModelFactoryOwner,
    RatingListener {

    @Inject override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>
    @Inject override lateinit var riderViewModelFactory: RiderViewModelFactory
    /**
     * This is the factory the viewModel delegate uses; its getter is exposed to Java under the
     * name injectedViewModelFactory.
     */
    @get:JvmName("injectedViewModelFactory") @Inject lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Created lazily on first access, so it depends on viewModelFactory being injected before
     * setupViews or trackViewed first touch it.
     */
    private val viewModel: ElraLixDetailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any viewModel access, or the
        // lateinit factory fields are still unset.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupViews()
        // Runs on every onCreate, including when the activity is recreated.
        viewModel.trackViewed()
        collectEffects()
    }

    /**
     * Also runs for fragments restored after recreation, so a restored rating sheet gets this
     * activity as its listener again.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is RatingBottomSheetFragment) {
            fragment.setRatingListener(this)
        }
    }

    override fun onRatingDone() {
        viewModel.consumePendingRating()
    }

    /**
     * The qualified super call picks PresenterProvider's implementation, which looks the class up
     * in presenters.
     */
    @Suppress("DEPRECATION")
    override fun getPresenterFor(c: Class<out StatefulView>) =
        super<PresenterProvider>.getPresenterFor(c)

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results get no handling beyond the superclass call.
        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                // onActivityResult runs before onResume, so goBack waits until the activity is
                // resumed again.
                doOnActivityResume {
                    viewModel.goBack()
                }
            }
        }
    }

    private fun collectEffects() {
        // Collection lasts as long as lifecycleScope and keeps going while the activity is
        // stopped, which is why both dialog helpers wait for the resumed state.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { effect ->
                when (effect) {
                    is ElraLixEffect.ShowPriceInfoAlert -> showInfoAlert(effect.title, effect.message)
                    is ElraLixEffect.ShowDownloadReceiptError -> showReceiptErrorDialog()
                }
            }
        }
    }

    private fun showInfoAlert(
        title: String,
        message: String
    ) {
        val actions = listOf(BottomSheetDynamicOptionItem(text = getString(R.string.surge_info_understood)))
        val configuration = BottomSheetDialogConfiguration(
            title,
            message,
            null,
            actions = actions
        )
        // Waiting for the resumed state avoids committing a dialog fragment after the state is
        // saved, which the fragment manager would reject.
        whenResumed {
            runOnUiThread {
                VerticalBottomSheetDialog.factory
                    .create(
                        configuration = configuration
                    ).show(
                        supportFragmentManager,
                        VerticalBottomSheetDialog::class.java.name
                    )
            }
        }
    }

    private fun showReceiptErrorDialog() {
        whenResumed {
            runOnUiThread {
                val title = getString(R.string.previous_journeys_download_receipt_error_title)
                val description = getString(R.string.previous_journeys_download_receipt_error_message)
                val buttonOk = getString(R.string.previous_journeys_download_receipt_error_button_ok)
                // A single tertiary-styled button, the only action the dialog offers.
                val actions = listOf(BottomSheetDynamicOptionItem(text = buttonOk, style = ActionStyle.TERTIARY))
                VerticalBottomSheetDialog.factory
                    .create(
                        configuration = BottomSheetDialogConfiguration(
                            title,
                            description,
                            null,
                            dialogCancellable = true,
                            actions = actions
                        )
                    ).show(
                        supportFragmentManager,
                        VerticalBottomSheetDialog::class.java.name
                    )
            }
        }
    }

    private fun setupViews() {
        enableEdgeToEdgeLight()
        setContent {
            CydazaTheme(
                darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)
            ) {
                // Collects only while the lifecycle is at least STARTED, and recomposes the screen
                // on each new state.
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                ElraLixDetailScreen(
                    modifier = Modifier.safeDrawingVerticalPadding(),
                    state = state,
                    onBackClick = ::finish,
                    onMapClick = viewModel::showJourneyRoute,
                    onRateClick = viewModel::openReceiptPage,
                    onPriceClick = viewModel::showError,
                    onDownloadClick = viewModel::onReceiptRequested,
                    onReportProblem = viewModel::openSupport,
                    onAddWorkProfileClick = viewModel::onItemTap,
                    onLanmeRoClick = viewModel::trackDetailTap,
                    onRetry = viewModel::onRetry
                )
            }
        }
    }
}
