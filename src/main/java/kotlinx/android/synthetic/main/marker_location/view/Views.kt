/*
 * Finds the marker layout's parts under the receiver view: the marker, its data area and bubble,
 * and its error layouts. Each read searches the subtree again with findViewById and throws
 * NullPointerException when the id is missing.
 */
package kotlinx.android.synthetic.main.marker_location.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.cydaza.rider.presentation.map.MarkerBubble
import com.cydaza.rider.R

val View.marker: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.marker)!!

val View.markerData: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.markerData)!!

val View.markerDataBubble: MarkerBubble
    get() = findViewById<MarkerBubble>(R.id.markerDataBubble)!!

val View.markerError: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.markerError)!!

val View.markerErrorContainer: LinearLayout
    get() = findViewById<LinearLayout>(R.id.markerErrorContainer)!!

val View.markerLocationError: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.markerLocationError)!!
