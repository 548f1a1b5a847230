/*
 * Two views are found under a Fragment's root view by id, and each is asserted to be present.
 */
package kotlinx.android.synthetic.main.fragment_vehicle_detail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R

/**
 * Cast to RecyclerView, so a view of another class under this id throws ClassCastException.
 */
val Fragment.productViewPager: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.productViewPager)!!

val Fragment.viewPagerIndicator: View
    get() = view!!.findViewById<View>(R.id.viewPagerIndicator)!!
