package com.cydaza.rider.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the old screens whose rows are {@link Item}s: each item names its row layout and view type,
 * makes its view holder once per inflated row and binds itself to it. Subclasses fill it with clear/add and
 * report their view-type count.
 */
public abstract class PricingListAdapter extends BaseAdapter {

    private final LayoutInflater mLayoutInflater;
    private final List<Item> mItems = new ArrayList<>();

    public PricingListAdapter(LayoutInflater layoutInflater) {
        mLayoutInflater = layoutInflater;
    }

    public void clear() {
        mItems.clear();
    }

    public void add(Item item) {
        mItems.add(item);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Item getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).isEnabled();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(mLayoutInflater, convertView, parent);
    }

    /**
     * One row: its layout, its view type and how it binds to its view holder (kept in the row's tag).
     */
    public abstract static class Item<VH> {

        private final int mLayoutResId;

        public Item(int layoutResId) {
            mLayoutResId = layoutResId;
        }

        public abstract int getViewType();

        protected abstract VH newViewHolder(View convertView);

        protected abstract void updateViewHolder(VH viewHolder);

        public boolean isEnabled() {
            return true;
        }

        @SuppressWarnings("unchecked")
        View getView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            VH viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(mLayoutResId, parent, false);
                viewHolder = newViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VH) convertView.getTag();
            }
            updateViewHolder(viewHolder);
            return convertView;
        }
    }
}
