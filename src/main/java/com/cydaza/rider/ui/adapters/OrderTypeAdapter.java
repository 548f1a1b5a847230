/*
 * Renders a fixed array of order-type labels as rows with a leading icon: position 0 gets a
 * stopwatch icon and every other position a calendar icon, so the icon depends on position, not on
 * the label text.
 */
package com.cydaza.rider.ui.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cydaza.rider.R;

public class OrderTypeAdapter extends ArrayAdapter<String> {

    private final Context mContext;
    /**
     * Kept so getView can read labels by position; getView ignores the resource id passed to
     * ArrayAdapter and inflates list_item_order_type instead.
     */
    private final String[] mValues;

    public OrderTypeAdapter(Context context, int resource, String[] values) {
        super(context, resource, values);
        mContext = context;
        mValues = values;
    }

    @Override
    public @Nullable
    View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        ViewHolder viewHolder;

        if(rowView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = inflater.inflate(R.layout.list_item_order_type, parent, false);
            viewHolder = new ViewHolder();

            assert rowView != null;
            viewHolder.text = (TextView) rowView.findViewById(R.id.tv_order_type_item);

            rowView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) rowView.getTag();
        String item = mValues[position];
        viewHolder.text.setText(item);
        // Both branches set an icon so a recycled row never keeps the wrong one.
        if(position == 0) {
            viewHolder.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stop_watch, 0, 0,
                    0);
        } else {
            viewHolder.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar, 0, 0,
                    0);
        }

        return rowView;
    }

    static class ViewHolder {
        public TextView text;
    }

}
