/*
 * Defines the analytics events for the company user-stats screen as one sealed hierarchy of
 * AnalyticsEvent subclasses with fixed names. Every event except UserStatusChangedEvent sends an
 * empty property map.
 */
package app.stats

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class MyCompanyEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()) :
    AnalyticsEvent(name, properties) {

    data object MyCompanyContactTap : MyCompanyEvent("app-my_company_manage_users_home_help_tap")
    data object MyCompanyUserStatsView : MyCompanyEvent("app-my_company_manage_users_home_view")
    data object MyCompanyUserStatsAddUserTap : MyCompanyEvent("app-my_company_manage_users_home_add_user_tap")
    data object MyCompanyUserStatsShareInvitationTap : MyCompanyEvent("app-my_company_manage_users_home_share_invitation_tap")

    data object MyCompanyUserStatsNonMicroView : MyCompanyEvent("app-my_company_manage_users_no_micro_admin_home_view")
    data object MyCompanyUserStatsNonMicroTap : MyCompanyEvent("app-my_company_manage_users_no_micro_admin_home_tap")

    /**
     * Activated, pending and deactivated taps all share one event name. The status is sent under
     * the "item" key as its rawValue, so PENDING sends item = "pending".
     */
    class UserStatusChangedEvent(item: UserStatus) :
        MyCompanyEvent("app-my_company_manage_users_home_tap", mapOf(ItemKey to AnalyticsValue(item.rawValue)))

    companion object {
        object ItemKey : AnalyticsPropertyName("item")
    }

    /**
     * Analytics receives the rawValue strings, not the enum names. Renaming an entry leaves the
     * tracked data unchanged, but editing a string changes it.
     */
    enum class UserStatus(val rawValue: String) {
        ACTIVATED("activated"), PENDING("pending"), DEACTIVATED("deactivated");
    }
}
