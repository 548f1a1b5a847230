/*
 * Runs the drop-off screen: a map fragment that pairs a rating view with a Compose DropOffScreen
 * and serves as the RatingView that a RatingPresenter drives. Rating view input (option, confirm,
 * dismiss, tag edits) goes to the presenter. Presenter results come back through the show methods,
 * which either set the rating view directly or replace uiState, which DropOffScreen reads.
 * onQuaneVanChanged turns each journey update into map markers plus payment and price-change
 * state. Several paths wait for the next layout pass before calling updateState and collapse(0),
 * so slider stops are built from measured heights.
 */
package app.journey.ratings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntSize
import androidx.core.view.updatePadding
import advertisement2.AdvertisementState
import app.lifecycle.PresenterField
import banner2.anchoredBanner
import ui.map.BaseMapFragment
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.productdetail.toBreakdownUI
import app.productdetail.toDisplayItem
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentDropoffBinding
import com.cydaza.rider.presentation.rating.RatingProcessView.RatingState
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import app.dialogs.VerticalBottomSheetDialog
import dropoff.screen.DropOffScreen
import dropoff.screen.DropOffState
import java.io.IOException
import java.io.StringReader
import app.quanevan.QuaneVan
import kotlinx.collections.immutable.toImmutableList
import app.map.overlay.MarkerType
import app.oob.DropOffStateOob
import paymentmethod.PaymentMethodPriceState
import app.rating.pricebreakdown.PriceBreakdownData
import app.rating.pricebreakdown.PriceBreakdownDialog
import ratingfeedback.RatingDropdownElement
import ratingfeedback.ReasonOptionItem
import rating.RatingEventListener
import rating.RatingItemSelectionListener
import app.ui.base.FallbackResult
import app.slideup.SliderStop
import app.sliderbanner.BannerExpandState
import app.sliderbanner.BannerViewContent
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.taglist.TagModel
import theme.CydazaTheme
import ui.toolbar.ToolbarHolder
import app.imageloader.TextWrapper
import app.imageloader.asResource
import app.imageloader.asUrl
import app.imageloader.resolveDrawable
import app.imageloader.statusBarHeight
import app.util.isNotNull
import app.util.isNotNullOrBlank
import viewbinding.FragmentViewBindingProperty
import app.ui.utils.runOnNextLayoutChange
import app.ui.utils.runOnNextGlobalLayout as runWhenLaidOut

class DropOffFragment : BaseMapFragment(), RatingView {

    private val layoutResId = R.layout.fragment_dropoff
    /**
     * The layout is bound through FragmentDropoffBinding::bind. Callbacks that run on a later
     * layout pass check view before they reach it.
     */
    private val binding: FragmentDropoffBinding by FragmentViewBindingProperty(this, FragmentDropoffBinding::bind)

    /**
     * Set in onAttach by casting injectPresenter(). Any other presenter type throws
     * ClassCastException there, before the listeners in onViewCreated can call it.
     */
    @PresenterField
    override lateinit var presenter: RatingPresenter

    /**
     * The hosting context must implement ToolbarHolder, or the cast in onAttach throws.
     */
    private lateinit var toolbarDelegate: ToolbarHolder

    /**
     * Markers are listed end first, then start; the same list goes to both the stop markers and
     * the route markers.
     */
    private val initialSteps = listOf(MarkerType.JOURNEY_END, MarkerType.JOURNEY_START)
    /**
     * Evaluated during construction by calling getMarkers, which returns initialSteps. This works
     * only because initialSteps is declared above; declared below, it would still be null here.
     */
    private val steps = getMarkers()
    /**
     * This is the configuration returned by toolbarConfiguration. showLoading separately pushes a
     * configuration with no left button straight to the toolbar.
     */
    private val toolbarConfig = ToolbarConfig(ToolbarConfig.LeftButtonType.FLOATING_CROSS, isTouchable = false)

    /**
     * Compose state read by DropOffScreen. Every assignment replaces it with a copy, so only the
     * fields named in that copy change and the screen recomposes.
     */
    private var uiState by mutableStateOf(DropOffState())

