/*
 * Shows the confirm step of a journey builder: the pick-up address, an optional drop-off with a
 * clear button, a fare estimate line, a driver message and the order button. Texts come in as
 * arguments from newInstance and are applied in onViewCreated. Clicks, estimate requests and menu
 * checks are forwarded to the host activity through BuilderListener, captured in onAttach and
 * dropped in onDetach. The host then pushes later changes through updateDropOffView,
 * updateEstimate, hideEstimate and the loading-view methods.
 */
package com.cydaza.rider.ui.fragments.journey.builder;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.R;
import com.cydaza.rider.io.LaunchType;
import com.cydaza.rider.ui.activities.journey.builder.BuilderListener;
import com.cydaza.rider.ui.fragments.BaseFragment;

public class ConfirmFragment extends BaseFragment {

	@InjectView(R.id.tv_builder_confirm_pick_up_address_first_line) TextView pickUpStreet;
	@InjectView(R.id.tv_builder_confirm_pick_up_address_second_line) TextView pickUpCountry;

	@InjectView(R.id.builder_confirm_drop_off_container) View dropOffContainer;

	@InjectView(R.id.tv_builder_confirm_drop_off_address_first_line) TextView mDropOffStreet;
	@InjectView(R.id.tv_builder_confirm_drop_off_address_second_line) TextView mDropOffCity;
	@InjectView(R.id.ib_clear_drop_off) ImageButton mIbClearDropOff;
	@InjectView(R.id.iv_search_glass) ImageView mIvSearchIcon;

	@InjectView(R.id.tv_builder_confirm_estimate) TextView mTvEstimate;
	@InjectView(R.id.tv_builder_confirm_message) TextView mTvMessage;

	@InjectView(R.id.btn_builder_confirm_order) Button mOrderButton;
	@InjectView(R.id.builder_confirm_order_loading_view) View mLoadingView;

	private BuilderListener mBuilderCallback;

