/*
 * A map-backed screen where the rider confirms stopping a vehicle. The presenter is injected on
 * attach and drives the screen by calling the view methods for the journey, hints, loading and
 * dialogs, and user taps go back to it through presenter callbacks. Header state and the ad banner
 * are held in Compose state fields, so reassigning uiState or advertisement recomposes the two
 * ComposeViews built in setupViews. The finish button, hint list and tip text are changed directly
 * through the binding. After some layout changes the slider is collapsed with collapse(0).
 */
package app.analytics.journey4

import app.analytics.journey4.AssetStopConfirmationPresenter as MibeNixStopConfirmationPresenter
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle.PresenterField
import app.binding.FragmentMibeNixStopConfirmationBinding
import app.binding.RendererMovoAdviceBinding
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.VerticalBottomSheetDialog
import app.assets.display.FragmentDialogs
import app.imageloader.enable
import app.assets.display.toMapItems
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import app.imageloader.hide
import app.imageloader.load
import app.imageloader.show
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.ui.base.RideType
import app.ui.utils.runOnNextGlobalLayout
import app.ui.utils.runOnNextLayoutChange
import advertisement2.AdvertisementBanner
import advertisement2.AdvertisementBannerUIData
import welnetec.MibeNixJourneyUi
import com.cydaza.movo.domain.configuration.AssetHint
import com.cydaza.rider.R
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.slideup.SliderContainer
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme3.CydazaTheme
import ui.asstate.headerView as ASStateHeaderView
import ui.asstate.ActionStateHeaderState
import ui.asstate.TrunkTootAction
import ui.map.BaseMapFragment
import viewbinding.FragmentViewBindingProperty

class MibeNixStopConfirmationFragment : BaseMapFragment(), AssetStopConfirmationView {

    private val bindingDelegate = FragmentViewBindingProperty(this, FragmentMibeNixStopConfirmationBinding::bind)
    val binding by bindingDelegate

    override val layoutId: Int = R.layout.fragment_asset_sharing_stop_confirmation
    override val sliderConfig = SliderContainer.HandlerState(isVisible = false, cornerRadius = 12f)
    override val toolbarConfiguration = ToolbarConfig(ToolbarConfig.LeftButtonType.NONE, false)

    /**
     * Assigned in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    @PresenterField
    override lateinit var presenter: MibeNixStopConfirmationPresenter

    /**
     * The header composable reads this Compose state, and every assignment recomposes it. Each
     * setter uses copy(), so only the named field changes: setLoading(true) changes actionLoading
     * and leaves actionEnabled and actionStyle as they were.
     */
    private var uiState by mutableStateOf(ActionStateHeaderState())

