/*
 * Journey builder screen that shows the rider's pick-up address and lets them choose a vehicle
 * type before moving on to confirmation. onAttach builds an object graph from the application plus
 * an OrderModule and injects the fragment once; the lifecycle then drives the presenter through
 * resume and pause and keeps the fragment registered on the default EventBus between onStart and
 * onStop, which is how a VehicleTypeCollection reaches onEvent and triggers the choice of a
 * vehicle. A chosen type is written to mSelectedVehicleType, the presenter, the AuthToken store
 * and the host activity, which must implement BuilderListener. Address, journey type, start time
 * and vehicle are saved to the instance state bundle and restored unless the host asks for a fresh
 * start.
 */
package com.cydaza.rider.ui.fragments.journey.builder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.collections.VehicleTypeCollection;
import com.cydaza.rider.io.JourneyType;
import com.cydaza.rider.io.LaunchType;
import com.cydaza.rider.io.VehicleType;
import com.cydaza.rider.ui.activities.journey.builder.BuilderListener;
import com.cydaza.rider.ui.adapters.VehicleTypeAdapter;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.modules.ActivityContext;
import com.cydaza.rider.ui.modules.journey.OrderModule;
import com.cydaza.rider.ui.presenters.builder.OrderFragmentPresenter;
import com.cydaza.rider.util.AuthToken;
import com.cydaza.rider.util.ParserUtils;

