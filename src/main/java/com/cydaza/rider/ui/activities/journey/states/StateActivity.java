/*
 * Runs the rider's screen for one journey, from the vehicle search through hire, arrival, pick-up
 * and drop-off to rating and termination. EventBus events and local broadcasts report new states
 * of the shared State singleton. onStateUpdate and manageStateChange then pick the state fragment
 * or the driver-and-map layout, and start or stop the RawSocketClient. A 5-second loop fetches a
 * stale state again, and a 15-second loop also covers a dropped socket. onResume fills mState and
 * mJourney before onResumeFragments runs onStateActivityLaunch, which reads them.
 */
package com.cydaza.rider.ui.activities.journey.states;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.collections.VehicleTypeCollection;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.Driver;
import com.cydaza.rider.io.DropOffData;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.JourneyType;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.io.Rating;
import com.cydaza.rider.io.State;
import com.cydaza.rider.io.Taxi;
import com.cydaza.rider.io.VehicleType;
import com.cydaza.rider.io.errors.BuildGarraNex;
import com.cydaza.rider.io.errors.JourneyUpdateError;
import com.cydaza.rider.io.errors.StateTransitionError;
import com.cydaza.rider.io.events.CloseDialogEvent;
import com.cydaza.rider.io.events.ForcedStateFetch;
import com.cydaza.rider.io.events.JourneyFetchEvent;
import com.cydaza.rider.io.events.JourneyStartEvent;
import com.cydaza.rider.io.events.RatingEvent;
import com.cydaza.rider.io.events.StateEvent;
import com.cydaza.rider.network.RawSocketClient;
import com.cydaza.rider.ui.CancelInteractor;
import com.cydaza.rider.ui.activities.ActionBarInteractor;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.activities.LoadingInteractor;
import com.cydaza.rider.ui.activities.TerminateJourney;
import com.cydaza.rider.ui.activities.help.HelpActivity;
import com.cydaza.rider.ui.activities.journey.DropOffInteractionListener;
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity;
import com.cydaza.rider.ui.adapters.BalloonAdapter;
import com.cydaza.rider.ui.dialogs.DismissibleAlertDialog;
import com.cydaza.rider.ui.fragments.journey.MySupportMapFragment;
import com.cydaza.rider.ui.fragments.journey.states.DropOffFeedbackFragment;
import com.cydaza.rider.ui.fragments.journey.states.DropoffFragment;
import com.cydaza.rider.ui.fragments.journey.states.HireFragment;
import com.cydaza.rider.ui.fragments.journey.states.NotFoundFragment;
import com.cydaza.rider.ui.fragments.journey.states.ReserveFragment;
import com.cydaza.rider.ui.views.CircleImageView;
import com.cydaza.rider.util.AuthToken;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The fragments call back into the activity through these interfaces. Each callback asks State for
 * a transition, schedules a fetch, sends a rating or sets the action bar title.
 */
