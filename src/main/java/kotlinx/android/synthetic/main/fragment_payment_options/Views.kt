/*
 * An error view and a RecyclerView are looked up beneath a Fragment's root view by id on each
 * read, and both are asserted to be present.
 */
package kotlinx.android.synthetic.main.fragment_payment_options

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R

val Fragment.paymentsErrorView: View
    get() = view!!.findViewById<View>(R.id.paymentsErrorView)!!

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
