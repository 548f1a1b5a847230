/*
 * Shows a bottom sheet with day, hour and minute pickers and reports the result through the
 * callback given to newInstance. showDialog stores the starting date before showing. setupViews
 * hands that date to the picker adapter, and onDismiss passes the adapter's selected date to the
 * callback and keeps it for the next opening.
 */
package com.cydaza.rider.presentation.states.vehicle_selector.datepicker

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.reservation.ReservationDatePicker as VehicleSelectorDatePickerAdapter
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BottomSheetBaseFragment
import kotlinx.android.synthetic.main.fragment_bottom_sheet_vehicle_selector_date_picker.*
import java.util.Date

class VehicleSelectorDatePickerBottomSheet : BottomSheetBaseFragment() {

    /**
     * Defaults to a no-op and receives null when the adapter holds no selected date.
     */
    private var onPickerClose: (date: Date?) -> Unit = {}
    private lateinit var vehicleSelectorDatePickerAdapter: VehicleSelectorDatePickerAdapter
    private var reservationDate: Date? = null

    companion object {

        fun newInstance(onPickerClose: (date: Date?) -> Unit): VehicleSelectorDatePickerBottomSheet =
            VehicleSelectorDatePickerBottomSheet().apply {
                this.onPickerClose = onPickerClose
            }
    }

    override val layoutRes: Int = R.layout.fragment_bottom_sheet_vehicle_selector_date_picker

    override fun setupViews() {
        super.setupViews()
        // Closing skips updateSelectedDate, so the callback gets whatever date the adapter already
        // holds.
        datePickerClose.setOnClickListener {
            dismiss()
        }
        vehicleSelectorDatePickerAdapter = VehicleSelectorDatePickerAdapter(
            dayPicker,
            hourPicker,
            minPicker,
            reservationDate,
            null
        )
        acceptButton.setOnClickListener {
            vehicleSelectorDatePickerAdapter.updateSelectedDate()
            dismiss()
        }
    }

    /**
     * Needs setupViews to have run first, because the lateinit adapter is read here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Remember the last picked date so the picker reopens on it
        reservationDate = vehicleSelectorDatePickerAdapter.selectedDate ?: reservationDate
        onPickerClose(vehicleSelectorDatePickerAdapter.selectedDate)
        super.onDismiss(dialog)
    }

    /**
     * Called with no argument, the sheet reopens on the remembered date. The date is stored before
     * show so that setupViews can pass it to the adapter.
     */
    fun showDialog(fragmentActivity: FragmentActivity, date: Date? = reservationDate) {
        reservationDate = date
        show(
            fragmentActivity.supportFragmentManager,
            VehicleSelectorDatePickerBottomSheet::class.java.name
        )
    }
}