	/**
	 * Empty or null drop-off and message values are left out of the bundle, so their getters
	 * return null rather than an empty string; start names and order text are stored as given.
	 */
	public static ConfirmFragment newInstance(String startName, String startCity, String orderText, String endName, String endCity, String driverMessage) {
		Bundle args = new Bundle();
		args.putString("start_name", startName);
		args.putString("start_city", startCity);
		args.putString("order_text", orderText);
		if (!TextUtils.isEmpty(endName)) {
			args.putString("end_name", endName);
		}
		if (!TextUtils.isEmpty(endCity)) {
			args.putString("end_city", endCity);
		}
		if (!TextUtils.isEmpty(driverMessage)) {
			args.putString("driver_message", driverMessage);
		}

		ConfirmFragment fragment = new ConfirmFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public ConfirmFragment() {
	}

	/**
	 * Each getter reads the arguments afresh and dereferences them, so the fragment must be
	 * created through newInstance.
	 */
	private String getStartStreet() {
		return getArguments().getString("start_name");
	}

	private String getStartCity() {
		return getArguments().getString("start_city");
	}

	private String getOrderButtonText() {
		return getArguments().getString("order_text");
	}

	@Nullable private String getEndStreet() {
		return getArguments().getString("end_name");
	}

	@Nullable private String getEndCity() {
		return getArguments().getString("end_city");
	}

	private String getDriverMessage() {
		return getArguments().getString("driver_message");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement BuilderListener makes attach fail with a
			// ClassCastException naming the activity class.
			mBuilderCallback = (BuilderListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.getLocalClassName() + " must implement OrderListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for this
		// fragment.
		setHasOptionsMenu(true);
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.builder_confirm_fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The bound fields are dereferenced here, so they must already be set when super returns.
		pickUpStreet.setText(getStartStreet());
		pickUpCountry.setText(getStartCity());
		mOrderButton.setText(getOrderButtonText());
		mLoadingView.setVisibility(View.GONE);

		// Without a drop-off street, the placeholder prompt fills the street line and the city
		// line is collapsed.
		if (TextUtils.isEmpty(getEndStreet())) {
			mDropOffStreet.setText(getString(R.string.journey_builder_confirm_add_drop_off));
			mDropOffStreet.setGravity(Gravity.CENTER_VERTICAL);
			mDropOffCity.setVisibility(View.GONE);
		} else {
			updateDropOffView(getEndStreet(), getEndCity());
		}
		// The estimate line starts hidden and is shown only when a request starts, so a journey
		// with only a pick-up shows no estimate.
		mTvEstimate.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(getEndStreet())) {
			getNewEstimate();
		}
		updateDriverMessageView(getDriverMessage());
		mBuilderCallback.setBarTitle(getString(R.string.journey_builder_confirm_window_title));
	}

	@OnClick(R.id.builder_confirm_drop_off_container) void onSetAddressClick() {
		// Passes an empty string instead of the placeholder prompt when no drop-off is set.
		mBuilderCallback.onSetAddressClick(sanitizeDropOffAddress(), LaunchType.BUILDER_CONFIRM);
	}

	private String sanitizeDropOffAddress() {
		String streetName = mDropOffStreet.getText().toString();
		// Example: after deleteDropOffData the label holds the prompt, so "" is returned; any
		// other text, such as a real street, is passed on unchanged.
		if (streetName.equals(getString(R.string.journey_builder_confirm_add_drop_off))) {
			streetName = "";
		}
		return streetName;
	}

	@OnClick(R.id.ib_clear_drop_off) public void deleteDropOffData() {
		mDropOffStreet.setText(getString(R.string.journey_builder_confirm_add_drop_off));
		mDropOffStreet.setGravity(Gravity.CENTER_VERTICAL);
		mDropOffCity.setText("");
		mDropOffCity.setVisibility(View.GONE);
		mIbClearDropOff.setVisibility(View.GONE);
		mTvEstimate.setVisibility(View.GONE);
		mIvSearchIcon.setVisibility(View.VISIBLE);
		// The views are reset first, then the host is told to clear its stored drop-off data and
		// remove the drop-off marker.
		mBuilderCallback.clearDropOffJourneyData();
		mBuilderCallback.clearDropOffMarker();
	}

	public void updateDropOffView(@Nullable String endStreet, @Nullable String endCity) {
		mDropOffStreet.setText(endStreet);
		// With ("High St", null), the street is centred on its own; with a city, both lines are
		// bottom-aligned and the city line is shown.
		if (TextUtils.isEmpty(endCity)) {
			mDropOffStreet.setGravity(Gravity.CENTER_VERTICAL);
			mDropOffCity.setText("");
			mDropOffCity.setVisibility(View.GONE);
		} else {
			mDropOffCity.setGravity(Gravity.BOTTOM);
			mDropOffStreet.setGravity(Gravity.BOTTOM);
			mDropOffCity.setText(endCity);
			mDropOffCity.setVisibility(View.VISIBLE);
		}
		// INVISIBLE keeps the icon's space so the row does not shift; the clear button shows while
		// a drop-off is displayed.
		mIvSearchIcon.setVisibility(View.INVISIBLE);
		mIbClearDropOff.setVisibility(View.VISIBLE);
	}

	public void updateDriverMessageView(@NonNull String message) {
		mTvMessage.setText(message);
	}

	private void getNewEstimate() {
		// The estimating text stays until the host calls updateEstimate or hideEstimate.
		mTvEstimate.setText(getString(R.string.journey_builder_confirm_estimating));
		mTvEstimate.setVisibility(View.VISIBLE);
		mBuilderCallback.fetchJourneyEstimate();
	}

	public void updateEstimate(@NonNull String formattedPrice) {
		// The formatted price is inserted into the estimate string resource as given.
		mTvEstimate.setText(getString(R.string.journey_builder_confirm_estimate, formattedPrice));
		mTvEstimate.setVisibility(View.VISIBLE);
	}

	public void hideEstimate() {
		mTvEstimate.setVisibility(View.GONE);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_builder_confirm, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// The payment item shows only while the host reports the drawer closed; the null check
		// covers a menu without that item.
		boolean isDrawerClosed = mBuilderCallback.isNavDrawerClosed();
		MenuItem item = menu.findItem(R.id.menu_item_action_payment);
		if (item != null) {
			item.setVisible(isDrawerClosed);
		}
		super.onPrepareOptionsMenu(menu);
	}

	public void showLoadingView() {
		// Null checks let the host call this while no views are bound, for example after reset.
		if (mOrderButton != null) {
			// The order button and the loading view are swapped, so only one of them is visible at
			// a time.
			mOrderButton.setVisibility(View.GONE);
		}
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoadingView() {
		if (mOrderButton != null) {
			mOrderButton.setVisibility(View.VISIBLE);
		}
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDetach() {
		// Releases the host; any callback-using method called after detach would find it null.
		mBuilderCallback = null;
		super.onDetach();
	}
}
