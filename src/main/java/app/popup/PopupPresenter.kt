/*
 * Drives the popup screen. On attach it reads a PopupViewState, fills the view from its display,
 * and builds the action URL from the display's base URL and journey stops. It keeps that URL in
 * resolvedUrl, so the URL logged when the popup is shown is the same one logged and opened on
 * action click. Every entry point tracks its checkout event before doing anything else.
 */
package app.popup

import android.net.Uri
import analytics2.AnalyticsTracker
import app.presentation.base.BasePresenter2
import app.presentation.navigation.Navigator2
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.refinements.PopupDisplayActionUrl
import com.cydaza.rider.domain.refinements.PopupDisplayActionUrlParameter
import viewstate.ViewStateLookup

class PopupPresenter(
    private val viewStateLoader: ViewStateLookup,
    private val activityNavigator: Navigator2,
    private val analyticsService: AnalyticsTracker
) : BasePresenter2<PopupView>() {

    /**
     * Stays null when there was no view state or display on attach. In that case onActionClick
     * tracks only the confirm tap and opens nothing.
     */
    private var resolvedUrl: String? = null

    override fun onViewAttached() {
        super.onViewAttached()
        // If no state is returned, nothing is rendered and showLoaded is never called. The view
        // event below is tracked regardless.
        val viewState = viewStateLoader.popViewState<PopupViewState>(PopupView::class)
        analyticsService.track(PopupAnalyticsEvent.CheckoutViewEvent())
        viewState?.let { data ->
            val popupDisplay = data.display
            val pickup = data.from
            val dropOff = data.to
            popupDisplay?.run {
                view?.showTitle(title)
                view?.showDescription(description)
                view?.showPhoto(photoUrl)
                view?.showActionText(actionText)
                view?.showDisclaimer(disclaimerText)

                // Stored before tracking so the shown event and the later launch event report an
                // identical URL.
                resolvedUrl = actionUrl.buildActionUrl(pickup, dropOff)
                resolvedUrl?.run {
                    analyticsService.track(PopupAnalyticsEvent.VehicleSelectorPopupEvent(this))
                }
                // Called only after every field is set, and only when a display exists.
                view?.showLoaded()
            }
        }
    }

    fun onActionClick() {
        analyticsService.track(PopupAnalyticsEvent.CheckoutConfirmTapEvent())
        // Tracks the launch event before navigating, using the URL built on attach.
        resolvedUrl?.let {
            analyticsService.track(PopupAnalyticsEvent.VehicleSelectorLaunchEvent(it))
            activityNavigator.openExternalLink(it)
        }
    }

    fun onBackTapped() {
        analyticsService.track(PopupAnalyticsEvent.CheckoutBackTapEvent())
        // Tracks the back tap first, then closes the view if one is attached.
        view?.close()
    }

    // Query parameters are only appended when both journey stops are known.
    fun PopupDisplayActionUrl.buildActionUrl(from: Stop?, to: Stop?): String =
        Uri.parse(baseUrl).buildUpon().apply {
            // If either stop is null or there are no parameters, the result is just the parsed
            // base URL. Otherwise each parameter appends its key in list order, with the value
            // encoded by appendQueryParameter. Stop parameters read from the from and to stops,
            // and the rest use parameter.value. For example, a JourneyStartLatitude parameter
            // keyed lat with a start latitude of 51.5 appends lat=51.5.
            if (from != null && to != null && parameters.isNotEmpty()) {
                parameters.forEach { parameter ->
                    appendQueryParameter(
                        parameter.key,
                        when (parameter) {
                            is PopupDisplayActionUrlParameter.JourneyStartLatitude -> from.point.latitude.toString()
                            is PopupDisplayActionUrlParameter.JourneyStartLongitude -> from.point.longitude.toString()
                            is PopupDisplayActionUrlParameter.JourneyStartAddress -> from.address1

                            is PopupDisplayActionUrlParameter.JourneyEndLatitude -> to.point.latitude.toString()
                            is PopupDisplayActionUrlParameter.JourneyEndLongitude -> to.point.longitude.toString()
                            is PopupDisplayActionUrlParameter.JourneyEndAddress -> to.address1

                            is PopupDisplayActionUrlParameter.Other -> parameter.value.toString()
                            is PopupDisplayActionUrlParameter.UserId -> parameter.value.toString()
                            is PopupDisplayActionUrlParameter.RedirectTo -> parameter.value.toString()
                            is PopupDisplayActionUrlParameter.OpenInNewWindow -> parameter.value.toString()
                        }
                    )
                }
            }

        }.build().toString()
}
