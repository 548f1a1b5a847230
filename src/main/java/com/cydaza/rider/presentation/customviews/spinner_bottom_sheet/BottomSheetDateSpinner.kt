/*
 * Shows a bottom sheet where the user picks a month and a year on two number pickers and hands the
 * choice to a subclass. setupViews wires the accept and close buttons and sets the title from
 * getTitleRes. It then fills the month picker with month names in the default locale and the year
 * picker with a range that ends at the current year. Accepting reads both pickers, passes a
 * one-based month and the year to onAcceptClicked, and only then dismisses the sheet.
 */
package com.cydaza.rider.presentation.customviews.spinner_bottom_sheet

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.utils.date.CalendarUtils
import com.cydaza.rider.utils.date.DateUtils
import com.cydaza.rider.presentation.base.BottomSheetBaseFragment
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.picker.CustomFontNumberPicker
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class BottomSheetDateSpinner: BottomSheetBaseFragment() {
    override val layoutRes = R.layout.fragment_bottom_sheet_spinner

    override fun setupViews() {
        super.setupViews()

        // Both pickers are read when the button is tapped, not at setup, so a first-month pick of
        // 0 reaches onAcceptClicked as 1 along with whatever year is showing.
        requireView().findViewById<BrandButton>(R.id.acceptButton)!!.setOnClickListener {
            // The month picker is zero-based
            val month = requireView().findViewById<CustomFontNumberPicker>(R.id.monthPicker)!!.value + 1
            val year = requireView().findViewById<CustomFontNumberPicker>(R.id.yearPicker)!!.value
            onAcceptClicked(month, year)
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.closeButton)!!.setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.title)!!.text = context!!.getString(getTitleRes())

        setupPicker()
    }

    /**
     * Index i is set on a Calendar and formatted as a full month name, so each label sits at the
     * same index as its picker value. The array has monthCount (12) entries, which covers the
     * picker range 0..11 and gives NumberPicker a label for every value.
     */
    private fun getMonthsName(): Array<String?> {
        val monthList = arrayOfNulls<String>(monthCount)

        val calendar = Calendar.getInstance()
        for (i in minMonth..maxMonth) {
            CalendarUtils.setMonth(calendar, i)
            val monthName = CalendarUtils.formatCalendar(calendar, "MMMM", Locale.getDefault())
            monthList[i] = monthName
        }

        return monthList
    }

    private fun setupMonthPicker() {
        requireView().findViewById<CustomFontNumberPicker>(R.id.monthPicker)!!.minValue = minMonth
        requireView().findViewById<CustomFontNumberPicker>(R.id.monthPicker)!!.maxValue = maxMonth
        requireView().findViewById<CustomFontNumberPicker>(R.id.monthPicker)!!.displayedValues = getMonthsName()
        requireView().findViewById<CustomFontNumberPicker>(R.id.monthPicker)!!.value = DateUtils.getCurrentMonth(Date())
        requireView().findViewById<CustomFontNumberPicker>(R.id.monthPicker)!!.applyFont()
    }

    private fun setupPicker() {
        setupMonthPicker()
        setupYearPicker()
    }

    private fun setupYearPicker() {
        val currentYear = DateUtils.formatYear(Date()).toInt()

        // Years run from 2005 up to the current year, so no future year can be chosen, and the
        // picker opens on the current year.
        requireView().findViewById<CustomFontNumberPicker>(R.id.yearPicker)!!.minValue = 2005
        requireView().findViewById<CustomFontNumberPicker>(R.id.yearPicker)!!.maxValue = currentYear
        requireView().findViewById<CustomFontNumberPicker>(R.id.yearPicker)!!.value = currentYear
    }

    abstract fun onAcceptClicked(month: Int, year: Int)

    abstract fun getTitleRes(): Int

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied in onCreate because setStyle has to run before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    companion object {
        var maxMonth = 11
        const val minMonth = 0
        /**
         * This is computed once, when the companion object is initialised: 11 - 0 + 1 = 12. Later
         * changes to maxMonth do not update it.
         */
        var monthCount = (maxMonth - minMonth) + 1
    }
}
