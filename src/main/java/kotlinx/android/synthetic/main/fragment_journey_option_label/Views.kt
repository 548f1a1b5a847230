/*
 * A label RecyclerView, a search box, its layout and a title are looked up under a Fragment's root
 * view by id. Each throws NullPointerException if the view is gone or the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_journey_option_label

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R

val Fragment.labelsRecyler: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.labelsRecyler)!!

val Fragment.searchBox: TextView
    get() = view!!.findViewById<TextView>(R.id.searchBox)!!

val Fragment.searchBoxLayout: View
    get() = view!!.findViewById<View>(R.id.searchBoxLayout)!!

val Fragment.title: TextView
    get() = view!!.findViewById<TextView>(R.id.title)!!
