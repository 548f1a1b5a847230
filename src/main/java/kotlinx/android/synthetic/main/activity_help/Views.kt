/*
 * Finds the help screen's collapsing layout and list by id on each read; a missing id ends in
 * NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_help

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout

val Activity.collapsingLayout: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.collapsingLayout)!!

val Activity.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!
