/*
 * Routes taps on the navigation drawer to the matching screen and then closes the drawer.
 * onDrawerItemTap compares the tapped id with each DrawerMenuItem.DrawerMenuElement id in turn and
 * calls one private handler. If the hosting activity already is the target screen, the handler
 * only closes the drawer. Otherwise it starts the target with a right-to-left slide and then
 * closes the drawer. The drawer layout and the host activity are set once in the constructor and
 * shared by every handler.
 */
package com.cydaza.rider.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.cydaza.rider.R;
import com.cydaza.rider.io.DrawerMenuItem;
import com.cydaza.rider.ui.activities.active_reservations.ActiveReservationsActivity;
import com.cydaza.rider.ui.activities.help.HelpActivity;
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity;
import com.cydaza.rider.ui.activities.payment_methods.ManagePaymentsActivity;
import com.cydaza.rider.ui.activities.previous_journeys.MiveRioActivity;
import com.cydaza.rider.ui.activities.pricing.PricingActivity;
import com.cydaza.rider.ui.activities.profile.RideForFreeActivity;
import com.cydaza.rider.ui.activities.promotions.PromotionsActivity;

public class DrawerMenuNavigator {
    /**
     * closeDrawer always targets the START gravity, so this layout must have its drawer at the
     * start edge.
     */
    private final DrawerLayout mDrawerLayout;
    /**
     * The host activity serves both as the Intent source and as the object of every instanceof
     * check. It is not final, but it is only assigned in the constructor.
     */
    private Activity mActivity;

    public DrawerMenuNavigator(final DrawerLayout drawerLayout, final Activity activity) {
        mDrawerLayout = drawerLayout;
        mActivity = activity;
    }


    private void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Ids are checked in the order below and the first match wins. An id that matches no element
     * does nothing, so the drawer stays open. loc is only forwarded by the active-reservations
     * branch.
     */
    public void onDrawerItemTap(final long idElement, final Location loc) {
        if (idElement == DrawerMenuItem.DrawerMenuElement.ORDER.getId()) {
            onBuilderTap();
        } else if (idElement == DrawerMenuItem.DrawerMenuElement.RIDE_FOR_FREE.getId()) {
            onInvitationsTap();
        } else if (idElement == DrawerMenuItem.DrawerMenuElement.PREVIOUS_JOURNEYS.getId()) {
            onMiveRioTap();
        } else if (idElement == DrawerMenuItem.DrawerMenuElement.ACTIVE_RESERVATIONS.getId()) {
            onActiveReservationsTap(loc);
        } else if (idElement == DrawerMenuItem.DrawerMenuElement.PRICING.getId()) {
            onPricingTap();
        } else if (idElement == DrawerMenuItem.DrawerMenuElement.PAYMENT_DETAILS.getId()) {
            onPaymentDetailsTap();
        } else if (idElement == DrawerMenuItem.DrawerMenuElement.PROMOTIONS.getId()) {
            onPromotionsTap();
        } else if (idElement == DrawerMenuItem.DrawerMenuElement.HELP.getId()) {
            onHelpTap();
        }
    }

    private void onBuilderTap() {
        // instanceof also matches subclasses, so any BuilderActivity subclass counts as already
        // being on the builder and only closes the drawer.
        if (mActivity instanceof BuilderActivity) {
            closeDrawer();
        } else {
            navigateToBuilder();
            closeDrawer();
        }
    }

    /**
     * overridePendingTransition only affects a start that was just requested, so it has to follow
     * startActivity. The same order is used in every handler below.
     */
    private void navigateToBuilder() {
        final Intent intent = new Intent(mActivity, BuilderActivity.class);
        intent.putExtra("menu_item", "order_cydaza");
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Unlike navigateToBuilder, this adds bundle_refresh_builder and FLAG_ACTIVITY_SINGLE_TOP. If
     * a builder is already on top, that instance receives the intent through onNewIntent instead
     * of a second one being created. No slide animation is set and the drawer is not closed here.
     */
    public void reloadBuilderActivity() {
        final Intent intent = new Intent(mActivity, BuilderActivity.class);
        intent.putExtra("menu_item", "order_cydaza");
        intent.putExtra("bundle_refresh_builder", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(intent);
    }

    private void onInvitationsTap() {
        if (mActivity instanceof RideForFreeActivity) {
            closeDrawer();
        } else {
            final Intent intent = new Intent(mActivity, RideForFreeActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            closeDrawer();
        }
    }

    private void onMiveRioTap() {
        if (mActivity instanceof MiveRioActivity) {
            closeDrawer();
        } else {
            final Intent intent = new Intent(mActivity, MiveRioActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            closeDrawer();
        }
    }

    /**
     * This is the only handler that forwards the tap location. It travels as the parcelable loc
     * extra, next to the active_reservations menu_item tag.
     */
    private void onActiveReservationsTap(final Location loc) {
        if (mActivity instanceof ActiveReservationsActivity) {
            closeDrawer();
        } else {
            final Intent intent = new Intent(mActivity, ActiveReservationsActivity.class);
            intent.putExtra("menu_item", "active_reservations");
            intent.putExtra("loc", loc);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            closeDrawer();
        }
    }

    private void onPricingTap() {
        if (mActivity instanceof PricingActivity) {
            closeDrawer();
        } else {
            final Intent intent = new Intent(mActivity, PricingActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            closeDrawer();
        }
    }

    private void onPaymentDetailsTap() {
        if (mActivity instanceof ManagePaymentsActivity) {
            closeDrawer();
        } else {
            final Intent intent = new Intent(mActivity, ManagePaymentsActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            closeDrawer();
        }
    }

    private void onPromotionsTap() {
        if (mActivity instanceof PromotionsActivity) {
            closeDrawer();
        } else {
            final Intent intent = new Intent(mActivity, PromotionsActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            closeDrawer();
        }
    }

    private void onHelpTap() {
        if (mActivity instanceof HelpActivity) {
            closeDrawer();
        } else {
            final Intent intent = new Intent(mActivity, HelpActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            closeDrawer();
        }
    }
}
