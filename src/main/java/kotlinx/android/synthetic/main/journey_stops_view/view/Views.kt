/*
 * Finds the stops LinearLayout under the receiver view, throwing if absent.
 */
package kotlinx.android.synthetic.main.journey_stops_view.view

import android.view.View
import android.widget.LinearLayout
import com.cydaza.rider.R

val View.stopsContainer: LinearLayout
    get() = findViewById<LinearLayout>(R.id.stopsContainer)!!
