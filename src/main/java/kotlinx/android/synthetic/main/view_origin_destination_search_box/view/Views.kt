/*
 * Finds the search box's origin and destination fields with their labels, plus the origin loading
 * and error views, under the receiver view. Each read searches again and throws
 * NullPointerException when an id is missing.
 */
package kotlinx.android.synthetic.main.view_origin_destination_search_box.view

import android.view.View
import android.widget.TextView
import com.cydaza.rider.R

val View.destinationSearchBox: TextView
    get() = findViewById<TextView>(R.id.destinationSearchBox)!!

val View.destinationSearchBoxLabel: TextView
    get() = findViewById<TextView>(R.id.destinationSearchBoxLabel)!!

val View.originError: View
    get() = findViewById<View>(R.id.originError)!!

val View.originLoading: View
    get() = findViewById<View>(R.id.originLoading)!!

val View.originSearchBox: TextView
    get() = findViewById<TextView>(R.id.originSearchBox)!!

val View.originSearchBoxLabel: TextView
    get() = findViewById<TextView>(R.id.originSearchBoxLabel)!!
