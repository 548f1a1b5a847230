/*
 * Analytics property key "entry_point", used by the add-favorite tap event.
 */
package app.savedplace

import analytics2.AnalyticsPropertyName

sealed class EntryPointEventName(name: String) :
    AnalyticsPropertyName(name) {
    object EntryPointKey : EntryPointEventName("entry_point")
}
