/*
 * Builds the three variants of one hired-journey analytics event. All three share a single event
 * name and differ in the Type property: loading, distance or arrival time. Each variant's private
 * create merges the journey, service and stop maps from the ToolsState companion with its own
 * state properties, and then adds the advertisement banner properties. Map addition lets later
 * entries win, so a key repeated in a later map replaces the earlier value. The distance and
 * arrival variants also report the content displayed and its value; the loading variant does not.
 */
package app.analytics.journey

import advertisement2.AdvertisementBanner2
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.bannerAnalyticProperties
import app.journey.state2.ConnectionType
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper
import app.util.format
import java.util.Date
import app.analytics.journey.TrackingProperty.ContentDisplayed
import app.analytics.journey.TrackingProperty.ContentValue
import app.analytics.journey.TrackingProperty.IsHotHire as HotHire
import app.analytics.journey.TrackingProperty.StateCreationAt as StateCreatedAt
import app.analytics.journey.TrackingProperty.StateSource
import app.analytics.journey.TrackingProperty.Type

/**
 * Fixes the event name for every subclass, so consumers can tell the variants apart only by their
 * properties.
 */
sealed class HiredBannerEvent(
  properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>,
) : ToolsState(
  name = "app-journey_hired_view",
  properties = properties,
) {

  /**
   * Has no content displayed or content value properties, unlike the other two variants.
   */
  class JourneyHiredLoadingEvent(
    journeyId: String,
    showingRoute: Boolean,
    isHotHire: Boolean,
    stateSource: ConnectionType,
    stateCreationAt: Date,
    serviceType: String,
    stopNumber: Int,
    adModuleConfiguration: AdvertisementBanner2?
  ) : HiredBannerEvent(
    properties = create(
      journeyId = journeyId,
      showingRoute = showingRoute,
      isHotHire = isHotHire,
      stateSource = stateSource,
      stateCreationAt = stateCreationAt,
      serviceType = serviceType,
      stopNumber = stopNumber,
      adModuleConfiguration = adModuleConfiguration
    )
  ) {
    companion object {
      /**
       * Called inside the superclass constructor call, so it must live in the companion: instance
       * members do not exist yet at that point.
       */
      private fun create(
        journeyId: String,
        showingRoute: Boolean,
        isHotHire: Boolean,
        stateSource: ConnectionType,
        stateCreationAt: Date,
        serviceType: String,
        stopNumber: Int,
        adModuleConfiguration: AdvertisementBanner2?
      ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
        // Refers to the ToolsState companion object, whose builders supply the journey, service
        // and stop properties.
        val factory = ToolsState
        val properties = factory.buildJourneyProperties(journeyId, showingRoute) +
            factory.buildServiceProperties(serviceType) +
            factory.buildStopProperties(stopNumber) +
            mapOf(
              Type to EtaDisplayMode.LOADING.value.stringWrapper(),
              HotHire to isHotHire.booleanWrapper(),
              StateSource to stateSource.value.stringWrapper(),
              StateCreatedAt to stateCreationAt.format("yyyy-MM-dd HH:mm").stringWrapper()
            )
        // The extension is called on a possibly null configuration, so it must handle null itself.
        // Its entries are added last and override any matching keys.
        return properties + adModuleConfiguration.bannerAnalyticProperties()
      }
    }
  }

  /**
   * Reports which content was displayed and its value, alongside the distance type.
   */
  class JourneyHiredDistanceEvent(
    journeyId: String,
    showingRoute: Boolean,
    contentDisplayed: String,
    contentValue: String,
    isHotHire: Boolean,
    stateSource: ConnectionType,
    stateCreationAt: Date,
    serviceType: String,
    stopNumber: Int,
    adModuleConfiguration: AdvertisementBanner2?
  ) : HiredBannerEvent(
    properties = create(
      journeyId = journeyId,
      showingRoute = showingRoute,
      contentDisplayed = contentDisplayed,
      contentValue = contentValue,
      isHotHire = isHotHire,
      stateSource = stateSource,
      stateCreationAt = stateCreationAt,
      serviceType = serviceType,
      stopNumber = stopNumber,
      adModuleConfiguration = adModuleConfiguration
    )
  ) {
    companion object {
      private fun create(
        journeyId: String,
        showingRoute: Boolean,
        contentDisplayed: String,
        contentValue: String,
        isHotHire: Boolean,
        stateSource: ConnectionType,
        stateCreationAt: Date,
        serviceType: String,
        stopNumber: Int,
        adModuleConfiguration: AdvertisementBanner2?
      ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
        // Uses the same merge order as the loading variant; only the Type value and the two
        // content entries differ.
        val factory = ToolsState
        val properties = factory.buildJourneyProperties(journeyId, showingRoute) +
            factory.buildServiceProperties(serviceType) +
            factory.buildStopProperties(stopNumber) +
            mapOf(
              Type to EtaDisplayMode.DISTANCE.value.stringWrapper(),
              ContentDisplayed to contentDisplayed.stringWrapper(),
              ContentValue to contentValue.stringWrapper(),
              HotHire to isHotHire.booleanWrapper(),
              StateSource to stateSource.value.stringWrapper(),
              StateCreatedAt to stateCreationAt.format("yyyy-MM-dd HH:mm").stringWrapper()
            )
        return properties + adModuleConfiguration.bannerAnalyticProperties()
      }
    }
  }

  /**
   * Has the same shape as the distance event; only the Type value differs.
   */
  class JourneyHiredArrivalEvent(
    journeyId: String,
    showingRoute: Boolean,
    contentDisplayed: String,
    contentValue: String,
    isHotHire: Boolean,
    stateSource: ConnectionType,
    stateCreationAt: Date,
    serviceType: String,
    stopNumber: Int,
    adModuleConfiguration: AdvertisementBanner2?
  ) : HiredBannerEvent(
    properties = create(
      journeyId = journeyId,
      showingRoute = showingRoute,
      contentDisplayed = contentDisplayed,
      contentValue = contentValue,
      isHotHire = isHotHire,
      stateSource = stateSource,
      stateCreationAt = stateCreationAt,
      serviceType = serviceType,
      stopNumber = stopNumber,
      adModuleConfiguration = adModuleConfiguration
    )
  ) {
    companion object {
      private fun create(
        journeyId: String,
        showingRoute: Boolean,
        contentDisplayed: String,
        contentValue: String,
        isHotHire: Boolean,
        stateSource: ConnectionType,
        stateCreationAt: Date,
        serviceType: String,
        stopNumber: Int,
        adModuleConfiguration: AdvertisementBanner2?
      ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
        val factory = ToolsState
        val properties = factory.buildJourneyProperties(journeyId, showingRoute) +
            factory.buildServiceProperties(serviceType) +
            factory.buildStopProperties(stopNumber) +
            mapOf(
              Type to EtaDisplayMode.ARRIVAL_TIME.value.stringWrapper(),
              ContentDisplayed to contentDisplayed.stringWrapper(),
              ContentValue to contentValue.stringWrapper(),
              HotHire to isHotHire.booleanWrapper(),
              StateSource to stateSource.value.stringWrapper(),
              StateCreatedAt to stateCreationAt.format("yyyy-MM-dd HH:mm").stringWrapper()
            )
        // Ad banner properties go last here too, so they override any matching key.
        return properties + adModuleConfiguration.bannerAnalyticProperties()
      }
    }
  }
}
