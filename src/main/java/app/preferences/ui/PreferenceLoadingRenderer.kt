/*
 * Renders the loading row of the preferences list by inflating a fixed layout; render does nothing
 * because PreferenceLoadingState carries no data.
 */
package app.preferences.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R

class PreferenceLoadingRenderer : app.recycler.Renderer<PreferenceLoadingState>() {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.renderer_preferences_loading, parent, false)
    }

    override fun render() {}
}
