/*
 * The same three views, a subtitle, a loader and a list, are reached in two ways: from a Dialog's
 * window or from a Fragment's root view. The Fragment getters first require view to be non-null,
 * so they work only between onCreateView and onDestroyView and otherwise throw
 * NullPointerException.
 */
package kotlinx.android.synthetic.main.bottom_sheet_base

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R

val Dialog.bottomSheetBaseSubtitle: TextView
    get() = findViewById<TextView>(R.id.bottomSheetBaseSubtitle)!!

val Dialog.loader: ProgressBar
    get() = findViewById<ProgressBar>(R.id.loader)!!

val Dialog.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.bottomSheetBaseSubtitle: TextView
    get() = view!!.findViewById<TextView>(R.id.bottomSheetBaseSubtitle)!!

val Fragment.loader: ProgressBar
    get() = view!!.findViewById<ProgressBar>(R.id.loader)!!

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
