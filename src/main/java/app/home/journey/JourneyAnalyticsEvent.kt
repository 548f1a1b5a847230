/*
 * Defines the analytics events of the home journey as one sealed hierarchy of AnalyticsEvent
 * subclasses, each with a fixed event name and a property map built when it is constructed.
 * Property keys are typed AnalyticsPropertyName objects, and values are wrapped with stringWrapper
 * or intWrapper. Shared keys live in the private EventParamKey, and the companion helpers build
 * the common single-entry maps. Events that carry no data are either objects or classes with no
 * arguments and an empty property map.
 */
package app.home.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.analytics.journey.SetDestinationEvent
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper
import com.cydaza.rider.domain.suggestion.SuggestedLocation

/**
 * The property map defaults to empty, so events built from just a name send no properties.
 */
sealed class JourneyAnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()) : AnalyticsEvent(name, properties) {
  class JourneyHereViewEvent : JourneyAnalyticsEvent("app-journey_here_view")
  class JourneyHereViewAsEvent(productGroup: String) : JourneyAnalyticsEvent("app-journey_here_view_as", productGroupParams(productGroup))

  /**
   * Both no-location events share one event name and differ only in the "button" property, taken
   * from the enum's string value.
   */
  sealed class JourneyNoLocationViewEvent(buttonValue: NoLocationButton): JourneyAnalyticsEvent("app-journey_no_location_view", buildParams(buttonValue)) {
    object NoLocationLocationEvent : JourneyNoLocationViewEvent(NoLocationButton.LOCATION)

    object NoLocationGpsEvent : JourneyNoLocationViewEvent(NoLocationButton.GPS)

    enum class NoLocationButton(val value: String) {
      LOCATION("location"),
      GPS("gps"),
      SETTINGS("settings"),
    }

    private sealed class NoLocationButtonKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
      object ButtonValueKey : NoLocationButtonKey("button")
    }

