/*
 * Callbacks for a preference dialog being dismissed or a preference changing.
 */
package app.preferences.ui

import app.preference.PreferenceUI

interface PreferenceActions {
    fun onDismissed()
    fun onPreferenceChanged(preference: PreferenceUI)
}
