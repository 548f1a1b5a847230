/*
 * Sealed set of analytics events, each passing a fixed event name and an optional property map up
 * to AnalyticsEvent.
 */
package app.companyinfo

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

/**
 * The properties default to an empty map, so the view and help events carry only their name.
 */
internal sealed class MyCompanyInfoEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    data object MyCompanyInfoView : MyCompanyInfoEvent("app-my_company_profile_view")

    data object MyCompanyInfoHelpTap : MyCompanyInfoEvent("app-my_company_profile_help_tap")

    /**
     * The whole editedIds list goes into one AnalyticsValue under ItemKey; an empty list is still
     * put in the map.
     */
    data class MyCompanyInfoEditSaveTap(val editedIds: List<String>) : MyCompanyInfoEvent(
        name = "app-my_company_profile_edit_save",
        properties = mapOf(ItemKey to AnalyticsValue(editedIds))
    )

    data class MyCompanyInfoEditSaveSuccess(val editedIds: List<String>) : MyCompanyInfoEvent(
        name = "app-my_company_profile_edit_success",
        properties = mapOf(ItemKey to AnalyticsValue(editedIds))
    )

    /**
     * Shared by both save events, so their edited ids are sent under the same "item" property
     * name.
     */
    object ItemKey : AnalyticsPropertyName("item")
}
