/*
 * Displays the details of one previous journey as the passive view of MiveRioDetailPresenter.
 * newInstance stores a JourneyModel as a parcelable argument, and onCreate reads it back to build
 * the presenter. onViewCreated resolves the nested child views, sets the default visibility, then
 * attaches itself to the presenter and calls initialize. After that the presenter drives the
 * screen through the show and hide callbacks, and onResume and onPause are forwarded to it.
 */
package com.cydaza.rider.ui.fragments.previous_journeys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.model.JourneyModel;
import com.cydaza.rider.ui.presenters.previous_journeys.MiveRioDetailPresenter;
import com.cydaza.rider.ui.views.CircleImageView;

public class MiveRioDetailFragment extends BaseFragment implements MiveRioDetailPresenter.View {
    @InjectView(R.id.niv_prev_journey_vehicle)
    NetworkImageView mIvVehicle;
    @InjectView(R.id.tv_prev_journey_drop_off_cost)
    TextView mTvCost;
    @InjectView(R.id.tv_prev_journey_drop_off_discount)
    TextView mTvDiscount;
    @InjectView(R.id.tv_prev_journey_start_time)
    TextView mTvStartTime;
    @InjectView(R.id.tv_prev_journey_pick_up_location)
    View mVPickUpLocation;
    @InjectView(R.id.tv_prev_journey_drop_off_location)
    View mVDropOffLocation;
    @InjectView(R.id.prev_journey_drop_off_separator)
    View mVDropOffSeparator;
    @InjectView(R.id.tv_prev_journey_distance)
    TextView mTvDistance;
    @InjectView(R.id.prev_journey_distance_separator)
    View mVDistanceSeparator;
    @InjectView(R.id.v_previous_journeys_detail_loading)
    View mVLoading;
    @InjectView(R.id.tv_prev_journey_vehicle_category)
    TextView mTvVehicleCategory;
    @InjectView(R.id.v_driver_data)
    View mVDriverData;
    @InjectView(R.id.v_driver_data_separator)
    View mDriverDataSeparator;
    @InjectView(R.id.v_previous_journeys_price_container)
    View mVPriceContainer;
    /**
     * Created in onCreate, but only given this fragment as its view in onViewCreated, once every
     * view it will update has been resolved.
     */
    private MiveRioDetailPresenter mPresenter;
    /**
     * These are not injected. They are children of the location and driver containers, found in
     * onViewCreated by the shared ids textView1, textView2 and civ_imageView1.
     */
    private CircleImageView mCivDriverAvatar;
    private TextView mTvDriverName;
    private TextView mTvTaxiName;
    private TextView mTvPickUpStreet;
    private TextView mTvPickUpCity;
    private TextView mTvDropOffStreet;
    private TextView mTvDropOffCity;

    public static MiveRioDetailFragment newInstance(JourneyModel model) {
        MiveRioDetailFragment miveRioDetailFragment = new MiveRioDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("journey_bundle", model);
        miveRioDetailFragment.setArguments(bundle);

        return miveRioDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match newInstance; a fragment created without newInstance has no arguments
        // and fails here.
        JourneyModel journeyModel = getArguments().getParcelable("journey_bundle");
        mPresenter = new MiveRioDetailPresenter(journeyModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pick-up and drop-off rows use the same child ids, so each lookup is scoped to its
        // own container.
        mTvPickUpStreet = (TextView) mVPickUpLocation.findViewById(R.id.textView1);
        mTvPickUpCity = (TextView) mVPickUpLocation.findViewById(R.id.textView2);
        mTvDropOffStreet = (TextView) mVDropOffLocation.findViewById(R.id.textView1);
        mTvDropOffCity = (TextView) mVDropOffLocation.findViewById(R.id.textView2);
        mCivDriverAvatar = (CircleImageView) mVDriverData.findViewById(R.id.civ_imageView1);
        mTvDriverName = (TextView) mVDriverData.findViewById(R.id.textView1);
        mTvTaxiName = (TextView) mVDriverData.findViewById(R.id.textView2);
        mTvStartTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_active_reservations_calendar, 0, 0, 0);
        ((ImageView) mVPickUpLocation.findViewById(R.id.imageView1)).setImageResource(R.drawable.ic_pricing_pickup);
        ((ImageView) mVDropOffLocation.findViewById(R.id.imageView1)).setImageResource(R.drawable.ic_pricing_dropoff);
        // Default state: the drop-off separator and discount stay hidden until showDropOffAddress
        // or showDiscount shows them.
        mVDropOffSeparator.setVisibility(View.GONE);
        mTvDiscount.setVisibility(View.GONE);

        // setView comes before initialize so that any callback made during initialize already has
        // a view to update.
        mPresenter.setView(this);
        mPresenter.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.previous_journeys_detail_fragment;
    }

