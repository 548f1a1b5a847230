/*
 * A header toolbar and a countries RecyclerView are found under a Fragment's root view by id. A
 * read without a live view throws NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_verification_country_selector

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.HeaderFormView

val Fragment.mainToolbar: HeaderFormView
    get() = view!!.findViewById<HeaderFormView>(R.id.mainToolbar)!!

val Fragment.recyclerCountries: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerCountries)!!
