/*
 * Activity properties for the journey screen: map, map buttons, banner, dimming view, two slider
 * containers, footer and buttons. Each is resolved with findViewById on every read and asserted
 * non-null.
 */
package kotlinx.android.synthetic.main.activity_movo_journey

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.slideup.SliderContainer

val Activity.backButton: ImageButton
    get() = findViewById<ImageButton>(R.id.backButton)!!

val Activity.contentContainer: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.contentContainer)!!

val Activity.dimmingView: View
    get() = findViewById<View>(R.id.dimmingView)!!

/**
 * map is also declared in the previous journeys detail package with the same type; the import
 * picks which property is used, though both look up R.id.map.
 */
val Activity.map: CydazaGoogleMapView
    get() = findViewById<CydazaGoogleMapView>(R.id.map)!!

val Activity.mapButtonsContainer: LinearLayout
    get() = findViewById<LinearLayout>(R.id.mapButtonsContainer)!!

val Activity.movoBanner: View
    get() = findViewById<View>(R.id.movoBanner)!!

/**
 * The two slider properties use separate ids, and each read returns whatever view the current
 * content holds under that id.
 */
val Activity.oneSliderContainer: SliderContainer
    get() = findViewById<SliderContainer>(R.id.oneSliderContainer)!!

val Activity.otherSliderContainer: SliderContainer
    get() = findViewById<SliderContainer>(R.id.otherSliderContainer)!!

/**
 * scanQRButton and supportButton are typed as View, so click listeners can be set but
 * button-specific calls need a cast.
 */
val Activity.scanQRButton: View
    get() = findViewById<View>(R.id.scanQRButton)!!

val Activity.sliderStickyFooterContainer: View
    get() = findViewById<View>(R.id.sliderStickyFooterContainer)!!

val Activity.supportButton: View
    get() = findViewById<View>(R.id.supportButton)!!
