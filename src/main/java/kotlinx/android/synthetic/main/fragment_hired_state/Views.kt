/*
 * The action list, disclaimer, driver info box and map of a Fragment's layout are found by id
 * beneath its root view. Each getter asserts that both the root and the found view are non-null,
 * so it must be read between onCreateView and onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_hired_state

import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.action_list.HorizontalActionListView
import com.cydaza.rider.presentation.customviews.disclaimer.DisclaimerInfoView
import com.cydaza.rider.presentation.customviews.driver_infobox.DriverInfoboxView
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView

val Fragment.actionListView: HorizontalActionListView
    get() = view!!.findViewById<HorizontalActionListView>(R.id.actionListView)!!

val Fragment.disclaimerInfo: DisclaimerInfoView
    get() = view!!.findViewById<DisclaimerInfoView>(R.id.disclaimerInfo)!!

val Fragment.driverInfoBoxView: DriverInfoboxView
    get() = view!!.findViewById<DriverInfoboxView>(R.id.driverInfoBoxView)!!

val Fragment.map: CydazaGoogleMapView
    get() = view!!.findViewById<CydazaGoogleMapView>(R.id.map)!!
