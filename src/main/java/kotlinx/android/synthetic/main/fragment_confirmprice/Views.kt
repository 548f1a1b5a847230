package kotlinx.android.synthetic.main.fragment_confirmprice

import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.map.CircleLayer

val Fragment.confirmPriceButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.confirmPriceButton)!!

val Fragment.map: CircleLayer
    get() = view!!.findViewById<CircleLayer>(R.id.map)!!

val Fragment.stateContainer: RelativeLayout
    get() = view!!.findViewById<RelativeLayout>(R.id.stateContainer)!!
