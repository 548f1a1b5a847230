/*
 * Hosts an inflated location marker and switches its content between three exclusive panels:
 * marker data, a location error and a generic marker error. Each bubble method first makes the
 * data panel the only visible one, then passes the call to markerDataBubble. The error methods
 * hide the other two panels instead. The marker view can be lifted by a fixed offset and dropped
 * back with a bounce. Both animations start from the marker's current translation, so dropping it
 * during a lift continues from where it is.
 */
package com.cydaza.rider.presentation.map

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import kotlinx.android.synthetic.main.marker_location.view.*

class MarkerOverMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Lift offset of the marker and durations of its up and down animations
    companion object {
        /**
         * Translation is in pixels, so -75 moves the marker 75 px above its resting position, not
         * 75 dp.
         */
        private val hiddenTranslationY = -75F
        private val shortDuration: Long = 200
        private val longDuration: Long = 500
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.marker_location, this,
            true)
        // Turns off clipping of children to their bounds, which keeps content such as the lifted
        // marker visible when it is drawn outside them.
        clipChildren = false
        // Starts in the data state with an empty bubble, so no error panel is visible after
        // inflation.
        resetBubble()
    }

    fun showBubbleWithAction(
        text: String,
        description: String,
        icon: String?,
        onTapped: () -> Unit) {

        showMarkerData()
        markerDataBubble.showWithAction(text, description, icon, onTapped)
    }

    fun updateBubble(text: String, description: String, icon: String?) {
        showMarkerData()
        markerDataBubble.update(text, description, icon)
    }

    fun resetBubble() {
        showMarkerData()
        markerDataBubble.reset()
    }

    fun showLocationError(onTapped: () -> Unit) {
        markerData.hide()
        markerError.hide()
        markerLocationError.show()

        // Each call replaces the previous listener, so only the latest onTapped runs.
        markerErrorContainer.setOnClickListener { onTapped() }
    }

    fun showMarkerError() {
        markerData.hide()
        markerLocationError.hide()
        markerError.show()
    }

    private fun showMarkerData() {
        markerData.show()
        markerLocationError.hide()
        markerError.hide()
    }

    // Quick lift without an interpolator set, so it uses the animator's default easing.
    fun animateMarkerUp() {
        val holder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, hiddenTranslationY)
        ObjectAnimator.ofPropertyValuesHolder(marker, holder)
            .apply { duration = shortDuration }
            .start()
    }

    fun animateMarkerDown() {
        val holder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0F)
        ObjectAnimator.ofPropertyValuesHolder(marker, holder)
            .apply {
                // The bounce makes the marker settle at 0 as if landing on the map.
                interpolator = BounceInterpolator()
                duration = longDuration
            }
            .start()
    }
}
