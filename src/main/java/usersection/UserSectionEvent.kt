/*
 * Defines the analytics events for the company user-management screens, each an AnalyticsEvent
 * with a fixed event name. Events that carry data are classes taking an enum, whose rawValue is
 * sent as the value of the shared "item" property. Events without data are singleton objects that
 * override equals, hashCode and toString, so they compare by type and print a readable name.
 */
package usersection

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

/**
 * Properties default to an empty map, so the object events send only their name.
 */
internal sealed class UserSectionEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()) :
    AnalyticsEvent(name, properties) {

    /**
     * For example, HelpTapEvent(UserStatus.PENDING) sends the property item = "pending".
     */
    internal class HelpTapEvent(item: UserStatus) : UserSectionEvent(
        name = "app-my_company_manage_users_help_tap",
        properties = mapOf(ItemKey to AnalyticsValue(item.rawValue)),
    )

    internal object UserTapEvent : UserSectionEvent(name = "app-my_company_manage_users_user_tap") {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is UserTapEvent
        }

        override fun hashCode(): Int {
            // A constant hash is consistent with equals, which accepts only this type.
            return 1781024859
        }

        override fun toString(): String {
            return "MyCompanyUserSectionUserTap"
        }
    }

    internal object ActivateUserTapEvent : UserSectionEvent(name = "app-my_company_manage_users_pending_activate_user_tap") {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ActivateUserTapEvent
        }

        override fun hashCode(): Int {
            return -1260588824
        }

        override fun toString(): String {
            return "MyCompanyUserSectionActivateUserTap"
        }
    }

    /**
     * ActivateConfirmAction.GO_BACK, for instance, is sent as item = "go_back".
     */
    internal class ActivateConfirmEvent(item: ActivateConfirmAction) : UserSectionEvent(
        name = "app-my_company_manage_users_pending_activate_user_confirm_tap",
        properties = mapOf(ItemKey to AnalyticsValue(item.rawValue)),
    )

    internal object ActivateUserSuccessEvent :
        UserSectionEvent(name = "app-my_company_manage_users_pending_activate_user_success") {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ActivateUserSuccessEvent
        }

        override fun hashCode(): Int {
            return 375146184
        }

        override fun toString(): String {
            return "MyCompanyUserSectionActivateUserSuccess"
        }
    }

    internal class ListingViewEvent(item: UserStatus) : UserSectionEvent(
        name = "app-my_company_manage_users_listing_view",
        properties = mapOf(ItemKey to AnalyticsValue(item.rawValue)),
    )

    internal enum class ActivateConfirmAction(val rawValue: String) {
        ACTIVATE("activate"),
        GO_BACK("go_back"),
    }

    enum class UserStatus(val rawValue: String) {
        ACTIVATED("activated"),
        PENDING("pending"),
        DEACTIVATED("deactivated"),
    }

    companion object {
        /**
         * One property name shared by every event that carries an item value.
         */
        object ItemKey : AnalyticsPropertyName("item")
    }
}
