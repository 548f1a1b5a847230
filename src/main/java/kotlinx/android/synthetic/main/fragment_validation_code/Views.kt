/*
 * A code TextView and its explanation TextView are found under a Fragment's root view by id, and
 * both are asserted to be present.
 */
package kotlinx.android.synthetic.main.fragment_validation_code

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydaza.rider.R

val Fragment.validationCode: TextView
    get() = view!!.findViewById<TextView>(R.id.validationCode)!!

val Fragment.validationCodeExplanation: TextView
    get() = view!!.findViewById<TextView>(R.id.validationCodeExplanation)!!
