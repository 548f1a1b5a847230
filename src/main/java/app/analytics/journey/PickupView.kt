/*
 * Builds the pickup view analytics event in four variants, one for each ETA display mode: empty,
 * loading, distance and arrival time. Each variant's constructor merges several parts: the
 * journey, service and stop properties from the ToolsState helpers, its own Type entry, and last
 * the properties taken from the optional ad banner configuration. With Kotlin map addition the
 * right-hand map wins on a duplicate key, so banner properties override any earlier entry with the
 * same key. The distance and arrival variants also record the displayed content and its value.
 */
package app.analytics.journey

import advertisement2.AdvertisementBanner2 as AdModuleConfiguration
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.bannerAnalyticProperties as toAnalyticsProperties
import app.ui.utils.stringWrapper

sealed class PickupView(properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    ToolsState(
        name = "app-journey_pickup_view",
        properties = properties
    ) {

    /**
     * Reports the EMPTY display mode and, unlike the distance and arrival variants, has no
     * ContentDisplayed or ContentValue entries.
     */
    class EmptyPickupView(
        journeyId: String,
        showingRoute: Boolean,
        serviceType: String,
        stopNumber: Int,
        adModuleConfiguration: AdModuleConfiguration?
    ) : PickupView(
        (buildProperties(
            journeyId = journeyId,
            showingRoute = showingRoute,
            serviceType = serviceType,
            stopNumber = stopNumber
        ) + adModuleConfiguration.toAnalyticsProperties())
    ) {

        companion object {
            /**
             * The order of joining matters only when keys clash: the Type map comes after the
             * three helper maps, so its value is the one kept.
             */
            private fun buildProperties(
                journeyId: String,
                showingRoute: Boolean,
                serviceType: String,
                stopNumber: Int
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return ToolsState.buildJourneyProperties(journeyId, showingRoute) +
                    ToolsState.buildServiceProperties(serviceType) +
                    ToolsState.buildStopProperties(stopNumber) +
                    mapOf(
                        TrackingProperty.Type to stringWrapper(
                            EtaDisplayMode.EMPTY.value
                        )
                    )
            }
        }
    }

    /**
     * Same shape as EmptyPickupView but tagged with the LOADING display mode; the two differ only
     * in that Type value.
     */
    class LoadingPickupView(
        journeyId: String,
        showingRoute: Boolean,
        serviceType: String,
        stopNumber: Int,
        adModuleConfiguration: AdModuleConfiguration?
    ) : PickupView(
        (buildProperties(
            journeyId = journeyId,
            showingRoute = showingRoute,
            serviceType = serviceType,
            stopNumber = stopNumber
        ) + adModuleConfiguration.toAnalyticsProperties())
    ) {

        companion object {
            /**
             * Matches the empty variant's builder except for the Type value; a change to the
             * shared fields has to be repeated in all four builders.
             */
            private fun buildProperties(
                journeyId: String,
                showingRoute: Boolean,
                serviceType: String,
                stopNumber: Int,
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return ToolsState.buildJourneyProperties(journeyId, showingRoute) +
                    ToolsState.buildServiceProperties(serviceType) +
                    ToolsState.buildStopProperties(stopNumber) +
                    mapOf(
                        TrackingProperty.Type to stringWrapper(
                            EtaDisplayMode.LOADING.value
                        )
                    )
            }
        }
    }

    /**
     * Adds the caller's displayed content and its value to the shared fields and is tagged
     * DISTANCE; for example, contentDisplayed "distance" and contentValue "300 m" become two extra
     * string entries beside Type.
     */
    class DistancePickupView(
        journeyId: String,
        showingRoute: Boolean,
        contentDisplayed: String,
        contentValue: String,
        serviceType: String,
        stopNumber: Int,
        adModuleConfiguration: AdModuleConfiguration?
    ) : PickupView(
        (buildProperties(
            journeyId = journeyId,
            showingRoute = showingRoute,
            contentDisplayed = contentDisplayed,
            contentValue = contentValue,
            serviceType = serviceType,
            stopNumber = stopNumber
        ) + adModuleConfiguration.toAnalyticsProperties())
    ) {

        companion object {
            /**
             * The constructor passes arguments by name, so the two String content arguments cannot
             * be swapped by position; each one is wrapped as a string value.
             */
            private fun buildProperties(
                journeyId: String,
                showingRoute: Boolean,
                contentDisplayed: String,
                contentValue: String,
                serviceType: String,
                stopNumber: Int
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return ToolsState.buildJourneyProperties(journeyId, showingRoute) +
                    ToolsState.buildServiceProperties(serviceType) +
                    ToolsState.buildStopProperties(stopNumber) +
                    mapOf(
                        TrackingProperty.Type to stringWrapper(
                            EtaDisplayMode.DISTANCE.value
                        ),
                        TrackingProperty.ContentDisplayed to stringWrapper(contentDisplayed),
                        TrackingProperty.ContentValue to stringWrapper(contentValue)
                    )
            }
        }
    }

    /**
     * Mirrors DistancePickupView field for field and differs only in the ARRIVAL_TIME Type value.
     */
    class ArrivalPickupView(
        journeyId: String,
        showingRoute: Boolean,
        contentDisplayed: String,
        contentValue: String,
        serviceType: String,
        stopNumber: Int,
        adModuleConfiguration: AdModuleConfiguration?
    ) : PickupView(
        (buildProperties(
            journeyId = journeyId,
            showingRoute = showingRoute,
            contentDisplayed = contentDisplayed,
            contentValue = contentValue,
            serviceType = serviceType,
            stopNumber = stopNumber
        ) + adModuleConfiguration.toAnalyticsProperties())
    ) {

        companion object {
            /**
             * Neither stopNumber nor the content strings are checked here; they go to the helpers
             * and wrappers as given.
             */
            private fun buildProperties(
                journeyId: String,
                showingRoute: Boolean,
                contentDisplayed: String,
                contentValue: String,
                serviceType: String,
                stopNumber: Int
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return ToolsState.buildJourneyProperties(journeyId, showingRoute) +
                    ToolsState.buildServiceProperties(serviceType) +
                    ToolsState.buildStopProperties(stopNumber) +
                    mapOf(
                        TrackingProperty.Type to stringWrapper(
                            EtaDisplayMode.ARRIVAL_TIME.value
                        ),
                        TrackingProperty.ContentDisplayed to stringWrapper(contentDisplayed),
                        TrackingProperty.ContentValue to stringWrapper(contentValue)
                    )
            }
        }
    }
}
