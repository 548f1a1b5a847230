/*
 * Backs a list of journeys with one row per journey, showing the start name and the end name. The
 * constructor and addAll copy entries into a private list that every accessor reads, and addAll
 * also triggers a redraw. getView inflates a row once, caches its two text views and the end
 * view's original colors in a tag holder, and rebinds that holder each time the row is reused.
 */
package com.cydaza.rider.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.io.Journey;

import java.util.ArrayList;
import java.util.List;

public class ActiveJourneysAdapter extends BaseAdapter {

    private final Context mContext;
    private List<Journey> mJourneyList;

    public ActiveJourneysAdapter(Context context, List<Journey> activeJourneys) {
        super();

        this.mContext = context;
        // Copied into a fresh list, so later changes to the caller's list do not alter the rows
        // until addAll is called.
        this.mJourneyList = new ArrayList<>();
        this.mJourneyList.addAll(activeJourneys);
    }

    @Override
    public int getCount() {
        return mJourneyList.size();
    }

    @Override
    public Journey getItem(int position) {
        return mJourneyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they shift whenever the list is replaced.
        return position;
    }

    public String getSelectedItemId(int position) {
        Journey item = getItem(position);
        return item.getId();
    }

    public void addAll(@NonNull List<Journey> journeys) {
        if (mJourneyList != null) {
            mJourneyList.clear();
        }

        if (mJourneyList == null) {
            mJourneyList = new ArrayList<>();
        }

        mJourneyList.addAll(journeys);
        // Makes the attached list call getView again for the new contents.
        notifyDataSetChanged();
    }

    @Override
    public @Nullable
    View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.list_item_active_journeys, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvStartAddress = (TextView) rowView.findViewById(R.id.textView1);
            viewHolder.tvEndAddress = (TextView) rowView.findViewById(R.id.textView2);
            // Captures the layout's default end-address colors once, at inflation, so a recycled
            // row can be reset to them after R.color.text was applied.
            viewHolder.endAddressColors = viewHolder.tvEndAddress.getTextColors();
            rowView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) rowView.getTag();
        Journey journey = mJourneyList.get(position);
        holder.tvStartAddress.setText(journey.getStartName());

        String endName = journey.getEndName();

        // A missing drop-off shows a placeholder string in the original colors, while a real
        // address uses R.color.text; both branches set a color because a reused row may still
        // carry the other one.
        if (TextUtils.isEmpty(endName)) {
            endName = mContext.getResources().getString(R.string.menu_active_journeys_no_drop_off);
            holder.tvEndAddress.setTextColor(holder.endAddressColors);
        } else {
            holder.tvEndAddress.setTextColor(mContext.getResources().getColor(R.color.text));
        }

        holder.tvEndAddress.setText(endName);

        return rowView;
    }

    private static class ViewHolder {
        TextView tvStartAddress;
        TextView tvEndAddress;
        ColorStateList endAddressColors;
    }
}
