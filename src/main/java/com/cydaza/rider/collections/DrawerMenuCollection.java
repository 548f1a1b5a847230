/*
 * Builds the list of drawer menu items to display. It takes one item per DrawerMenuElement
 * constant, in declaration order, and keeps only those whose item reports isShown for the given
 * context and journeys.
 */
package com.cydaza.rider.collections;

import android.content.Context;

import com.cydaza.rider.io.DrawerMenuItem;
import com.cydaza.rider.io.Journey;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuCollection {
    private static final int size = DrawerMenuItem.DrawerMenuElement.values().length;

    private List<DrawerMenuItem> mDrawerMenuItems;

    public DrawerMenuCollection(Context context, List<Journey> journeys) {
        mDrawerMenuItems = new ArrayList<>();

        /* iterate through all available drawer menu elements and add them if shown */
        for (DrawerMenuItem.DrawerMenuElement dme : DrawerMenuItem.DrawerMenuElement.values()) {
            DrawerMenuItem dmi = new DrawerMenuItem(context, dme, journeys);
            if (dmi.isShown()) {
                // A second item is created for the list; the first is used only for the visibility
                // check.
                mDrawerMenuItems.add(new DrawerMenuItem(context, dme, journeys));
            }
        }

    }

    public List<DrawerMenuItem> getCollection() {
        // Returns the live list, so changes a caller makes to it affect this collection.
        return mDrawerMenuItems == null ? new ArrayList<DrawerMenuItem>() : mDrawerMenuItems;
    }
}