public class StateActivity extends BaseActivity
        implements TerminateJourney,
            NotFoundFragment.OnRetry,
            HireFragment.OnTimerEnd,
            DropOffInteractionListener,
            ActionBarInteractor {

    /**
     * Constants
     */
    public static final String RATING_TAG = "RatingDialog";
    public static final String DIALOG_TAG = "ShareDialog";
    public static final String LOADING_DIALOG_TAG = "loading";
    /**
     * The tags let later calls find a fragment that is already in the FragmentManager, so it is
     * reused or removed instead of a second copy being added.
     */
    private static final String HIRE_FRAGMENT_TAG = "hire";
    private static final String DROP_OFF_FRAGMENT_TAG = "drop_off";
    private static final String TAG = "StateActivity";
    private static final String ERROR_DIALOG_TAG = "error_dialog";
    private static final String NOT_FOUND_FRAGMENT_TAG = "not_found";
    private static final String RESERVE_FRAGMENT_TAG = "reserve";
    private static final String DROP_OFF_FEEDBACK_TAG = "drop_off_feedback";

    /**
     * Dependencies
     */
    @Inject
    Session mSession;

    /**
     * Variables & Views
     */
    private LoadingInteractor mLoadingInteractor;
    private View mLoadingView;
    private FrameLayout mJourneyLayout;
    private RelativeLayout mStateLayout;
    private TextView mTvDriverName;
    private CircleImageView mCiDriverAvatar;
    private TextView mTvTaxiModel;
    private TextView mTvTaxiPlate;
    private TextView mTvScore;
    private TextView mTvPhoneNumber;
    /**
     * Starts true and is changed only by a "refresh" intent extra. When it is false, the next
     * onStateActivityLaunch skips the delayed fetch, runs handleFirstLaunch and sets it back to
     * true.
     */
    private boolean mRefresh = true;
    private String mPhoneNumber;
    /**
     * Both come from singletons in initializeInstances, unless processBundleData has already set
     * mJourney from the intent.
     */
    private State mState;
    private Journey mJourney;
    private MySupportMapFragment mSupportMapFragment;
    private GoogleMap mGoogleMap;
    /**
     * Each marker is kept so that the next redraw removes the old one instead of stacking copies
     * on the map.
     */
    private Marker mTaxiMarker;
    /**
     * When this bitmap is null, drawCurrentTaxiLocation fetches it asynchronously and paints the
     * taxi only after the fetch succeeds.
     */
    private Bitmap mTaxiDrawable;
    /**
     * The display's densityDpi, which is passed to Taxi when it builds or fetches the marker
     * bitmap.
     */
    private int mDisplayDensity;
    private DisplayMetrics mDisplayMetrics;
    private Marker mDropOffMarker;
    private Marker mPickUpMarker;
    private AuthToken mAuthToken;
    /**
     * Set through setRetrying. When it is true, the next onStateActivityLaunch skips its fetch and
     * socket step once and clears the flag.
     */
    private boolean mIsRetrying;
    /**
     * Both handlers are created with the activity on the main thread, so their runnables run there
     * and can touch views. mCydazaHandler carries the 5-second refresh and the delayed socket
     * stop, and mScheduleStateHandler carries the 15-second check.
     */
    private Handler mCydazaHandler = new Handler();
    private Handler mScheduleStateHandler = new Handler();
    private RawSocketClient mRawSocket;
    private View mStatesLoadingView;
    /**
     * Consumed once by onStateActivityLaunch, which then shows the journey loading view and forces
     * a state fetch.
     */
    private boolean mFromMenu;
    private VehicleTypeCollection mVehicleTypeCollection;
    private boolean mIsNew;
    /**
     * Null at first, so the first type that manageStateChange handles always counts as a new one.
     */
    private State.StateType mOldStateType;
    public boolean isRating = false;
    private String mVehicleName;
    private MediaPlayer mBeep;
    /**
     * Guards notFoundJourneyUpdate and dropOffJourneyUpdate so that only one Journey.fetch runs at
     * a time. It is cleared by a matching JourneyFetchEvent or by the journey update error
     * broadcast.
     */
    private boolean mIsFetchingJourney;
    /**
     * The hire or reserve fragment, whichever shows the cancel spinner. loadMapFragment sets it to
     * null.
     */
    private CancelInteractor mCancelInteractor;

    /**
     * onPause posts this 2 seconds later, so a quick pause and resume keeps the socket open.
     * handleSocket, onStop and onNewIntent remove it.
     */
    private Runnable stopSocketRunnable = new Runnable() {
        @Override
        public void run() {
            stopSocket();
        }
    };

    private BroadcastReceiver onJourneyRatingErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideRatingLoadingView();
            showRatingErrorAlert();
        }
    };

    private BroadcastReceiver onJourneyUpdateErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the guard lets a later DROP_OFF or NOT_FOUND start a new journey fetch.
            mIsFetchingJourney = false;
            mState.setCurrentState(State.StateType.ERROR);
            mState.notifyStateChange();
        }
    };

    private BroadcastReceiver onJourneyRatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            terminateJourney();
        }
    };

    /**
     * Dismisses each progress dialog this activity may have open, by tag, because the request that
     * would have replaced them failed.
     */
    private BroadcastReceiver onStateNetworkError = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(StateActivity.this, getString(R.string.error_network_error), Toast.LENGTH_LONG).show();
            hideLoadingDialog();
            hideProgressDialog(RATING_TAG);
            hideProgressDialog(DIALOG_TAG);
        }
    };

    /**
     * Fetches only when the state is checkable and either the socket is down or the state is too
     * old. It always posts itself again, so the loop runs until killPendingTasks or onStop removes
     * it. For example, scheduled at 0 s, it runs at 15 s, finds no socket and fetches, then runs
     * again at 30 s.
     */
    private Runnable mStateUpdateRunnable = new Runnable() {
        @Override
        public void run() {

            boolean isDisconnected = isSocketDisconnected();

            if ((isDisconnected || mState.isTooOld()) && mState.isCheckable()) {
                Timber.d("Forcing state update");
                requestStateUpdate();
            }

            mScheduleStateHandler.postDelayed(mStateUpdateRunnable, 15000); // reschedule itself
        }
    };

    private BroadcastReceiver onStateUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Timber.d("Updating state from socket");

            State.StateType type;

            /**
             *  Hide loading views
             */
            hideLoadingJourneyView();
            hideProgressDialog(LOADING_DIALOG_TAG);
            hideProgressDialog(RATING_TAG);
            hideDialog();

            // The receiver reads mState and never the intent, so the State singleton must already
            // hold the new values when this broadcast arrives.
            type = mState.getCurrentState();

            hideLoadingView();

            // TERMINATED is handled even while a forced fetch has set ignoreUpdates, so the end of
            // a journey is not dropped.
            if (State.StateType.TERMINATED == type || !mState.ignoreUpdates()) {
                Timber.d("Something has moved! Just updateFromJson the views.");
                onStateUpdate(mState);
            }

            // A fresh state has arrived, so the pending 5-second refresh is removed. The loop
            // stays stopped until requestStateUpdate(int) posts it again.
            mCydazaHandler.removeCallbacks(requestStateUpdateRunnable);
        }
    };

    /**
     * Once requestStateUpdate(int) posts it, it repeats every 5 seconds and fetches only when the
     * state is stale and the activity is not finishing. For example, requestStateUpdate(500) gives
     * runs at 0.5 s, 5.5 s, 10.5 s and so on.
     */
    private Runnable requestStateUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (mState.isTooOld() && !isFinishing()) {
                requestStateUpdate();
            }
            mCydazaHandler.postDelayed(requestStateUpdateRunnable, 5000); // the function will run every 5 seconds
        }
    };

    private View.OnClickListener mShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onShareJourneyTap(mState.getJourney().getPublicUrl());
        }
    };

    /**
     * The progress dialog tagged DIALOG_TAG is shown before the chooser opens. onPause hides it
     * again, which runs when the chooser covers this activity.
     */
    private void onShareJourneyTap(String publicUrl) {
        showProgressDialog("", getString(R.string.splash_loading_data), DIALOG_TAG);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, publicUrl));

        Intent chooser = Intent.createChooser(intent, getString(R.string.share_alert_title));
        startActivity(chooser);
    }

    public void onEvent(JourneyUpdateError error) {

        // Auth errors leave the state untouched; any other error marks the state ERROR.
        if (error.isAuthError()) {
            if (isActiveJourneyCollectionEmpty()) {
                // Nothing to do on auth errors.
            }
        } else {
            Timber.w("Journey error!!");
            mState.setCurrentState(State.StateType.ERROR);
            mState.notifyStateChange();
        }
    }

    public void onEventMainThread(StateEvent event) {
        // Setting ignoreUpdates before the forced fetch keeps socket broadcasts from redrawing
        // views during the fetch. The ForcedStateFetch handler clears it. While it is set, further
        // state events only close dialogs.
        if (!mState.ignoreUpdates()) {
            mJourney = mState.getJourney();

            Timber.d("State Changed! ask for a fresh state: %s, for journey: %s", event.getStateType().name(), mJourney.getId());

            mState.setIgnoreUpdates(true);

            fetchStateFromJourneyForced(mJourney, mState, getLoggedUser());


            // setActionBarTitleIfPossible drops titles while the drawer is open, so closing it
            // lets the new state's title show.
            if (!isDrawerClosed()) {
                super.closeDrawer();
            }
        } else {
            hideDialog();
            hideProgressDialog(LOADING_DIALOG_TAG);
            hideProgressDialog(RATING_TAG);
        }
    }

    private void fetchStateFromJourneyForced(@NonNull Journey journey, @NonNull State state, @NonNull LoggedUser user) {
        String journeyId = journey.getId();

        // Without a journey id nothing is fetched and no loading view is shown.
        if (!TextUtils.isEmpty(journeyId)) {
            showLoadingView(state.getCurrentState());
            state.fetchForcedStateForJourney(journeyId, user.getAuthToken(), user.getGcmToken());
        }
    }

    private void hideDialog() {
        EventBus.getDefault().post(new CloseDialogEvent());
    }

    /**
     * Picks a loading indicator that matches where the state is drawn. Fragment states use the
     * current LoadingInteractor, which may be null. HIRED and map states use the overlay on the
     * driver layout. TERMINATED uses the hire fragment's spinner. Cancel states and any other type
     * show a modal dialog tagged LOADING_DIALOG_TAG. A null type shows nothing.
     */
    private void showLoadingView(@Nullable State.StateType type) {
        if (type != null) {
            switch (type) {

                case HIRE:
                case MISSED:
                case RESERVE:
                case NOT_FOUND:
                case DROP_OFF:
                    if (mLoadingInteractor != null) {
                        mLoadingInteractor.showLoadingView();
                    }
                    break;
                case TRANSFER:
                case HIRED:
                    showHiredLoadingView();
                    break;
                case TERMINATED:
                    showTerminatedLoadingView();
                    break;
                case ARRIVED:
                    showArrivedLoadingView();
                    break;
                case PICK_UP:
                    showJourneySharedLoadingView();
                    break;
                case DRIVER_CANCEL:
                case NO_SHOW:
                case RIDER_CANCEL:
                default:
                    showProgressDialog(null, getString(R.string.loading_spinner_loading_text), LOADING_DIALOG_TAG);
                    break;

            }
        }
    }

    @Deprecated
    private void showHiredLoadingView() {
        HireFragment hireFragment = (HireFragment) getSupportFragmentManager().findFragmentByTag(HIRE_FRAGMENT_TAG);
        if (hireFragment != null && hireFragment.isVisible()) {
            hireFragment.showDriverFoundView();
        }

        //If state views are present we should show the journey updating view.
        if (mStateLayout != null && mStateLayout.isShown()) {
            showVehicleLocationUpdatingView();
        }
    }

    @Deprecated
    private void showTerminatedLoadingView() {
        showHireFragmentLoadingView();
    }

    @Deprecated
    private void showArrivedLoadingView() {
        showUpdatingJourneyView();
    }

    private void showJourneySharedLoadingView() {
        // The overlay is shown only while the driver layout is visible, so fragment states are not
        // covered by it.
        if (mStateLayout != null && mStateLayout.isShown()) {
            TextView tvMessage = (TextView) findViewById(R.id.tv_shared_loading_white);
            if (tvMessage != null) {
                tvMessage.setText(getString(R.string.journey_updating_msg));
            }

            if(mStatesLoadingView != null ){
                mStatesLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showVehicleLocationUpdatingView() {
        TextView tvMessage = (TextView) findViewById(R.id.tv_shared_loading_white);
        if (tvMessage != null) {
            tvMessage.setText(getString(R.string.journey_loading_vehicle_location_msg));
        }

        if(mStatesLoadingView != null ){
            mStatesLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Deprecated
    private void showHireFragmentLoadingView() {
        HireFragment hireFragment = (HireFragment) getSupportFragmentManager().findFragmentByTag(HIRE_FRAGMENT_TAG);
        if (hireFragment != null && hireFragment.isVisible()) {
            hireFragment.showLoadingView();
        }
    }

    private void showUpdatingJourneyView() {
        TextView tvMessage = (TextView) findViewById(R.id.tv_shared_loading_white);
        if (tvMessage != null) {
            tvMessage.setText(getString(R.string.journey_loading_vehicle_location_msg));
        }

        if(mStatesLoadingView != null ){
            mStatesLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed transition only removes the cancel spinner; the view shown stays as it was.
     */
    public void onEventMainThread(StateTransitionError error) {
        hideSylaFenLoadingView();
    }

    private void hideSylaFenLoadingView() {
        if (mCancelInteractor != null) {
            mCancelInteractor.hideCancelLoadingView();
        }
    }

    public void onEventMainThread(ForcedStateFetch event) {
        // Ends the forced fetch started by a StateEvent or by a launch from the menu, so socket
        // updates are handled again.
        mState.setIgnoreUpdates(false);
        State.StateType type;

        Timber.d("Forced state fetched!: %s", mState.getCurrentState());

        hideLoadingJourneyView();

        if (mState != null && mState.getCurrentState() != null) {

            type = mState.getCurrentState();
            Timber.d("New state is: %s", type);

            hideLoadingView();

            JourneyType journeyType = mJourney.getStartTypeAsType();

            // manageStateChange records the type in mOldStateType. If onStateUpdate's default
            // branch calls it again, for example with NOT_FOUND twice, the second call sees the
            // same type and skips the one-time journey fetch.
            manageStateChange(type, journeyType);


            // For map states this second step redraws the markers with the fresh distances.
            onStateUpdate(mState);
        } else {
            Timber.d("Null state!!");

            // CLEAR_TOP reuses a BuilderActivity already in the task by closing what sits above
            // it. killPendingTasks and finish then stop every callback of this activity.
            Intent orderActivityIntent = new Intent(this, BuilderActivity.class);
            orderActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            orderActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(orderActivityIntent);
            killPendingTasks();
            closeDrawer();
            finish();
        }
    }

    public void onEventMainThread(JourneyFetchEvent event) {

        // Handles the answer to the Journey.fetch that dropOffJourneyUpdate or
        // notFoundJourneyUpdate started. If the state has moved on to another type, nothing
        // happens and mIsFetchingJourney stays set.
        if (State.StateType.DROP_OFF == mState.getCurrentState()) {
            DropOffData dropOffData = event.getDropOffData();
            mIsFetchingJourney = false;
            showDropOffView(dropOffData);

        } else if (State.StateType.NOT_FOUND == mState.getCurrentState()) {
            mIsFetchingJourney = false;
            showNotFoundStateView();
        }
    }

    private void showDropOffView(DropOffData dropOffData) {
        hideLoadingJourneyView();
        hideStateLayout();
        loadDropOffFragment(dropOffData);
        setActionBarTitleIfPossible(getString(R.string.drop_off_window_title));
    }

    private void showNotFoundStateView() {
        hideLoadingJourneyView();
        hideStateLayout();
        loadNotFoundFragment();
        setActionBarTitleIfPossible(getString(R.string.not_found_view_title));
    }

    public void hideLoadingJourneyView() {
        mLoadingView.setVisibility(View.GONE);
    }

    public void hideStateLayout() {
        // Despite the name, this also makes the fragment container visible; the two layouts take
        // turns on screen.
        mJourneyLayout.setVisibility(View.VISIBLE);
        mStateLayout.setVisibility(View.GONE);
    }

    /**
     * When dropOffData is null, it is built from the current journey and driver, so State must
     * hold a driver then. A feedback fragment that is already added for this same journey id is
     * kept, so a rider who is writing feedback stays on it. Otherwise the rating fragment is
     * shown.
     */
    private void loadDropOffFragment(DropOffData dropOffData) {

        Timber.d("Load drop off fragment");

        Journey journey = mState.getJourney();
        Driver driver = mState.getDriver();

        DropOffData data;
        if (dropOffData == null) {
            data = new DropOffData(journey.getTotalFormatted(),
                    journey.getHumanDistance(),
                    journey.getHumanDuration(),
                    journey.hasDiscount(),
                    journey.getFormattedPrice(),
                    journey.getDiscountFormatted(),
                    driver.getFullName(),
                    driver.getAvatarUrl());
        } else {
            data = dropOffData;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        DropOffFeedbackFragment dropOffFeedbackFragment = (DropOffFeedbackFragment) fragmentManager.findFragmentByTag(DROP_OFF_FEEDBACK_TAG);

        if (dropOffFeedbackFragment != null && dropOffFeedbackFragment.isAdded()) {
            if (journey.getId() != null && journey.getId().equals(dropOffFeedbackFragment.getJourneyId())) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.journey_container, dropOffFeedbackFragment, DROP_OFF_FEEDBACK_TAG);
                fragmentTransaction.commit();
                // The feedback fragment now shows the loading indicator for fragment states.
                mLoadingInteractor = dropOffFeedbackFragment;
            } else {
                loadDropOffRatingFragment(data, fragmentManager);
            }
        } else {
            loadDropOffRatingFragment(data, fragmentManager);
        }

    }

    /**
     * Reuses an added DropoffFragment, shows it again if it is hidden, and pushes the new data
     * into it. Otherwise a new one replaces the container's content.
     */
    private void loadDropOffRatingFragment(DropOffData dropOffData, FragmentManager fragmentManager) {
        DropoffFragment dropoffFragment = (DropoffFragment) fragmentManager.findFragmentByTag(DROP_OFF_FRAGMENT_TAG);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.activity_slide_open_in, R.anim.activity_slide_open_out);

        if (dropoffFragment == null || !dropoffFragment.isAdded()) {
            dropoffFragment = DropoffFragment.newInstance(dropOffData);
            fragmentTransaction.replace(R.id.journey_container, dropoffFragment, DROP_OFF_FRAGMENT_TAG).commit();
        } else {
            if (!dropoffFragment.isVisible()) {
                fragmentTransaction.show(dropoffFragment);
                fragmentTransaction.commit();
            }
            dropoffFragment.updateDropOffData(dropOffData);
        }

        // With no interactor, showLoadingView's fragment branch shows nothing while DROP_OFF is on
        // screen.
        mLoadingInteractor = null;
    }

    private void setActionBarTitleIfPossible(CharSequence text) {
        // A title is dropped, not deferred, while the drawer is open.
        if (isDrawerClosed()) {
            setActionBarTitle(text);
        }
    }

    private void loadNotFoundFragment() {
        Timber.d("Load not found fragment");

        FragmentManager fragmentManager = getSupportFragmentManager();

        NotFoundFragment notFoundFragment = (NotFoundFragment) fragmentManager.findFragmentByTag(NOT_FOUND_FRAGMENT_TAG);

        if (notFoundFragment == null) {
            // The device's location is captured only when the fragment is first created; later
            // calls reuse the tagged instance.
            notFoundFragment = NotFoundFragment.newInstance(getCurrentLocationAsPoint());
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.activity_slide_open_in, R.anim.activity_slide_open_out);
        fragmentTransaction.replace(R.id.journey_container, notFoundFragment, NOT_FOUND_FRAGMENT_TAG);
        fragmentTransaction.commit();

        mLoadingInteractor = notFoundFragment;

    }

    /**
     * A loaded vehicle type collection caches the journey's vehicle name, which getVehicleName
     * falls back on. The current state is then dispatched again through stateController.
     */
    public void onEvent(VehicleTypeCollection collection) {
        VehicleType vehicleType;

        vehicleType = collection.getVehicleById(mJourney.getVehicleTypeId());

        if (vehicleType != null) {
            mVehicleName = vehicleType.getName();
        }

        stateController(mState);
    }

    /**
     * Dispatcher used on first launch and after vehicle types load. Unlike manageStateChange, it
     * ignores mOldStateType, so it redraws on every call, and for TERMINATED it does not reset
     * State before leaving.
     */
    private void stateController(@Nullable State state) {

        // A missing state means there is no journey to show, so the rider goes back to
        // BuilderActivity.
        if (state == null || state.getCurrentState() == null) {
            goToOrderActivity();
            return;
        }

        if (!isDrawerClosed()) {
            Timber.d(TAG, "is not drawer closed");
        }

        switch (state.getCurrentState()) {
            case HIRE:
            case MISSED:
            case TRANSFER:
                setActionBarTitleIfPossible(getString(R.string.hire_view_title));
                showHireView();
                break;
            case RESERVE:
                startSocket();
                setActionBarTitleIfPossible(getString(R.string.journey_reserve_msg));
                showReserveView();
                break;
            case NOT_FOUND:
                setActionBarTitleIfPossible(getString(R.string.not_found_view_title));
                stopSocket();
                showNotFoundStateView();
                break;
            case DROP_OFF:
                setActionBarTitleIfPossible(getString(R.string.drop_off_window_title));
                stopSocket();
                // The drop-off view is shown only after the journey fetch answers through
                // JourneyFetchEvent.
                dropOffJourneyUpdate(state, getLoggedUser());
                hideRatingLoadingView();
                break;
            case HIRED:
                Timber.d("State controller has been called again!!");
                setActionBarTitleIfPossible(getString(R.string.hired_window_title));
                renderJourneyView(mState);
                break;
            case TERMINATED:
                killPendingTasks();
                goToOrderActivity();
                break;
            case ARRIVED:
                setActionBarTitleIfPossible(getString(R.string.arrived_title));
                renderJourneyView(mState);
                break;
            case PICK_UP:
                setActionBarTitleIfPossible(getString(R.string.pick_up_window_title));
                renderJourneyView(mState);
                break;
            case DRIVER_CANCEL:
            case NO_SHOW:
            case RIDER_CANCEL:
                Timber.d("Rider cancel on state controller");
                killPendingTasks();
                loadHelpActivity();
                finish();
                break;
            case ERROR:
                Timber.w("Handling error state");
                Toast.makeText(this, getString(R.string.login_network_error_toast_text), Toast.LENGTH_LONG).show();
                // A retry 10 seconds later through requestStateUpdateRunnable, which then keeps
                // checking every 5 seconds while the state is stale.
                requestStateUpdate(10000);
                break;
            default:
                break;
        }
    }

    private void goToOrderActivity() {
        Intent orderIntent = new Intent(this, BuilderActivity.class);
        orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        orderIntent.putExtra("bundle_refresh_builder", true);
        startActivity(orderIntent);
        // Finishing removes this activity, so back navigation does not return to the ended
        // journey.
        finish();
    }

    private void showHireView() {
        hideLoadingView();
        hideStateLayout();
        loadHireFragment();
        // Unlike most callers, this sets the title without the drawer check.
        setActionBarTitle(getString(R.string.hire_view_title));
    }

    /**
     * Order matters. loadMapFragment sets mSupportMapFragment before setUpMapCamera reads its
     * view, and setUpDriverData sets mTaxiDrawable before any marker is painted. State fragments
     * are removed last so they don't cover the map.
     */
    private void renderJourneyView(State state) {
        Timber.d("Load Journey View");
        showStateLayout();

        loadMapFragment();

        setUpDriverData(state);
        setUpMapCamera(state);
        drawDriverAvatar(state);

        removeFragments();
    }

    /**
     * Nulling the field makes the next startSocket build a new client instead of reconnecting the
     * stopped one.
     */
    private void stopSocket() {
        if (mRawSocket != null) {
            Timber.d("Stopping the socket!");
            mRawSocket.stop();
            mRawSocket = null;
        }
    }

    private void hideRatingLoadingView() {
        invalidateDropOffTerminateLoadingView();
        invalidateDropOffFeedbackLoadingView();
    }

    private void loadHelpActivity() {
        Timber.d("Load Help Activity");
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Each call posts another instance. Handler.postDelayed does not replace one already queued,
     * while removeCallbacks clears all of them.
     */
    private void requestStateUpdate(int timeStamp) {
        mCydazaHandler.postDelayed(requestStateUpdateRunnable, timeStamp);
    }

    /**
     * Builds a client from the state's socket URL and the session when there is none. An existing
     * client that is disconnected is reconnected instead. With no mState and no client nothing
     * happens.
     */
    private void startSocket() {
        if (mRawSocket == null && mState != null) {
            Timber.d("Start socket!!");
            mRawSocket = new RawSocketClient(mState.getSocketUrl(), mSession);
        } else if (mRawSocket != null && !mRawSocket.isConnected()) {
            mRawSocket.connect();
        }
    }

    private void showReserveView() {

        hideStateLayout();

        loadReserveFragment();
    }

    private void hideLoadingView() {

        if (mLoadingInteractor != null) {
            mLoadingInteractor.hideLoadingView();
        }
    }

    /**
     * Unlike the not-found and drop-off fragments, this one goes on the back stack. It also
     * becomes both the cancel interactor and the loading interactor.
     */
    private void loadHireFragment() {

        Timber.d("Load Search Fragment");

        FragmentManager fragmentManager = getSupportFragmentManager();
        HireFragment hireFragment = (HireFragment) fragmentManager.findFragmentByTag(HIRE_FRAGMENT_TAG);

        if (hireFragment == null) {
            hireFragment = HireFragment.newInstance();
        }

        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.activity_slide_open_in, R.anim.activity_slide_open_out)
                .replace(R.id.journey_container, hireFragment, HIRE_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();

        mCancelInteractor = hireFragment;
        mLoadingInteractor = hireFragment;
    }

    public void showStateLayout() {
        mJourneyLayout.setVisibility(View.GONE);
        mStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The map sits in its own container and is found by id, not by tag. It is created once with
     * the compass and zoom buttons off.
     */
    private void loadMapFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        mSupportMapFragment = (MySupportMapFragment) fragmentManager.findFragmentById(R.id.map_support_on_journey);

        if (mSupportMapFragment == null) {
            GoogleMapOptions options = new GoogleMapOptions().compassEnabled(false).zoomControlsEnabled(false);
            mSupportMapFragment = MySupportMapFragment.newInstance(options);

            fragmentManager.beginTransaction()
                    .replace(R.id.map_support_on_journey, mSupportMapFragment)
                    .commit();

        }

        // Map states have no fragment spinner, so both interactors are cleared; the overlay on the
        // driver layout serves instead.
        mCancelInteractor = null;
        mLoadingInteractor = null;
    }

    private void setUpDriverData(@NonNull State state) {

        Taxi taxi = state.getTaxi();
        Driver driver = state.getDriver();

        // A missing taxi or driver is only logged, and the views keep their earlier values.
        if (taxi == null) {
            Timber.d("Journey:Error: Taxi is null");
        } else {
            mTvTaxiModel.setText(taxi.getName());
            mTvTaxiPlate.setText(taxi.getRegPlate());

            drawTaxiColor(taxi, mTvTaxiPlate);

            mTaxiDrawable = taxi.getMarkerBitmap(mDisplayDensity);
        }

        if (driver == null) {
            Timber.w("Journey:Error: Driver is null");
        } else {
            mTvDriverName.setText(driver.getName());
            mTvScore.setText(driver.getFormattedScore());
            // The raw number is kept for mCallDriverListener, while the view shows the formatted
            // one.
            mPhoneNumber = driver.getMobile();
            mTvPhoneNumber.setText(driver.getFormattedMobile());
        }
    }

    /**
     * With two or more points, waits for the map view's next layout, removes the listener so it
     * runs once, then animates for 1000 ms to bounds that hold every valid point. The height given
     * to the bounds is the screen height minus R.dimen.bounds_size. With fewer points it centres
     * on the taxi at zoom 18. An IllegalArgumentException from buildPointList is logged and the
     * camera stays where it is.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setUpMapCamera(@NonNull State state) {
        final View mapView = mSupportMapFragment.getView();

        Point center = state.getTaxiLocation();

        try {
            final List<Point> points = buildPointList(center);

            // Example: HIRED with a valid taxi location T and start S gives [T, T, S], because the
            // centre and the taxi location are both added. Three points fit bounds around T and S.
            if (points != null && points.size() > 1) {

                if (mapView.getViewTreeObserver().isAlive()) {
                    mapView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @SuppressWarnings("deprecation")
                                @Override
                                public void onGlobalLayout() {
                                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                        mapView.getViewTreeObserver()
                                                .removeGlobalOnLayoutListener(this);
                                    } else {
                                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }

                                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                                    for (Point point : points) {
                                        if (point != null && point.isValid()) {
                                            builder.include(point.toLatLng());
                                        }
                                    }

                                    LatLngBounds bounds = builder.build();
                                    int padding = getResources().getDimensionPixelSize(R.dimen.map_padding);

                                    if (mGoogleMap != null) {
                                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                                                        mDisplayMetrics.widthPixels,
                                                        mDisplayMetrics.heightPixels - getResources().getDimensionPixelSize(R.dimen.bounds_size),
                                                        padding),
                                                1000, null);
                                    } else {
                                        Timber.w("Google Map object is null");
                                    }
                                }
                            });
                }

            } else {
                if (center != null && mGoogleMap != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(center.toLatLng())        // Sets the center of the map to the taxi location
                            .zoom(18)                   // Sets the zoom
                            .build();                   // Creates a CameraPosition from the builder

                    mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            }
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Exception setting up the map camera");
        }
    }

    /**
     * Asks Volley's ImageLoader for the avatar at states_driver_avatar_size in both directions.
     * The placeholder shows while the image loads and stays if the load fails.
     */
    private void drawDriverAvatar(@NonNull State state) {

        Driver driver = state.getDriver();

        if (driver == null || TextUtils.isEmpty(driver.getAvatarUrl())) {
            Timber.w("Driver avatar url is null");
        } else {

            Timber.d("Downloading driver avatar!");

            CydazaApplication.getInstance().getImageLoader().get(driver.getAvatarUrl(),
                    ImageLoader.getImageListener(mCiDriverAvatar,
                            R.drawable.profile_picture_placeholder,
                            R.drawable.profile_picture_placeholder),
                    getResources().getDimensionPixelSize(R.dimen.states_driver_avatar_size),
                    getResources().getDimensionPixelSize(R.dimen.states_driver_avatar_size));
        }
    }

    /**
     * Removes every tagged state fragment so that none covers the map layout.
     * commitAllowingStateLoss lets this run after the state was saved, but the removal is lost if
     * the activity is later restored.
     */
    private void removeFragments() {
        removeHireFragment();
        removeDropOffFragment();
        removeNotFoundFragment();
        removeDropOffFeedBackFragment();
    }

    private void invalidateDropOffTerminateLoadingView() {
        DropoffFragment dropoffFragment = (DropoffFragment) getSupportFragmentManager().findFragmentByTag(DROP_OFF_FRAGMENT_TAG);
        if (dropoffFragment != null) {
            dropoffFragment.hideLoadingRating();
        }
    }

    private void invalidateDropOffFeedbackLoadingView() {
        DropOffFeedbackFragment dropOffFeedbackFragment = (DropOffFeedbackFragment) getSupportFragmentManager().findFragmentByTag(DROP_OFF_FEEDBACK_TAG);
        if (dropOffFeedbackFragment != null) {
            dropOffFeedbackFragment.hideLoadingView();
        }
    }

    private void loadReserveFragment() {

        Timber.d("Load Reserve Fragment");

        FragmentManager fragmentManager = getSupportFragmentManager();
        ReserveFragment reserveFragment = (ReserveFragment) fragmentManager.findFragmentByTag(RESERVE_FRAGMENT_TAG);

        if (reserveFragment == null) {
            reserveFragment = ReserveFragment.newInstance();
        }

        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.activity_slide_open_in, R.anim.activity_slide_open_out)
                .replace(R.id.journey_container, reserveFragment, RESERVE_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();

        mCancelInteractor = reserveFragment;
        mLoadingInteractor = reserveFragment;
    }

    /**
     * Tints the plate's left compound drawable, which must be a GradientDrawable, with the color
     * resource id the taxi gives.
     */
    private void drawTaxiColor(@NonNull Taxi taxi, @NonNull TextView taxiPlateView) {
        int colorId = taxi.getVehicleColorId();

        Drawable[] backgrounds = taxiPlateView.getCompoundDrawables();

        if (backgrounds != null && backgrounds.length > 0) {

            GradientDrawable background = ((GradientDrawable) backgrounds[0]);

            if (background != null) {
                background.setColor(getResources().getColor(colorId));
            }
        }
    }

    /**
     * Builds the points the camera should fit. A valid centre comes first, then points that depend
     * on the state. The taxi location is added without a validity check, so both callers skip
     * invalid points when building bounds. A null type, or HIRE, MISSED, NOT_FOUND, TERMINATED and
     * NO_SHOW, throws IllegalArgumentException, and both callers catch it.
     */
    private List<Point> buildPointList(@Nullable Point center) {
        List<Point> result = new ArrayList<>();

        State.StateType type = mState.getCurrentState();
        Journey journey = mState.getJourney();

        if (center != null && center.isValid()) {
            result.add(center);
        }

        if (type == null) {
            throw new IllegalArgumentException("Invalid state: null");
        }

        switch (type) {
            case RESERVE:
                Timber.d("We are in the reserve state, no map here!");
                break;
            case DROP_OFF:
                // Example: in DROP_OFF with a null centre and a valid end E, the result is [taxi,
                // E]. With an invalid end it is just [taxi].
                result.add(mState.getTaxiLocation());
                Point end = journey.getEndPoint();

                if (end != null && end.isValid()) {
                    result.add(end);
                }
                break;
            case TRANSFER:
            case HIRED:
            case ARRIVED:
                result.add(mState.getTaxiLocation());
                result.add(journey.getStartPoint());
                break;
            case PICK_UP:
                result.add(mState.getTaxiLocation());
                Point endPoint = journey.getEndPoint();

                if (endPoint != null && endPoint.isValid()) {
                    result.add(endPoint);
                }
                break;
            case DRIVER_CANCEL:
                Timber.d("Driver cancel the journey, no need to paint anything");
                break;
            case RIDER_CANCEL:
                Timber.d("User has cancel the journey, no need to paint anything");
                break;
            case ERROR:
                Timber.d("Current state is error");
                break;
            default:
                throw new IllegalArgumentException("Invalid state: " + type);
        }

        return result;
    }

    private void removeHireFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        HireFragment hireFragment = (HireFragment) fragmentManager.findFragmentByTag(HIRE_FRAGMENT_TAG);
        if (hireFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(hireFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void removeDropOffFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DropoffFragment dropoffFragment = (DropoffFragment) fragmentManager.findFragmentByTag(DROP_OFF_FRAGMENT_TAG);

        if (dropoffFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(dropoffFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void removeNotFoundFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        NotFoundFragment notFoundFragment = (NotFoundFragment) fragmentManager.findFragmentByTag(NOT_FOUND_FRAGMENT_TAG);

        if (notFoundFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(notFoundFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void removeDropOffFeedBackFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DropOffFeedbackFragment dropOffFeedbackFragment = (DropOffFeedbackFragment) getSupportFragmentManager().findFragmentByTag(DROP_OFF_FEEDBACK_TAG);
        if (dropOffFeedbackFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(dropOffFeedbackFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public void onEvent(RatingEvent ratingEvent) {

        if (ratingEvent.isSuccess()) {
            // Successful ratings cancel all notifications this app has posted. A complaint first
            // shows a dialog that can't be cancelled and whose OK terminates; any other rating
            // terminates at once.
            clearNotifications();

            if (ratingEvent.isComplain()) { // Show Alert, OK press -> terminate Journey call
                showRatingFeedback();
            } else {
                terminateJourney();
            }

        } else {
            onRatingError(ratingEvent.getError());
        }
    }

    private void clearNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    private void showRatingFeedback() {
        ContextThemeWrapper context = new ContextThemeWrapper(StateActivity.this, R.style.Theme_Cydaza_Dialog_Accept);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(getString(R.string.drop_off_rating_sent_feedback_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        terminateJourney();
                    }
                }).show();
    }

    /**
     * Only asks State for TERMINATED with the current location and tokens. The screen changes
     * later, when the TERMINATED state reaches manageStateChange or stateController.
     */
    private void terminateJourney() {
        if (mState != null) {
            mState.transitionTo(State.StateType.TERMINATED,
                    super.getCurrentLocationAsPoint(),
                    getLoggedUser().getAuthToken(),
                    getLoggedUser().getGcmToken());
        }
    }

    private void onRatingError(@NonNull VolleyError error) {
        hideRatingLoadingView();

        // Auth failures go to BaseActivity's handleAuthFailureError; every other failure shows the
        // network alert.
        if (error instanceof AuthFailureError) {
            handleAuthFailureError();
        } else {
            showRatingErrorAlert();
        }
    }

    private void showRatingErrorAlert() {
        DismissibleAlertDialog dismissibleAlertDialog = DismissibleAlertDialog.newInstance(this,
                getString(R.string.journey_builder_alert_net_error_title), getString(R.string.error_network_error));
        dismissibleAlertDialog.show(getSupportFragmentManager(), ERROR_DIALOG_TAG);
    }

    /**
     * Map states are redrawn on every update, whatever mOldStateType holds: renderJourneyView for
     * TRANSFER, HIRED and PICK_UP, and only the markers for ARRIVED. Every other type closes
     * dialogs and goes to manageStateChange. A null state only closes dialogs.
     */
    private void onStateUpdate(State state) {

        if (state == null || state.getCurrentState() == null) {
            hideProgressDialog(LOADING_DIALOG_TAG);
            hideDialog();
            return;
        }

        State.StateType currentState = state.getCurrentState();

        switch (currentState) {
            case TRANSFER:
            case HIRED:
                setActionBarTitleIfPossible(getString(R.string.hired_window_title));
                renderJourneyView(state);
                updateJourneyFragment(state, state.getJourney());
                break;
            case ARRIVED:
                setActionBarTitleIfPossible(getString(R.string.arrived_title));
                updateJourneyFragment(state, state.getJourney());
                break;
            case PICK_UP:
                setActionBarTitleIfPossible(getString(R.string.pick_up_window_title));
                // Makes sure the socket runs during pick-up, even if this update did not come from
                // it.
                startSocket();
                renderJourneyView(state);
                updateJourneyFragment(state, state.getJourney());
                break;
            default:
                /**
                 *  Hide loading views
                 */
                hideProgressDialog(LOADING_DIALOG_TAG);
                hideDialog();
                // mJourney must be set here; initializeInstances normally fills it in onResume.
                JourneyType journeyType = mJourney.getStartTypeAsType();
                manageStateChange(currentState, journeyType);
                break;
        }

    }

    private boolean isSocketDisconnected() {
        // True also when no client exists.
        return mRawSocket == null || !mRawSocket.isConnected();
    }

    /**
     * Main dispatcher for state types. Views, vibration and beep change only on a new type, while
     * socket start and stop and titles apply every time (DROP_OFF's title only on a new type, as its
     * feedback step sets its own). mOldStateType is updated at the end for
     * every type, including those that finish the activity.
     */
    private void manageStateChange(@NonNull State.StateType type, @Nullable JourneyType journeyType) {

        Timber.d("Manage state change: %s", type.name());

        LoggedUser loggedUser = getLoggedUser();

        hideLoadingJourneyView();

        switch (type) {
            case HIRE:
            case MISSED:
                // A HIRE or MISSED for a reserved journey is treated as a reservation, so the
                // reserve fragment stays on screen.
                if (JourneyType.RESERVED == journeyType) {
                    onTransitionToReserve(type);
                } else {
                    startSocket();
                    setActionBarTitleIfPossible(getString(R.string.hire_view_title));

                    if (type != mOldStateType) {
                        showHireView();
                    }
                }
                break;
            case RESERVE:
                onTransitionToReserve(type);
                break;
            case NOT_FOUND:
                stopSocket();
                setActionBarTitleIfPossible(getString(R.string.not_found_view_title));

                if (type != mOldStateType) {
                    notFoundJourneyUpdate(mState, loggedUser);
                }
                break;
            case DROP_OFF:
                stopSocket();

                if (type != mOldStateType) {
                    setActionBarTitleIfPossible(getString(R.string.drop_off_window_title));
                    dropOffJourneyUpdate(mState, loggedUser);
                }
                hideRatingLoadingView();
                break;
            case TRANSFER:
            case HIRED:
                startSocket();
                setActionBarTitleIfPossible(getString(R.string.hired_window_title));

                if (type != mOldStateType) {
                    renderJourneyView(mState);
                    updateJourneyFragment(mState, mJourney);
                }
                break;
            case TERMINATED:
                // The shared State is cleared before leaving, so the next screen does not start
                // from this journey.
                mState.reset();
                killPendingTasks();
                goToOrderActivity();
                break;
            case ARRIVED: {
                startSocket();
                setActionBarTitleIfPossible(getString(R.string.arrived_title));
                if (type != mOldStateType) {
                    renderJourneyView(mState);
                    updateJourneyFragment(mState, mJourney);

                    ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
                    startBeepPlayback(R.raw.beep, false);
                }
                break;
            }
            case PICK_UP: {
                startSocket();
                // Stops a beep left over from ARRIVED before the pick-up view is drawn.
                stopBeepPlayback();
                setActionBarTitleIfPossible(getString(R.string.pick_up_window_title));

                if (type != mOldStateType) {
                    renderJourneyView(mState);
                    updateJourneyFragment(mState, mJourney);
                }

                break;
            }
            case DRIVER_CANCEL:
            case NO_SHOW:
                // DRIVER_CANCEL and NO_SHOW fall through to the RIDER_CANCEL steps once the beep
                // is stopped, so all three end on the help screen.
                if (type != mOldStateType) {
                    stopBeepPlayback();
                }
            case RIDER_CANCEL:
                killPendingTasks();
                loadHelpActivity();
                finish();
                break;
            case ERROR: {
                Timber.w("Handling error state");
                requestStateUpdate(10000);
                Toast.makeText(this, getString(R.string.journey_updating_msg), Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }

        mOldStateType = type;
    }

    private void onTransitionToReserve(@NonNull State.StateType type) {
        startSocket();
        setActionBarTitleIfPossible(getString(R.string.journey_reserve_msg));

        if (type != mOldStateType) {
            showReserveView();
        }
    }

    /**
     * Creates a new player on each call. The completion listener releases it, so with loop false
     * it frees itself after one play, and stopBeepPlayback catches the IllegalStateException that
     * stopping a released player can raise.
     */
    private void startBeepPlayback(int sound, boolean loop) {
        mBeep = MediaPlayer.create(this, sound);
        mBeep.setLooping(loop);

        mBeep.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });

        mBeep.start();
    }

    private void stopBeepPlayback() {
        if (mBeep != null) {
            try {
                mBeep.stop();
                mBeep.release();
            } catch (IllegalStateException e) {
                Timber.d("Error releasing mediaPlayer resources.");
            }
        }
    }


    /**
     * The marker label depends on the state. HIRED labels the taxi with its distance, ARRIVED
     * labels it with the arrived title, and PICK_UP labels the drop-off with the distance to it.
     * TRANSFER gets no label.
     */
    private void updateJourneyFragment(@Nullable State state, @Nullable Journey journey) {

        if (state != null && journey != null) {
            showStateLayout();

            String dropOffMarkerText = null;
            String pickUpMarkerText = null;

            if (State.StateType.HIRED == state.getCurrentState()) {
                pickUpMarkerText = state.getDistanceToTaxi();
            } else if (State.StateType.ARRIVED == state.getCurrentState()) {
                pickUpMarkerText = getString(R.string.arrived_title);
            } else if (State.StateType.PICK_UP == state.getCurrentState()) {
                dropOffMarkerText = state.getDistanceToDropOff();
            }

            drawCurrentTaxiLocation(state.getTaxiLocation(), pickUpMarkerText, state);
            drawDropOffPoint(journey.getEndPoint(), dropOffMarkerText);
            drawPickUpPoint(journey.getStartPoint());
        } else {
            Timber.d("Journey or state are null while trying to update the fragment");
        }
    }

    /**
     * Needs both the map and its fragment. Without a cached bitmap it asks the taxi to fetch one
     * on a main-looper handler and paints on success. On failure, or with no taxi, nothing is
     * drawn.
     */
    private void drawCurrentTaxiLocation(@NonNull final Point currentPoint, @Nullable final String distance, State state) {

        if (mGoogleMap != null && mSupportMapFragment != null) {
            if (mTaxiDrawable == null) {

                Taxi.FetchCallback callback = new Taxi.FetchCallback() {
                    @Override
                    public void onSuccess(@NonNull Bitmap bitmap) {
                        mTaxiDrawable = bitmap;
                        paintIcon(currentPoint, distance);
                        Timber.d("Painting icon at %s, with distance %s", currentPoint.toString(), distance);
                    }

                    @Override
                    public void onFailure() {
                    }
                };

                Taxi taxi = state.getTaxi();
                if (taxi != null) {
                    taxi.fetchBitmap(mDisplayDensity, callback, new Handler(getMainLooper()));
                }
            } else {
                paintIcon(currentPoint, distance);
            }
        }
    }

    /**
     * Replaces the earlier taxi marker with one anchored at its centre. It then fits the camera
     * around the state's points and hides the vehicle-location overlay, since the taxi is now on
     * the map.
     */
    private void paintIcon(@NonNull Point currentPoint, @Nullable final String text) {

        Timber.d("Painting icon at %s, with distance %s", currentPoint.toString(), text);

        if (mTaxiMarker != null) {
            mTaxiMarker.remove();
        }

        MarkerOptions options = new MarkerOptions();

        options.position(currentPoint.toLatLng());
        options.anchor(0.5F, 0.5F);

        if (mTaxiDrawable != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(mTaxiDrawable));
        }

        if (!TextUtils.isEmpty(text)) {
            options.title(text);
        }

        mTaxiMarker = mGoogleMap.addMarker(options);

        Timber.d("Adding new marker at %s", mTaxiMarker.getPosition().toString());

        if (text != null) {
            mTaxiMarker.showInfoWindow();
        }

        // A null centre makes zoomAndPanTo fit only the points that the current state supplies.
        zoomAndPanTo(null);

        hideVehicleLocationUpdatingView();
    }
    /**
     * The pick-up marker is redrawn only when its position changed. Does nothing without a map.
     */
    public void drawPickUpPoint(@Nullable Point pickUpPoint) {

        if (mGoogleMap != null && pickUpPoint != null && pickUpPoint.isValid()) {
            if(mPickUpMarker == null || !mPickUpMarker.getPosition().equals(pickUpPoint.toLatLng())) {
                if(mPickUpMarker != null) {
                    mPickUpMarker.remove();
                }
                mPickUpMarker = mGoogleMap.addMarker(new MarkerOptions()
                        .position(pickUpPoint.toLatLng())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_pick_up)));
            }
        }
    }

    /**
     * The drop-off marker is rebuilt every time, because its text can change. Does nothing without a map.
     */
    public void drawDropOffPoint(@Nullable Point dropOff, @Nullable final String text) {
        if (mGoogleMap != null && dropOff != null && dropOff.isValid()) {
                if (mDropOffMarker != null) {
                    mDropOffMarker.remove();
                }

                MarkerOptions options = new MarkerOptions();

                options.position(dropOff.toLatLng());
                options.anchor(0.5F, 0.5F);
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_drop_off));

                if (!TextUtils.isEmpty(text)) {
                    options.title(text);
                }

                mDropOffMarker = mGoogleMap.addMarker(options);

                if (!TextUtils.isEmpty(text)) {
                    mDropOffMarker.showInfoWindow();
                }
        }
    }


    public void onEvent(JourneyStartEvent event) {
        Timber.d("Start event received");

        // Failed start events are ignored here.
        if (event.isSuccessfull()) {
            onNewJourneyStartSuccess(event);
        }
    }

    private void onNewJourneyStartSuccess(JourneyStartEvent event) {
        Timber.d("Journey created successfully with id: %s", mJourney.getId());

        JourneyType journeyType = event.getJourneyType();

        // Only ASAP journeys are added to the session's list and have their state fetched; other
        // start types are left alone.
        switch (journeyType) {
            case ASAP:
                addToJourneyCollection(event.getJourney());
                fetchStateFromJourney(mState, mJourney);
                break;
            default:
                break;
        }
    }

    private void addToJourneyCollection(@Nullable Journey journey) {
        if (journey != null) {
            List<Journey> journeys = mSession.getJourneys();
            journeys.add(journey);
        }
    }

    private void fetchStateFromJourney(@NonNull State state, @NonNull Journey journey) {
        Timber.d("Calling fetch state for journey with id %s", journey.getId());

        // The journey is set on State before the fetch, so the fetched state belongs to it.
        state.setJourney(journey);

        state.fetchForJourney(journey.getId(), getLoggedUser().getAuthToken(), getLoggedUser().getGcmToken());
    }

    /**
     * Closes the not-found fragment's dialog first. It then shows the error's message when there
     * is one, and otherwise a generic network error.
     */
    public void onEvent(BuildGarraNex error) {
        NotFoundFragment fragment = (NotFoundFragment) getSupportFragmentManager().findFragmentByTag(NOT_FOUND_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.hideDialog();
        }

        if (TextUtils.isEmpty(error.getErrorMsg())) {
            showGenericErrorAlert(getString(R.string.journey_builder_alert_net_error_title),
                    getString(R.string.journey_builder_alert_net_error_msg));
        } else {
            showGenericErrorAlert(getString(R.string.alert_title_error), error.getErrorMsg());
        }
    }

    private void showGenericErrorAlert(@Nullable CharSequence title,
                                       @Nullable CharSequence message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * hideDialog posts this same event, so calling it in this activity also ends up here while it
     * is registered.
     */
    public void onEvent(CloseDialogEvent closeDialogEvent) {
        Timber.d("Close Dialog event received");
        hideVehicleLocationUpdatingView();
        hideProgressDialog(LOADING_DIALOG_TAG);
    }

    private void hideVehicleLocationUpdatingView(){
        // mStatesLoadingView must already be bound by bindViews in onCreate.
        mStatesLoadingView.setVisibility(View.GONE);
    }

    /**
     * Stops everything that could act on this journey after the rider leaves: the state fetch in
     * flight, both polling loops, the delayed socket stop, the EventBus registration and the
     * socket. Each path that leaves the screen calls it before finishing, except
     * goToOrderActivity, which is called after it.
     */
    @Override
    public void killPendingTasks() {

        if (mState != null) {
            mState.cancelFetchForJourney();
        }

        if (mCydazaHandler != null) {
            mCydazaHandler.removeCallbacks(requestStateUpdateRunnable);
            mCydazaHandler.removeCallbacks(stopSocketRunnable);
        }

        if (mScheduleStateHandler != null) {
            mScheduleStateHandler.removeCallbacks(mStateUpdateRunnable);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        stopSocket();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.states_state_activity);


        // Intent extras are read before the map and views are set up, because onResume and
        // onStateActivityLaunch depend on them.
        processBundleData();

        mDisplayDensity = getDisplayDensity();

        mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        // mSupportMapFragment must be set before onResume calls getMap on it.
        loadMapFragment();
        bindViews();
    }

    /**
     * Also runs again from onNewIntent. Extras that are missing leave their fields as they were,
     * so values from an earlier intent stay. The "journey_id" extra is read as a serialized
     * Journey, and only together with "from_menu".
     */
    private void processBundleData() {

        if (getIntent().hasExtra("refresh")) {
            mRefresh = getIntent().getBooleanExtra("refresh", true);
        }

        if (getIntent().hasExtra("from_menu")) {
            mFromMenu = getIntent().getBooleanExtra("from_menu", false);
            if (getIntent().hasExtra("journey_id")) {
                mJourney = (Journey) getIntent().getSerializableExtra("journey_id");
            } else {
                Timber.d("Activity launched from menu without a journey id");
            }
        }

        if (getIntent().hasExtra("isNew")) {
            mIsNew = getIntent().getBooleanExtra("isNew", false);
        }
    }

    /**
     * densityDpi is a whole dots-per-inch figure, for example 480.
     */
    private int getDisplayDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.densityDpi;
    }

    /**
     * Both loading overlays start hidden, and the minimized driver-info view is hidden for good.
     * The phone and share views get their click listeners here.
     */
    private void bindViews() {
        mJourneyLayout = (FrameLayout) findViewById(R.id.journey_container);
        mStateLayout = (RelativeLayout) findViewById(R.id.state_container);
        mTvDriverName = (TextView) findViewById(R.id.tv_driver_info_name);
        mCiDriverAvatar = (CircleImageView) findViewById(R.id.iv_driver_info_avatar);
        mTvTaxiModel = (TextView) findViewById(R.id.tv_driver_info_cab_model);
        mTvTaxiPlate = (TextView) findViewById(R.id.tv_driver_info_cab_plate);
        mTvScore = (TextView) findViewById(R.id.tv_driver_info_score);

        View minimizedContainer = findViewById(R.id.iv_driver_info_minimized);
        minimizedContainer.setVisibility(View.GONE);

        mTvPhoneNumber = (TextView) findViewById(R.id.tv_driver_info_phone);
        mTvPhoneNumber.setOnClickListener(mCallDriverListener);

        ImageView ivShare =  (ImageView) findViewById(R.id.iv_driver_info_share);
        ivShare.setOnClickListener(mShareClickListener);

        mStatesLoadingView = findViewById(R.id.states_loading_view);
        mStatesLoadingView.setVisibility(View.GONE);

        mLoadingView = findViewById(R.id.states_loading_state_layout);
        mLoadingView.setVisibility(View.GONE);

        TextView loadingText = (TextView) mLoadingView.findViewById(R.id.tv_loading_view);
        loadingText.setText(getString(R.string.journey_updating_msg));
    }

    @Override
    protected List<Object> getModules() {
        // This activity adds no modules of its own.
        List<Object> modules = new LinkedList<Object>();
        return modules;
    }

    @Override
    protected void onStop() {
        Timber.d("StateActivity is stopping, remove callbacks and timed state check");
        // Stopping the socket now makes the delayed stop from onPause pointless, so it is removed.
        // The 15-second loop also stops, and onStateActivityLaunch restarts it.
        stopSocket();

        mCydazaHandler.removeCallbacks(stopSocketRunnable);
        mScheduleStateHandler.removeCallbacks(mStateUpdateRunnable);

        super.onStop();
    }

    @Override
    protected void onPause() {

        // The socket is kept for 2 more seconds; if the activity resumes in time, handleSocket
        // cancels the stop. The 5-second loop stops and events are unregistered, so no view is
        // updated while paused.
        CydazaApplication.activityPaused();

        mCydazaHandler.removeCallbacks(requestStateUpdateRunnable);

        scheduleStopSocket();
        hideProgressDialog(DIALOG_TAG);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onPause();
    }

    /**
     * Registers for events and initializes the singletons before any map or state access. The map
     * is configured only the first time it is ready, while mGoogleMap is still null.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        CydazaApplication.activityResumed();

        initializeInstances();

        // getMap returns null until the map is ready. In that case the setup waits for a later
        // resume.
        if (mGoogleMap == null && mSupportMapFragment.getMap() != null) {
            mGoogleMap = mSupportMapFragment.getMap();

            mGoogleMap.setInfoWindowAdapter(new BalloonAdapter(getApplicationContext()));
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
            mGoogleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {

                    if (mState.getCurrentLocation() != null && mState.getCurrentLocation().isValid()) {
                        zoomAndPan();
                    }

                    // Returning true consumes the click, so the map's own recentring does not run.
                    // zoomAndPan moves the camera instead, and only when the current location is
                    // valid.
                    return true;
                }
            });

            mGoogleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    if (marker.isInfoWindowShown()) {
                        marker.showInfoWindow();
                    }
                }
            });

            mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // A tap on the map brings back a balloon: the drop-off marker's during
                    // pick-up, the taxi's otherwise. Nothing happens before a taxi marker exists.
                    if (mTaxiMarker != null) {
                        if (mState != null && mState.getCurrentState() == State.StateType.PICK_UP) {
                            //Show drop off balloon
                            if (mDropOffMarker != null) {
                                mDropOffMarker.showInfoWindow();
                            }
                        } else if (mState != null) {
                            // show taxi marker
                            mTaxiMarker.showInfoWindow();
                        }
                    }
                }
            });
        }

        handleEmptyDriverData();
    }

    /**
     * Called after onResume, so onStateActivityLaunch sees the filled singletons and runs its
     * fragment transactions with the fragments resumed.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        onStateActivityLaunch();
    }

    /**
     * LocalBroadcastManager.getInstance keeps one manager for the whole app, so passing this or
     * the application context reaches the same registry. Each of the five receivers is
     * unregistered in stopNotificationReceivers.
     */
    @Override
    protected void startNotificationReceivers() {
        super.startNotificationReceivers();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(onJourneyUpdateErrorReceiver,
                        new IntentFilter("journey:updateFromJson:error"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(onStateUpdateReceiver,
                        new IntentFilter("state:updateFromJson:success"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(onStateNetworkError,
                        new IntentFilter("state:error:network"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(onJourneyRatedReceiver,
                        new IntentFilter("journey:submit_rating:success"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(onJourneyRatingErrorReceiver,
                        new IntentFilter("journey:submit_rating:error"));

    }

    @Override
    protected void stopNotificationReceivers() {
        super.stopNotificationReceivers();
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(onJourneyUpdateErrorReceiver);
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(onStateUpdateReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(onStateNetworkError);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(onJourneyRatedReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(onJourneyRatingErrorReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_action_help) {
            onHelpMenuTap();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void onHelpMenuTap() {
        // Pending work is stopped before leaving, and the activity finishes, so back from help
        // does not return here.
        killPendingTasks();
        loadHelpActivity();
        finish();
    }

    /**
     * Fills only the fields that are still null, so a journey taken from a menu intent is kept.
     * Otherwise mJourney ends up as the journey held by State.
     */
    private void initializeInstances() {
        if (mState == null) {
            mState = State.getInstance();
        }

        if (mJourney == null) {
            mJourney = Journey.getInstance();
            mJourney = mState.getJourney();
        }

        if (mAuthToken == null) {
            mAuthToken = AuthToken.getInstance(getApplicationContext());
        }

        if (mVehicleTypeCollection == null) {
            mVehicleTypeCollection = VehicleTypeCollection.getInstance();
        }
    }

    /**
     * Works on a clone of the current location. If cloning fails, the centre stays null and only
     * the state's points are fitted.
     */
    private void zoomAndPan() {
        Timber.d("zoom and pan");
        Point center = null;
        try {
            center = (Point)mState.getCurrentLocation().clone();
        } catch (CloneNotSupportedException e) {
            Timber.e(e,"Unable to clone point");
        }

        if (center == null) {
            Timber.w("Trying to zoom and pan to a null center");
        } else {
            Timber.d("Zoom and pant to: %s", center.toString());
        }

        zoomAndPanTo(center);
    }

    private void handleEmptyDriverData() {
        // Runs only in hired states; the existing comment below covers the missing-driver case.
        if (mState.isHired()) {
            Driver driver = mState.getDriver();
            // Without driver data we fetch the state again and show a loading dialog meanwhile
            if (driver == null || TextUtils.isEmpty(driver.getDriverId())) {
                fetchStateFromJourney(mState, mJourney);
                showProgressDialog(null, getString(R.string.loading_spinner_loading_text), LOADING_DIALOG_TAG);
            }
        }
    }

    /**
     * Two or more points are fitted at once, with no wait for layout. One point, or any centre,
     * gives zoom 16 on the centre or on that point. Example: RESERVE with a valid centre C gives
     * [C], so the camera centres on a clone of C. mGoogleMap must be set before this is called.
     */
    private void zoomAndPanTo(@Nullable Point center) {
        Timber.d("zoom and pan to");

        try {
            List<Point> points = buildPointList(center);

            if (points != null && points.size() > 1) {

                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (Point point : points) {
                    if (point != null && point.isValid()) {
                        boundsBuilder.include(point.toLatLng());
                    }
                }

                LatLngBounds bounds = boundsBuilder.build();

                CameraUpdate cameraBounds = CameraUpdateFactory.newLatLngBounds(bounds,
                        mDisplayMetrics.widthPixels,
                        mDisplayMetrics.heightPixels - getResources().getDimensionPixelSize(R.dimen.bounds_size),
                        getResources().getDimensionPixelSize(R.dimen.map_padding));

                mGoogleMap.animateCamera(cameraBounds);

                Timber.d("zoom and pan to points");
            } else if (points != null && (center != null || points.size() == 1)) {

                int zoomLevel = 16; // default zoom level
                Point zoomPoint;

                if (center != null) {
                    zoomPoint = (Point)center.clone();
                } else {
                    zoomPoint = points.get(0);
                }

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(zoomPoint.toLatLng())  // Sets the center of the map
                        .zoom(zoomLevel) // Sets the zoom
                        .build(); // Creates a CameraPosition from the builder

                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Illegal state on zoom and pan");
        } catch (CloneNotSupportedException e) {
            Timber.e(e,"Unable to clone center");
        }
    }

    private void scheduleStopSocket() {
        // The 2000 ms delay is the grace period that handleSocket's cancelStopSocket depends on.
        mCydazaHandler.postDelayed(stopSocketRunnable, 2000);
    }

    /**
     * A launch from the menu shows the journey loader and forces a fetch, and ForcedStateFetch
     * handles the answer. Otherwise a retry skips one fetch and socket step. The default refresh
     * posts a fetch in 0.5 s and keeps the socket, and refresh false runs the first-launch
     * dispatch. The 15-second loop then starts unless the state has ended, and the current type
     * goes through manageStateChange.
     */
    private void onStateActivityLaunch() {

        if (mFromMenu) {
            showLoadingJourneyView();

            mFromMenu = false;

            fetchStateFromJourneyForced(mJourney, mState, getLoggedUser());
        } else {

            if (mIsRetrying) {

                mIsRetrying = false;

            } else if (mRefresh) {

                Timber.d("Resuming Fragments");
                requestStateUpdate(500);

                handleSocket(mState);
            } else {
                handleSocket(mState);

                handleFirstLaunch(mState, mVehicleTypeCollection);

                mRefresh = true;
            }

            if (!mState.isEndState()) {
                scheduleStartStateUpdateTimer();
            }

            State.StateType type;

            // A missing state type is handled as ERROR, which schedules a retry 10 seconds later.
            type = mState.getCurrentState() == null ? State.StateType.ERROR : mState.getCurrentState();

            JourneyType journeyType = mJourney.getStartTypeAsType();

            manageStateChange(type, journeyType);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Timber.d("New intent received");

        // The activity is paused before a new intent is delivered, so the following onResume and
        // onResumeFragments work from the new extras. The socket is stopped at once instead of
        // after the delay.
        setIntent(intent);

        if (mCydazaHandler != null) {
            mCydazaHandler.removeCallbacks(stopSocketRunnable);
        }

        stopSocket();

        processBundleData();
    }

    private void handleFirstLaunch(State state, VehicleTypeCollection vehicleTypeCollection) {

        // In NOT_FOUND, when no vehicle types are loaded, dispatch waits for the
        // VehicleTypeCollection event to call stateController.
        if (isStateNotFound(state)) {
            handleNotFound(vehicleTypeCollection);
        } else {
            stateController(mState);
            handleSocket(mState);
        }
    }

    private boolean isStateNotFound(State state) {
        return state != null && state.getCurrentState() != null && state.getCurrentState().equals(State.StateType.NOT_FOUND);
    }

    private void scheduleStartStateUpdateTimer() {
        mScheduleStateHandler.postDelayed(mStateUpdateRunnable, 15000);
    }

    private void handleSocket(@NonNull State state) {

        // While State is terminating, the socket is not touched. An existing client only has its
        // pending delayed stop cancelled and is not reconnected.
        if (!state.isTerminating()) {

            if (mRawSocket == null) {
                startSocket();
            } else {
                cancelStopSocket();
            }
        }
    }

    private void handleNotFound(@NonNull VehicleTypeCollection vehicleTypeCollection) {

        if (vehicleTypeCollection.isEmpty()) {
            vehicleTypeCollection.refresh(getLoggedUser().getAuthToken(), mJourney.getStartPoint());
        } else {
            stateController(mState);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first so the items are not added twice. The state menu shows only
        // while the drawer is closed, and otherwise BaseActivity decides.
        menu.clear();

        boolean result;

        if (isDrawerClosed()) {
            getMenuInflater().inflate(R.menu.menu_state_activity, menu);
            result = true;
        } else {
            result = super.onPrepareOptionsMenu(menu);
        }

        return result;
    }

    @Nullable
    public State getState() {
        return mState;
    }

    @Nullable
    public Journey getJourney() {
        return mJourney;
    }

    /**
     * Three cases. With no types loaded and no cached name, it starts a load and returns the
     * journey's own vehicle screen name, or null. With no types loaded but a cached name, it
     * starts a load and returns that name. With types loaded, it looks the name up by id and
     * returns an empty string when the id is unknown.
     */
    public String getVehicleName() {

        if (mJourney == null) {
            mJourney = Journey.getInstance();
        }

        String vehicleTypeId = mJourney.getVehicleTypeId();
        VehicleTypeCollection vehicleTypeCollection = VehicleTypeCollection.getInstance();

        String vehicleName;

        if (vehicleTypeCollection.isEmpty() && mVehicleName == null) {
            getVehicleTypes(mJourney.getStartPoint());
            VehicleType type = mJourney.getVehicle();
            vehicleName = type == null ? null : type.getScreenName();
        } else if (vehicleTypeCollection.isEmpty()) {
            getVehicleTypes(mJourney.getStartPoint());
            vehicleName = mVehicleName;
        } else {
            VehicleType vehicleType = vehicleTypeCollection.getVehicleById(vehicleTypeId);
            vehicleName = vehicleType == null ? "" : vehicleType.getScreenName();
        }

        return vehicleName;
    }

    private void getVehicleTypes(Point startPoint) {
        VehicleTypeCollection vehicleTypeCollection = VehicleTypeCollection.getInstance();
        if (vehicleTypeCollection.isEmpty()) {
            // Without a journey start point, the device's current location is used for the lookup.
            Point point = startPoint == null ? super.getCurrentLocationAsPoint() : startPoint;
            vehicleTypeCollection.refresh(getLoggedUser().getAuthToken(), point);
        }
    }

    private View.OnClickListener mCallDriverListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialPhone(mPhoneNumber);
        }
    };

    public void dialPhone(CharSequence phoneNumber) {
        String newPhone = "tel:" + phoneNumber;

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. A
        // toast shows when no app handles it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(newPhone));

        if (getPackageManager() == null || intent.resolveActivity(getPackageManager()) == null) {
            Timber.d("Can't dial phone, app not available.");
            Toast.makeText(this, R.string.journey_app_not_available, Toast.LENGTH_LONG).show();

        } else {
            startActivity(intent);
        }
    }

    /**
     * A single fetch that shows the loading view for the current type first; no journey id means
     * nothing is fetched.
     */
    private void requestStateUpdate() {
        String journeyId = mState.getJourneyID();

        if (!TextUtils.isEmpty(journeyId)) {
            showLoadingView(mState.getCurrentState());
            mState.fetchForJourney(journeyId, getLoggedUser().getAuthToken(), getLoggedUser().getGcmToken());
        }
    }

    public String getEventUrl() {
        return mState != null ? mState.getEventUrl() : "";
    }

    private void notFoundJourneyUpdate(@NonNull State state, @NonNull LoggedUser user) {
        // The answer arrives as a JourneyFetchEvent, which clears the guard while the state is
        // still NOT_FOUND.
        if (!mIsFetchingJourney) {
            mIsFetchingJourney = true;

            /**
             * Fetch the journey in order to update it
             */
            mJourney = state.getJourney();
            mJourney.fetch(user.getAuthToken(), user.getGcmToken());
        }
    }

    private void dropOffJourneyUpdate(@NonNull State state, @NonNull LoggedUser user) {
        // The answer arrives as a JourneyFetchEvent, which shows the drop-off view while the state
        // is still DROP_OFF.
        if (!mIsFetchingJourney) {
            mIsFetchingJourney = true;

            /**
             * Fetch the journey in order to show its details.
             */
            mJourney = state.getJourney();
            mJourney.fetch(user.getAuthToken(), user.getGcmToken());
        }
    }

    private void cancelStopSocket() {
        mCydazaHandler.removeCallbacks(stopSocketRunnable);
    }

    public boolean isNew() {
        return mIsNew;
    }

    @Override
    public void onTerminateJourney() {
        stopSocket();
        isRating = false;
        terminateJourney();
    }

    @Override
    public void onSylaFenRequest() {
        // Shows the cancel spinner and requests RIDER_CANCEL; a StateTransitionError hides the
        // spinner again.
        if (mState != null) {
            showSylaFenLoadingView();
            mState.transitionTo(State.StateType.RIDER_CANCEL,
                    super.getCurrentLocationAsPoint(),
                    getLoggedUser().getAuthToken(),
                    getLoggedUser().getGcmToken());
        }
    }

    private void showSylaFenLoadingView() {
        if (mCancelInteractor != null) {
            mCancelInteractor.showCancelLoadingView();
        }
    }

    @Override
    public void setRetrying(boolean isUpdating) {
        mIsRetrying = isUpdating;
    }

    @Override
    public void onTimerFinished() {
        // When the hire countdown ends, a fetch is posted for 6 seconds later, and after that the
        // check repeats every 5 seconds.
        requestStateUpdate(6000);
    }

    @Override
    public void onTerminateWithoutRating() {
        stopSocket();
        terminateJourney();
    }

    public void showLoadingDialog() {
        // Despite its name, this shows the vehicle-location overlay, while hideLoadingDialog hides
        // only the progress dialog tagged LOADING_DIALOG_TAG.
        showVehicleLocationUpdatingView();
    }

    public void hideLoadingDialog() {
        hideProgressDialog(LOADING_DIALOG_TAG);
    }

    @Override
    public void onSubmitFeedbackTap(@NonNull Rating rating) {
        // The socket is stopped before the rating is sent, and the feedback fragment shows its
        // spinner until RatingEvent or the rating broadcasts answer.
        stopSocket();

        renderDropOffFeedbackLoadingView();

        rateJourney(rating);
    }

    private void renderDropOffFeedbackLoadingView() {

        DropOffFeedbackFragment dropOffFeedbackFragment = (DropOffFeedbackFragment) getSupportFragmentManager().findFragmentByTag(DROP_OFF_FEEDBACK_TAG);
        if (dropOffFeedbackFragment != null) {
            dropOffFeedbackFragment.showLoadingView();
        }
    }

    public void rateJourney(@NonNull Rating rating) {
        rating.rate(getLoggedUser().getAuthToken());
    }

    @Override
    public void onSubmitRatingTap(float rate) {

        // A rating below 4, for example 3.5, opens the feedback fragment to collect reasons. A
        // rating of 4.0 or more is sent at once without reasons.
        if (rate < 4.0) {
            //Bad review, we are gonna show the reasons fragment.
            showDropOffFeedBackFragment(rate, mJourney.getId());
            setActionBarTitleIfPossible(getString(R.string.journey_state_feedback_what_went_wrong));

        } else {
            //Good review.
            Rating rating = new Rating(mJourney.getId(), rate);
            rateJourney(rating);
        }
    }

    /**
     * Always builds a new fragment that carries the rating and journey id, and removes any
     * previous one in the same transaction. loadDropOffFragment reuses it only while its journey
     * id matches.
     */
    private void showDropOffFeedBackFragment(float rate, @NonNull String journeyId) {

        DropOffFeedbackFragment feedbackFragment = (DropOffFeedbackFragment) getSupportFragmentManager().findFragmentByTag(DROP_OFF_FEEDBACK_TAG);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (feedbackFragment != null) {
            transaction.remove(feedbackFragment);
        }

        feedbackFragment = DropOffFeedbackFragment.newInstance(rate, journeyId);
        transaction.setCustomAnimations(R.anim.activity_slide_open_in, R.anim.activity_slide_open_out);
        transaction.replace(R.id.journey_container, feedbackFragment, DROP_OFF_FEEDBACK_TAG);
        transaction.commit();

        setActionBarTitleIfPossible(getString(R.string.journey_state_feedback_what_went_wrong));
    }

    @Override
    public void setBarTitle(@NonNull CharSequence title) {
        super.setActionBarTitle(title);
    }

    @Override
    public boolean shouldShowMenu() {
        return false;
    }

    /**
     * Shows the loader in place of both layouts. hideLoadingJourneyView hides only the loader, so
     * the next view must make a layout visible again.
     */
    public void showLoadingJourneyView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mStateLayout.setVisibility(View.GONE);
        mJourneyLayout.setVisibility(View.GONE);
    }
}
