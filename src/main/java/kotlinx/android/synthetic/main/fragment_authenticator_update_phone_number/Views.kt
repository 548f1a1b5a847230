/*
 * A coordinator, a skip button and an update button are looked up by id beneath a Fragment's root
 * view. A read outside the view's lifetime, or for an absent id, throws NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_authenticator_update_phone_number

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.cydaza.rider.R

val Fragment.coordinator: CoordinatorLayout
    get() = view!!.findViewById<CoordinatorLayout>(R.id.coordinator)!!

val Fragment.skipButton: AppCompatTextView
    get() = view!!.findViewById<AppCompatTextView>(R.id.skipButton)!!

val Fragment.updateButton: View
    get() = view!!.findViewById<View>(R.id.updateButton)!!
