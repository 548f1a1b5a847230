/*
 * Shows a fixed row for PreferenceLoaderUI: inflate loads the layout without attaching it to
 * parent, and render does nothing because the model carries no data.
 */
package com.cydaza.rider.presentation.preferences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer

class PreferencesLoadingRenderer : Renderer<PreferenceLoaderUI>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.renderer_preferences_loading, parent, false)
    }

    override fun render() {}
}
