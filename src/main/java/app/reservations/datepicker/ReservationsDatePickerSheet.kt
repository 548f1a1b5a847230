/*
 * When its view is created, the sheet builds a date picker, a time picker and an accept button in
 * code. It reads state that Factory.create sets on a fresh instance. Both pickers start at the
 * same initial moment. The accept handler rebuilds a Calendar from the two pickers, raises it to
 * the earliest allowed moment, hands it to the callback and dismisses the sheet.
 */
package app.reservations.datepicker

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Date
import tos.Section

/**
 * Bottom sheet where the rider picks the date and time of a reservation for [serviceType].
 * Accepting passes the chosen moment to the factory's callback; closing the sheet otherwise
 * passes nothing. Nothing earlier than now plus minMinutesForToday can be chosen.
 */
class ReservationsDatePickerSheet : BottomSheetDialogFragment() {

    /**
     * Defaults to a no-op, so a sheet built without Factory accepts with no effect.
     */
    private var onPickerClose: (Date) -> Unit = {}
    private var initialDate: Date? = null
    /**
     * Null counts as zero minutes, which makes the earliest moment the current time.
     */
    private var minMinutesForToday: Long? = null
    var serviceType: Section = Section.ReserveAuctionSection.Reserve
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // earliest is fixed when the view is created. For example, minMinutesForToday of 90 at
        // 10:00 gives 11:30.
        val earliest = Calendar.getInstance().apply { add(Calendar.MINUTE, (minMinutesForToday ?: 0L).toInt()) }
        val initial = Calendar.getInstance().apply {
            // A null initial date, or one not strictly after earliest, is replaced by earliest.
            // With earliest at 11:30, an initial 11:00 becomes 11:30, while 12:00 is kept.
            time = initialDate?.takeIf { it.after(earliest.time) } ?: earliest.time
        }
        val datePicker = DatePicker(context).apply {
            init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH), null)
            // minDate bounds only the day picker. The time picker has no lower bound, which is why
            // accept clamps the result.
            minDate = earliest.timeInMillis
        }
        val timePicker = TimePicker(context).apply {
            setIs24HourView(DateFormat.is24HourFormat(context))
            hour = initial.get(Calendar.HOUR_OF_DAY)
            minute = initial.get(Calendar.MINUTE)
        }
        val acceptButton = Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                val picked = Calendar.getInstance().apply {
                    set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute, 0)
                }
                // Seconds are set to zero, but milliseconds keep their getInstance value. maxOf
                // raises an earlier pick: today at 11:00 with earliest at 11:30 yields 11:30.
                onPickerClose(maxOf(picked.time, earliest.time))
                // The callback runs before dismiss, while the sheet is still shown.
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(datePicker)
            addView(timePicker)
            addView(acceptButton)
        }
    }

    object Factory {
        /**
         * serviceType has no default, so every caller must name it. Each value is assigned to the
         * new instance before it is returned.
         */
        fun create(
            onPickerClose: (Date) -> Unit,
            initialDate: Date? = null,
            minMinutesForToday: Long? = null,
            serviceType: Section,
        ): ReservationsDatePickerSheet =
            ReservationsDatePickerSheet().apply {
                this.onPickerClose = onPickerClose
                this.initialDate = initialDate
                this.minMinutesForToday = minMinutesForToday
                this.serviceType = serviceType
            }
    }

    companion object {
        @JvmField
        val FACTORY = Factory
    }
}
