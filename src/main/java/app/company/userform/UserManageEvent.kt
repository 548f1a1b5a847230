/*
 * Models the analytics events of the manage-users screens as subclasses of one sealed
 * AnalyticsEvent. Each subclass fixes its event name and builds its property map from the
 * UserEventProperty keys. Profile events take ProfileState and ProfileAction enums and send their
 * rawValue strings, not the enum names, and toProfileState converts a UserState for them. The two
 * events without properties, the help tap and the pop-up view, are data objects that use the
 * default empty map.
 */
package app.company.userform

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.company.userform.UserEventProperty.ActionKey
import app.company.userform.UserEventProperty.ConfirmedKey
import app.company.userform.UserEventProperty.EditedKeysKey
import app.company.userform.UserEventProperty.ItemKey
import app.company.userform.UserEventProperty.StateKey
import app.company.userform.UserEventProperty.SuccessKey
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper

sealed class UserManageEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()) : AnalyticsEvent(name, properties) {
    enum class ProfileAction(val rawValue: String) {
        ACTIVATE("activate"),
        DEACTIVATE("deactivate")
    }

    enum class ProfileState(val rawValue: String) {
        ACTIVATED("activated"),
        PENDING("pending"),
        DEACTIVATED("deactivated")
    }

    /**
     * The action, state and confirmed flag are sent under ActionKey, StateKey and ConfirmedKey.
     * For example, a deactivate on an activated profile that is then cancelled sends action
     * deactivate, state activated and confirmed false.
     */
    class ActionConfirmedEvent(state: ProfileState, action: ProfileAction, confirmed: Boolean):
        UserManageEvent(
            NAME,
            mapOf(
                ActionKey to action.rawValue.stringWrapper(),
                StateKey to state.rawValue.stringWrapper(),
                ConfirmedKey to confirmed.booleanWrapper()
            )
        ) {
        companion object {
            private const val NAME = "app-my_company_manage_users_profile_action_confirmed"
        }
    }
    class ProfileViewEvent(state: ProfileState):
        UserManageEvent(
            NAME,
            mapOf(
                StateKey to state.rawValue.stringWrapper()
            )
        ) {
        companion object {
            private const val NAME = "app-my_company_manage_users_profile_view"
        }
    }
    /**
     * The set becomes a list for AnalyticsValue, so each edited key appears once, in the set's
     * iteration order.
     */
    class ProfileEditSaveEvent(editedKeys: Set<String>):
        UserManageEvent(
            NAME,
            mapOf(
                EditedKeysKey to AnalyticsValue(valueList = editedKeys.toList())
            )
        ) {
        companion object {
            private const val NAME = "app-my_company_manage_users_profile_edit_save"
        }
    }
    /**
     * Uses the same EditedKeysKey shape as ProfileEditSaveEvent, so the two events differ only by
     * name.
     */
    class ProfileEditSuccessEvent(editedKeys: Set<String>):
        UserManageEvent(
            NAME,
            mapOf(
                EditedKeysKey to AnalyticsValue(valueList = editedKeys.toList())
            )
        ) {
        companion object {
            private const val NAME = "app-my_company_manage_users_profile_edit_success"
        }
    }

    data object HelpTapEvent:
        UserManageEvent(
            "app-my_company_manage_users_help_tap",
        ) {
        /**
         * Replaces the data object default, which would print HelpTapEvent.
         */
        override fun toString(): String {
            return "HelpTap"
        }
    }

    /**
     * GO_TO_WEB sends web and CANCEL sends go_back, and GroupAdminPopUpTapEvent reports that value
     * under ItemKey.
     */
    enum class PopUpAction(val rawValue: String) {
        GO_TO_WEB("web"),
        CANCEL("go_back")
    }

    class GroupAdminPopUpTapEvent(action: PopUpAction):
        UserManageEvent(
            NAME,
            mapOf(
                ItemKey to AnalyticsValue(action.rawValue)
            )
        ) {
        companion object {
            private const val NAME = "app-my_company_manage_users_change_group_admin_pop_up_tap"
        }
    }

    data object GoToWebPopUpViewEvent:
        UserManageEvent(
            "app-my_company_manage_users_change_group_admin_pop_up_view",
        ) {
        override fun toString(): String {
            return "GoToWebPopUpView"
        }
    }

    /**
     * Uses the same keys as ActionConfirmedEvent but reports the outcome under SuccessKey, so the
     * confirm and finish events can be paired by action and state.
     */
    class ActionFinishEvent(state: ProfileState, action: ProfileAction, success: Boolean):
        UserManageEvent(
            NAME,
            mapOf(
                ActionKey to action.rawValue.stringWrapper(),
                StateKey to state.rawValue.stringWrapper(),
                SuccessKey to success.booleanWrapper()
            )
        ) {

        companion object {
            private const val NAME = "app-my_company_manage_users_profile_action_finish"
        }
    }

    /**
     * Sends only the action and state, with no confirmed or success flag.
     */
    class ActionTapEvent(state: ProfileState, action: ProfileAction):
        UserManageEvent(
            NAME,
            mapOf(
                ActionKey to action.rawValue.stringWrapper(),
                StateKey to state.rawValue.stringWrapper(),
            )
        ) {
        companion object {
            private const val NAME = "app-my_company_manage_users_profile_action_tap"
        }
    }
}
