/*
 * Defines the analytics events the funnel tracks. Each event builds its name and property map
 * once, at construction, from a label or from the funnel as it stands at that moment.
 * JourneyFunnel creates these events in its publish methods and passes them to the tracker, so
 * counts and steps follow the screens list built by setLabels.
 */
package com.cydaza.rider.presentation.zensaro

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.estimate.GarneViaType
import com.cydaza.rider.domain.estimate.JourneyTextLabel

sealed class ZensaRoEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    /**
     * Tracked when a label is opened directly by id. Unlike LabelsParamViewEvent, it carries no
     * step or total.
     */
    class EditLabelsParamViewEvent(label: GarneVia) :
        ZensaRoEvent(
            name = "app-edit_labels_param_view",
            properties = mapOf(
                AnalyticsPropertyName("name") to AnalyticsValue(
                    // legacy labels are reported under a fixed name
                    when (label.id) {
                        "LegacyGarneVia" -> "legacy_label"
                        "LegacyJourneyReason" -> "legacy_reason"
                        else -> label.name.text
                    }
                ),
                AnalyticsPropertyName("mandatory") to AnalyticsValue(label.mandatory),
                AnalyticsPropertyName("type") to AnalyticsValue(label.typeName())
            )
        )

    /**
     * step is the zero-based index in the funnel's screens, and -1 when the label has no screen.
     * total_steps counts only Select screens, so the last label screen has step total_steps - 1.
     */
    class LabelsParamViewEvent(
        label: GarneVia,
        funnel: JourneyFunnel
    ) :
        ZensaRoEvent(
            name = "app-labels_param_view",
            properties = mapOf(
                AnalyticsPropertyName("name") to AnalyticsValue(
                    when (label.id) {
                        "LegacyGarneVia" -> "legacy_label"
                        "LegacyJourneyReason" -> "legacy_reason"
                        else -> label.name.text
                    }
                ),
                AnalyticsPropertyName("step") to intWrapper(funnel.indexOfLabel(label) ?: -1),
                AnalyticsPropertyName("total_steps") to intWrapper(funnel.countLabelScreens()),
                AnalyticsPropertyName("mandatory") to AnalyticsValue(label.mandatory),
                AnalyticsPropertyName("type") to AnalyticsValue(label.typeName())
            )
        )

    /**
     * has_mandatory looks at all labels, including mandatory ones that have a default and so got
     * no screen.
     */
    class LabelsEnteredEvent(funnel: JourneyFunnel) :
        ZensaRoEvent(
            name = "app-labels_entered",
            properties = mapOf(
                AnalyticsPropertyName("total_steps") to intWrapper(funnel.countLabelScreens()),
                AnalyticsPropertyName("has_mandatory") to booleanWrapper(funnel.getLabels().any { it.mandatory })
            )
        )

    /**
     * Example: text labels with values "abc" (default null) and "hi" (default "hi") give length 3,
     * while option labels and null values add nothing. A label of Text type is cast to
     * JourneyTextLabel, so it must be one or the cast throws.
     */
    class ConfirmationViewEvent(funnel: JourneyFunnel) :
        ZensaRoEvent(
            name = "app-labels_confirmation_view",
            properties = mapOf(
                // total characters entered in text labels that differ from their default value
                AnalyticsPropertyName("length") to intWrapper(
                    funnel
                        .getLabels()
                        .mapNotNull { label ->
                            when (label.type) {
                                is GarneViaType.Text -> label as JourneyTextLabel
                                is GarneViaType.Option -> null
                            }
                        }
                        .filter { label ->
                            label.value != null && label.value != label.defaultValue
                        }
                        .map { label ->
                            label.value?.length ?: 0
                        }
                        .sum()
                )
            )
        )

    /**
     * Same properties as LabelsEnteredEvent, tracked after the funnel returns Success.
     */
    class ConfirmationSubmitTapEvent(funnel: JourneyFunnel) :
        ZensaRoEvent(
            name = "app-labels_confirmation_submit_tap",
            properties = mapOf(
                AnalyticsPropertyName("total_steps") to intWrapper(funnel.countLabelScreens()),
                AnalyticsPropertyName("has_mandatory") to booleanWrapper(funnel.getLabels().any { it.mandatory })
            )
        )
}
