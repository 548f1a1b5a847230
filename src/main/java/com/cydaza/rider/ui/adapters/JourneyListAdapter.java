/*
 * Lists journeys with their start time, pick-up and optional drop-off, and when built for reserved
 * journeys shows a button on each row. A click on that button passes the row's journey on twice:
 * as an extra in a broadcast intent with the action "reserved_journey_id", and as an event posted
 * to the default EventBus, so listeners on either channel can react. The constructor keeps the
 * caller's list object, and updateData clears and refills that object.
 */
package com.cydaza.rider.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.io.Journey;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class JourneyListAdapter extends BaseAdapter {

    private List<Journey> mJourneyList = new ArrayList<>();
    private Context mContext;
    private boolean isReserved = false;

    public JourneyListAdapter(Context context, List<Journey> journeys, boolean isReserved) {
        super();
        mContext = context;
        mJourneyList = journeys;
        this.isReserved = isReserved;
    }

    @Override
    public int getCount() {
        return mJourneyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mJourneyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public @Nullable View getView(int position, View view, ViewGroup viewGroup) {
        View rowView = view;
        ViewHolder viewHolder;
        if(rowView == null) {
            LayoutInflater inflator =
                    (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflator.inflate(R.layout.journeys_and_reserves_items, viewGroup, false);
            viewHolder = new ViewHolder();

            assert rowView != null;
            viewHolder.startAt = (TextView) rowView.findViewById(R.id.tv_prev_journey_start_at);
            viewHolder.pickUp = (TextView) rowView.findViewById(R.id.tv_prev_journey_pick_up);
            viewHolder.dropOff = (TextView) rowView.findViewById(R.id.tv_prev_journey_drop_off);
            viewHolder.cancel = (Button) rowView.findViewById(R.id.bt_order_previous_journeys);
            rowView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) rowView.getTag();
        final Journey journey = mJourneyList.get(position);
        viewHolder.startAt.setText(journey.getStartAtInTimeZone());
        viewHolder.pickUp.setText(journey.getStartName());
        // An empty end name hides the drop-off line; the else branch restores visibility on
        // recycled rows.
        if (TextUtils.isEmpty(journey.getEndName())) {
            viewHolder.dropOff.setVisibility(View.GONE);
        } else {
            viewHolder.dropOff.setText(journey.getEndName());
            viewHolder.dropOff.setVisibility(View.VISIBLE);
        }

        // isReserved is assigned only in the constructor, so within one adapter either every row's
        // button is set up here or none is.
        if (isReserved) {
            viewHolder.cancel.setVisibility(View.VISIBLE);
            viewHolder.cancel.setClickable(true);
            // A new listener is set on every bind so the click uses this position's journey,
            // captured as final, not one from an earlier use of the recycled row.
            viewHolder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(
                            "reserved_journey_id");
                    // Passing the journey as an extra requires Journey to be Serializable or
                    // Parcelable for putExtra to accept it.
                    intent.putExtra("journey_id", journey);
                    CydazaApplication.sendBroadcastIntent(intent);
                    EventBus.getDefault().post(journey);
                }
            });
        }

        return rowView;
    }

    public void updateData(List<Journey> data) {
        // Reuses the existing list when present and allocates one only if the constructor was
        // given null.
        if (mJourneyList != null) {
            mJourneyList.clear();
        } else {
            mJourneyList = new ArrayList<>();
        }

        mJourneyList.addAll(data);

        notifyDataSetChanged();
    }

    static class ViewHolder {
        public TextView startAt;
        public TextView pickUp;
        public TextView dropOff;
        public Button cancel;
    }
}
