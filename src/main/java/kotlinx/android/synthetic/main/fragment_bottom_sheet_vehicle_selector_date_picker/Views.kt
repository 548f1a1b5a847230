/*
 * The accept and close controls of a date picker sheet, together with its day, hour and minute
 * pickers, are found by id under the Fragment's root view on every read.
 */
package kotlinx.android.synthetic.main.fragment_bottom_sheet_vehicle_selector_date_picker

import android.view.View
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.picker.CustomFontNumberPicker

val Fragment.acceptButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.acceptButton)!!

val Fragment.datePickerClose: View
    get() = view!!.findViewById<View>(R.id.datePickerClose)!!

/**
 * All three pickers share the CustomFontNumberPicker type. Reading any of them after onDestroyView
 * throws NullPointerException.
 */
val Fragment.dayPicker: CustomFontNumberPicker
    get() = view!!.findViewById<CustomFontNumberPicker>(R.id.dayPicker)!!

val Fragment.hourPicker: CustomFontNumberPicker
    get() = view!!.findViewById<CustomFontNumberPicker>(R.id.hourPicker)!!

val Fragment.minPicker: CustomFontNumberPicker
    get() = view!!.findViewById<CustomFontNumberPicker>(R.id.minPicker)!!
