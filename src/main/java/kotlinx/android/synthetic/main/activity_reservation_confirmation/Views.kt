/*
 * Fragment properties for the reservation confirmation views, each searched for inside the
 * fragment's root view whenever read.
 */
package kotlinx.android.synthetic.main.activity_reservation_confirmation

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.slideup.banner.BannerView

/**
 * view!! throws while the fragment has no view, so these can only be read between onCreateView and
 * onDestroyView; the second !! throws if the id is missing from that view.
 */
val Fragment.pickupDropoffView: BannerView
    get() = view!!.findViewById<BannerView>(R.id.pickupDropoffView)!!

val Fragment.productInfo: View
    get() = view!!.findViewById<View>(R.id.productInfo)!!

val Fragment.reservationConfirmationConfirmButton: View
    get() = view!!.findViewById<View>(R.id.reservationConfirmationConfirmButton)!!

val Fragment.reservationConfirmationDate: TextView
    get() = view!!.findViewById<TextView>(R.id.reservationConfirmationDate)!!

val Fragment.reservationConfirmationProductName: TextView
    get() = view!!.findViewById<TextView>(R.id.reservationConfirmationProductName)!!

val Fragment.reservationConfirmationTitle: TextView
    get() = view!!.findViewById<TextView>(R.id.reservationConfirmationTitle)!!
