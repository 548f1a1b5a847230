/*
 * Lets the rider choose between an immediate (ASAP) and a reserved journey and, for a reservation,
 * pick its date and time, then hands both back to the calling activity as a result. The starting
 * type comes from the launching intent. The reservation time starts two hours ahead and is held in
 * one Calendar, alongside separate year, month, day, hour and minute fields that seed the pickers.
 * Tapping the reservation row opens the date picker, whose callback opens the time picker, and
 * each step rewrites the Calendar and the on-screen label. The menu action returns the Calendar
 * and the type, while the home button cancels.
 */
package com.cydaza.rider.ui.activities.journey;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cydaza.rider.R;
import com.cydaza.rider.io.JourneyType;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class SelectOrderTypeActivity extends ActionBarActivity {

    /**
     * Ids passed to showDialog and switched on in onCreateDialog to pick the date or the time
     * picker.
     */
    private static final int DATE_DIALOG_ID = 0;
    private static final int TIME_DIALOG_ID = 1;
    private static final String TAG = "SelectOrderTypeAc";
    /**
     * Current choice; it is changed by list taps and by either picker, and is sent back with the
     * result.
     */
    private JourneyType mJourneyType;
    private TextView mTvDisplayDate;
    /**
     * Picker seed values, copied from mReservationDate and written back into it; mMonth is
     * zero-based, as in Calendar and DatePicker.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The time returned to the caller: it starts two hours ahead, is reset to the current instant
     * when ASAP is tapped, and is rewritten by each picker.
     */
    private Calendar mReservationDate;
    private View mContainer;
    private int mMinute;
    private int mHour;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.builder_choose_order_type_activity);
        Intent intent = getIntent();
        
        // A missing intent or a missing "bundle_start_type" extra defaults to ASAP, and the type
        // also decides which list row starts checked.
        if (intent != null && intent.hasExtra("bundle_start_type")) {
            mJourneyType = (JourneyType) intent.getSerializableExtra("bundle_start_type");
        } else {
            mJourneyType = JourneyType.ASAP;
        }
        // bindViews must run before setReservationDate, because updateDate writes to
        // mTvDisplayDate, which bindViews looks up.
        bindViews();
        setUpActionBar();
        setReservationDate();
    }

    private void bindViews() {
        mTvDisplayDate = (TextView) findViewById(R.id.tv_reservation);
        mContainer = findViewById(R.id.ll_reservation);

        String[] orderTypes = getResources().getStringArray(R.array.order_types);
        final ListView orderTypeList = (ListView) findViewById(R.id.listView1);
        orderTypeList.setAdapter(new ArrayAdapter<String>(this, R.layout.shared_list_item_single_checkable, orderTypes));
        orderTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                     // Row 0 is treated as ASAP and any other row as
                                                     // RESERVED.
                                                     if (position == 0) {
                                                         mContainer.setVisibility(View.GONE);
                                                         // Choosing ASAP replaces any picked date with the
                                                         // current instant in the device time zone.
                                                         mReservationDate = new GregorianCalendar();
                                                         mJourneyType = JourneyType.ASAP;
                                                     } else {
                                                         mContainer.setVisibility(View.VISIBLE);
                                                         mJourneyType = JourneyType.RESERVED;
                                                     }
                                                 }
                                             }
        );

        // The enum ordinal is used as the list row index, so the order of R.array.order_types must
        // match the JourneyType declaration order.
        int valueToCheck = mJourneyType.ordinal();

        orderTypeList.setItemChecked(valueToCheck, true);

        // Tapping the reservation row starts the picker chain: the date comes first, then the time
        // through updateDisplay.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });
        // setItemChecked does not call the item listener, so the reservation row is hidden here by
        // hand when row 0 starts checked.
        if (valueToCheck == 0) {
            mContainer.setVisibility(View.GONE);
        }
    }

    private void setUpActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setLogo(R.drawable.ic_action_bar_logo);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    // the callback received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // Stores the picked date, marks the journey as reserved and goes on to the time
                // picker.
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    mJourneyType = JourneyType.RESERVED;
                    updateDisplay();
                }
            };
    // the callback received when the user "sets" the Time in the dialog
    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                // Completes the chain by storing hour and minute and writing all five fields into
                // mReservationDate.
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    mHour = hourOfDay;
                    mMinute = minute;
                    updateTime();
                    mJourneyType = JourneyType.RESERVED;
                }
            };

    /**
     * Example: at 23:40, adding two hours rolls over to 01:40 on the next day, and the copied
     * fields follow, so the pickers open on that date. Seconds are zeroed, but milliseconds keep
     * their current value.
     */
    private void setReservationDate() {
        mReservationDate = Calendar.getInstance();
        mReservationDate.set(Calendar.SECOND, 0);
        mReservationDate.add(Calendar.HOUR_OF_DAY, 2);
        mYear = mReservationDate.get(Calendar.YEAR);
        mMonth = mReservationDate.get(Calendar.MONTH);
        mDay = mReservationDate.get(Calendar.DAY_OF_MONTH);
        mHour = mReservationDate.get(Calendar.HOUR_OF_DAY);
        mMinute = mReservationDate.get(Calendar.MINUTE);
        // Here updateDate mainly fills the label, since the year, month and day it sets are the
        // ones just read.
        updateDate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_reservation, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (android.R.id.home == item.getItemId()) {
            cancelActivity();
        } else if (R.id.action_set_reservation_time == item.getItemId()) {
            // In ASAP mode this sends the instant of the last ASAP tap, or the two-hours-ahead
            // default if ASAP was never tapped.
            sendDateToParentActivity(mReservationDate);
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Activity keeps the dialog built for each id and calls this only on the first showDialog
        // for that id, so the pickers open on the field values of that first call. Any other id
        // returns null and builds no dialog.
        AlertDialog dialog = null;

        switch (id) {
            case DATE_DIALOG_ID:
                dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
                break;
            case TIME_DIALOG_ID:
                dialog = new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, true);
                break;
        }
        return dialog;
    }

    private void cancelActivity() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void sendDateToParentActivity(Calendar dateToSend) {
        final Intent data = new Intent();
        // The Calendar goes as a serializable extra under "bundle_reservation_date", next to the
        // type under the same key the caller used to pass it in.
        data.putExtra("bundle_reservation_date", dateToSend);
        data.putExtra("bundle_start_type", mJourneyType);
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateDisplay() {
        updateDate();
        showDialog(TIME_DIALOG_ID);
    }

    private void updateDate() {
        // The three-argument set keeps the existing hour and minute, so the label shows the new
        // date at the old time until the time picker finishes.
        mReservationDate.set(mYear, mMonth, mDay);
        mTvDisplayDate.setText(DateUtils.formatDateTime(getApplicationContext(), mReservationDate.getTimeInMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
    }

    private void updateTime() {
        // The five-argument set leaves seconds as they were before.
        mReservationDate.set(mYear, mMonth, mDay, mHour, mMinute);
        mTvDisplayDate.setText(DateUtils.formatDateTime(getApplicationContext(), mReservationDate.getTimeInMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
    }

}
