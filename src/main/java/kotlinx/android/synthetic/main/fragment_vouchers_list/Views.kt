/*
 * Finds the empty-state view and RecyclerView in the fragment's view on each read, throwing
 * NullPointerException if that view or the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_vouchers_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.EmptyStateView

val Fragment.emptyView: EmptyStateView
    get() = view!!.findViewById<EmptyStateView>(R.id.emptyView)!!

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
