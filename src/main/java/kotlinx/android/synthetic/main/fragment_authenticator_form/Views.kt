/*
 * Views of a Fragment's form layout are bound to properties, and each one is found by id under the
 * Fragment's root view every time it is read. All getters assert that view is non-null, so they
 * may be read only while the Fragment's view exists, between onCreateView and onDestroyView. A
 * missing id throws NullPointerException, and a view of another class throws ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_authenticator_form

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.HeaderFormView

val Fragment.continueButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.continueButton)!!

val Fragment.coordinator: CoordinatorLayout
    get() = view!!.findViewById<CoordinatorLayout>(R.id.coordinator)!!

/**
 * Typed as plain View, so callers must cast it to reach any text-editing members.
 */
val Fragment.editText: View
    get() = view!!.findViewById<View>(R.id.editText)!!

val Fragment.fieldList: LinearLayout
    get() = view!!.findViewById<LinearLayout>(R.id.fieldList)!!

val Fragment.label: TextView
    get() = view!!.findViewById<TextView>(R.id.label)!!

val Fragment.legalText: TextView
    get() = view!!.findViewById<TextView>(R.id.legalText)!!

val Fragment.mainToolbar: HeaderFormView
    get() = view!!.findViewById<HeaderFormView>(R.id.mainToolbar)!!

val Fragment.secondaryButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.secondaryButton)!!

val Fragment.text: TextView
    get() = view!!.findViewById<TextView>(R.id.text)!!
