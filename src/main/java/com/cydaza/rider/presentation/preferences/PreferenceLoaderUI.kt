/*
 * Stateless singleton that serves as PreferencesLoadingRenderer's model type.
 */
package com.cydaza.rider.presentation.preferences

data object PreferenceLoaderUI