    override val layoutId get() = layoutResId

    override fun onExpanded() {
        super.onExpanded()
        setupBackButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = injectPresenter() as RatingPresenter
        toolbarDelegate = context as ToolbarHolder
    }

    override fun onStop() {
        super.onStop()
        hideActivityView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet starts collapsed. The stops getter uses this state to choose the container
        // height as the expanded stop.
        binding.ratingView.setViewState(RatingState.COLLAPSED)
        binding.ratingView.setRatingListener(object : RatingEventListener {
            // Skipping is not handled here; the presenter hears of it through isExpandable
            // instead.
            override fun onSkip() {}
            override fun onOptionSelected(option: RatingScore) = presenter.onRatingOptionSelected(option)
            // Sends the current score and only those selected items that are ReasonOptionItem;
            // items of any other type are dropped.
            override fun onConfirm() = presenter.confirmRating(
                ratingOptionValue = binding.ratingView.currentSelected,
                selectedReasons = binding.ratingView.getSelectedItems().filterIsInstance<ReasonOptionItem>()
            )

            override fun onDismiss() = presenter.openComment()
        })
        // The price is not shown in the rating view; it is rendered by DropOffScreen from
        // paymentMethodPriceState.
        binding.ratingView.setPriceVisibility(visible = false)
        binding.ratingView.setRatingTagListener(object : RatingItemSelectionListener {
            override fun onItemSelected(item: RatingDropdownElement) {
                presenter.editFeedback(item)
            }
        })
        setupComposedViews()
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun isExpandable(): Boolean {
        // Has a side effect. Every query reports a skipped rating to the presenter and then always
        // allows expansion, so repeated queries report it again.
        presenter.onSkipRating()
        return true
    }

    override fun getMarkers(): List<MarkerType> = initialSteps

    override fun getRouteMarkers(): List<MarkerType> = steps

    override fun setLoading(loading: Boolean) {
        binding.ratingView.setSubmitButtonLoading(loading)
    }

    override fun showContent(content: BannerViewContent) {
        // Converts the banner content to its anchored form and passes it to the showContent
        // overload that takes that type.
        showContent(content.anchoredBanner())
    }

    override fun showMessage3(text: String) {
        binding.ratingView.setButtonCommentText(text)
    }

    /**
     * Does nothing unless the activity is an AppCompatActivity. Otherwise it waits until the
     * activity is resumed and shows the dialog on the UI thread, tagged with the dialog's class
     * name.
     */
    override fun showPriceBreakdown(breakdownData: PriceBreakdownData) {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.whenResumed {
                appCompatActivity.runOnUiThread {
                    PriceBreakdownDialog.newInstance(breakdownData)
                        .show(appCompatActivity.supportFragmentManager, PriceBreakdownDialog::class.java.name)
                }
            }
        }
    }

    override fun showTitle(title: String, subtitle: String) {
        binding.ratingView.setTitles(title, subtitle)
    }

    override fun showTags(tagList: List<TagModel>) {
        binding.ratingView.setSelectedItems(tagList)
    }

    override fun showSuccess() {
        // Clears only the payment and price block; the advertisement and the breakdown data stay
        // as they were.
        uiState = uiState.copy(paymentMethodPriceState = null)
    }

    override fun showLoading() {
        // The container is stretched to fill its parent and the rating view is expanded. The
        // slider collapse waits for the next layout change, so stops then returns sliderMaxHeight
        // with HIDDEN rather than the container height.
        binding.dropoffContainer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.ratingView.setViewState(RatingState.EXPANDED)
        binding.ratingView.runOnNextLayoutChange {
            collapseSheetAfterAnimation()
        }
        configureToolbar()
        applyBackground()
        // Top padding is applied because the container now fills the parent and would otherwise
        // sit under the status bar.
        applyPadding()
    }

