/*
 * Shows one reservation's details and lets the rider cancel it, as a passive view driven by
 * ActiveReservationsDetailPresenter. newInstance packs the journey and the current point into
 * arguments. onAttach captures the hosting activity as listener and injects the Session, and
 * onCreate builds the presenter from those three values. onViewCreated binds sub-views and sets
 * icons, then hands itself to the presenter and initializes it. The presenter calls back the View
 * methods to toggle loading, fill in the time, addresses and vehicle, show errors and show the
 * cancel dialog, while onResume and onPause forward the lifecycle to it.
 */
package com.cydaza.rider.ui.fragments.active_reservations;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.mapper.JourneyModelDataMapper;
import com.cydaza.rider.ui.model.JourneyModel;
import com.cydaza.rider.ui.presenters.active_reservations.ActiveReservationsDetailPresenter;

import javax.inject.Inject;

public class ActiveReservationsDetailFragment extends BaseFragment implements
        ActiveReservationsDetailPresenter.View {

    /**
     * Must be implemented by the hosting activity; onAttach rejects any activity that does not
     * implement it.
     */
    public interface ActiveReservationsDetailListener {
        void onReservationCancelled();
    }

    /**
     * Filled in during onAttach, before onCreate reads it to build the presenter.
     */
    @Inject Session mSession;

    @InjectView(R.id.v_reservations_detail_loading) View  mVLoading;
    @InjectView(R.id.bt_help_cancel_journey) Button mBtnCancelReservation;
    @InjectView(R.id.tv_reservation_start_time) TextView mTvStartTime;

    @InjectView(R.id.tv_reservation_pick_up_location) View mVPickUpLocation;
    /**
     * These inner lines are looked up in onViewCreated inside the pick-up container, not bound by
     * id on the root view.
     */
    TextView mTvPickUpAddressFirstLine;
    TextView mTvPickUpAddressSecondLine;

    @InjectView(R.id.tv_reservation_drop_off_location) View mVDropOffLocation;
    TextView mTvDropOffAddressFirstLine;
    TextView mTvDropOffAddressSecondLine;

    /**
     * Looked up from the root view in onViewCreated rather than bound by annotation.
     */
    NetworkImageView mVehicleIcon;
    TextView mTvReservationVehicleName;

    @InjectView(R.id.v_reservation_detail_container) View mReservationDetailContainer;

    @InjectView(R.id.reservation_drop_off_separator) View mReservationDropOffSeparator;

    /**
     * Created in onCreate; the View callbacks and tap handlers assume it already exists.
     */
    ActiveReservationsDetailPresenter mPresenter;

    private ActiveReservationsDetailListener mListener;

    public ActiveReservationsDetailFragment() {

    }

    /**
     * The keys written here are the ones onCreate reads back, so both places must change together.
     */
    public static ActiveReservationsDetailFragment newInstance(JourneyModel journey, Point currentPoint) {

        ActiveReservationsDetailFragment fragment = new ActiveReservationsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("journey_bundle", journey);
        bundle.putSerializable("point_bundle", currentPoint);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The listener cast comes first, so an activity missing the interface fails with that
        // specific message before any injection is tried.
        try {
            mListener = (ActiveReservationsDetailListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.getLocalClassName() + " must implement ActiveReservationsDetailListener");
        }
        try {
            // Injection must happen here, before onCreate, because onCreate passes mSession to the
            // presenter.
            injectDependencies();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must extend BaseActivity in order to inject the dependencies");
        }
    }

    private void injectDependencies() {
        ((BaseActivity) getActivity()).inject(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments set by newInstance; a fragment made through the bare constructor
        // has none to read.
        JourneyModel journey = (JourneyModel) getArguments().get("journey_bundle");
        Point point = (Point) getArguments().get("point_bundle");

        mPresenter = new ActiveReservationsDetailPresenter(mSession,
                point, journey,
                new JourneyModelDataMapper());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pick-up and drop-off rows reuse the same inner ids, so each lookup is scoped to its
        // own container to get the right TextView.
        mTvPickUpAddressFirstLine = (TextView) mVPickUpLocation.findViewById(R.id.textView1);
        mTvPickUpAddressSecondLine = (TextView) mVPickUpLocation.findViewById(R.id.textView2);

        mTvDropOffAddressFirstLine = (TextView) mVDropOffLocation.findViewById(R.id.textView1);
        mTvDropOffAddressSecondLine = (TextView) mVDropOffLocation.findViewById(R.id.textView2);

        mVehicleIcon = (NetworkImageView) view.findViewById(R.id.niv_reservation_vehicle);
        mTvReservationVehicleName = (TextView) view.findViewById(R.id.tv_reservation_vehicle_name);

        // Puts the calendar icon on the left side; the zeros mean no drawable on the top, right or
        // bottom.
        mTvStartTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_active_reservations_calendar, 0, 0, 0);

        ((ImageView) mVPickUpLocation.findViewById(R.id.imageView1)).setImageResource(R.drawable.ic_pricing_pickup);

        ((ImageView) mVDropOffLocation.findViewById(R.id.imageView1)).setImageResource(R.drawable.ic_pricing_dropoff);

        // Starts hidden and becomes visible only when showDropOffAddress runs, so a reservation
        // without a drop-off shows no trailing separator.
        mReservationDropOffSeparator.setVisibility(View.GONE);

        // The view must be set before initialize, so the presenter has a target for its first
        // callbacks.
        mPresenter.setView(this);
        mPresenter.initialize();
    }

    @Override public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override protected int getFragmentLayout() {
        return (R.layout.active_reservations_detail_fragment);
    }


    /**
     * Only forwards the tap to the presenter, which decides what follows.
     */
    @OnClick(R.id.bt_help_cancel_journey)
    void onCancelReservationTap() {
        mPresenter.onCancelReservationTap();
    }

    @Override public void showLoading() {
        // Keeps the screen awake while a request is in flight; hideLoading clears the same flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mVLoading.setVisibility(View.VISIBLE);
        // The content and the spinner are swapped, never shown together.
        mReservationDetailContainer.setVisibility(View.GONE);
    }

    @Override public void hideLoading() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mVLoading.setVisibility(View.GONE);
        mReservationDetailContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the presenter check that the fragment is still attached before it updates the UI.
     */
    @Override public boolean isReady() {
        return isAdded();
    }

    @Override public void showErrorMessage() {
        Toast.makeText(getActivity(), getString(R.string.error_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override public void showStartTime(String time) {
        mTvStartTime.setText(time);
    }

    @Override public void showPickUpAddress(String street, String city) {
        mTvPickUpAddressFirstLine.setText(street);
        // With no city, for example street "Main St" and city "", the second line is removed and
        // the street is centred vertically in the row instead of sitting above an empty line.
        if (TextUtils.isEmpty(city)) {
            mTvPickUpAddressSecondLine.setVisibility(View.GONE);
            mTvPickUpAddressFirstLine.setGravity(Gravity.CENTER_VERTICAL);
        }
        mTvPickUpAddressSecondLine.setText(city);
    }

    @Override public void showDropOffAddress(String street, String city) {

        mTvDropOffAddressFirstLine.setText(street);
        if (TextUtils.isEmpty(city)) {
            mTvDropOffAddressSecondLine.setVisibility(View.GONE);
            mTvDropOffAddressFirstLine.setGravity(Gravity.CENTER_VERTICAL);
        }
        mTvDropOffAddressSecondLine.setText(city);

        // Drop-off data exists, so the separator hidden in onViewCreated is revealed.
        mReservationDropOffSeparator.setVisibility(View.VISIBLE);
    }

    @Override public void hideDropOffAddress() {
        mVDropOffLocation.setVisibility(View.GONE);
    }

    @Override public void showVehicleTypeData(String vehicleUrl, String vehicleName) {
        // The image is fetched through the application-wide image loader.
        mVehicleIcon.setImageUrl(vehicleUrl, CydazaApplication.getInstance().getImageLoader());
        mTvReservationVehicleName.setText(vehicleName);
    }

    @Override public void onCancelSuccess() {
        // Guarded because mListener is only set once onAttach has run.
        if (mListener != null) {
            mListener.onReservationCancelled();
        }

    }

    @Override public void showCancelReservationConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.active_reservations_cancel_reservation_title))
                .setMessage(getString(R.string.active_reservations_cancel_reservation_desc))
                .setPositiveButton(getString(R.string.active_reservations_cancel_reservation_yes), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button reaches the presenter; pressing the negative
                        // button sends it nothing.
                        mPresenter.onCancelReservationConfirmTap();
                    }
                })
                .setNegativeButton(getString(R.string.active_reservations_cancel_reservation_no), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Just dismiss
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
