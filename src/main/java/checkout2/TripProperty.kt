package checkout2

import analytics2.AnalyticsPropertyName

/**
 * Analytics property names of the trip as checkout reports it: its ETA, start type, the selected
 * product and the products on offer. Each is sent under its snake_case name.
 */
sealed class TripProperty(name: String) : AnalyticsPropertyName(name) {
    data object Eta : TripProperty("eta")
    data object ProductName : TripProperty("product_name")
    data object StartType : TripProperty("start_type")
    data object VehiclesAvailables : TripProperty("vehicles_availables")
    data object VehiclesAvailablesEta : TripProperty("vehicles_availables_eta")
}

/**
 * Analytics property names about notifications: whether the rider gets them and whether the price
 * drop alert is the smart one.
 */
sealed class NotificationProperty(name: String) : AnalyticsPropertyName(name) {
    data object NotificationsAvailable : NotificationProperty("notifications_available")
    data object SmartPriceDrop : NotificationProperty("smart_price_drop")
}
