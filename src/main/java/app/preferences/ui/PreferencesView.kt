/*
 * View contract: a stateful view that can display a preference list.
 */
package app.preferences.ui

import app.ui.base.StatefulView

interface PreferencesView : StatefulView {
    fun showPreferences(preferences: List<Any?>)
}
