/*
 * One prompt view is found under a Fragment's root view by id; it throws NullPointerException if
 * absent.
 */
package kotlinx.android.synthetic.main.fragment_driver_cancel_state

import android.view.View
import androidx.fragment.app.Fragment
import com.cydaza.rider.R

val Fragment.userPromptView: View
    get() = view!!.findViewById<View>(R.id.userPromptView)!!