    //region View Implementation
    @Override
    public boolean isReady() {
        // Returns false once the fragment is detached from its activity.
        return isAdded();
    }

    @Override
    public void hideLoading() {
        // Also clears FLAG_KEEP_SCREEN_ON on the host window. This needs an attached activity,
        // because getActivity() would be null otherwise.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVLoading.setVisibility(View.GONE);
    }

    @Override
    public void showStartTime(String startTimeString) {
        mTvStartTime.setText(startTimeString);
    }

    @Override
    public void showPickUpAddress(String pickup_address, String city_address) {
        mTvPickUpStreet.setText(pickup_address);
        // An empty or null city hides the city line and centers the street vertically; the city
        // text is still set either way.
        if (TextUtils.isEmpty(city_address)) {
            mTvPickUpCity.setVisibility(View.GONE);
            mTvPickUpStreet.setGravity(Gravity.CENTER_VERTICAL);
        }

        mTvPickUpCity.setText(city_address);
    }

    @Override
    public void hideDropOffAddress() {
        mVDropOffLocation.setVisibility(View.GONE);
        mVDropOffSeparator.setVisibility(View.GONE);
    }

    @Override
    public void showDropOffAddress(String dropoff_address, String city_address) {
        mTvDropOffStreet.setText(dropoff_address);
        if (TextUtils.isEmpty(city_address)) {
            mTvDropOffCity.setVisibility(View.GONE);
            mTvDropOffStreet.setGravity(Gravity.CENTER_VERTICAL);
        }

        mTvDropOffCity.setText(city_address);
        // Shows the separator that onViewCreated hid by default.
        mVDropOffSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVehicleData(String vehicle_category_photo, String vehicle_category_name) {
        // NetworkImageView loads the URL through the application's shared Volley ImageLoader.
        mIvVehicle.setImageUrl(vehicle_category_photo, CydazaApplication.getInstance().getImageLoader());
        mTvVehicleCategory.setText(vehicle_category_name);
    }

    @Override
    public void showDistance(String distance, String duration) {
        mTvDistance.setVisibility(View.VISIBLE);
        mTvDistance.setText(getString(R.string.drop_off_distance_and_duration, distance, duration));
        mVDistanceSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDriverData(String photo, String cluster_cab_driver_name, String cab_number) {
        // Requests the avatar at the icon_square size for both width and height. The placeholder
        // is shown while loading and again on error.
        CydazaApplication.getInstance().getImageLoader().get(photo,
                ImageLoader.getImageListener(mCivDriverAvatar, R.drawable.profile_picture_placeholder, R.drawable.profile_picture_placeholder),
                getResources().getDimensionPixelSize(R.dimen.icon_square),
                getResources().getDimensionPixelSize(R.dimen.icon_square));
        mTvDriverName.setText(cluster_cab_driver_name);
        mTvTaxiName.setText(cab_number);
    }

    @Override
    public void showPrice(String final_cost) {
        mTvCost.setText(final_cost);
    }

    @Override
    public void showDiscount(String price_without_discount, String price) {
        mTvDiscount.setText(getString(R.string.drop_off_discount, price_without_discount, price));
        mTvDiscount.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDriverData() {
        mDriverDataSeparator.setVisibility(View.GONE);
        mVDriverData.setVisibility(View.GONE);
    }

    @Override
    public void showEndState(String end_state) {
        // Reuses the distance line for the end-state text. Only the four listed values map to
        // strings; any other value, including null, leaves the line empty but visible.
        mTvDistance.setVisibility(View.VISIBLE);
        String endText = "";
        if ("rider cancel".equals(end_state)) {
            endText = getString(R.string.previous_journeys_rider_cancel);
        } else if ("driver cancel".equals(end_state)) {
            endText = getString(R.string.previous_journeys_driver_cancel);
        } else if ("not found".equals(end_state)) {
            endText = getString(R.string.previous_journeys_not_found);
        } else if ("no show".equals(end_state)) {
            endText = getString(R.string.previous_journeys_no_show);
        }
        mTvDistance.setText(endText);
        mVDistanceSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePrice() {
        // Hides the whole price container, cost and discount together.
        mVPriceContainer.setVisibility(View.GONE);
    }
    //endregion
}
