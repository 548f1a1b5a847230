package app.preferences.picker

import app.ui.base.StatefulView

/**
 * Stateful view contract; its class keys the saved PreferencePickerStateView.
 */
interface PreferencePickerScreen : StatefulView
