/*
 * Analytics events for the document-validation screen, each with a fixed name and a property map
 * keyed by EventPropertyKey. The companion helpers build one-entry maps, which events merge with
 * +.
 */
package app.tordatro.selectdocumentkind

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.listWrapper
import app.ui.utils.stringWrapper

sealed class DocumentValidationEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent(name, properties) {

    internal companion object {

        fun forSelectedKindIds(selectedIds: List<String>): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            EventPropertyKey.SelectedKindIdsPropertyKey to selectedIds.listWrapper()
        )

        fun forDocument(document: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            EventPropertyKey.DocumentPropertyKey to document.stringWrapper()
        )
    }

    internal sealed class EventPropertyKey(name: String) : AnalyticsPropertyName(name) {
        object SelectedKindIdsPropertyKey : EventPropertyKey("selected_kind_ids")
        object ViewPropertyKey : EventPropertyKey("view")
        object DocumentPropertyKey : EventPropertyKey("document")
    }

    /**
     * A singleton whose single view property is always "document_kind_list".
     */
    internal object BackButtonEvent : DocumentValidationEvent(
        name = "app-document_validation_back_button",
        properties = mapOf(
            EventPropertyKey.ViewPropertyKey to "document_kind_list".stringWrapper()
        )
    )

    /**
     * The document and selected-ids maps use different keys, so the merged properties keep both
     * entries.
     */
    internal class KindListItemTapEvent(
        document: String,
        selectedIds: List<String>,
    ) : DocumentValidationEvent(
        name = "app-document_validation_kind_list_item_tap",
        properties = forDocument(document) + forSelectedKindIds(selectedIds)
    )
}
