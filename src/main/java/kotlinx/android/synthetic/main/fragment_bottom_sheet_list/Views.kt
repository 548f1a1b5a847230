/*
 * The accept button, title, subtitle and RecyclerView of a list screen are found under a
 * Fragment's root view. Each getter throws NullPointerException when the view is gone or the id is
 * missing.
 */
package kotlinx.android.synthetic.main.fragment_bottom_sheet_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton

val Fragment.accept: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.accept)!!

val Fragment.bottomSheetBaseSubtitle: TextView
    get() = view!!.findViewById<TextView>(R.id.bottomSheetBaseSubtitle)!!

val Fragment.bottomSheetBaseTitle: TextView
    get() = view!!.findViewById<TextView>(R.id.bottomSheetBaseTitle)!!

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
