/*
 * A marker view over the map with three exclusive panels: the data bubble, a generic error and a
 * location error. It also picks one of two shadows: a round one while loading and a data shadow
 * otherwise. Each show method hides the panels it does not use, so callers switch state by calling
 * one method. The layout and marker views reach BaseMarkerOverMap through overridden getters that
 * look the views up on each access. Construction ends in the loading state.
 */
package com.cydaza.rider.presentation.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show

class AddressMarkerOverMap @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : BaseMarkerOverMap(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs the superclass constructor first, so the views exist here only if
     * BaseMarkerOverMap inflated them by then.
     */
    init {
        showLoading()
    }

    /**
     * A getter instead of a stored value returns the right id even if the base constructor reads
     * it before this class's initializers run.
     */
    override val layout: Int
        get() = R.layout.marker_location

    override val markerBaseView: View
        get() = findViewById<ImageView>(R.id.markerBase)!!

    override val markerShadowView: View
        get() = findViewById<ImageView>(R.id.markerShadow)!!

    override val markerView: View
        get() = findViewById<RelativeLayout>(R.id.marker)!!

    fun showError() {
        showDataShadow()
        hide(findViewById<RelativeLayout>(R.id.markerData))
        hide(findViewById<RelativeLayout>(R.id.markerLocationError))
        show(findViewById<RelativeLayout>(R.id.markerError))
    }

    fun showLocationError(onTapped : () -> Unit) {
        showDataShadow()
        hide(findViewById<RelativeLayout>(R.id.markerData))
        hide(findViewById<RelativeLayout>(R.id.markerError))
        show(findViewById<RelativeLayout>(R.id.markerLocationError))
        // Taps go to the container and not the panel. Each call installs a new TapListener
        // wrapping the caller's callback.
        findViewById<LinearLayout>(R.id.markerErrorContainer)!!.setOnClickListener(TapListener(onTapped))
    }

    /**
     * This leaves the shadow as it is, so each caller sets the shadow itself.
     */
    fun showData() {
        show(findViewById<RelativeLayout>(R.id.markerData))
        hide(findViewById<RelativeLayout>(R.id.markerLocationError))
        hide(findViewById<RelativeLayout>(R.id.markerError))
    }

    fun showLoading() {
        showRoundShadow()
        showData()
        // This puts the bubble in its own loading state after showData has made the data panel
        // visible.
        findViewById<MarkerBubble>(R.id.markerDataBubble)!!.showLoading()
    }

    fun showClickable(text : String, description : String?, label : String?, onTapped : () -> Unit) {
        showDataShadow()
        showData()
        findViewById<MarkerBubble>(R.id.markerDataBubble)!!.showClickable(text, description, label, onTapped)
    }

    fun showDataShadow() {
        hide(findViewById<ImageView>(R.id.markerShadow))
        show(findViewById<ImageView>(R.id.markerShadowData))
    }

    fun showRoundShadow() {
        show(findViewById<ImageView>(R.id.markerShadow))
        hide(findViewById<ImageView>(R.id.markerShadowData))
    }

    /**
     * Adapts a Kotlin lambda to View.OnClickListener and ignores which view was clicked.
     */
    class TapListener(private val onTapped : () -> Unit) : View.OnClickListener {
        override fun onClick(view : View) {
            onTapped()
        }
    }
}