    override fun onQuaneVanChanged(quaneVan: QuaneVan) {
        super.onQuaneVanChanged(quaneVan)
        // Any marker selection only asks the presenter to show the map loader; the selection
        // result is ignored.
        renderMarkers(getMarkers(), quaneVan) { forwardSelection(it) }

        // Reads the drop-off data from the state's extra payload; unreadable payloads are ignored
        val dropoffOob = quaneVan.stateOob?.let { stateOob ->
            val gson = Gson()
            try {
                // Converts stateOob of any shape into DropOffStateOob by writing it to JSON and
                // reading it back. Only IllegalArgumentException, IOException and JsonSyntaxException
                // become null, and a null result leaves the price-change fields below null.
                gson.getAdapter(TypeToken.get(DropOffStateOob::class.java))
                    .read(JsonReader(StringReader(gson.toJson(stateOob))))
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: IOException) {
                null
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        // priceLinkTitle is priceLink only when breakdownList has at least one item. For example,
        // an empty or null list gives null even if priceLink is set.
        uiState = uiState.copy(
            paymentMethodPriceState = PaymentMethodPriceState(
                paymentMethodTitle = quaneVan.legacyStatePaymentMethod?.title,
                paymentMethodIconUrl = quaneVan.legacyStatePaymentMethod?.iconUrl,
                priceTitle = getString(R.string.journey_state_total_price),
                priceFormatted = quaneVan.price?.priceFormatted,
                priceDescription = dropoffOob?.priceChangeOob?.changeReason,
                priceLinkTitle = dropoffOob?.priceChangeOob?.breakdownList
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { dropoffOob?.priceChangeOob?.priceLink }
            ),
            priceBreakdownData = dropoffOob?.let {
                PriceBreakdownData(
                    priceBreakdownTitle = it.priceChangeOob?.breakdownTitle,
                    priceBreakdownList = it.priceChangeOob?.breakdownList?.map { item ->
                        item.toDomain().toBreakdownUI().toDisplayItem()
                    }?.toImmutableList()
                )
            }
        )
    }

    /**
     * Runs body only after the view's next global layout and only if a view is still present at
     * that point. If there is no view when post is called, body never runs.
     */
    override fun post(body: () -> Unit) {
        view?.runWhenLaidOut {
            if (view.isNotNull()) {
                limitHeight()
                body()
            }
        }
    }

    /**
     * Shows the block driver dialog to allow blocking a specific driver
     */
    override fun showBlockDriverDialog(
        driverPhotoUrl: String?,
        onDismiss: () -> Unit,
        onBlockDriver: () -> Unit,
    ) {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.whenResumed {
                appCompatActivity.runOnUiThread {
                    // A non-blank driver photo URL is shown rounded. Otherwise the local drawable
                    // is shown unrounded, and the same drawable serves as the placeholder. The
                    // destructive action calls onBlockDriver; the tertiary action calls onDismiss.
                    VerticalBottomSheetDialog.create(
                        configuration = BottomSheetDialogConfiguration(
                            title = getString(R.string.block_driver_match_title),
                            description = getString(R.string.block_driver_match_description),
                            image = if (driverPhotoUrl.isNotNullOrBlank()) driverPhotoUrl.asUrl() else
                                R.drawable.ic_driver_blocking_match.asResource(),
                            roundedImage = driverPhotoUrl.isNotNullOrBlank(),
                            placeHolder = R.drawable.ic_driver_blocking_match,
                            actions = listOf(
                                BottomSheetDynamicOptionItem(
                                    text = getString(R.string.block_driver_match_button_block),
                                    style = ActionStyle.DESTRUCTIVE,
                                    onClicked = { onBlockDriver() }
                                )
                            ),
                            extraAction = BottomSheetDynamicOptionItem(
                                text = getString(R.string.block_driver_match_button_skip),
                                onClicked = { onDismiss() },
                                style = ActionStyle.TERTIARY
                            )
                        )
                    ).show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    /**
     * Always returns one stop. For example, a collapsed rating view with a container height of 600
     * gives (600, EXPANDED); an expanded one gives (sliderMaxHeight, HIDDEN); with no view the
     * result is (0, HIDDEN).
     */
    override val stops: List<SliderStop> get() {
        val (height, state) = view?.run {
            if (binding.ratingView.currentState == RatingState.COLLAPSED) {
                binding.dropoffContainer.height to BannerExpandState.EXPANDED
            } else {
                sliderMaxHeight to BannerExpandState.HIDDEN
            }
        } ?: (0 to BannerExpandState.HIDDEN)
        return listOf(SliderStop(height, state))
    }

    override val toolbarConfiguration: ToolbarConfig get() = toolbarConfig

    override fun showBanner(@StringRes message: Int, type: SnackbarType) {
        // Without a view the message is dropped.
        view?.let { SnackbarHost.show(it, SnackbarMessage(TextWrapper(message), type)) }
    }

    override fun showAdvertisement(advertisement: AdvertisementState?) {
        // The layout callback is registered before uiState changes, so the layout caused by the
        // new advertisement triggers the stop recalculation. If sliderListener or its container is
        // null, only the state changes.
        sliderListener?.sliderContainer?.runOnNextLayoutChange {
            if (view != null) {
                updateState()
                sliderListener?.collapse(0)
            }
        }
        uiState = uiState.copy(advertisement = advertisement)
    }

    override fun dismiss() {
        // Same sequence as showAdvertisement, but it removes the advertisement.
        sliderListener?.sliderContainer?.runOnNextLayoutChange {
            if (view != null) {
                updateState()
                sliderListener?.collapse(0)
            }
        }
        uiState = uiState.copy(advertisement = null)
    }

    private fun collapseSheetAfterAnimation() {
        // Recomputes the stops before collapsing, so collapse(0) works on the current measured
        // heights.
        updateState()
        sliderListener?.collapse(0)
    }

    // Keeps the fragment view from growing beyond the slider's maximum height
    private fun limitHeight() {
        // Requires a view, which post checks first. It only ever shrinks the view: a height of
        // 1200 with a maximum of 900 sets the layout height to 900, while 800 is left as it is.
        if (view!!.height > sliderMaxHeight) {
            val params = view?.layoutParams
            params?.height = sliderMaxHeight
            view?.layoutParams = params
        }
    }

    override fun showEmptyState() {
        // Counterpart of hideActivityView in onStop.
        showActivityView()
    }

    private val sliderMaxHeight: Int
        get() {
            return maxHeight
        }

    private fun setupComposedViews() {
        binding.composeView.setContent {
            // Dark mode follows a boolean resource, not the system setting.
            CydazaTheme(isThemeDark = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // DropOffScreen reads uiState. Advertisement and price-link clicks go to the
                // presenter, and size changes of the composed content go to composeHeightChanged.
                DropOffScreen(
                    dropOffViewState = uiState,
                    onAdvertisementClicked = presenter::handleAdBanner,
                    onPriceLinkClicked = presenter::showBreakdown,
                    onHeightChanged = ::composeHeightChanged
                )
            }
        }
    }

    private fun configureToolbar() {
        toolbarDelegate.toolbar.setToolbarConfiguration(
            ToolbarConfig(
                leftConfig = ToolbarConfig.LeftButtonType.NONE,
                isTouchable = false
            )
        )
    }

    private fun applyBackground() {
        // The drawable is resolved from a color resource and replaces the container's
        // map-transparent background, set after the container is made full screen.
        binding.dropoffContainer.background = requireContext().resolveDrawable(R.color.default_background_base)
    }

    private fun applyPadding() {
        binding.dropoffContainer.updatePadding(top = binding.dropoffContainer.statusBarHeight())
    }

    private fun forwardSelection(result: FallbackResult) {
        presenter.showMapLoader()
    }

    /**
     * The new size is ignored. Each change waits for the container's next layout, then recomputes
     * the stops and collapses the slider.
     */
    fun composeHeightChanged(size: IntSize) {
        binding.dropoffContainer.runOnNextLayoutChange { collapseSheetAfterLayout() }
    }

    private fun collapseSheetAfterLayout() {
        updateState()
        sliderListener?.collapse(0)
    }
}
