/*
 * A single TextView is found under a Fragment's root view by id and asserted to be non-null.
 */
package kotlinx.android.synthetic.main.fragment_firebase_device_token

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydaza.rider.R

val Fragment.deviceToken: TextView
    get() = view!!.findViewById<TextView>(R.id.deviceToken)!!
