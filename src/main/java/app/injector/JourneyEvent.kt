/*
 * Defines the rider-app journey analytics events. Each JourneyEvent subclass passes a fixed event
 * name and a property map to AnalyticsEvent, and builds that map with a buildProperties function
 * in its own companion. Property keys come from the JourneyProperty objects or from small key
 * classes nested in one event. Values are wrapped with the stringWrapper, intWrapper,
 * booleanWrapper and listWrapper helpers. The two cancel events merge their own map with the
 * shared map from the JourneyTimeProperties companion, and three objects extend AnalyticsEvent
 * directly with a name only.
 */
package app.injector

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.listWrapper
import app.ui.utils.stringWrapper
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.journey.JourneyEndState

/**
 * Sealed, so every journey event with properties is one of the nested classes here. Constructors
 * take raw domain values and only turn them into the property map; they keep no fields.
 */
sealed class JourneyEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    /**
     * The value string is what gets reported. A list of changes is sent as these strings in list
     * order, with duplicates kept.
     */
    sealed class JourneyChange(val value: String) {

        object DestinationStopChange : JourneyChange("destination_stop")

        object IntermediateStopChange : JourneyChange("intermediate_stop")

        object OriginStopChange : JourneyChange("origin_stop")

        /**
         * Reports the supplement type's own value, or "non_kind_price" when no supplement type is
         * given, so a null type still adds an entry to the change list.
         */
        class PriceChange(supplementType: SupplementType?) : JourneyChange(supplementType?.value ?: "non_kind_price")
    }

    /**
     * Reduces JourneyEndState to the four strings sent as end_state; both cancel states share
     * CANCELLED.
     */
    enum class JourneyEndReason(val value: String) {
        CANCELLED("cancelled"),
        NO_SHOW("no_show"),
        DROPOFF("dropoff"),
        NONE("none")
    }

    enum class JourneyListTab(val value: String) {
        ACTIVE("active"),
        RESERVATION("reservation"),
        PREVIOUS("previous")
    }

    /**
     * The only version; its "V2.0" is sent as feature_version by seven of the events below.
     */
    @Suppress("EnumNaming")
    enum class ApiVersion(val value: String) {
        V2("V2.0");
    }

    /**
     * Keys shared across events. A key used by a single event is nested in that event instead, as
     * with end_state and index.
     */
    sealed class JourneyProperty(property: String) : AnalyticsPropertyName(property) {

        object FeatureVersionProperty : JourneyProperty("feature_version")
        object JourneyIdProperty : JourneyProperty("journey_id")
        object MonthToDateProperty : JourneyProperty("month_to_date")
        object StopsProperty : JourneyProperty("stops")
        object ServiceTypeProperty : JourneyProperty("service_type")
        object LastIndexProperty : JourneyProperty("last_index")
        object TypeProperty : JourneyProperty("type")
        object HourProperty : JourneyProperty("hour")
        object HasPreassignedDriverProperty : JourneyProperty("has_preassigned_driver")
        object ReservationsCountProperty : JourneyProperty("reservations_count")
        object ActivesCountProperty : JourneyProperty("actives_count")
        object ActivesStatesProperty : JourneyProperty("actives_states")
        object ChangesDuringJourneysProperty : JourneyProperty("changes_during_journeys")
    }

    /**
     * Extends AnalyticsEvent directly and passes only a name, so no properties are attached.
     */
    object JourneysGoToJaTap : AnalyticsEvent(name = "app-user_journeys_gotoja_tap")

    /**
     * Sends the journey id, the mapped end state, the month-to-date count, the feature version and
     * the change values. For example, DRIVER_CANCEL with changes [OriginStopChange,
     * PriceChange(null)] gives end_state "cancelled" and changes_during_journeys ["origin_stop",
     * "non_kind_price"].
     */
    class JourneyDetailReportTap(journeyId: String, endState: JourneyEndState?, monthToDate: Int, changesDuringJourney: List<JourneyChange>) :
        JourneyEvent(
            name = "app-user_journey_detail_report_tap",
            properties = buildProperties(journeyId, endState, monthToDate, changesDuringJourney)
        ) {

        /**
         * Key used only by this event.
         */
        sealed class ReportProperty(property: String) : AnalyticsPropertyName(property) {
            object EndStateProperty : ReportProperty("end_state")
        }

        companion object {

            fun buildProperties(
                journeyId: String,
                endState: JourneyEndState?,
                monthToDate: Int,
                changesDuringJourney: List<JourneyChange>
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mutableMapOf(
                    JourneyProperty.JourneyIdProperty to stringWrapper(journeyId),
                    ReportProperty.EndStateProperty to stringWrapper(endState.toEndStateValue()),
                    JourneyProperty.MonthToDateProperty to intWrapper(monthToDate),
                    JourneyProperty.FeatureVersionProperty to stringWrapper(ApiVersion.V2.value),
                    JourneyProperty.ChangesDuringJourneysProperty to listWrapper(changesDuringJourney.map { it.value })
                )

            /**
             * An extension on the nullable type, so a missing end state maps to "none" just like
             * JourneyEndState.NONE. The when lists every case with no else branch, so a new
             * JourneyEndState value stops compilation here until it is mapped.
             */
            fun JourneyEndState?.toEndStateValue(): String {
                val tagValue = when (this) {
                    null -> JourneyEndReason.NONE
                    JourneyEndState.RIDER_CANCEL, JourneyEndState.DRIVER_CANCEL -> JourneyEndReason.CANCELLED
                    JourneyEndState.DROP_OFF -> JourneyEndReason.DROPOFF
                    JourneyEndState.NO_SHOW -> JourneyEndReason.NO_SHOW
                    JourneyEndState.NONE -> JourneyEndReason.NONE
                }
                return tagValue.value
            }
        }
    }

    /**
     * stopNumber is sent under the "stops" key, and serviceType is passed through unchanged.
     */
    class JourneyDetailView(journeyId: String, stopNumber: Int, serviceType: String) :
        JourneyEvent(
            name = "app-user_journey_detail_view",
            properties = buildProperties(journeyId, stopNumber, serviceType)
        ) {
        companion object {

            fun buildProperties(
                journeyId: String,
                stopNumber: Int,
                serviceType: String
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    JourneyProperty.JourneyIdProperty to stringWrapper(journeyId),
                    JourneyProperty.FeatureVersionProperty to stringWrapper(ApiVersion.V2.value),
                    JourneyProperty.StopsProperty to intWrapper(stopNumber),
                    JourneyProperty.ServiceTypeProperty to stringWrapper(serviceType),
                )
        }
    }

    object JourneyDetailMapTap : AnalyticsEvent(
        name = "app-user_journey_detail_map_tap"
    )

    /**
     * Like JourneyDetailMapTap, this is not a JourneyEvent subtype and passes only a name.
     */
    object JourneyDetailTap : AnalyticsEvent(
        name = "app-user_journey_detail_tap"
    )

    /**
     * Reports the last visible list position as last_index, with no journey id.
     */
    class JourneysExitTap(lastVisibleItemPosition: Int) :
        JourneyEvent(
            name = "app-user_journeys_exit_tap",
            properties = buildProperties(lastVisibleItemPosition)
        ) {
        companion object {

            fun buildProperties(
                lastVisibleItemPosition: Int
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    JourneyProperty.FeatureVersionProperty to stringWrapper(ApiVersion.V2.value),
                    JourneyProperty.LastIndexProperty to intWrapper(lastVisibleItemPosition)
                )
        }
    }

    /**
     * Sends only the journey id and leaves out feature_version.
     */
    class JourneyDetailReceiptTap(journeyId: String) :
        JourneyEvent(
            name = "app-user_journey_detail_receipt_tap",
            properties = buildProperties(journeyId)
        ) {
        companion object {

            fun buildProperties(
                journeyId: String
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(JourneyProperty.JourneyIdProperty to stringWrapper(journeyId))
        }
    }

    /**
     * Named so that the cancel events can reach it as JourneyTimeProperties while their own
     * companions also declare a buildProperties. The hour string is sent exactly as given.
     */
    companion object JourneyTimeProperties {

        fun buildProperties(hour: String, hasDriver: Boolean): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            mutableMapOf(
                JourneyProperty.HourProperty to stringWrapper(hour),
                JourneyProperty.HasPreassignedDriverProperty to booleanWrapper(hasDriver)
            )
    }

    /**
     * plus builds a new map from both maps. The key sets do not overlap (journey_id and
     * feature_version against hour and has_preassigned_driver), so all four entries are kept; on
     * an overlap the right-hand value would win.
     */
    class JourneyDetailCancelTap(journeyId: String, hour: String, hasDriver: Boolean) :
        JourneyEvent(
            name = "app-user_journey_detail_cancel_tap",
            properties = buildProperties(journeyId).plus(JourneyTimeProperties.buildProperties(hour, hasDriver))
        ) {
        companion object {

            fun buildProperties(journeyId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mutableMapOf(
                    JourneyProperty.JourneyIdProperty to stringWrapper(journeyId),
                    JourneyProperty.FeatureVersionProperty to stringWrapper(ApiVersion.V2.value)
                )
        }
    }

    /**
     * Sends only the change list, with no feature_version or journey id; an empty list is sent as
     * an empty list.
     */
    class JourneyWithChangesEvent(changesDuringJourney: List<JourneyChange>) : JourneyEvent(
        "app-user_journey_with_changes",
        buildProperties(changesDuringJourney)
    ) {

        companion object {

            fun buildProperties(changesDuringJourney: List<JourneyChange>): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(JourneyProperty.ChangesDuringJourneysProperty to listWrapper(changesDuringJourney.map { it.value }))
        }
    }

    /**
     * activesStates is joined with the default ", " separator into one string, so ["a", "b"]
     * becomes "a, b" and an empty list becomes "".
     */
    class JourneysListView(reservationsCount: Int, activesCount: Int, activesStates: List<String>) : JourneyEvent(
        "app-user_journeys_list_view",
        properties = buildProperties(reservationsCount, activesCount, activesStates)
    ) {
        companion object {

            fun buildProperties(reservationsCount: Int, activesCount: Int, activesStates: List<String>): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    JourneyProperty.FeatureVersionProperty to stringWrapper(ApiVersion.V2.value),
                    JourneyProperty.ReservationsCountProperty to intWrapper(reservationsCount),
                    JourneyProperty.ActivesCountProperty to intWrapper(activesCount),
                    JourneyProperty.ActivesStatesProperty to stringWrapper(activesStates.joinToString())
                )
        }
    }

    /**
     * monthToDate defaults to null. When it is null the month_to_date key is left out instead of
     * being sent.
     */
    class JourneyTap(userJourneyType: JourneyListTab, journeyId: String, index: Int, monthToDate: Int? = null) :
        JourneyEvent(
            name = "app-user_journey_tap",
            properties = buildProperties(userJourneyType, journeyId, index, monthToDate)
        ) {

        /**
         * Key used only by this event, separate from the last_index key of JourneysExitTap.
         */
        sealed class JourneyTapProperty(property: String) : AnalyticsPropertyName(property) {
            object IndexProperty : JourneyTapProperty("index")
        }

        companion object {

            fun buildProperties(userJourneyType: JourneyListTab, journeyId: String, index: Int, monthToDate: Int?): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                val properties = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
                    JourneyProperty.FeatureVersionProperty to stringWrapper(ApiVersion.V2.value),
                    JourneyProperty.TypeProperty to stringWrapper(userJourneyType.value),
                    JourneyProperty.JourneyIdProperty to stringWrapper(journeyId),
                    JourneyTapProperty.IndexProperty to intWrapper(index)
                )
                // Adds the key only when a count is given, which is why the map above is built
                // mutable.
                monthToDate?.let { properties[JourneyProperty.MonthToDateProperty] = intWrapper(it) }
                return properties
            }
        }
    }

    /**
     * Carries the same property set as JourneyDetailCancelTap under a different event name.
     */
    class JourneyDetailCancelConfirmationTap(journeyId: String, hour: String, hasDriver: Boolean) :
        JourneyEvent(
            name = "app-user_journey_detail_cancel_confirmation_tap",
            properties = buildProperties(journeyId).plus(JourneyTimeProperties.buildProperties(hour, hasDriver))
        ) {
        companion object {

            fun buildProperties(journeyId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mutableMapOf(
                    JourneyProperty.JourneyIdProperty to stringWrapper(journeyId),
                    JourneyProperty.FeatureVersionProperty to stringWrapper(ApiVersion.V2.value)
                )
        }
    }
}
