/*
 * The buttons, groups and title of a Fragment's layout are found by id beneath its root view. Each
 * getter asserts that the Fragment's view exists, so a read before onCreateView or after
 * onDestroyView throws NullPointerException, as does an id that is absent from the layout.
 */
package kotlinx.android.synthetic.main.fragment_authenticator_new_registration

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton

val Fragment.controlGroup: View
    get() = view!!.findViewById<View>(R.id.controlGroup)!!

val Fragment.primaryButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.primaryButton)!!

/**
 * The variant buttons and groups are typed as View, so only View members such as visibility are
 * available without a cast.
 */
val Fragment.primaryVariantButton: View
    get() = view!!.findViewById<View>(R.id.primaryVariantButton)!!

val Fragment.secondaryVariantButton: View
    get() = view!!.findViewById<View>(R.id.secondaryVariantButton)!!

val Fragment.skipButton: AppCompatTextView
    get() = view!!.findViewById<AppCompatTextView>(R.id.skipButton)!!

val Fragment.titleView: TextView
    get() = view!!.findViewById<TextView>(R.id.titleView)!!

val Fragment.variantGroup: View
    get() = view!!.findViewById<View>(R.id.variantGroup)!!
