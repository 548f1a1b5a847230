/*
 * Binds each view field of MiveRioDetailFragment by looking up its layout id through the
 * ButterKnife Finder, and clears the same fields again in reset. inject asks findRequiredView for
 * every id, so the source must contain all of them. The quoted field name labels the error raised
 * when one is missing. inject and reset both cover the same fourteen fields.
 */
package com.cydaza.rider.ui.fragments.previous_journeys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.cydaza.rider.R;

public class MiveRioDetailFragment$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.fragments.previous_journeys.MiveRioDetailFragment> {
    /**
     * Fields typed View take the found view unchanged and the others are cast. A layout element of
     * another class therefore fails here with a ClassCastException instead of later in the
     * fragment.
     */
    public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.fragments.previous_journeys.MiveRioDetailFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.v_previous_journeys_detail_loading, "field 'mVLoading'");
        target.mVLoading = view;
        view = finder.findRequiredView(source, R.id.tv_prev_journey_drop_off_cost, "field 'mTvCost'");
        target.mTvCost = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_prev_journey_drop_off_discount, "field 'mTvDiscount'");
        target.mTvDiscount = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_prev_journey_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = (TextView) view;
        // Both location rows are bound as plain Views; the fragment looks up their inner text and
        // image views itself in onViewCreated.
        view = finder.findRequiredView(source, R.id.tv_prev_journey_pick_up_location, "field 'mVPickUpLocation'");
        target.mVPickUpLocation = view;
        view = finder.findRequiredView(source, R.id.tv_prev_journey_drop_off_location, "field 'mVDropOffLocation'");
        target.mVDropOffLocation = view;
        view = finder.findRequiredView(source, R.id.prev_journey_drop_off_separator, "field 'mVDropOffSeparator'");
        target.mVDropOffSeparator = view;
        view = finder.findRequiredView(source, R.id.tv_prev_journey_distance, "field 'mTvDistance'");
        target.mTvDistance = (TextView) view;
        view = finder.findRequiredView(source, R.id.prev_journey_distance_separator, "field 'mVDistanceSeparator'");
        target.mVDistanceSeparator = view;
        view = finder.findRequiredView(source, R.id.niv_prev_journey_vehicle, "field 'mIvVehicle'");
        target.mIvVehicle = (NetworkImageView) view;
        view = finder.findRequiredView(source, R.id.tv_prev_journey_vehicle_category, "field 'mTvVehicleCategory'");
        target.mTvVehicleCategory = (TextView) view;
        view = finder.findRequiredView(source, R.id.v_driver_data, "field 'mVDriverData'");
        target.mVDriverData = view;
        view = finder.findRequiredView(source, R.id.v_driver_data_separator, "field 'mDriverDataSeparator'");
        target.mDriverDataSeparator = view;
        view = finder.findRequiredView(source, R.id.v_previous_journeys_price_container, "field 'mVPriceContainer'");
        target.mVPriceContainer = view;
    }

    /**
     * Nulls every field that inject set. It does not touch the child views the fragment resolves
     * on its own, such as the street, city and driver name fields.
     */
    public void reset(com.cydaza.rider.ui.fragments.previous_journeys.MiveRioDetailFragment target) {
        target.mVLoading = null;
        target.mTvCost = null;
        target.mTvDiscount = null;
        target.mTvStartTime = null;
        target.mVPickUpLocation = null;
        target.mVDropOffLocation = null;
        target.mVDropOffSeparator = null;
        target.mTvDistance = null;
        target.mVDistanceSeparator = null;
        target.mIvVehicle = null;
        target.mTvVehicleCategory = null;
        target.mVDriverData = null;
        target.mDriverDataSeparator = null;
        target.mVPriceContainer = null;
    }
}
