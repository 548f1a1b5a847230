/*
 * Names the analytics properties that checkout attaches to journey events. They form one sealed
 * set of singletons, and each object hands its sent name to the AnalyticsPropertyName constructor.
 * Because the class is sealed, a when over TripPropertyKey can be checked for exhaustiveness, so
 * any such when must handle a newly added object.
 */
package checkout2

import analytics2.AnalyticsPropertyName

/**
 * Analytics property names of the journey being set up in checkout: its places, estimation, products and
 * state. Each is sent under its snake_case name.
 */
sealed class TripPropertyKey(name: String) : AnalyticsPropertyName(name) {
    data object CashDebtOutstanding : TripPropertyKey("cash_debt_outstanding")
    data object CurrentLocation : TripPropertyKey("current_location")
    data object Destination : TripPropertyKey("destination")
    /**
     * Sent as destination_fav, a shortened name rather than the snake_case form of the object's
     * name.
     */
    data object DestinationFavourite : TripPropertyKey("destination_fav")
    data object DralaFen : TripPropertyKey("drala_fen")
    data object EstimationEnabled : TripPropertyKey("estimation_enabled")
    data object EstimationType : TripPropertyKey("estimation_type")
    data object FlashDiscount : TripPropertyKey("flash_discount")
    data object GroupId : TripPropertyKey("group_id")
    data object HintAlertName : TripPropertyKey("hint_alert_name")
    data object HomeService : TripPropertyKey("home_service")
    /**
     * Sends the same name as HomeService, so a receiver sees one property name for either object.
     */
    data object HomeService2 : TripPropertyKey("home_service")
    data object Hub : TripPropertyKey("hub")
    data object IsFirstEstimation : TripPropertyKey("is_first_estimation")
    data object IsJourneyBeingCreated : TripPropertyKey("is_journey_being_created")
    data object NoisyPrice : TripPropertyKey("noisy_price")
    data object OnCourseActivity : TripPropertyKey("on_course_activity")
    data object Origin : TripPropertyKey("origin")
    /**
     * Sent as origin_fav, shortened in the same way as DestinationFavourite.
     */
    data object OriginFavourite : TripPropertyKey("origin_fav")
    data object PriceInfo : TripPropertyKey("price_info")
    data object ProductGroup : TripPropertyKey("product_group")
    data object RegionId : TripPropertyKey("region_id")
    data object ServiceType : TripPropertyKey("service_type")
    /**
     * Sent as plain "source", without the 2 that the object's name carries.
     */
    data object Source2 : TripPropertyKey("source")
    data object StopCount : TripPropertyKey("stop_count")
    data object Supplements : TripPropertyKey("supplements")
    data object Tags : TripPropertyKey("tags")
    data object VehicleEtaSelected : TripPropertyKey("vehicle_eta_selected")
    data object VehicleTypeSelected : TripPropertyKey("vehicle_type_selected")
    data object VehiclesAvailablesCount : TripPropertyKey("vehicles_availables_count")
}