    /**
     * While this is null, the ad ComposeView composes nothing.
     */
    private var advertisement: AdvertisementBannerUIData? by mutableStateOf(null)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the injected presenter is of any other type.
        presenter = injectPresenter() as MibeNixStopConfirmationPresenter
    }

    override fun onRouteReady() {
        super.onRouteReady()
        // Defers the slider update until the next global layout pass. If the fragment has no view,
        // view is null and nothing is scheduled.
        view?.runOnNextGlobalLayout(::updateSlider)
    }

    override fun setLoading(isLoading: Boolean) {
        uiState = uiState.copy(actionLoading = isLoading)
    }

    /**
     * Shows the loading state and blocks the header action while stopping. hideStopping undoes
     * these same two steps and restores the MibeNix help type.
     */
    override fun showStopping() {
        binding.finishButton.setLoading(true)
        uiState = uiState.copy(actionEnabled = false)
        configureHelpContact(RideType.None)
    }

    override fun renderJourney(mibeNixJourneyUI: MibeNixJourneyUi) {
        showJourney(mibeNixJourneyUI)
        // Markers are drawn first, and then the camera is centred on the asset's own location.
        showMapPoint(MapPoint(mibeNixJourneyUI.asset.asset.loc))
    }

    override fun showAssetHeader(image: String, title: String, subtitle: String, actionText: String) {
        with(FragmentDialogs) { showInfoDialog(image, title, subtitle, actionText) }
    }

    override fun enableActions() {
        uiState = uiState.copy(actionEnabled = true)
        // Enables both the Compose header action and the classic finish button, which are two
        // separate controls.
        binding.finishButton.enable()
    }

    override fun hideStopping() {
        uiState = uiState.copy(actionEnabled = true)
        binding.finishButton.setLoading(false)
        configureHelpContact(RideType.MibeNix)
    }

    override fun isExpandable(): Boolean {
        // Reports the button's loading flag to the presenter each time expansion is queried.
        // Expansion is refused while loading, so after showStopping this returns false until
        // hideStopping runs.
        presenter.onViewLoadingChanged(binding.finishButton.isLoading)
        return !binding.finishButton.isLoading
    }

    override fun showTip(tip: TextWrapper) {
        // resolve receives the fragment's context, which is null when the fragment is detached.
        binding.parkDescription.text = tip.resolve(context)
        binding.outOfOperationHint.show()
    }

    override fun hideOutOfZoneTip() {
        // Hides the same container that showTip shows.
        binding.outOfOperationHint.hide()
    }

    override fun showPrelockedHint(assetHint: AssetHint) {
        // Each call inflates a new row with no parent and appends it, so repeated calls add up
        // rows until showContent clears the list.
        val hintView = RendererMovoAdviceBinding.inflate(LayoutInflater.from(requireActivity())).apply {
            titleView.text = assetHint.title
            descriptionView.text = assetHint.subtitle
            adviseImage.load(assetHint.iconUrl)
        }

        binding.hintList.addView(hintView.root)
    }

    override fun showContent() {
        binding.hintList.removeAllViews()
        // Runs the same update-and-collapse sequence as updateSlider, but waits for the cleared
        // hint list's next layout change.
        binding.hintList.runOnNextLayoutChange {
            updateState()
            sliderListener?.collapse(0)
        }
    }

    override fun setupViews() {
        super.setupViews()
        // The finish button closes the trunk, and the continue button only asks the presenter to
        // refresh the state.
        binding.finishButton.setOnClickListener { presenter.onCloseTrunk() }
        binding.continueButton.setOnClickListener { presenter.refreshViewState() }

        binding.stateHeader.setContent {
            CydazaTheme(isDark = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // The header text is applied only to the copy passed in at composition, so the
                // stored uiState keeps its own headerText.
                val text = getString(R.string.movo_stop_confirmation_title)
                ASStateHeaderView(
                    onClick = presenter::onOpenTrunkRequested,
                    headerState = uiState.copy(headerText = text),
                )
            }
        }

        binding.adComposeView.setContent {
            CydazaTheme(isDark = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // Kotlin cannot smart-cast a delegated property, so the null check is followed by
                // !! below.
                if (advertisement != null) {
                    AdvertisementBanner(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                        data = advertisement!!,
                        onClick = presenter::handleBanner
                    )
                }
            }
        }
    }

    override fun showPopup(
        title: TextWrapper,
        description: TextWrapper,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    ) {
        // When the fragment has no context, nothing is built or shown.
        context?.let { context ->
            val configuration = BottomSheetDialogConfiguration(
                title = title.resolve(context),
                description = description.resolve(context),
                image = ImageSource.ResourceSource(R.drawable.il_movo_out_of_the_zone),
                actions = listOf(
                    BottomSheetDynamicOptionItem(
                        text = getString(R.string.movo_out_of_zone_popup_confirm_button_title),
                        onClicked = { onPositive() }
                    ),
                    BottomSheetDynamicOptionItem(
                        text = getString(R.string.movo_out_of_zone_popup_cancel_button_title),
                        onClicked = { onNegative() }
                    )
                )
            )
            // A non-AppCompat activity shows nothing. Otherwise showing the dialog is wrapped in
            // whenResumed and posted with runOnUiThread, tagged with the dialog class name.
            val appCompatActivity = activity as? AppCompatActivity
            appCompatActivity?.whenResumed {
                appCompatActivity.runOnUiThread {
                    VerticalBottomSheetDialog.create(configuration)
                        .show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun showOutOfZoneOptions(
        icon: Int,
        onPositive: () -> Unit,
        moreInfoResId: Int,
        onMoreInfo: () -> Unit
    ) {
        // The more-info action comes first and the positive action second. The strings are read
        // with getString, which needs the fragment to be attached.
        val configuration = BottomSheetDialogConfiguration(
            title = getString(R.string.as_out_of_zone_title),
            description = getString(R.string.as_out_of_zone_description),
            image = ImageSource.ResourceSource(icon),
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = getString(moreInfoResId),
                    onClicked = { onMoreInfo() }
                ),
                BottomSheetDynamicOptionItem(
                    text = getString(R.string.movo_finish_out_of_zone_not_allowed_popup_button_title),
                    onClicked = { onPositive() }
                )
            )
        )
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.whenResumed {
            appCompatActivity.runOnUiThread {
                VerticalBottomSheetDialog.create(configuration)
                    .show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
            }
        }
    }

    override fun showConfirmDialog(onPositive: () -> Unit) {
        // A helmet reminder with a single action and no negative option.
        val configuration = BottomSheetDialogConfiguration(
            title = getString(R.string.movo_helmet_reminder_title),
            description = getString(R.string.movo_helmet_reminder_body),
            image = ImageSource.ResourceSource(R.drawable.ic_helmet_trunk),
            actions = listOf(BottomSheetDynamicOptionItem(
                    text = getString(R.string.movo_helmet_reminder_button),
                    onClicked = { onPositive() }
            ))
        )
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.whenResumed {
            appCompatActivity.runOnUiThread {
                VerticalBottomSheetDialog.create(configuration)
                    .show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
            }
        }
    }

    override fun showRetry() {
        // The error snackbar is anchored to the state header view.
        SnackbarHost.show(
            anchorView = binding.stateHeader,
            snackbarMessage = SnackbarMessage(
                message = TextWrapper(R.string.movo_action_error_title),
                snackbarType = SnackbarType.ERROR
            )
        )
    }

    override fun showVehicleType(isVisible: Boolean) {
        // true selects the TRUNK action style and false selects NONE, and the rest of the header
        // state is kept.
        uiState = uiState.copy(
            actionStyle = if (isVisible) TrunkTootAction.TRUNK else TrunkTootAction.NONE
        )
    }

    private fun showMapPoint(mapPoint: MapPoint) {
        // Centres at ZoomLevel.DEFAULT whatever the current zoom is.
        runOnMap { map ->
            map.centerMapCameraAtPoint(mapPoint, ZoomLevel.DEFAULT, true)
        }
    }

    // Collapses the slider once the state container has been laid out again.
    private fun updateSlider() {
        binding.stateContainer.runOnNextLayoutChange {
            updateState()
            sliderListener?.collapse(0)
        }
    }

    private fun showJourney(journeyUI: MibeNixJourneyUi) {
        // Uses an empty completion callback, and the call is skipped when mapView is null.
        mapView?.drawMarkers(journeyUI.toMapItems()) {}
    }

    override fun showAdBanner(advertisement: AdvertisementBannerUIData?) {
        // The collapse is scheduled before the banner state changes. It runs on the state
        // container's next layout change, not at once.
        updateSlider()
        this.advertisement = advertisement
    }
}
