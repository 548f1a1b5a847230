/*
 * Hosts the journey screen: a map with slide-up panels over it, plus a toolbar, action buttons, a
 * floating banner and a game view, and turns presenter calls into view changes. Each slider move
 * arrives in onSliderMoved. It records that slider's edge, sets the dimming overlay, and from the
 * result decides how map padding, map translation and the floating controls follow the slider.
 * User events go to journeyBasePresenter, which drives the screen back through the many interface
 * methods here. Two Compose areas read titleState and bannerState, so assigning those fields
 * redraws them. setupSliders, reached from onContentReady, must run before anything reads
 * slideUpCoordinator, including onPause and onDestroy.
 */
package com.cydaza.rider.presentation.states.journeybase

import app.analytics.journey5.ActivityResultLauncherOwner
import app.analytics.journey5.IntentResultLauncher
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import app.map.MapMarkerController
import app.map.cluster2.OnAssetMarkerClickListener
import banner6.BannerStyle
import banner6.FloatingBanner
import app.banner.domain.Banner
import app.ui.base.PresenterProvider
import app.ui.base.RideType
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import app.viewbinding.ActivityViewBindingDelegate
import rt.Callback2 as Callback
import app.map.cluster2.AssetClusterController
import app.map.MarkerManagerProvider
import com.cydaza.movo.domain.regions.ASRegion
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.binding.JourneyBaseBinding as ActivityJourneyBaseBinding
import app.binding.GenericTooltipBinding
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.rider.presentation.customviews.map.CydazaMap
import com.cydaza.rider.presentation.map.SimpleMarkerOverMap
import com.cydaza.rider.presentation.toolbar.Toolbar
import com.cydaza.rider.presentation.toolbar.ToolbarView
import com.cydaza.rider.presentation.utils.clearFragmentState
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.rider.rider_game.view.NorveZoView
import com.cydaza.slideup.SlideUp
import com.cydaza.slideup.SlideUpHost
import com.cydaza.slideup.SliderContainer
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.perf.metrics.AddTrace
import app.observer.FragmentObserver
import gpay.GPayLauncherOwner
import javax.inject.Inject
import javax.inject.Provider
import app.analytics3.EventSink
import app.journey.routing.ActionButtonTooltipParams
import journeyhome.MibeNixView
import app.journey.routing.EntryPointButton
import app.journey.routing.FloatingBannerState
import app.journey.routing.GameScreenView
import app.journey.routing.HeadersHolder
import app.journey.routing.HeadersSource
import app.journey.routing.JourneyHomePresenter
import app.journey.routing.Switchable
import app.journey.routing.ScreenView
import app.journey.routing.ViewProvider
import app.journey.routing.TooltipView
import journeyhome.mapOffsetFor
import journeyhome.maxSliderHeight
import app.ui.overlay.ActionButtonsView
import app.ui.overlay.QuaneVanFragment
import app.lifecycle.PresenterField
import app.lifecycle.doOnActivityResume as doOnResume
import app.di.GpsStatusReceiver
import logging.loggerOf
import app.map.observer.MapObserver
import app.map.observer.MapObserverDispatcher
import app.map.observer.MapObserverRegistry
import app.map.overlay2.AnimationController2 as AnimationController
import app.map.overlay2.AnimationType2 as AnimationType
import app.map.overlay2.MarkerAnimator
import app.map.overlay2.MarkerPresenter
import app.marker2.AssetMarkerUI
import app.presentation.base.BasePresenter
import app.norvezo.NorveZoConfig
import app.presentation.navigation.SliderContainerManager as SlideUpCoordinator
import app.journey.SliderScreen
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import theme.CydazaTheme
import threading.ThreadingStatus
import scheduling.PoolStatus
import app.ui.widgets.Tooltip
import app.ui.widgets.createTooltipWithBinding as createToolTip
import app.ui.utils.applyInsetsListener
import app.ui.utils.runOnNextGlobalLayout
import androidx.core.view.doOnLayout as runWhenLaidOut
import app.ui.utils.setThrottledClickListener
import app.ui.utils.showWithCallbacks
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.RiderViewModelFactoryOwner
import app.imageloader.TextWrapper
import app.imageloader.animateVisibility
import edgetoedge.enableEdgeToEdgeLight
import app.imageloader.hide
import app.imageloader.setImage as loadImage
import app.imageloader.setMargins
import com.cydaza.rider.presentation.utils.setVisible
import app.imageloader.show
import wrappedbutton.AutoExpansionMessageWithAction
import routing.ActionButtonHost
import routing.CreationHost

