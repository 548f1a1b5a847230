/*
 * Shows one checkbox row per string and keeps each row's checked state in a boolean array shared
 * with every view holder. A holder gets a reference to that array when it is created. A row click
 * first reports the row index to the listener, then toggles the box and writes the new state back
 * into the array. The next bind restores the box from the array, so the state survives recycling.
 */
package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.R;

import java.util.Arrays;

/**
 * Adapter for a fixed list of labelled checkboxes. It reports row clicks by index and keeps the
 * checked state of each row so it survives rebinding.
 */
public class CheckboxRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Every row starts unchecked because the array is filled with this value.
     */
    private final boolean initialChecked = false;
    private final String[] items;
    private final CheckboxRecyclerViewClickListener listener;
    /**
     * Indexed like items, one entry per row, and handed by reference to each holder so its writes
     * reach this adapter.
     */
    private final boolean[] checkedStates;

    public CheckboxRecyclerViewAdapter(String[] mItems, CheckboxRecyclerViewClickListener listener) {
        items = mItems;
        this.listener = listener;
        // The array is sized from mItems once, so the row count stays fixed for this adapter's
        // life.
        checkedStates = new boolean[mItems.length];
        Arrays.fill(checkedStates, initialChecked);
    }

    private MyViewHolder createViewHolder(ViewGroup parent) {
        View myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.onboard_sdk_checkbox_list_item, parent, false);

        MyViewHolder holder = new MyViewHolder(myView, listener);
        // The holder gets the same array, so a toggle in the holder is seen by later binds of any
        // holder.
        holder.checkedStates = checkedStates;
        return holder;
    }

    private void bind(MyViewHolder holder, int position) {
        holder.textView.setText(items[position]);
        // Every bind sets the box from this row's stored state, so a reused holder never shows a
        // toggle made while it held another row.
        holder.checkBox.setChecked(checkedStates[position]);

        // Storing the position lets onClick report and record the row this holder currently shows,
        // not one it held before recycling.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((MyViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position;
        public TextView textView;
        public CheckBox checkBox;
        private final CheckboxRecyclerViewClickListener listener;
        private boolean[] checkedStates;

        public MyViewHolder(View itemView, CheckboxRecyclerViewClickListener listener) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            checkBox = itemView.findViewById(R.id.checkbox);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener runs before the toggle, so reading the checkbox inside it gives the
            // state from before this click.
            listener.onClick(v, position);
            checkBox.toggle();
            // The array is only attached in the adapter's createViewHolder, so a holder built any
            // other way just toggles without recording.
            if (checkedStates != null) {
                checkedStates[position] = checkBox.isChecked();
            }
        }
    }
}
