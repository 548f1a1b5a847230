/*
 * The code field, buttons, toolbar, coordinator, subtitle and a root container of an SMS code
 * screen are bound to a Fragment by id lookups under its view. Each read repeats the search and
 * asserts non-null, so reads must happen while the Fragment's view exists.
 */
package kotlinx.android.synthetic.main.fragment_cydaza_verify_sms_code

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.HeaderFormView
import com.cydaza.rider.presentation.customviews.form.FormVerificationCodeField

val Fragment.codeField: FormVerificationCodeField
    get() = view!!.findViewById<FormVerificationCodeField>(R.id.codeField)!!

val Fragment.continueButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.continueButton)!!

val Fragment.coordinator: CoordinatorLayout
    get() = view!!.findViewById<CoordinatorLayout>(R.id.coordinator)!!

val Fragment.mainToolbar: HeaderFormView
    get() = view!!.findViewById<HeaderFormView>(R.id.mainToolbar)!!

val Fragment.resendButton: Button
    get() = view!!.findViewById<Button>(R.id.resendButton)!!

val Fragment.subtitle: TextView
    get() = view!!.findViewById<TextView>(R.id.subtitle)!!

/**
 * This is the view with id rootView under the Fragment's view, which may be that view itself if it
 * carries the id. It is not View.getRootView.
 */
val Fragment.rootView: View
    get() = view!!.findViewById<View>(R.id.rootView)!!
