package kotlinx.android.synthetic.main.fragment_bottom_sheet_vehicle_selector_date_picker

import android.view.View
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton

val Fragment.acceptButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.acceptButton)!!

val Fragment.datePickerClose: View
    get() = view!!.findViewById<View>(R.id.datePickerClose)!!

val Fragment.dayPicker: View
    get() = view!!.findViewById<View>(R.id.dayPicker)!!

val Fragment.hourPicker: View
    get() = view!!.findViewById<View>(R.id.hourPicker)!!

val Fragment.minPicker: View
    get() = view!!.findViewById<View>(R.id.minPicker)!!
