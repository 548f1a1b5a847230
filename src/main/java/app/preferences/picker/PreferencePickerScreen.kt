package app.preferences.picker

import app.ui.base.StatefulView

/**
 * Stateful view contract rendering PreferencePickerStateView.
 */
interface PreferencePickerScreen : StatefulView<PreferencePickerStateView>
