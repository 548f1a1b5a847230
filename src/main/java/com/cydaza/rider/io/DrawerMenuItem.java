/*
 * Builds one entry of the navigation drawer from a menu element: its id, localized title, icon and
 * whether it should be shown. The element-taking constructor first stores the context through the
 * one-argument constructor, then derives each value, since the name and icon lookups read string
 * and drawable resources from that context. Only the logout entry depends on the list of active
 * journeys.
 */
package com.cydaza.rider.io;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydaza.rider.R;

import java.util.List;

public class DrawerMenuItem {

    /**
     * Ids are the ordinals, so ORDER is 0 and LOGOUT is 8; reordering or inserting constants
     * changes every later id.
     */
    public enum DrawerMenuElement {
        ORDER, RIDE_FOR_FREE, ACTIVE_RESERVATIONS, PREVIOUS_JOURNEYS, PRICING,
        PAYMENT_DETAILS, PROMOTIONS, HELP, LOGOUT;

        public long getId() {
            return ordinal();
        }
    }

    private final Context mContext;
    private long mId;
    private String mName;
    private Drawable mIcon;
    /**
     * Fixed at construction; a later change to the active journeys needs a new item to take
     * effect.
     */
    private boolean mIsShown;

    /**
     * Delegating to the context constructor sets mContext, which generateName and generateIcon
     * then read.
     */
    public DrawerMenuItem(@NonNull Context context,@NonNull DrawerMenuElement type, @Nullable List<Journey> activeJourneys){

        this(context);
        mId = type.getId();
        mName = generateName(type);
        mIcon = generateIcon(type);
        mIsShown = shouldBeShown(type, activeJourneys);
    }

    /**
     * Logout is shown only when there is no active journey: a null or empty list shows it, one or
     * more journeys hide it. Every other element is always shown.
     */
    private boolean shouldBeShown(@NonNull DrawerMenuElement type, @Nullable List<Journey> activeJourneys){
        if(type.equals(DrawerMenuElement.LOGOUT)){
            return (activeJourneys == null || activeJourneys.isEmpty());
        }
        return true;
    }

    /**
     * Every element has a case; a constant added without one gets a null icon.
     */
    private Drawable generateIcon(@NonNull DrawerMenuElement type) {
        Drawable result = null;

        switch (type) {
            case ORDER:
                result = mContext.getResources().getDrawable(R.drawable.ic_menu_order_cydaza);
                break;
            case RIDE_FOR_FREE:
                result = mContext.getResources().getDrawable(R.drawable.ic_menu_invite_friends);
                break;
            case ACTIVE_RESERVATIONS:
                result = mContext.getResources().getDrawable(R.drawable.ic_menu_active_reservations);
                break;
            case PREVIOUS_JOURNEYS:
                result = mContext.getResources().getDrawable(R.drawable.ic_menu_previous_journeys);
                break;
            case PRICING:
                result = mContext.getResources().getDrawable(R.drawable.ic_menu_pricing);
                break;
            case PAYMENT_DETAILS:
                result = mContext.getResources().getDrawable(R.drawable.ic_menu_payment_details);
                break;
            case PROMOTIONS:
                result = mContext.getResources().getDrawable(R.drawable.ic_menu_promotions);
                break;
            case HELP:
                result = mContext.getResources().getDrawable(R.drawable.ic_menu_help);
                break;
            case LOGOUT:
                result = mContext.getResources().getDrawable(R.drawable.ic_menu_logout);
                break;
        }
        return result;
    }

    /**
     * As with the icon, an element without a case keeps the empty-string default.
     */
    private String generateName(@NonNull DrawerMenuElement type) {
        String result = "";

        switch (type) {
            case ORDER:
                result = mContext.getString(R.string.menu_title_order_a_cydaza);
                break;
            case RIDE_FOR_FREE:
                result = mContext.getString(R.string.menu_title_ride_for_free);
                break;
            case ACTIVE_RESERVATIONS:
                result = mContext.getString(R.string.menu_title_active_reservations);
                break;
            case PREVIOUS_JOURNEYS:
                result = mContext.getString(R.string.menu_title_previous_journeys);
                break;
            case PRICING:
                result = mContext.getString(R.string.menu_title_pricing);
                break;
            case PAYMENT_DETAILS:
                result = mContext.getString(R.string.menu_title_payment_details);
                break;
            case PROMOTIONS:
                result = mContext.getString(R.string.menu_title_promotions);
                break;
            case HELP:
                result = mContext.getString(R.string.menu_title_help);
                break;
            case LOGOUT:
                result = mContext.getString(R.string.menu_title_log_out);
                break;
        }
        return result;
    }

    /**
     * Used alone, this leaves the id 0, name and icon null and isShown false.
     */
    public DrawerMenuItem(@NonNull Context context) {
        this.mContext = context;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public boolean isShown() {
        return mIsShown;
    }
}
