/*
 * Activity properties for a past journey's detail screen: toolbar, fit-map button, map and slider
 * container.
 */
package kotlinx.android.synthetic.main.activity_previous_journeys_detail

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.slideup.SliderContainer

val Activity.elraLixDetailToolbar: View
    get() = findViewById<View>(R.id.elraLixDetailToolbar)!!

/**
 * Typed as ImageButton; every read repeats the search and throws if the id is missing.
 */
val Activity.fitMapButton: ImageButton
    get() = findViewById<ImageButton>(R.id.fitMapButton)!!

val Activity.map: CydazaGoogleMapView
    get() = findViewById<CydazaGoogleMapView>(R.id.map)!!

val Activity.sliderContainer: SliderContainer
    get() = findViewById<SliderContainer>(R.id.sliderContainer)!!
