/*
 * Analytics property key "label", sent by every favorite event except AddFavDetailView.
 */
package app.savedplace

import analytics2.AnalyticsPropertyName

sealed class LabelParamName(name: String) : AnalyticsPropertyName(name) {
    object LabelKey : LabelParamName("label")
}
