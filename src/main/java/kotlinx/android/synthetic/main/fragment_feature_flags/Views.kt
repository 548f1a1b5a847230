/*
 * A FrameLayout container and a RecyclerView are found under a Fragment's root view by id. A read
 * after onDestroyView throws NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_feature_flags

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R

val Fragment.container: FrameLayout
    get() = view!!.findViewById<FrameLayout>(R.id.container)!!

val Fragment.featureFlagsList: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.featureFlagsList)!!
