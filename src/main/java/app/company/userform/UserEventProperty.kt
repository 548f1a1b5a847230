/*
 * Defines the fixed set of analytics property keys that UserManageEvent attaches to its events.
 * Each key passes its wire name to AnalyticsPropertyName and overrides toString with a readable
 * label.
 */
package app.company.userform

import analytics2.AnalyticsPropertyName

sealed class UserEventProperty(propertyName: String) : AnalyticsPropertyName(propertyName) {
    data object StateKey : UserEventProperty("state") {
        /**
         * Overrides the data object default, which would print StateKey.
         */
        override fun toString(): String = "State"
    }

    data object ActionKey : UserEventProperty("action") {
        override fun toString(): String = "Action"
    }
    data object ConfirmedKey : UserEventProperty("confirmed") {
        override fun toString(): String = "Confirmed"
    }
    data object EditedKeysKey : UserEventProperty("edited_keys") {
        override fun toString(): String = "EditedKeys"
    }
    data object SuccessKey : UserEventProperty("success") {
        override fun toString(): String = "Success"
    }
    data object ItemKey : UserEventProperty("item") {
        override fun toString(): String = "Item"
    }
}