    companion object {
      /**
       * Builds a map with the single entry "button" set to the button's string value, for example
       * GPS gives "gps".
       */
      fun buildParams(button: NoLocationButton): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
          put(NoLocationButtonKey.ButtonValueKey, stringWrapper(button.value))
      }
    }
  }

  /**
   * This nests inside JourneyAnalyticsEvent but extends SetDestinationEvent, so it is not a
   * subtype of this sealed class; its properties come from SetDestinationEvent.buildProperties,
   * with the main screen predictions as the source and the tapped position.
   */
  class SuggestionTapEvent(destination: SuggestedLocation, pos: Int): SetDestinationEvent(SetDestinationEvent.buildProperties(destination, SetDestinationEvent.SearchSource.MainScreenPredictions, pos))

  class TravelProductGroupTapEvent(productGroup: String) : JourneyAnalyticsEvent("app-travel_product_group_tap", productGroupParams(productGroup))

  /**
   * Sends the number of assets shown as an integer under "assets_number_shown".
   */
  class AssetsLoadedEvent(assetsShown: Int) : JourneyAnalyticsEvent(
      "app-assets-loaded",
      mapOf(
          AssetsNumberShownKey to intWrapper(assetsShown)
      )
  ) {
    /**
     * This key is private to AssetsLoadedEvent, so no other event can use it.
     */
    private object AssetsNumberShownKey : AnalyticsPropertyName("assets_number_shown")
  }

  class JourneyCheckoutReservationEvent(source: ReservationSource) : JourneyAnalyticsEvent("app-journey_checkout_reservation_tap", sourceParams(source.value))

  /**
   * The home service is optional, unlike the reservation source.
   */
  class JourneyCheckoutReservationDataContinueEvent(source: ReservationSource, homeService: String?) : JourneyAnalyticsEvent("app-journey_checkout_reservation_data_continue_tap", buildParams(source, homeService)) {
    companion object {
      fun buildParams(source: ReservationSource, homeService: String?): Map<AnalyticsPropertyName, AnalyticsValue<*>> = buildMap {
        put(EventParamKey.SourceKey, stringWrapper(source.value))
        // When homeService is null, the "home_service" key is left out entirely, so the map holds
        // only "source"; for example, CarouselSource with null gives just source = "carousel".
        homeService?.let {
          put(EventParamKey.HomeServiceKey, stringWrapper(homeService))
      } }
    }
  }

  class AccessibilityAlertEvent : JourneyAnalyticsEvent("app-accessibility_alert")

  class AccessibilityAlertTapEvent(navigate: Boolean) : JourneyAnalyticsEvent("app-accessibility_alert_tap", buildParams(navigate)) {
    companion object {
      fun buildParams(navigate: Boolean): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
        // The boolean becomes one of two fixed strings: true gives "accessibility_section" and
        // false gives "discard".
        put(ActionKey.CallToActionKey, if (navigate) {
          stringWrapper(CALL_TO_ACTION_ACCESSIBILITY_SECTION)
        } else {
          stringWrapper(CALL_TO_ACTION_DISCARD)
        })
      }

      sealed class ActionKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object CallToActionKey : ActionKey("call_to_action")
      }

      private const val CALL_TO_ACTION_ACCESSIBILITY_SECTION = "accessibility_section"
      private const val CALL_TO_ACTION_DISCARD = "discard"
    }
  }

  class RideAssetsShownMaxEvent(mopedsQuantity: Int, scootersQuantity: Int, carsQuantity: Int) : JourneyAnalyticsEvent("app-ride_assets_shown_MAX", buildParams(mopedsQuantity, scootersQuantity, carsQuantity)) {
    companion object {
      /**
       * The total is computed here rather than passed in; for example, 2 mopeds, 3 scooters and 1
       * car send assets = 6 along with each count.
       */
      fun buildParams(mopedsQuantity: Int, scootersQuantity: Int, carsQuantity: Int): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
          AssetKey.TotalAssetsKey to intWrapper(mopedsQuantity + scootersQuantity + carsQuantity),
          AssetKey.MopedsKey to intWrapper(mopedsQuantity),
          AssetKey.ScootersKey to intWrapper(scootersQuantity),
          AssetKey.CarsKey to intWrapper(carsQuantity)
      )

      sealed class AssetKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object TotalAssetsKey : AssetKey("assets")
        object CarsKey : AssetKey("cars")
        object MopedsKey : AssetKey("mopeds")
        object ScootersKey : AssetKey("scooters")
      }
    }
  }

  /**
   * Being private to the sealed class, these keys are reachable only from its nested events and
   * its companion helpers.
   */
  private sealed class EventParamKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
    object SourceKey : EventParamKey("source")
    object ProductGroupNameKey : EventParamKey("product_group_name")
    object HomeServiceKey : EventParamKey("home_service")
  }

  /**
   * The string value is what gets sent as the "source" property, through sourceParams or
   * buildParams.
   */
  sealed class ReservationSource(val value: String) {
    object HomeSource : ReservationSource("home")
    object CarouselSource : ReservationSource("carousel")
  }

  class PredictionsSearchBoxTapEvent : JourneyAnalyticsEvent("app-predictions_search_box_tap")

  /**
   * These two are singletons, so every use shares one instance with an empty property map.
   */
  object SubscriptionPlanBadgeViewEvent : JourneyAnalyticsEvent("app-subscription_plan_badge_view")

  object AssetsInViajaEligibleEvent : JourneyAnalyticsEvent("app-assets_in_viaja_elegible")

  companion object {
    /**
     * Wraps a product group name under "product_group_name"; used by both JourneyHereViewAsEvent
     * and TravelProductGroupTapEvent.
     */
    fun productGroupParams(productGroup: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
      return mapOf(EventParamKey.ProductGroupNameKey to stringWrapper(productGroup))
    }

    /**
     * Wraps a reservation source string under "source"; JourneyCheckoutReservationEvent passes
     * source.value.
     */
    fun sourceParams(source: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
      return mapOf(EventParamKey.SourceKey to stringWrapper(source))
    }
  }
}
