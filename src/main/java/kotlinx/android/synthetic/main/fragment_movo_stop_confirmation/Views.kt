/*
 * The state header, finish and pause buttons, park description, hint list and out-of-operation
 * hint of a stop confirmation screen are found under a Fragment's root view by id.
 */
package kotlinx.android.synthetic.main.fragment_movo_stop_confirmation

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydaza.movo.presentation.customView.MovoStateHeaderView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton

/**
 * The running screen's finishButton is a plain View, but this one is typed BrandButton. The
 * imported package decides which getter applies.
 */
val Fragment.finishButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.finishButton)!!

val Fragment.hintList: LinearLayout
    get() = view!!.findViewById<LinearLayout>(R.id.hintList)!!

val Fragment.outOfOperationHint: LinearLayout
    get() = view!!.findViewById<LinearLayout>(R.id.outOfOperationHint)!!

val Fragment.parkDescription: TextView
    get() = view!!.findViewById<TextView>(R.id.parkDescription)!!

val Fragment.pauseButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.pauseButton)!!

val Fragment.stateHeader: MovoStateHeaderView
    get() = view!!.findViewById<MovoStateHeaderView>(R.id.stateHeader)!!
