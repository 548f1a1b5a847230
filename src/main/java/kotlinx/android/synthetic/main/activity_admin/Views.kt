/*
 * Lookups for the admin screen: the events list is found through a fragment's view, the collapsing
 * layout through an activity.
 */
package kotlinx.android.synthetic.main.activity_admin

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout

/**
 * view!! throws while the fragment has no view, before onCreateView or after onDestroyView.
 */
val Fragment.analyticsEventsList: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.analyticsEventsList)!!

val Activity.collapsingLayout: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.collapsingLayout)!!
