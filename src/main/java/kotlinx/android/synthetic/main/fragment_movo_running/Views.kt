/*
 * The map, data container, hint list, time title and value, finish button and out-of-area views of
 * a running-state screen are resolved from a Fragment's root view by id. Nothing is cached, so
 * each property read repeats the search and asserts non-null. Reading after the Fragment's view is
 * destroyed throws NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_movo_running

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView

val Fragment.dataContainer: FrameLayout
    get() = view!!.findViewById<FrameLayout>(R.id.dataContainer)!!

val Fragment.finishButton: View
    get() = view!!.findViewById<View>(R.id.finishButton)!!

val Fragment.hintList: LinearLayout
    get() = view!!.findViewById<LinearLayout>(R.id.hintList)!!

val Fragment.map: CydazaGoogleMapView
    get() = view!!.findViewById<CydazaGoogleMapView>(R.id.map)!!

val Fragment.outOfAreaDescription: TextView
    get() = view!!.findViewById<TextView>(R.id.outOfAreaDescription)!!

val Fragment.outOfAreaLine: View
    get() = view!!.findViewById<View>(R.id.outOfAreaLine)!!

/**
 * findViewById also checks the root itself, so this is either the Fragment's view, if it carries
 * this id, or a descendant of it.
 */
val Fragment.runningRootView: View
    get() = view!!.findViewById<View>(R.id.runningRootView)!!

val Fragment.timeTitle: TextView
    get() = view!!.findViewById<TextView>(R.id.timeTitle)!!

val Fragment.timeValue: TextView
    get() = view!!.findViewById<TextView>(R.id.timeValue)!!
