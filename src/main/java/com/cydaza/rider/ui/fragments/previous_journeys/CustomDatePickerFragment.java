/*
 * Shows a month-and-year picker dialog and broadcasts the choice on the default EventBus as a
 * DateEvent. The arguments carry a register year and a 1-based month. onCreateDialog builds the
 * dialog from a layout and, where VersionUtils.hasHoneyComb() holds, limits the picker to the
 * range from the first day of that month up to now. Each picker change updates mResultMonth and
 * mResultYear. OK posts those fields with the flag false, while the reset button posts a zero
 * month and year with the flag true and then closes the dialog.
 */
package com.cydaza.rider.ui.fragments.previous_journeys;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.cydaza.rider.R;
import com.cydaza.rider.io.events.DateEvent;
import com.cydaza.rider.util.VersionUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CustomDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Kept 1-based (January is 1) like the arguments. Both fields start at the current date and
     * are overwritten by the picker callbacks.
     */
    private int mResultYear;
    private int mResultMonth;

    public static CustomDatePickerFragment newInstance(int registerYear, int registerMonth) {
        CustomDatePickerFragment pickerFragment = new CustomDatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("year", registerYear);
        bundle.putInt("month", registerMonth);
        pickerFragment.setArguments(bundle);
        return pickerFragment;
    }

    @SuppressWarnings("ResourceType")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.previous_journeys_date_picker, null);
        int registerYear = getArguments().getInt("year");
        int registerMonth = getArguments().getInt("month");
        // The month comes 1-based and is lowered by one before use as a GregorianCalendar month
        // (1 becomes 0, 5 becomes 4).
        registerMonth -= 1;

        final Calendar calendar = Calendar.getInstance();
        // Defaults to today, so pressing OK without touching the picker posts the current month.
        // The +1 turns Calendar's 0-based month into a 1-based one (2 becomes 3).
        mResultMonth = calendar.get(Calendar.MONTH) + 1;
        mResultYear = calendar.get(Calendar.YEAR);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new DateEvent(mResultMonth, mResultYear, false));
                    }
                })
                .setTitle(getString(R.string.previous_journeys_filter_by_month))
                .create();
        Button button = (Button) view.findViewById(R.id.btn_filter_reset);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DateEvent(0, 0, true));
                dismiss();
            }
        });

        // Lower bound of the picker: with a month argument of 5 this is the first day of May in
        // registerYear.
        final Calendar endDate = new GregorianCalendar(registerYear, registerMonth, 1);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.dp_filter_date);
        // setMaxDate and setMinDate exist only from API 11, which is why the call is guarded; on
        // older platforms the picker has no bounds.
        if (VersionUtils.hasHoneyComb()) {
            datePicker.setMaxDate(new Date().getTime());
            datePicker.setMinDate(endDate.getTime().getTime());
        }
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mResultMonth = monthOfYear + 1;
                mResultYear = year;
            }
        });

        // Hides the day column by finding the DatePicker class's own field named mDayPicker or
        // mDaySpinner and setting that view GONE. If neither field exists nothing is hidden, and
        // the caught exceptions are ignored so the dialog is still returned.
        try {
            Field[] fields = datePicker.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (field.getName().equals("mDayPicker") || field.getName().equals("mDaySpinner")) {
                    field.setAccessible(true);
                    Object dayPicker = new Object();
                    dayPicker = (View) field.get(datePicker);
                    ((View) dayPicker).setVisibility(View.GONE);
                }
            }
        } catch (IllegalAccessException e) {
          // Do nothing
        } catch (IllegalArgumentException e) {
          // Do nothing
        } catch (SecurityException e) {
          // Do nothing
        }

        return dialog;
    }

    /**
     * Uses the same 0-based to 1-based month conversion as the picker listener.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mResultYear = year;
        mResultMonth = monthOfYear + 1;
    }

}