class JourneyBaseActivity :
    ViewBindingActivity(),
    GameScreenView,
    ScreenView,
    TooltipView,
    PresenterProvider,
    ToolbarView.BubbleListener,
    SlideUpCoordinator.SliderPositionListener,
    Switchable,
    MarkerPresenter,
    Callback,
    MapObserverRegistry,
    MarkerManagerProvider,
    OnAssetMarkerClickListener,
    MibeNixView,
    RiderViewModelFactoryOwner,
    ActivityResultLauncherOwner,
    HeadersHolder,
    GPayLauncherOwner,
    CreationHost,
    ActionButtonHost,
    ViewProvider {

    /**
     * The presenter that user events are forwarded to. onCreate binds
     * journeyBasePresenter::onNorveZoEvent, and a bound reference reads the receiver at once, so
     * this must be set by then or the lateinit access throws.
     */
    @PresenterField
    @Inject
    lateinit var journeyBasePresenter: JourneyHomePresenter

    /**
     * Assigned only in setupSliders. sliderContainer, sliderContent, getSliderController, onPause
     * and onDestroy all read it, so an earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var slideUpCoordinator: SlideUpCoordinator
    /**
     * The last map offset from mapOffsetFor. applySliderTranslation writes it and
     * applyBottomOffsets subtracts it, taking off how far the map itself has already moved.
     */
    private var sliderOffset: Float = 0f

    /**
     * Set by showTooltip and cleared in its dismiss callback, so it is non-null only while a
     * tooltip is up.
     */
    private var tooltip: Tooltip? = null

    /**
     * Added as a map observer in onCreate and removed in onDestroy; its markerManager backs the
     * markerManager property.
     */
    @Inject lateinit var assetsMarkerOwner: MapMarkerController

    /**
     * Bound to the activity lifecycle and the map view in onCreate; onAssetMarkerClick walks its
     * observer list on each asset marker click.
     */
    private val mapObservers = MapObserverDispatcher()

    override val binding: ActivityJourneyBaseBinding by ActivityViewBindingDelegate(ActivityJourneyBaseBinding::inflate)

    /**
     * Injected map from view class to presenter provider, returned unchanged by
     * getPresenterProviders.
     */
    @Inject override lateinit var presenters: @JvmSuppressWildcards Map<Class<out StatefulView>, Provider<BasePresenter<*>>>

    @Inject
    override lateinit var riderViewModelFactory: RiderViewModelFactory

    @Inject
    lateinit var imageAuthenticatorProvider: HeadersSource

    @Inject
    lateinit var activityResultLauncher: IntentResultLauncher

    @Inject
    lateinit var gPayLauncherLifecycleObserver: FragmentObserver

    /**
     * Bound to the looper of the thread that constructs the activity; the !! throws if that thread
     * has none. hideNorveZoGroup drops every callback pending here.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * The last edge height each slider reported through onSliderMoved, one entry per SlideUp and
     * overwritten on each move. It is passed to maxSliderHeight whenever the controls are laid out
     * again.
     */
    private val sliderPositions: MutableMap<SlideUp, Int> = mutableMapOf()
    /**
     * Registered for location provider changes in onCreate and unregistered in onDestroy; the two
     * calls must stay paired.
     */
    private val locationReceiver: GpsStatusReceiver = GpsStatusReceiver()
    /**
     * Built on first access, so binding.simpleMarkerOverMap must be inflated by then; only the
     * Start type has an animator.
     */
    override val animations: AnimationController by lazy {
        AnimationController(
            mapOf(
                AnimationType.Start to MarkerAnimator(binding.simpleMarkerOverMap)
            )
        )
    }
    /**
     * Pixel size read once, on first use; applySliderLayout adds it to the game group's upward
     * shift.
     */
    val bannerHiddenOffset: Int by lazy { resources.getDimensionPixelSize(R.dimen.banner_hidden_offset) }

    /**
     * Given to the presenter in onReturnedToJourney; the activity's own reset() routes here too.
     * reset closes the current slider fragment after the presenter has reset.
     */
    private val journeyListener = object : EventSink {
        override fun reset() {
            journeyBasePresenter.onReset()
            dismissCurrentFragment()
        }

        override fun flush() {
            journeyBasePresenter.onFlush()
        }
    }

    /**
     * A 300 ms fade used by fadeOutMapOverlay. When it ends the overlay is hidden and its alpha
     * set back to 1, so a later resetMapOverlay shows it fully opaque.
     */
    private val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
        duration = 300L
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                binding.mapOverlay?.hide()
                binding.mapOverlay?.alpha = 1f
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        })
    }

    /**
     * Compose state read by topBannerContent; assigning it, as showMessage does, recomposes the
     * wrapped button's message.
     */
    var titleState by mutableStateOf("")
    /**
     * Compose state read by bottomBannerContent. It starts as an empty NONE banner and
     * showFloatingBanner replaces it whole.
     */
    var bannerState by mutableStateOf(
        FloatingBannerState(
            style = BannerStyle.ASSET_SHARING,
            title = "",
            type = Banner.BannerType.NONE
        )
    )

    @AddTrace(enabled = true, name = "JourneyBaseActivityOnCreateTrace")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls run before super.onCreate. The norveZoView listener below reads
        // journeyBasePresenter at once, so the presenter must be set before that line.
        enableEdgeToEdgeLight()
        RiderApplication.getActivityInjector(this)
        super.onCreate(clearFragmentState(savedInstanceState))
        // The map view is created before it is handed to registerMapObserver together with the
        // lifecycle.
        binding.map.onCreateMap(savedInstanceState)
        registerMapObserver(lifecycle, binding.map)
        addObserver(assetsMarkerOwner)
        // The toolbar, floating banner container and category bar each get this activity as their
        // container before their own setup with the saved state.
        toolbar.setContainer(this)
        toolbar.onCreate(savedInstanceState)
        binding.floatingBannerContainer.setContainer(this)
        binding.floatingBannerContainer.onCreate(savedInstanceState)
        binding.categoryBarView.container = this
        binding.categoryBarView.initialize(savedInstanceState)
        binding.categoryBarView.detach() // shows the bar and loads its tabs
        lifecycle.addObserver(norveZoView)
        norveZoView.setEventListener(journeyBasePresenter::onNorveZoEvent)
        binding.floatingButton.button.setThrottledClickListener {
            journeyBasePresenter.onFloatingButtonClicked()
        }
        setupDimmingTouch()
        registerReceiver(locationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        setupComposedViews()
    }

    /**
     * The listener returns true, so the dimming overlay consumes every touch and nothing
     * underneath receives it. Lifting the finger collapses the current slider to stop 0.
     */
    fun setupDimmingTouch() {
        binding.dimmingView.setOnTouchListener { _, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                getSliderController().collapse(0)
            }
            true
        }
    }

    /**
     * Attaches the two Compose trees. Each reads its state field, so later changes to titleState
     * and bannerState redraw them without touching these views again.
     */
    private fun setupComposedViews() {
        binding.myWrappedButton.apply {
            setContent {
                themedTopLayer()
            }
        }

        binding.floatingBanner.apply {
            setContent {
                themedBottomLayer()
            }
        }
    }

    @Composable
    private fun themedTopLayer() {
        // Dark mode comes from the dark_theme_enabled boolean resource, read each time this
        // composes.
        CydazaTheme(isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
            topBannerContent()
        }
    }

    @Composable
    private fun themedBottomLayer() {
        CydazaTheme(isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
            bottomBannerContent()
        }
    }

    @Composable
    private fun topBannerContent() {
        AutoExpansionMessageWithAction(
            onButtonClick = journeyBasePresenter::onWrappedButtonClicked,
            message = titleState
        )
    }

    @Composable
    private fun bottomBannerContent() {
        // Every argument comes from bannerState, so changing the banner is a single assignment of
        // a new FloatingBannerState.
        FloatingBanner(
            style = bannerState.style,
            title = bannerState.title,
            moreInfoText = bannerState.actionText,
            description = bannerState.description,
            iconUrl = bannerState.leftImage,
            iconRes = bannerState.rightImage,
            onClick = bannerState.onClick,
            isLoading = bannerState.actionLoading,
            isPlaceholder = bannerState.placeholder
        )
    }

    /**
     * Called on every onResume, installing the listener again each time. The top system-bar inset
     * becomes the top container's margin and the map's top padding. The bottom inset becomes the
     * root view's bottom padding, with the other paddings kept. applySliderTranslation also sets
     * the map's top padding, so whichever runs later wins.
     */
    fun setupWindowInsets() {
        binding.rootView.applyInsetsListener(WindowInsetsCompat.Type.systemBars()) { insets ->
            binding.topContentContainer.setMargins(topMarginInPx = insets.top)
            binding.map.setTopPadding(insets.top)
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                insets.bottom
            )
        }
    }

    override fun getPresenterProviders(): Map<Class<out StatefulView>, Provider<BasePresenter<*>>> = presenters

    override val norveZoView: NorveZoView get() = binding.norveZoView
    override val toolbar: Toolbar get() = binding.toolbarView
    override fun getTextView(): TextView = binding.mapFloatingBubble
    override val centerPin: ImageView get() = binding.fitButtonContainer.fitMapButton
    override val recenterButton: ImageButton get() = binding.fitButtonContainer.shareLocationButton
    override val marker: SimpleMarkerOverMap get() = binding.simpleMarkerOverMap
    override val map: CydazaMap get() = binding.map
    override val view: View get() = binding.rootView
    override fun getRootView(): View = view
    override val container: View get() = binding.mapBlockingSoftDimOverlay
    /**
     * Follows the current slider, so the id changes when slideUpCoordinator switches sliders.
     */
    override fun getContainerId(): Int = sliderContainer.contentId
    override fun getResultLauncher(): IntentResultLauncher = activityResultLauncher
    override fun getViewModelFactory(): RiderViewModelFactory = riderViewModelFactory
    override val gPayLauncherObserver: FragmentObserver get() = gPayLauncherLifecycleObserver
    override val markerManager: AssetClusterController get() = assetsMarkerOwner.markerManager

    /**
     * False when there is no slider content, since null is not a SliderScreen.
     */
    override fun isReady(): Boolean = sliderContent is SliderScreen
    override fun isShowing(): Boolean = sliderContainer.isExpanded()

    override fun close() {
        super.goBack()
    }

    override fun setStatus(status: PoolStatus) {
        binding.threadingInfo.activeThreadsValue.text = status.activeThreads.toString()
        binding.threadingInfo.poolSizeValue.text = status.poolSize.toString()
        binding.threadingInfo.queueCountValue.text = status.queueTaskSize.toString()
    }

    /**
     * Loading shows the map overlay again at full opacity and cancels any fade in progress.
     */
    override fun showLoading() = resetMapOverlay()

    override fun reset() = journeyListener.reset()

    override fun dismiss() = dismissCurrentFragment()

    /**
     * Listeners and sliders are set up here rather than in onCreate; setupSliders is what assigns
     * slideUpCoordinator.
     */
    override fun onContentReady() {
        binding.toolbarView.setListener(this)
        binding.floatingBannerContainer.setListener(this)
        setupSliders()
    }

    fun registerMapObserver(lifecycle: Lifecycle, mapView: CydazaGoogleMapView) {
        mapObservers.bindLifecycle(lifecycle, mapView)
    }

    val observers: Collection<MapObserver>
        get() = mapObservers.observerList()

    override fun addObserver(observer: MapObserver) {
        mapObservers.addObserver(observer)
    }

    override fun removeObserver(observer: MapObserver) {
        mapObservers.removeObserver(observer)
    }

    override fun showInfoMessage(body: String?) {
        whenResumed { ErrorMessageHandler(this, body).showErrorMessage(it) }
    }

    override fun showRegions(regions: List<ASRegion>) {
        binding.map?.showRegions(regions)
    }

    override fun clearRegions() {
        binding.map?.hideRegions()
    }

    /**
     * The current slider content gets the first chance to consume back. The presenter sees the
     * press only when that content returns false or there is no content. clearBubble takes this
     * same path.
     */
    override fun onBackPressed() {
        if (sliderContent?.handleBackPressed() == true) {
            return
        }
        journeyBasePresenter.onBackPressed()
    }

    /**
     * Both slider containers share the fragment manager and the content frame. The activity
     * becomes the coordinator's listener, so slider moves arrive in onSliderMoved.
     */
    fun setupSliders() {
        val uiContainer = binding.oneSliderContainer
        val otherContainer = binding.otherSliderContainer
        val manager = supportFragmentManager
        val contentFrame = binding.contentContainer
        slideUpCoordinator = SlideUpCoordinator(uiContainer, otherContainer, manager, contentFrame).apply {
            listener = this@JourneyBaseActivity
        }
        // collapseInactiveSliders and onViewReady wait for the next global layout so that measured heights, which
        // onSliderMoved relies on, are available.
        view.runOnNextGlobalLayout {
            slideUpCoordinator.collapseInactiveSliders()
            journeyBasePresenter.onViewReady()
        }
    }

    /**
     * Positions are measured from the top of contentContainer, so they are subtracted from its
     * measured height. Example: height 2000, contentPosition 1400 and sliderPosition 1500 give
     * offset 600 of visible content, and 500 is stored as this slider's edge. The offset drives
     * dimming, and while the overlay is dimmed the map buttons are not moved.
     */
    override fun onSliderMoved(slider: SlideUp, contentPosition: Float, sliderPosition: Float) {
        val height = binding.contentContainer.measuredHeight
        val offset = Math.round(height - contentPosition)
        val sliderEdge = Math.round(height - sliderPosition)
        sliderPositions[slider] = sliderEdge
        // The callback runs synchronously inside updateDimmingAlpha with its dimmed result. By
        // then sliderPositions already holds this slider's new edge.
        updateDimmingAlpha(offset, height) { dimmed ->
            updateSliderLayout(slider, maxSliderHeight(sliderPositions), !dimmed)
        }
        // Runs after the dimming pass on every move, whatever that pass decided.
        applySliderLayout(maxSliderHeight(sliderPositions), offset)
    }

    /**
     * Moves the game group up by the slider height less bannerHiddenOffset: sliderHeight 500 with
     * an offset of 40 gives translationY -460. A QuaneVanFragment in the current slider gets both
     * heights with the handle height taken off.
     */
    private fun applySliderLayout(sliderHeight: Int, contentHeight: Int) {
        binding.apply {
            norveZoGroup.translationY = -sliderHeight.toFloat() + bannerHiddenOffset
        }
        (sliderContent as? QuaneVanFragment)?.onSliderHeightChanged(
            sliderHeight - sliderContainer.handlerHeight,
            contentHeight - sliderContainer.handlerHeight
        )
    }

    /**
     * Reads the content of the slider that moved, which may not be the current one. A
     * QuaneVanFragment with shouldMoveMap moves the map, and the buttons only when moveButtons is
     * true. Any other content moves only the buttons, and again only when moveButtons is true.
     */
    fun updateSliderLayout(slider: SlideUp, height: Int, moveButtons: Boolean) {
        val body = slider.sliderContainer.sliderContent
        if ((body as? QuaneVanFragment)?.shouldMoveMap == true) {
            applySliderTranslation(height, moveButtons)
        } else if (moveButtons) {
            applyBottomOffsets(height)
        }
    }

    /**
     * translationY is clamped to at most 0, so the map only ever moves up. sliderOffset is stored
     * before applyBottomOffsets runs because that method subtracts it; swapping the order would
     * use the previous offset.
     */
    fun applySliderTranslation(sliderHeight: Int, moveMapButtons: Boolean = true) {
        binding.map.translationY = (-mapOffsetFor(sliderHeight)).coerceAtMost(0f)
        this.sliderOffset = mapOffsetFor(sliderHeight)
        binding.map.setTopPadding(mapOffsetFor(sliderHeight).toInt())
        if (moveMapButtons) {
            applyBottomOffsets(sliderHeight)
        }
    }

    /**
     * Places the map padding, centre marker, floating button and banner relative to the slider
     * top. Example: sliderHeight 600, sliderOffset 100 and a visible banner 150 tall with bottom
     * margin 20. Bottom padding is 600 - 100 + 170 = 670, the centre marker and button go to 100 -
     * 600 - 170 = -670, and the banner to -600 + 100 = -500. A banner that is not VISIBLE adds 0.
     */
    fun applyBottomOffsets(sliderHeight: Int) {
        val translation = -sliderHeight
        // space taken by the floating banner when it is shown, including its bottom margin
        val floatingBannerMargin = binding.floatingBanner.takeIf { it.visibility == View.VISIBLE }?.let { view: View ->
            view.height + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        } ?: 0
        val count = -translation - sliderOffset.toInt() + floatingBannerMargin
        binding.map.setBottomPadding(count)
        binding.mapCenter.translationY = sliderOffset + translation - floatingBannerMargin
        binding.floatingButton.button.translationY = sliderOffset + translation - floatingBannerMargin
        // The banner is not lifted by its own height; only the controls above it are.
        binding.floatingBanner.translationY = translation + sliderOffset
    }

    override fun onActiveJourneysRequested() {
        journeyBasePresenter.onActiveJourneysRequested()
    }

    override val headersSource: HeadersSource get() {
        return imageAuthenticatorProvider
    }

    /**
     * Only logs the failure; nothing is shown to the user here.
     */
    override fun showActiveJourneysError() {
        loggerOf(this).e(
            "Can not fetch showActiveJourneysError. " +
                "This is pretty serious because if the socket fails too, the user wont see it journeys"
        )
    }

    override fun notifyDeadline(deadline: Long) {
        whenResumed { EnrollmentDialogHandler(this, deadline, this).showEnrollmentDialog(it) }
    }

    override fun notifyVersionDeadline(versionName: String, deadline: Long) {
        whenResumed { ErrorDialogHandler(this, versionName, deadline).showErrorDialog(it) }
    }

    override fun showConfirmDialog(
        title: String?,
        imageUrl: String?,
        body: String?,
        positiveText: String?,
        negativeText: TextWrapper,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    ) {
        whenResumed {
            AcceptDialogHandler(this, title, imageUrl, body, positiveText, this, negativeText, onPositive, onNegative).showAcceptDialog(it)
        }
    }

    /**
     * Hides the game group first without animation, which reports onNorveZoHidden unless the group
     * is already GONE.
     */
    override fun onReturnedToJourney() {
        hideNorveZoGroup(false)
        journeyBasePresenter.onReturnedToJourney(journeyListener)
    }

    override fun showThreadingMonitoring(show: Boolean) {
        binding.threadingInfo.threadingMonitoringLayout.setVisible(show)
    }

    override fun showThreadingStatus(status: ThreadingStatus) {
        val threadingInfo = binding.threadingInfo
        threadingInfo.runningCount.text = status.running.toString()
        threadingInfo.queuedCount.text = status.queued.toString()
        threadingInfo.completedCount.text = status.completed.toString()
    }

    override fun showContent(content: SnackbarMessage) {
        SnackbarHost.show(view, content)
    }

    /**
     * After the coordinator shows or restores the fragment, the map is placed on the next global
     * layout, once the fragment's bottomOffset is measured. A fragment with no view schedules
     * nothing, and one not visible by then is skipped. Offset 0 is used when shouldMoveMap is
     * false, and the buttons are not moved.
     */
    fun showFragment(fragment: QuaneVanFragment, showImmediate: Boolean, forceReplaceCurrentFragment: Boolean) {
        loggerOf(this).d("showFragment in JourneyBaseActivity called ${fragment.javaClass.name} showImmediate $showImmediate")
        slideUpCoordinator.showFragmentOrRestore(fragment, showImmediate, forceReplaceCurrentFragment)
        fragment.view?.runOnNextGlobalLayout {
            if (fragment.isVisible) {
                val offset = fragment.bottomOffset.takeIf { fragment.shouldMoveMap }
                applySliderTranslation(offset ?: 0, false)
            }
        }
    }

    override fun onComplete() {
        sliderContent?.onComplete()
    }

    /**
     * Read again on each access, so it always gives the current slider's container.
     */
    val sliderContainer: SliderContainer
        get() = slideUpCoordinator.currentSlider.sliderContainer

    val sliderContent: SlideUpHost?
        get() = sliderContainer.sliderContent

    fun getSliderController(): SlideUp {
        return slideUpCoordinator.currentSlider
    }

    /**
     * The laid-out height, whereas onSliderMoved uses measuredHeight.
     */
    val contentHeight: Int
        get() {
            return binding.contentContainer.height
        }

    fun onSliderBackPressed() {
        journeyBasePresenter.onSliderBackPressed()
    }

    /**
     * The creation screen's slider settles again at its nearest stop, which re-lays out the map
     * and the game group that follow it.
     */
    override fun refresh() {
        getSliderController().moveToNearestStop()
    }

    /**
     * Opens the creation screen's slider to its highest stop.
     */
    override fun setExpanded() {
        // Does nothing when the current slider has no content. Otherwise it reads the stops
        // synchronously and collapses to the last index; with three stops that is index 2.
        val content = sliderContent ?: return
        getSliderController().collapse(content.stateFlow.getValueSync().stops.lastIndex)
    }

    /**
     * Enables or disables the main action button, in its image and its text form.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        binding.journeyActionButton.isEnabled = enabled
        binding.journeyTextActionButton.isEnabled = enabled
    }

    /**
     * Clearing the bubble is handled as a back press, so the slider content may consume it first.
     */
    override fun clearBubble() {
        onBackPressed()
    }

    /**
     * The width is the display width in dp times 0.8, plus 32. A 1080 px screen at density 2.625
     * gives 411.4 dp, then 329 after truncation, so 361 in total. The anchor is whichever form of
     * the text action button is currently visible.
     */
    fun showTooltip(tooltipParams: ActionButtonTooltipParams) {
        val tooltipBinding = GenericTooltipBinding.inflate(layoutInflater)
        val screenWidth = resources.displayMetrics.widthPixels / resources.displayMetrics.density * 0.8f
        val tooltipWidth = screenWidth.toInt() + 16 + 16
        val anchorView = if (binding.journeyTextActionButtonText.visibility == View.VISIBLE) {
            binding.journeyTextActionButtonText
        } else {
            binding.journeyTextActionButtonImageText
        }
        tooltip = anchorView.createToolTip(tooltipBinding) {
            setGravity(Gravity.BOTTOM)
            setAutoDismissDuration(tooltipParams.duration)
            setDismissWhenClicked(tooltipParams.dismissWhenClicked)
            setDismissWhenTouchOutside(tooltipParams.dismissWhenTouchedOutside)
            setMarginHorizontal(16)
            setMarginVertical(12)
            setWidthDp(tooltipWidth)
            setLifecycleOwner(this@JourneyBaseActivity)
            // Reports the dismissal to the caller and drops the reference, so dismissTooltip and
            // hideTooltip do nothing afterwards.
            setOnDismiss {
                tooltipParams.onDismissAction()
                tooltip = null
            }
            setOnClick { tooltipParams.onTooltipClickAction() }
        }

        // Shown before the header, close button and body are filled in below; those writes go to
        // the same inflated binding.
        tooltip?.show()

        tooltipBinding.apply {
            // The header row is hidden only when there is neither a header nor a close button.
            headerContainer.visibility =
                if (tooltipParams.header == null && !tooltipParams.showCloseButton) View.GONE else View.VISIBLE
            header.text = tooltipParams.header
            header.visibility = if (tooltipParams.header == null) View.GONE else View.VISIBLE
            closeButton.visibility = if (!tooltipParams.showCloseButton) View.GONE else View.VISIBLE
            closeButton.setOnClickListener { dismissTooltip() }
            val body = tooltipParams.body
            if (body != null) {
                tvBody.text = body
            } else {
                // A null body hides the body view and leaves its text unset.
                tvBody.hide()
            }
        }
    }

    fun dismissTooltip() {
        tooltip?.dismiss()
    }

    override fun showHelp() {
        binding.floatingBannerContainer.expand()
    }

    override fun hideHelp() {
        binding.floatingBannerContainer.collapse()
    }

    fun hideTooltip() {
        tooltip?.dismissAndNotify()
    }

    /**
     * With a type, a button is hidden only if its tag's runtime class equals that type exactly, so
     * a subclass does not match. The tags are set in showActionButton and showTextActionButton.
     * With null, both buttons are hidden. The tooltip is hidden in every case.
     */
    override fun hideActionButtonsOfType(type: Class<out EntryPointButton>?) {
        if (type != null) {
            if (binding.journeyActionButton.tag?.javaClass == type) binding.journeyActionButton.hide()
        } else {
            binding.journeyActionButton.hide()
        }

        if (type != null) {
            if (binding.journeyTextActionButton.tag?.javaClass == type) {
                binding.journeyTextActionButton.hide()
            }
        } else {
            binding.journeyTextActionButton.hide()
        }

        hideTooltip()
    }

    /**
     * The game view is shown either way; only the group's visibility change is animated or not.
     */
    override fun makeGameVisible(animated: Boolean) {
        if (animated) {
            binding.norveZoGroup.animateVisibility(true)
        } else {
            binding.norveZoGroup.setVisible(true)
        }
        norveZoView.show()
    }

    /**
     * Pending runDelayed callbacks are dropped before the visibility check, so they are cleared
     * even when the group is already hidden. onPause and onReturnedToJourney both call this.
     */
    override fun hideNorveZoGroup(animated: Boolean) {
        handler.removeCallbacksAndMessages(null)
        // The early return keeps onNorveZoHidden from being reported again for a group that is
        // already GONE.
        if (binding.norveZoGroup?.visibility == View.GONE) return

        if (animated) {
            binding.norveZoGroup?.animateVisibility(false)
        } else {
            binding.norveZoGroup?.setVisible(false)
        }
        norveZoView.hide()
        journeyBasePresenter.onNorveZoHidden()
    }

    fun hideNorveZo() {
        norveZoView?.setActive(false)
    }

    fun pauseNorveZo() {
        norveZoView?.pause()
    }

    fun setNorveZoAlpha(alpha: Float) {
        norveZoView?.alpha = alpha
    }

    /**
     * Only a QuaneVanFragment is closed; any other slider content stays.
     */
    fun dismissCurrentFragment() {
        (sliderContent as? QuaneVanFragment)?.close()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map?.onLowMemory()
    }

    fun onSliderExpanded() {}

    /**
     * Offsets are recomputed in the animateVisibility callback, because applyBottomOffsets counts
     * the banner only while it is VISIBLE.
     */
    override fun hideBottomBanner() {
        binding.floatingBanner.apply {
            animateVisibility(false) {
                applyBottomOffsets(maxSliderHeight(sliderPositions))
            }
        }
    }

    /**
     * Builds a new state from these arguments alone. Other fields take the FloatingBannerState
     * defaults, so text and images from an earlier banner are not kept.
     */
    override fun show(
        style: BannerStyle,
        title: String,
        rightImage: Int,
        action: () -> Unit,
        type: Banner.BannerType
    ) {
        showFloatingBanner(
            FloatingBannerState(
                style = style,
                title = title,
                rightImage = rightImage,
                onClick = action,
                type = type
            )
        )
    }

    override fun setState(state: FloatingBannerState) = showFloatingBanner(state)

    override fun hide() = hideBottomBanner()

    /**
     * A fixed alpha of 0.32, used when the content forces dimming; hideDimmingView sets the alpha
     * back to 0.
     */
    fun showDimmingView() {
        binding.dimmingView.run {
            show()
            alpha = 0.32f
        }
    }

    fun hideDimmingView() {
        binding.dimmingView.apply {
            hide()
            alpha = 0.0f
        }
    }

    /**
     * Only enabling does anything; false is ignored.
     */
    override fun setBubbleEnabled(enabled: Boolean) {
        if (enabled) onReturnedToJourney()
    }

    override fun setEnabled(enabled: Boolean) {
        binding.toolbarView.setMenuEnabled(enabled)
    }

    override fun showAddPaymentDialog(
        body: String?,
        onAddPaymentAccepted: () -> Unit,
        onCancel: () -> Unit,
    ) {
        whenResumed { ConfirmDialogHandler(this, body.orEmpty(), onCancel, onAddPaymentAccepted).showConfirmDialog(it) }
    }

    /**
     * Each call shows a new short snackbar with the exit warning and attaches both callbacks to
     * it.
     */
    override fun setListeners(onShow: () -> Unit, onDismiss: () -> Unit) {
        Snackbar.make(binding.map, R.string.exit_warning, Snackbar.LENGTH_SHORT)
            .showWithCallbacks(onShow, onDismiss)
    }

    fun hideMibeNixHelp() {
        binding.mibeNixHelpEntryPointButton.hide()
    }

    fun setupMibeNixHelp() {
        binding.mibeNixHelpEntryPointButton.show()
        binding.mibeNixHelpEntryPointButton.setOnClickListener {
            journeyBasePresenter.onMibeNixHelpClicked()
        }
    }

    /**
     * Every registered map observer is told of the selection, in observerList order.
     */
    override fun onAssetMarkerClick(assetMarkerUI: AssetMarkerUI) {
        observers.forEach {
            it.onAssetMarkerSelected(assetMarkerUI)
        }
    }

    override fun configure(config: NorveZoConfig) {
        norveZoView.configure(config)
    }

    override fun onStart() {
        binding.map?.onStartMap()
        super.onStart()
    }

    /**
     * runWhenLaidOut runs at once if the root view is already laid out, or else after its next
     * layout. The sliders resume before the presenter hears onViewResumed.
     */
    override fun onResume() {
        super.onResume()
        view.runWhenLaidOut {
            slideUpCoordinator.resumeAll()
            journeyBasePresenter.onViewResumed()
        }
        binding.map?.onResumeMap()
        binding.toolbarView.onResume()
        binding.floatingBannerContainer.onResume()
        binding.categoryBarView.resume()
        setupWindowInsets()
    }

    /**
     * Code 16 reports false to the presenter, but only once the activity is resumed; code 17
     * reports true at once. Any other code goes to each fragment held directly by
     * supportFragmentManager. super is called for every code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            16 -> doOnResume {
                journeyBasePresenter.onLocationSettingsResult(false)
            }
            17 -> journeyBasePresenter.onLocationSettingsResult(true)
            else -> supportFragmentManager.fragments.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Hides the game group on each pause. That drops pending runDelayed callbacks and reports
     * onNorveZoHidden if the group was showing.
     */
    override fun onPause() {
        binding.map?.onPauseMap()
        binding.toolbarView.onPause()
        binding.floatingBannerContainer.onPause()
        binding.categoryBarView.pause()
        slideUpCoordinator.pauseAll()
        hideNorveZoGroup(false)
        super.onPause()
    }

    /**
     * Undoes the receiver and observer registrations from onCreate and detaches the slider
     * listener, all before super.
     */
    override fun onDestroy() {
        unregisterReceiver(locationReceiver)
        removeObserver(assetsMarkerOwner)
        binding.map?.onDestroyMap()
        binding.toolbarView.onDestroy()
        binding.floatingBannerContainer.onDestroy()
        binding.categoryBarView.release()
        slideUpCoordinator.clearListener()
        super.onDestroy()
    }

    override fun onStop() {
        binding.map?.onStopMap()
        super.onStop()
    }

    override fun onWrappedButtonVisibilityChanged(shouldShowWrappedButton: Boolean) {
        journeyBasePresenter.onWrappedButtonVisibilityChanged(shouldShowWrappedButton)
    }

    override fun setOnShowAccepted(onShowAccepted: () -> Unit) {
        whenResumed { NewActiveJourneyDialogHandler(this, onShowAccepted).showNewActiveJourneyDialog(it) }
    }

    /** Rider Game */
    fun showNorveZo() {
        norveZoView?.setActive(true)
    }

    /**
     * Leaves exactly one help entry point visible for AlvaLin or MibeNix, and none for None. Each
     * setup call attaches its click listener again.
     */
    override fun setHelpContactConfiguration(helpContactConfiguration: RideType) {
        when (helpContactConfiguration) {
            RideType.AlvaLin -> {
                setupHelpEntryPoint()
                hideMibeNixHelp()
            }
            RideType.MibeNix -> {
                setupMibeNixHelp()
                hideHelpEntryPoint()
            }
            RideType.None -> {
                hideMibeNixHelp()
                hideHelpEntryPoint()
            }
        }
    }

    override fun hideWrappedButton() {
        binding.myWrappedButton.hide()
    }

    override fun showFloatingButton() {
        binding.floatingButton.button.show()
    }

    override fun hideFloatingButton() {
        binding.floatingButton.button.hide()
    }

    fun setupHelpEntryPoint() {
        binding.helpEntryPointButton.show()
        binding.helpEntryPointButton.setOnClickListener { journeyBasePresenter.onHelpClicked() }
    }

    fun hideHelpEntryPoint() {
        binding.helpEntryPointButton.hide()
    }

    /**
     * Setting titleState recomposes the message before the wrapped button is shown.
     */
    override fun showMessage(text: String) {
        titleState = text
        binding.myWrappedButton.show()
    }

    /**
     * Only a visible overlay fades. The toolbar animation stops when the fade starts, not when it
     * ends.
     */
    fun fadeOutMapOverlay() {
        with(binding.mapOverlay) {
            if (visibility == View.VISIBLE) {
                startAnimation(fadeOutAnimation)
                stopMapAnimation()
            }
        }
    }

    fun stopMapAnimation() {
        binding.toolbarView.stopAnimation()
    }

    /**
     * Cancels any running fade and restores full opacity before showing the overlay.
     */
    fun resetMapOverlay() {
        binding.mapOverlay.let {
            it.clearAnimation()
            it.alpha = 1f
            it.show()
        }
    }

    /**
     * The state is replaced before the banner animates in. Offsets are recomputed in the callback
     * so that the banner's height and margin are counted.
     */
    override fun showFloatingBanner(state: FloatingBannerState) {
        bannerState = state
        binding.floatingBanner.animateVisibility(true) {
            applyBottomOffsets(maxSliderHeight(sliderPositions))
        }
    }

    /**
     * The text form is hidden so that only one form shows; the tag records the button for
     * hideActionButtonsOfType.
     */
    fun showActionButton(actionButtonUI: EntryPointButton) {
        binding.journeyTextActionButton.hide()
        binding.journeyActionButton.setBackgroundResource(actionButtonUI.background)

        binding.journeyActionButton.apply {
            loadImage(actionButtonUI.image, actionButtonUI.placeHolder)
            setOnClickListener { journeyBasePresenter.onActionButtonClicked(actionButtonUI) }
            tag = actionButtonUI
        }.show()
    }

    /**
     * Throws IllegalArgumentException when the button has no text. imageText takes precedence over
     * text. The text color changes only when textColorRes is set, otherwise the previous color
     * stays. The icon shows only when there is an image.
     */
    fun showTextActionButton(actionButtonUI: EntryPointButton) {
        require(actionButtonUI.hasText) { "Text or imageText should not be null" }

        binding.journeyActionButton.hide()
        if (actionButtonUI.imageText != null) {
            binding.journeyTextActionButtonImageText.loadImage(actionButtonUI.imageText)
            binding.journeyTextActionButtonImageText.show()
            binding.journeyTextActionButtonText.hide()
        } else {
            binding.journeyTextActionButtonText.text = actionButtonUI.text?.resolve(this@JourneyBaseActivity)
            binding.journeyTextActionButtonText.show()
            binding.journeyTextActionButtonImageText.hide()
        }

        actionButtonUI.textColorRes?.let {
            binding.journeyTextActionButtonText.setTextColor(
                ContextCompat.getColor(
                    this@JourneyBaseActivity,
                    it
                )
            )
        }
        binding.journeyTextActionButton.apply {
            setOnClickListener { journeyBasePresenter.onActionButtonClicked(actionButtonUI) }
            tag = actionButtonUI
        }

        binding.journeyTextActionButton.setBackgroundResource(actionButtonUI.background)
        if (actionButtonUI.image != null) {
            binding.journeyTextActionButtonIcon.loadImage(actionButtonUI.image)
            binding.journeyTextActionButtonIcon.show()
        } else {
            binding.journeyTextActionButtonIcon.hide()
        }
        binding.journeyTextActionButton.show()
    }

    /**
     * hasText selects the text form; otherwise the image form is used.
     */
    override fun onActionButtonSelected(actionButtonUI: EntryPointButton) {
        if (actionButtonUI.hasText) {
            showTextActionButton(actionButtonUI)
        } else {
            showActionButton(actionButtonUI)
        }
    }

    /**
     * sliderHeight is the visible content height from onSliderMoved. Forced dimming shows the
     * fixed overlay. No threshold, meaning content that is not an ActionButtonsView or a null
     * dimmingThreshold, hides it. Otherwise the visible height must exceed the threshold and its
     * share of activityHeight must reach max(0.5, threshold share); the alpha is that share minus
     * the minimum.
     */
    fun updateDimmingAlpha(
        sliderHeight: Int,
        activityHeight: Int,
        onDimmingViewUpdated: (Boolean) -> Unit
    ) {
        val slider = sliderContainer
        val content = slider.sliderContent
        val actionPanelContent = content as? ActionButtonsView
        val height = actionPanelContent?.dimmingThreshold
        if (actionPanelContent?.isDimmingForced == true) {
            showDimmingView()
            onDimmingViewUpdated(true)
        } else if (height == null) {
            hideDimmingView()
            onDimmingViewUpdated(false)
        } else {
            // Example: sliderHeight 1440, handle 40, threshold 400 and activity 2000 give visible
            // 1400 > 400, a minimum of max(0.5, 0.2) = 0.5, a share of 0.7 and alpha 0.2. With
            // sliderHeight 600 the share is 0.28, below 0.5, so the overlay hides. For shares up
            // to 1 the alpha stays between 0 and 0.5.
            val visibleHeight = sliderHeight - slider.handlerHeight
            val showDimmingView = visibleHeight > height
            val minimumAlphaRatio = maxOf(0.5f, (height / activityHeight.toDouble()).toFloat())
            val alpha = visibleHeight / activityHeight.toDouble()
            if (alpha >= minimumAlphaRatio && showDimmingView) {
                binding.dimmingView.alpha = alpha.toFloat() - minimumAlphaRatio
                binding.dimmingView.show()
                onDimmingViewUpdated(true)
            } else {
                hideDimmingView()
                onDimmingViewUpdated(false)
            }
        }
    }

    /**
     * These callbacks are removed by hideNorveZoGroup, which also runs on every pause.
     */
    fun runDelayed(f: () -> Unit, delayInMillis: Long) {
        // Runs f on the handler's looper once the delay has passed.
        handler.postDelayed({ f() }, delayInMillis)
    }

    companion object
}
