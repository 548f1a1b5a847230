/*
 * Activity properties for choosing a place, the list, empty view, add button and collapsing
 * layout, resolved by id on each read.
 */
package kotlinx.android.synthetic.main.activity_groceries_select_places

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout

val Activity.addAddressButton: View
    get() = findViewById<View>(R.id.addAddressButton)!!

val Activity.collapsingLayout: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.collapsingLayout)!!

/**
 * Typed as a plain View, so only View members such as visibility are reachable without a cast.
 */
val Activity.groceriesPlacesEmptyView: View
    get() = findViewById<View>(R.id.groceriesPlacesEmptyView)!!

val Activity.groceriesPlacesRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.groceriesPlacesRecyclerView)!!
