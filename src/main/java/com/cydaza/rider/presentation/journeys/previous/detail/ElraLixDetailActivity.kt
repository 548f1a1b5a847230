/*
 * Shows a past journey's detail screen: a map with the route and origin/destination markers, and a
 * slide-up card with the journey info. Injection runs before super.onCreate, and the map's
 * lifecycle calls are forwarded from the activity's own. The presenter drives the screen through
 * the view methods. Each slider movement records that slider's visible height, and the largest
 * height shifts the map and the fit button up by half.
 */
package com.cydaza.rider.presentation.journeys.previous.detail

import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.di.PresenterQualifier
import com.cydaza.rider.domain.deviceposition.model.Point
import app.ui.utils.runOnNextGlobalLayout as afterLayout
import com.cydaza.rider.navigator.EasySingleSlideUp
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.base.DetailState
import com.cydaza.rider.presentation.base.InjectableViewContainer
import com.cydaza.rider.presentation.base.SlideUpContainer
import app.map.overlay.MapPoint
import com.cydaza.rider.presentation.customviews.map.MapRoute
import com.cydaza.rider.presentation.customviews.map.MapView
import com.cydaza.rider.presentation.customviews.map.MarkerFactory
import com.cydaza.rider.presentation.journeys.previous.ElraLixUI
import com.cydaza.rider.presentation.journeys.previous.detail.card.ElraLixDetailCard
import com.cydaza.rider.presentation.journeys.previous.detail.card.ElraLixDetailCardView
import com.cydaza.rider.presentation.journeys.previous.detail.injector.ElraLixDetailActivityModule
import com.cydaza.rider.presentation.toolbar.TransparentToolbar
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.show
import com.cydaza.slideup.SlideUp
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.activity_previous_journeys_detail.*

class ElraLixDetailActivity : BaseActivity(),
    MiveRioDetailView,
    TransparentToolbar.Listener,
    InjectableViewContainer,
    SlideUp.Listener,
    SlideUpContainer {
    // Receives the fit-map click and the slider-shown events.
    @PresenterQualifier
    @Inject
    lateinit var presenter: ElraLixDetailPresenter

    // Keyed by view class. Each value is a Provider, so a presenter is only obtained when
    // requested.
    @Inject
    override lateinit var presenters: Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>>

    override val layoutRes: Int = R.layout.activity_previous_journeys_detail
    override val activityModule = ElraLixDetailActivityModule(this)

    private lateinit var journeyDetailInfoView: ElraLixDetailCardView
    private lateinit var easySingleSlideUp: EasySingleSlideUp
    // Latest visible height per slider. Only the largest one drives the parallax.
    private val slidersHeight = mutableMapOf<SlideUp, Int>()

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the injected members and the module are set when the
        // base onCreate runs.
        RiderApplication.inject(this, activityModule)

        super.onCreate(savedInstanceState)

        map?.onCreate(savedInstanceState)
        // Runs after super.onCreate so that sliderContainer from the layout can be reached.
        initSliderContent()
    }

    override fun getSlideUp(): SlideUp = easySingleSlideUp.slideUp

    // Resuming the map here is what starts it drawing.
    override fun initMap() {
        map?.onResume()
    }

    override fun onPause() {
        map?.onPause()
        super.onPause()
    }


    override fun onDestroy() {
        map?.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        map?.onLowMemory()
    }

    override fun showRoute(route: List<Point>) {
        (map as MapView).drawRoute(route)
    }

    override fun fitMapToRoute(mapPoints: List<MapPoint>) {
        map?.addRoute(MapRoute(mapPoints))
    }

    // The first point becomes the origin and the last the destination, so mapPoints must not be
    // empty. With 3 points, the markers go on index 0 and index 2. The route is added after the
    // next layout so the map already has its size when it frames the route.
    override fun drawStops(mapPoints: List<MapPoint>, origin: TextWrapper, destination: TextWrapper) {
        map?.setMarkers(arrayListOf(
                MarkerFactory.origin(mapPoints.first(), origin),
                MarkerFactory.destination(mapPoints.last(), destination)
        )) {}
        map?.afterLayout {
            map?.addRoute(MapRoute(mapPoints))
        }
    }

    // The fit button is shown only after its click handler is attached.
    override fun setupViews() {
        elraLixDetailToolbar.setListener(this)
        fitMapButton.setOnClickListener {
            presenter.onFitMapClicked()
        }
        fitMapButton.show()
    }

    private fun initSliderContent() {
        journeyDetailInfoView = ElraLixDetailCard()
        easySingleSlideUp = EasySingleSlideUp(this, journeyDetailInfoView, sliderContainer)
    }

    override fun showJourneyInfoOnSlider(journey: ElraLixUI) {
        journeyDetailInfoView.bindJourney(journey)
    }

    override fun showLanmeRoBadge(visible: Boolean, text: String?) {
        journeyDetailInfoView.showLanmeRoBadge(visible, text)
    }

    override fun showLoading() = journeyDetailInfoView.setState(DetailState.Loading())
    // Ending the loading state also collapses the slider.
    override fun hideLoading() {
        journeyDetailInfoView.setState(DetailState.Idle())
        easySingleSlideUp.collapse()
    }

    // The visible height is the root height minus the slider's top. For example, a root of 2000
    // and yPosition 1400 give 600. Half of that, 300, becomes the map padding, and -300 becomes
    // the translation.
    override fun onSlide(slideUp: SlideUp, yPosition: Float) {
        val reducedHeight = rootView.measuredHeight - yPosition
        val sliderHeight = Math.round(reducedHeight)
        slidersHeight[slideUp] = sliderHeight
        moveMapWithParallax(slidersHeight.maxHeight())
    }

    override fun onShown(slideUp: SlideUp) {
        presenter.onSliderShown()
    }

    // Returns 0 when no slider has reported a height yet.
    private fun Map<SlideUp, Int>.maxHeight() = values.max() ?: 0

    // Shifts the map and the fit button up by half of the slider height
    private fun moveMapWithParallax(sliderHeight: Int) {
        val halfOfSliderHeight = -sliderHeight.half()
        map.setMapPadding(-halfOfSliderHeight.toInt(), -halfOfSliderHeight.toInt())
        map.translationY = halfOfSliderHeight
        fitMapButton.translationY = halfOfSliderHeight
    }

    private fun Int.half() = this.toFloat() / 2

    // Hiding the slider needs no action here.
    override fun onHidden(slideUp: SlideUp) = Unit

    // Calls super.onBackPressed directly, so any override of onBackPressed in this class would be
    // skipped.
    override fun onNavigationClicked() {
        super.onBackPressed()
    }
}
