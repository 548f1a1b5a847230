/*
 * The title, address text and container, search row, error view, action and confirm buttons and a
 * view container of a set-on-map screen are resolved from a Fragment's root view by id. Each read
 * repeats the search and asserts non-null, so the Fragment's view must exist.
 */
package kotlinx.android.synthetic.main.fragment_set_on_map

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton

val Fragment.actionButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.actionButton)!!

val Fragment.confirmButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.confirmButton)!!

val Fragment.setOnMapAddress: TextView
    get() = view!!.findViewById<TextView>(R.id.setOnMapAddress)!!

val Fragment.setOnMapAddressContainer: LinearLayout
    get() = view!!.findViewById<LinearLayout>(R.id.setOnMapAddressContainer)!!

/**
 * Typed as plain View, so only View members such as visibility are reachable without a cast.
 */
val Fragment.setOnMapOutOfBoundsErrorView: View
    get() = view!!.findViewById<View>(R.id.setOnMapOutOfBoundsErrorView)!!

val Fragment.setOnMapSearch: LinearLayout
    get() = view!!.findViewById<LinearLayout>(R.id.setOnMapSearch)!!

val Fragment.setOnMapTitle: TextView
    get() = view!!.findViewById<TextView>(R.id.setOnMapTitle)!!

val Fragment.viewContainer: View
    get() = view!!.findViewById<View>(R.id.viewContainer)!!
