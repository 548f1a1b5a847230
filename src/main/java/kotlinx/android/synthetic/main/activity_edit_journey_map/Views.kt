/*
 * Activity properties for the map editing screen, found by id on each read; any missing id throws
 * from the !! rather than giving null.
 */
package kotlinx.android.synthetic.main.activity_edit_journey_map

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.map.MarkerOverMap

val Activity.confirmButton: BrandButton
    get() = findViewById<BrandButton>(R.id.confirmButton)!!

val Activity.explanationOverlay: TextView
    get() = findViewById<TextView>(R.id.explanationOverlay)!!

val Activity.markerOverMap: MarkerOverMap
    get() = findViewById<MarkerOverMap>(R.id.markerOverMap)!!

val Activity.originDestinationSearchBox: View
    get() = findViewById<View>(R.id.originDestinationSearchBox)!!

/**
 * toolbarView is declared under the same name in other packages here; the import chooses which
 * property, and so which expected type, is used.
 */
val Activity.toolbarView: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.toolbarView)!!
