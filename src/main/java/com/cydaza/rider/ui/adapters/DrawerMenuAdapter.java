/*
 * Backs the navigation drawer's list from a DrawerMenuCollection, copying its items into a private
 * list at construction and again in updateMenuCollection, which also triggers a redraw. Each row
 * is a single text view whose left compound drawable is the item's icon, or a placeholder when the
 * item has none.
 */
package com.cydaza.rider.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.collections.DrawerMenuCollection;
import com.cydaza.rider.io.DrawerMenuItem;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuAdapter extends BaseAdapter {

    private final Context mContext;
    private List<DrawerMenuItem> mDrawerMenuItems;

    public DrawerMenuAdapter(Context context, DrawerMenuCollection drawerMenuCollection) {
        super();
        mContext = context;
        mDrawerMenuItems = new ArrayList<>();
        mDrawerMenuItems.addAll(drawerMenuCollection.getCollection());
    }

    @Override
    public int getCount() {
        return mDrawerMenuItems.size();
    }

    @Override
    public DrawerMenuItem getItem(int position) {
        return mDrawerMenuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the menu item rather than its position, so click handlers receiving an id
        // get the item's own id.
        DrawerMenuItem item = mDrawerMenuItems.get(position);
        return item.getId();
    }

    public void updateMenuCollection(DrawerMenuCollection collection) {
        // Clears and refills in place, so the new collection's items replace the current ones
        // instead of being appended.
        mDrawerMenuItems.clear();
        mDrawerMenuItems.addAll(collection.getCollection());
        notifyDataSetChanged();
    }

    @Override
    public @Nullable
    View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;

        if(rowView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = inflater.inflate(R.layout.list_item_menu, parent, false);
            viewHolder = new ViewHolder();

            assert rowView != null;
            viewHolder.text = (TextView) rowView.findViewById(R.id.tv_menu_item);

            rowView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) rowView.getTag();
        final DrawerMenuItem item = mDrawerMenuItems.get(position);
        String menuItemName = item.getName();
        Drawable drawable = item.getIcon();

        viewHolder.text.setText(menuItemName);
        // Both branches set a drawable so a recycled row never keeps the previous item's icon.
        if(drawable != null) {
            viewHolder.text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            viewHolder.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_placeholder, 0, 0, 0);
        }
        return rowView;
    }

    /**
     * Stored in the row's tag so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        public TextView text;
    }
}
