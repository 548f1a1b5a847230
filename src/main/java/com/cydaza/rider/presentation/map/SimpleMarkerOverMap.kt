/*
 * A custom map marker view that inflates its static marker layout into itself and hands that
 * layout's base, shadow and marker image to MapMarkerFrameLayout through the overridden view
 * properties.
 */
package com.cydaza.rider.presentation.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.binding.StaticMarkerLocationBinding

class SimpleMarkerOverMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MapMarkerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent set to true, so its views become children of this
     * frame as soon as the instance is built.
     */
    override val binding: StaticMarkerLocationBinding = StaticMarkerLocationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override val markerBaseView: View get() = binding.markerBase
    override val markerShadowView: View get() = binding.markerShadow
    override val markerView: ImageView get() = binding.marker

    /**
     * This only swaps the drawable on the marker image; the base and shadow views are left as they
     * are.
     */
    fun setImageResource(resourceId: Int) {
        markerView.setImageResource(resourceId)
    }
}
