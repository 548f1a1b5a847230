/*
 * Defines the analytics events sent from the booking cancel-reason screen as a closed set of
 * subclasses, each passing a fixed event name and a property map up to AnalyticsEvent.
 */
package app.booking.cancel

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics8.EventProperties2 as EventProperties

/**
 * properties defaults to an empty map, so an event built with only a name reports no properties.
 */
sealed class CancelReasonEvent(
  name: String,
  properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

  /**
   * A singleton with no asset data, so the same instance serves every view report.
   */
  object ViewEvent : CancelReasonEvent("app-as_booking_cancel_reason_view")

  /**
   * Each reason-tap class keeps its three constructor values as public fields and also turns them
   * into the event's properties through buildAssetProperties, passing provider by name.
   */
  class DamagedTapEvent(
    val assetId: String,
    val assetType: String,
    val provider: String
  ): CancelReasonEvent("app-as_booking_cancel_reason_damaged_tap", EventProperties.buildAssetProperties(assetId, assetType, provider = provider))

  class CannotStartTapEvent(
    val assetId: String,
    val assetType: String,
    val provider: String
  ): CancelReasonEvent("app-as_booking_cancel_reason_cannot_start_tap", EventProperties.buildAssetProperties(assetId, assetType, provider = provider))

  class TestingTapEvent(
    val assetId: String,
    val assetType: String,
    val provider: String
  ): CancelReasonEvent("app-as_booking_cancel_reason_testing_tap", EventProperties.buildAssetProperties(assetId, assetType, provider = provider))

  class VehicleNotFoundEvent(
    val assetId: String,
    val assetType: String,
    val provider: String
  ): CancelReasonEvent("app-as_booking_cancel_reason_vehicle_not_found", EventProperties.buildAssetProperties(assetId, assetType, provider = provider))

  class OtherTapEvent(
    val assetId: String,
    val assetType: String,
    val provider: String
  ): CancelReasonEvent("app-as_booking_cancel_reason_other_tap", EventProperties.buildAssetProperties(assetId, assetType, provider = provider))
}
