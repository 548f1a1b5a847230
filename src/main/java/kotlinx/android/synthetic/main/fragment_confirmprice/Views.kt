/*
 * The amount, button, title, map layer and state container of a price confirmation layout are
 * resolved from a Fragment's root view by id. Each read repeats the search and asserts non-null,
 * so callers must read only while the view exists.
 */
package kotlinx.android.synthetic.main.fragment_confirmprice

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView
import com.cydaza.rider.presentation.customviews.map.CircleLayer

val Fragment.confirmPriceAmount: LoaderTextView
    get() = view!!.findViewById<LoaderTextView>(R.id.confirmPriceAmount)!!

val Fragment.confirmPriceButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.confirmPriceButton)!!

val Fragment.confirmPriceTitle: TextView
    get() = view!!.findViewById<TextView>(R.id.confirmPriceTitle)!!

/**
 * Named map but typed CircleLayer, so a view of another class under this id makes the cast throw
 * ClassCastException.
 */
val Fragment.map: CircleLayer
    get() = view!!.findViewById<CircleLayer>(R.id.map)!!

val Fragment.stateContainer: RelativeLayout
    get() = view!!.findViewById<RelativeLayout>(R.id.stateContainer)!!
