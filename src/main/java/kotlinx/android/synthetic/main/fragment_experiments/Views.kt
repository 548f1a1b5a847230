/*
 * One RecyclerView is found under a Fragment's root view by id, throwing NullPointerException when
 * it is missing.
 */
package kotlinx.android.synthetic.main.fragment_experiments

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R

val Fragment.experimentList: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.experimentList)!!
