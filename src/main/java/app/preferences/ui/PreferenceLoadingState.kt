/*
 * Singleton marker for the loading row, with a fixed debug name.
 */
package app.preferences.ui

data object PreferenceLoadingState {
    override fun toString(): String = "PreferenceLoaderUI"
}
