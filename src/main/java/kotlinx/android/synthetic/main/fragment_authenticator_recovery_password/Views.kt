/*
 * The password and repeat fields, continue button, toolbar and coordinator of a Fragment's layout
 * are provided here. Each getter looks up its id under the Fragment's root view at the moment it
 * is read and asserts that both the root and the result are non-null. Reading after the view is
 * destroyed, or for an id missing from the layout, therefore throws NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_authenticator_recovery_password

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.HeaderFormView
import com.cydaza.rider.presentation.customviews.form.FormEditTextField

val Fragment.continueButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.continueButton)!!

val Fragment.coordinator: CoordinatorLayout
    get() = view!!.findViewById<CoordinatorLayout>(R.id.coordinator)!!

val Fragment.mainToolbar: HeaderFormView
    get() = view!!.findViewById<HeaderFormView>(R.id.mainToolbar)!!

val Fragment.passwordField: FormEditTextField
    get() = view!!.findViewById<FormEditTextField>(R.id.passwordField)!!

val Fragment.repeatField: FormEditTextField
    get() = view!!.findViewById<FormEditTextField>(R.id.repeatField)!!