import dagger.ObjectGraph;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class OrderFragment extends BaseFragment implements OrderFragmentPresenter.OrderFragmentView {

    /**
     * Keys shared by onSaveInstanceState and restoreValues; renaming one stops state written under
     * the old key from being restored.
     */
    private static final String BUNDLE_START_CITY = "start_city";
    private static final String BUNDLE_START_STREET = "start_street";
    private static final String BUNDLE_JOURNEY_TYPE = "journey_type";
    private static final String BUNDLE_JOURNEY_TIME = "journey_time";
    private static final String BUNDLE_VEHICLE_TYPE = "vehicle_type";

    /**
     * Set by inject in onAttach; null before the first attach.
     */
    @Inject OrderFragmentPresenter mPresenter;
    @ActivityContext @Inject Context mContext;
    /**
     * View fields are bound by the view injector and cleared by its reset, so methods that may run
     * while no view exists check them for null.
     */
    @InjectView(R.id.order_pick_up_text_layout) View mAddressContainer;
    @InjectView(R.id.order_pick_up_address_container) View mPickUpAddressContainer;
    @InjectView(R.id.tv_order_pick_up_address_first_line) TextView mTvPickUpAddressFirstLine;
    @InjectView(R.id.tv_order_pick_up_address_second_line) TextView mTvPickUpAddressSecondLine;
    @InjectView(R.id.tv_order_pick_up_address_searching) TextView mTvPickUpAddressLoading;
    @InjectView(R.id.tv_order_out_of_bounds_error) View mNoCydazaRegionError;
    @InjectView(R.id.order_button_container) View mOrderButtonsContainer;
    @InjectView(R.id.btn_order_select_vehicle) View mBtnSelectVehicle;
    @InjectView(R.id.btn_order_go_to_summary) Button mBtnLoadSummary;
    @InjectView(R.id.iv_order_selected_vehicle_type) ImageView mIvSelectedVehicleIcon;
    @InjectView(R.id.tv_order_selected_vehicle_type) TextView mTvSelectedVehicleName;
    @InjectView(R.id.order_vehicle_type_list) ListView mLvAvailableVehicles;
    @InjectView(R.id.pb_builder_vehicle_select) View mVehicleCollectionProgress;
    @InjectView(R.id.order_builder_loading_location) View mLoadingLocationView;
    @InjectView(R.id.tv_builder_error_no_internet) View mNoNetworkView;

    private AuthToken mAuthToken;
    private ObjectGraph mObjectGraph;
    /**
     * Host activity, cast in onAttach and nulled in onDetach; only onPrepareOptionsMenu checks it
     * for null.
     */
    private BuilderListener mBuilderCallback;
    /**
     * The graph is rebuilt on every attach, but this flag limits injection to the first one, so
     * the presenter and context from that first graph stay in use after the fragment is detached
     * and attached again.
     */
    private boolean mIsFirstAttach = true;
    /**
     * Taken from the shared instance in onResume if still null, and replaced by each non-empty
     * collection that arrives through onEvent.
     */
    private VehicleTypeCollection mVehicleTypeCollection;
    private JourneyType mJourneyType;
    /**
     * Start time of a reservation; may be null only while the journey type is ASAP, since building
     * the button title for any other type throws without it.
     */
    private Calendar mStartAt;
    private String mStartCity;
    private String mStartStreet;
    private VehicleType mSelectedVehicleType;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rethrowing with the activity's class name makes a host that lacks the interface fail at
        // attach instead of on first use.
        try {
            mBuilderCallback = (BuilderListener) activity;
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement OrderListener");
        }

        List<Object> journeyActivityModules = getModules(activity);
        try {
            CydazaApplication application = (CydazaApplication) activity.getApplication();
            // plus extends the application graph with this fragment's module list, giving a new
            // graph on every attach.
            mObjectGraph = application.plus(journeyActivityModules);
            if (mIsFirstAttach) {
                inject(this);
                mIsFirstAttach = false;
            }
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.getLocalClassName() + " must subclass CydazaApplication");
        }
    }

    private List<Object> getModules(Activity activity) {
        List<Object> result = new ArrayList<>();
        // The module receives this fragment, the activity and the screen density in dpi.
        result.add(new OrderModule(this, activity, getDisplayDensity()));
        return result;
    }

    public void inject(Object target) {
        // Fails before the first onAttach and after onDestroy, the two times the graph is null.
        if (mObjectGraph == null) {
            throw new IllegalArgumentException("You must set ObjectGraph before calling inject");
        }
        mObjectGraph.inject(target);
    }

    private int getDisplayDensity() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Density in dots per inch, for example 480 on an xxhdpi screen; passed to OrderModule and
        // to the icon fetch.
        return metrics.densityDpi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag the menu callbacks below are not called for the fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onEvent only receives collections between this call and the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        mPresenter.resume();
        // Ensures showVehicleSelectionList has a collection even when no event has arrived yet.
        if (mVehicleTypeCollection == null) {
            mVehicleTypeCollection = VehicleTypeCollection.getInstance();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(BUNDLE_START_CITY, mStartCity);
        outState.putString(BUNDLE_START_STREET, mStartStreet);
        // The vehicle comes from the presenter, not mSelectedVehicleType, and is read back into
        // mSelectedVehicleType by restoreValues.
        outState.putSerializable(BUNDLE_VEHICLE_TYPE, mPresenter.getSelectedVehicleType());
        outState.putSerializable(BUNDLE_JOURNEY_TYPE, mJourneyType);
        outState.putSerializable(BUNDLE_JOURNEY_TIME, mStartAt);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // From here on inject throws, since the graph it needs is gone.
        mObjectGraph = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mBuilderCallback = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_builder_order, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // While detached there is no host to ask, so the reservation item keeps its current
        // visibility.
        if (mBuilderCallback != null) {
            boolean isDrawerClosed = mBuilderCallback.isNavDrawerClosed();
            MenuItem menuDate = menu.findItem(R.id.menu_item_action_reservation);
            if (menuDate != null) {
                // The reservation item is shown only while the navigation drawer is closed.
                menuDate.setVisible(isDrawerClosed);
            }
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // reFresh is asked on every view creation; when it returns true the saved bundle is
        // ignored and the fields keep their in-memory values.
        boolean isReset = mBuilderCallback.reFresh();
        if (savedInstanceState != null && !isReset) {
            restoreValues(savedInstanceState);
        }

        // Created once per fragment instance and reused across view recreations.
        if (mAuthToken == null) {
            mAuthToken = new AuthToken(getActivity().getApplicationContext());
        }

        if (!TextUtils.isEmpty(mStartStreet)) {
            mTvPickUpAddressFirstLine.setText(mStartStreet);
        }

        if (!TextUtils.isEmpty(mStartCity)) {
            mTvPickUpAddressSecondLine.setText(mStartCity);
        }

        if (mSelectedVehicleType != null) {
            setVehicleTypeButton(mSelectedVehicleType);
        }

        // Rebuilds the confirm button title; for a reservation restored without a start time this
        // throws IllegalArgumentException.
        if (mJourneyType != null) {
            setGoToConfirmButtonTitle(mJourneyType, mStartAt);
        }

        // Both overlays start hidden on each new view; the GPS view is shown again just below if
        // the rider has set neither address nor marker.
        mLoadingLocationView.setVisibility(View.GONE);
        mNoNetworkView.setVisibility(View.GONE);
        mBuilderCallback.setBarTitle(getString(R.string.journey_builder_window_title));
        // Show the loading state only while the user hasn't set the pickup address or marker.
        if (!mBuilderCallback.isAddressSetByUser() && !mBuilderCallback.isMarkerSetByUser()) {
            showFetchingGpsView();
            showLoadingPickUpAddressMessage();
        }
    }

    private void restoreValues(@NonNull Bundle savedInstanceState) {
        // Keys absent from the bundle yield null, which the checks in onViewCreated skip over.
        mStartCity = savedInstanceState.getString(BUNDLE_START_CITY);
        mStartStreet = savedInstanceState.getString(BUNDLE_START_STREET);
        mJourneyType = (JourneyType) savedInstanceState.getSerializable(BUNDLE_JOURNEY_TYPE);
        mStartAt = (Calendar) savedInstanceState.getSerializable(BUNDLE_JOURNEY_TIME);
        mSelectedVehicleType = (VehicleType) savedInstanceState.getSerializable(BUNDLE_VEHICLE_TYPE);
    }

    public void setGoToConfirmButtonTitle(@NonNull JourneyType startType, @Nullable Calendar startAt) {
        // Values are stored before the title is built, so they are kept even when building it
        // throws.
        saveJourneyTypeAndDate(startType, startAt);
        setBtnTitle(startType, startAt);
    }

    public void showFetchingGpsView() {
        if (mLoadingLocationView != null) {
            mLoadingLocationView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoadingPickUpAddressMessage() {
        // Swaps the address lines for the searching text; showPickUpAddressView reverses it.
        hideAddressText();
        showPickUpAddressLoadingView();
    }

    private void saveJourneyTypeAndDate(@NonNull JourneyType startType, @Nullable Calendar startAt) {
        mJourneyType = startType;
        mStartAt = startAt;
    }

    public void setBtnTitle(JourneyType startType, Calendar startAt) {
        mBtnLoadSummary.setText(makeGoToConfirmationButtonTitle(startType, startAt));
    }

    private void hideAddressText() {
        if (mAddressContainer != null) {
            mAddressContainer.setVisibility(View.GONE);
        }
    }

    private void showPickUpAddressLoadingView() {
        if (mTvPickUpAddressLoading != null) {
            mTvPickUpAddressLoading.setVisibility(View.VISIBLE);
        }
    }

    private String makeGoToConfirmationButtonTitle(@NonNull JourneyType startType, @Nullable Calendar startAt)
            throws IllegalArgumentException {

        // ASAP gives the start-now label; any other journey type with a set Calendar gives two
        // lines, the reservation label over the date text from ParserUtils, and with a null
        // Calendar throws.
        return startType == JourneyType.ASAP ?
                getString(R.string.journey_builder_btn_start_now) :
                generateReservationText(startAt);
    }

    private String generateReservationText(@Nullable Calendar startAt) throws IllegalArgumentException {
        if (startAt == null) {
            throw new IllegalArgumentException("Journey type is reservation but the date is not set.");
        }
        return getString(R.string.journey_builder_btn_reservation) + " \n "
              + ParserUtils.formatSummaryButtonDate(startAt);
    }

    @Override protected int getFragmentLayout() {
        return R.layout.builder_order_fragment;
    }

    @OnClick(R.id.btn_order_select_vehicle)
    void onSelectVehicleTypeClick() {
        // Only GONE counts as hidden, so a list that is INVISIBLE takes the hide path.
        if (isListHidden()) {
            showVehicleSelectionList();
        } else {
            hideVehicleSelectionList();
        }
    }

    @OnClick(R.id.btn_order_go_to_summary)
    void onGoToConfirmClick() {
        mBuilderCallback.onGoToConfirmButtonClick();
    }

    private boolean isListHidden() {
        return mLvAvailableVehicles == null || View.GONE == mLvAvailableVehicles.getVisibility();
    }

    private void showVehicleSelectionList() {
        // With four or more vehicle types the pick-up marker is hidden while the list is open;
        // with three or fewer it stays visible.
        if (mVehicleTypeCollection.size() > 3) {
            hidePickUpMarker();
        }
        showVehicleTypeList();
    }

    private void hidePickUpMarker() {
        View view = getView();
        if (view != null) {
            ImageView marker = (ImageView) view.findViewById(R.id.ic_pick_up_marker);
            if (marker != null) {
                marker.setVisibility(View.GONE);
            }
        }
    }

    private void showVehicleTypeList() {
        mLvAvailableVehicles.setVisibility(View.VISIBLE);
        // The Handler is created on the calling thread and receives a vehicle type id as msg.obj;
        // an id not found in the collection leaves the list open and the selection unchanged.
        VehicleTypeAdapter adapter = new VehicleTypeAdapter(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String vehicleTypeId = (String) msg.obj;
                VehicleType bestVehicleType = mVehicleTypeCollection.getVehicleById(vehicleTypeId);
                if (bestVehicleType != null) {
                    setVehicleType(bestVehicleType);
                    hideVehicleSelectionList();
                }
            }
        });
        mLvAvailableVehicles.setAdapter(adapter);
        mLvAvailableVehicles.setClickable(true);
    }

    @OnClick(R.id.order_pick_up_address_container) void onSetAddressClick() {
        hideVehicleSelectionList();
        // The host receives the first address line's current text and a launch type marking the
        // request as coming from this screen; the list is closed before handing over.
        String currentAddress = null;
        if (mTvPickUpAddressFirstLine.getText() != null) {
            currentAddress = mTvPickUpAddressFirstLine.getText().toString();
        }
        mBuilderCallback.onSetAddressClick(currentAddress, LaunchType.BUILDER_ORDER);
    }

    private void hideVehicleSelectionList() {
        showPickUpMarker();
        hideVehicleTypeList();
    }

    private void showPickUpMarker() {
        if (getView() != null) {
            ImageView marker = (ImageView) getView().findViewById(R.id.ic_pick_up_marker);
            if (marker != null) {
                marker.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideVehicleTypeList() {
        if (mLvAvailableVehicles != null) {
            mLvAvailableVehicles.setVisibility(View.GONE);
        }
    }

    private void setVehicleType(@NonNull VehicleType vehicleType) {
        // Unlike selectVehicleType this also calls presenter.initialize and leaves hiding the list
        // to the caller; writing the id to AuthToken lets setSelectedVehicle prefer this type when
        // a later collection arrives.
        setVehicleTypeButton(vehicleType);
        mSelectedVehicleType = vehicleType;
        mPresenter.setSelectedVehicleType(vehicleType);
        mPresenter.initialize();
        mAuthToken.writeVehicleTypeId(vehicleType.getId());
        mBuilderCallback.setSelectedVehicleType(vehicleType);
    }

    public void updatePickUpView(@Nullable String startStreet, @Nullable String startCity) {
        // Street and city are kept for onSaveInstanceState, and the first line's color is reset to
        // the normal text color before the loading text is swapped for the address.
        mStartStreet = startStreet;
        mStartCity = startCity;
        mTvPickUpAddressFirstLine.setText(startStreet);
        mTvPickUpAddressFirstLine.setTextColor(getResources().getColor(R.color.text));
        mTvPickUpAddressSecondLine.setText(startCity);
        showPickUpAddressView();
    }

    public void showPickUpAddressView() {
        showAddressText();
        hidePickUpAddressLoadingView();
    }

    private void showAddressText() {
        mAddressContainer.setVisibility(View.VISIBLE);
    }

    private void hidePickUpAddressLoadingView() {
        if (mTvPickUpAddressLoading != null) {
            mTvPickUpAddressLoading.setVisibility(View.GONE);
        }
    }

    public void showVehicleCollectionProgressBar() {
        // The progress view takes the select button's place until onEvent calls
        // showSelectVehicleTypeButton.
        if (mBtnSelectVehicle != null) {
            mBtnSelectVehicle.setVisibility(View.GONE);
        }
        if (mVehicleCollectionProgress != null) {
            mVehicleCollectionProgress.setVisibility(View.VISIBLE);
        }
    }

    public void disableActionButtons() {
        // Re-enabled by enableActionButtons when a collection arrives in onEvent.
        if (mBtnSelectVehicle != null) {
            mBtnSelectVehicle.setEnabled(false);
        }
        if (mBtnLoadSummary != null) {
            mBtnLoadSummary.setEnabled(false);
        }
    }

    public void onEvent(VehicleTypeCollection vehicleTypeCollection) {
        // Buttons are enabled and the progress hidden for every collection; then a null or empty
        // one shows the region error and hides the order buttons, keeping the previous
        // mVehicleTypeCollection, while a non-empty one picks a vehicle and replaces it.
        enableActionButtons();
        showSelectVehicleTypeButton();
        if (isCydazaAvailableInRegion(vehicleTypeCollection)) {
            showAvailableVehiclesButton(vehicleTypeCollection);
            mVehicleTypeCollection = vehicleTypeCollection;
        } else {
            showRegionNotFoundError();
        }
    }

    public void enableActionButtons() {
        // Requires bound views; unlike disableActionButtons there are no null checks.
        mBtnSelectVehicle.setEnabled(true);
        mBtnLoadSummary.setEnabled(true);
    }

    public void showSelectVehicleTypeButton() {
        if (mBtnSelectVehicle != null) {
            mBtnSelectVehicle.setVisibility(View.VISIBLE);
        }
        if (mVehicleCollectionProgress != null) {
            mVehicleCollectionProgress.setVisibility(View.GONE);
        }
    }

    private boolean isCydazaAvailableInRegion(VehicleTypeCollection collection) {
        return collection != null && !collection.isEmpty();
    }

    private void showAvailableVehiclesButton(@NonNull VehicleTypeCollection vehicleTypeCollection) {
        showOrderButtons();

        // The first pass starts from the presenter's earlier selection; the second starts from the
        // selection the first pass just stored, so with an id present in the collection it lands
        // on the same type and repeats the view, storage and host updates.
        mSelectedVehicleType = setSelectedVehicle(vehicleTypeCollection);
        selectVehicleType(mSelectedVehicleType);

        mPresenter.setSelectedVehicleType(setSelectedVehicle(vehicleTypeCollection));
        selectVehicleType(mPresenter.getSelectedVehicleType());
    }

    private void showRegionNotFoundError() {
        displayRegionNotFoundView();
        hideOrderButtons();
    }

    private void showOrderButtons() {
        if (mNoCydazaRegionError != null) {
            mNoCydazaRegionError.setVisibility(View.GONE);
        }
        if (mOrderButtonsContainer != null) {
            mOrderButtonsContainer.setVisibility(View.VISIBLE);
        }
    }

    private VehicleType setSelectedVehicle(@NonNull VehicleTypeCollection vehicles) {
        // Placeholder that the fallbacks below replace only when its id is empty or the lookup
        // returned null.
        VehicleType vehicle = new VehicleType();

        // Order of preference: the presenter's current type if the collection has its id, then the
        // id stored in AuthToken if the collection has it, then the first type; for example, a
        // presenter selection missing from the collection plus a stored id that is present gives
        // the stored type.
        if (mPresenter.getSelectedVehicleType() != null && !vehicles.isEmpty()) {
            vehicle = vehicles.getVehicleById(mPresenter.getSelectedVehicleType().getId());
        }

        if (vehicle == null || TextUtils.isEmpty(vehicle.getId())) {
            String storedVehicleId = mAuthToken.readVehicleTypeId();
            if (!TextUtils.isEmpty(storedVehicleId) && vehicles.containsVehicleTypeById(storedVehicleId)) {
                vehicle = vehicles.getVehicleById(storedVehicleId);
            } else {
                vehicle = vehicles.getFirst();
            }
        }

        return vehicle;
    }

    private void selectVehicleType(@NonNull VehicleType vehicleType) {
        setVehicleTypeButton(vehicleType);
        // Hides the list and shows the marker directly, so this needs the list view bound.
        mLvAvailableVehicles.setVisibility(View.GONE);
        showPickUpMarker();
        mSelectedVehicleType = vehicleType;
        mPresenter.setSelectedVehicleType(vehicleType);
        // Writes the id back through the presenter just set, so AuthToken matches the presenter.
        mAuthToken.writeVehicleTypeId(mPresenter.getSelectedVehicleType().getId());
        mBuilderCallback.setSelectedVehicleType(vehicleType);
    }

    private void displayRegionNotFoundView() {
        if (mNoCydazaRegionError != null) {
            mNoCydazaRegionError.setVisibility(View.VISIBLE);
        }
    }

    private void hideOrderButtons() {
        if (mBtnSelectVehicle != null) {
            mBtnSelectVehicle.setVisibility(View.GONE);
        }
        if (mOrderButtonsContainer != null) {
            mOrderButtonsContainer.setVisibility(View.GONE);
        }
    }

    private void setVehicleTypeButton(@NonNull final VehicleType vehicleType) {
        // A Handler on the main looper goes to the fetch along with the callback. Icon and name
        // change together only on success; a failure keeps what was shown and only logs.
        Handler mainLooper = new Handler(Looper.getMainLooper());
        VehicleType.FetchCallback fetchCallback = new VehicleType.FetchCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (mIvSelectedVehicleIcon != null) {
                    mIvSelectedVehicleIcon.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                }
                if (mTvSelectedVehicleName != null) {
                    mTvSelectedVehicleName.setText(vehicleType.getScreenName());
                }
            }

            @Override
            public void onFailure() {
                Timber.w("Error couldn't fetch the image");
            }
        };
        vehicleType.fetchWhiteBitmap(getDisplayDensity(), fetchCallback, mainLooper);
    }

    public void hideFetchingGpsView() {
        // Counterpart of showFetchingGpsView; null-checked since it may be called while no view is
        // bound.
        if (mLoadingLocationView != null) {
            mLoadingLocationView.setVisibility(View.GONE);
        }
    }

    public void showNetWorkError() {
        // Shown and hidden only by these two methods and by onViewCreated, which hides it for each
        // new view.
        if (mNoNetworkView != null) {
            mNoNetworkView.setVisibility(View.VISIBLE);
        }
    }

    public void hideNetWorkError() {
        if (mNoNetworkView != null) {
            mNoNetworkView.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of setVehicleTypeButton for an icon that has already been fetched, on the main
     * thread. Like its callback, it checks the views for null: the fetch can report back after the
     * rider has gone on to confirm, once ViewInjector.reset has cleared them.
     */
    @Override public void showVehicleTypeButton(Bitmap icon, VehicleType vehicleType) {
        if (mIvSelectedVehicleIcon != null && mTvSelectedVehicleName != null) {
            mIvSelectedVehicleIcon.setImageDrawable(new BitmapDrawable(getResources(), icon));
            mTvSelectedVehicleName.setText(vehicleType.getScreenName());
        }
    }
}
