/*
 * Screen where a rider builds a journey: the map camera centre is the pick-up point, an order
 * fragment and then a confirm fragment share R.id.builder_fragment_container, and nearby taxis are
 * drawn as markers. Camera moves, location fixes and address-search results all update mJourney
 * and move the taxi search and vehicle-type refresh to the new point. Address, estimate,
 * journey-start and error results arrive as EventBus events, while taxi and state updates arrive
 * as local broadcasts. onCreate builds the main-thread handler that the runnables are posted to;
 * onStart creates mGeocodeCenterRunnable and registers listeners, which onStop removes again.
 */
package com.cydaza.rider.ui.activities.journey.builder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cydaza.rider.R;
import com.cydaza.rider.collections.TaxiCollection;
import com.cydaza.rider.collections.VehicleTypeCollection;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.helper.GeoCodeIntentService;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.JourneyType;
import com.cydaza.rider.io.LaunchType;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.io.State;
import com.cydaza.rider.io.Taxi;
import com.cydaza.rider.io.VehicleType;
import com.cydaza.rider.io.errors.BuildGarraNex;
import com.cydaza.rider.io.events.EstimateEvent;
import com.cydaza.rider.io.events.JourneyStartEvent;
import com.cydaza.rider.io.events.StateEvent;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.activities.journey.DriverMessageActivity;
import com.cydaza.rider.ui.activities.journey.SearchAddressActivity;
import com.cydaza.rider.ui.activities.journey.SelectOrderTypeActivity;
import com.cydaza.rider.ui.activities.journey.states.StateActivity;
import com.cydaza.rider.ui.activities.payment_methods.BuilderPaymentsActivity;
import com.cydaza.rider.ui.dialogs.AlertDialogFragment;
import com.cydaza.rider.ui.fragments.journey.MySupportMapFragment;
import com.cydaza.rider.ui.fragments.journey.builder.ConfirmFragment;
import com.cydaza.rider.ui.fragments.journey.builder.OrderFragment;
import com.cydaza.rider.util.AuthToken;
import com.cydaza.rider.util.ParserUtils;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Receives location fixes, camera changes and back-stack changes, and implements BuilderListener,
 * whose methods further down read and change the journey being built.
 */
public class BuilderActivity extends BaseActivity implements LocationListener, BuilderListener,
        GoogleMap.OnCameraChangeListener, FragmentManager.OnBackStackChangedListener {

    /**
     * Forced-location retry limits: while the fix still comes from the "manually" provider the
     * runnable reposts itself, lowers the location priority once the count passes 3, and after 4
     * retries falls back to a mock location.
     */
    private static final int MAX_LOCATION_RETRIES = 4;
    private static final int LOCATION_RETRIES_THRESHOLD = 3;
    private static final String ORDER_FRAGMENT_TAG = "order_fragment";
    private static final String CONFIRM_FRAGMENT_TAG = "confirm_fragment";
    /**
     * Delay between forced-location checks; the first check is posted at the end of onCreate, and
     * onLocationChanged cancels the pending one.
     */
    private static final long FORCED_LOCATION_DELAY_MILLIS = 4500;
    /**
     * DEFAULT_ZOOM_LEVEL is used by setUpMap, zoomAndPan and later moveMap calls;
     * INITIAL_ZOOM_LEVEL only by the first moveMap after mIsFirst is set.
     */
    private static final float DEFAULT_ZOOM_LEVEL = 16;
    private static final float INITIAL_ZOOM_LEVEL = 14.3f;
    /**
     * Minimum distance in metres before a camera centre or fix counts as a new pick-up point; used
     * by the geocode runnable, needToUpdateLocation and the my-location button on the order
     * screen.
     */
    private static final int DISTANCE_THRESHOLD_IN_METERS = 10;
    /**
     * Request codes are dispatched in onActivityResult; any other code is passed to the
     * superclass.
     */
    private static final int SEARCH_ADDRESS_REQUEST_CODE = 4;
    private static final int DRIVER_MESSAGE_REQUEST_CODE = 5;
    private static final int RESERVATION_REQUEST_CODE = 3;
    private static final int PAYMENT_REQUEST_CODE = 6;
    /**
     * Wait after the camera is seen to be still before its centre is geocoded; a new stillness
     * check within this time reposts it, so only the last one runs.
     */
    private static final int CAMERA_CHANGE_LOCATION_DELAY_MILLIS = 200;
    @InjectView(R.id.map_support)
    @SuppressWarnings("unused")
    View mMapContainer;
    /**
     * checkForMapAnimationPosition compares mPreviousCenter with mCurrentCenter to tell when the
     * camera has stopped; mLastGeocodedCenter is the last point sent for geocoding and used as the
     * taxi search centre.
     */
    private LatLng mPreviousCenter;
    private Point mLastGeocodedCenter;
    private LatLng mCurrentCenter;
    private GoogleMap mGoogleMap;
    private Runnable mMapCheckerRunnable;
    private Marker mPickUpMarker;
    private Handler mGetLocationHandler;
    /**
     * True until the next moveMap; it selects the initial zoom, and while it is set
     * onBackStackChanged skips the pin update and menu toggle. Each run of the forced-location
     * runnable that delivers a location sets it again.
     */
    private boolean mIsFirst;
    @SuppressWarnings("NonConstantFieldWithUpperCaseName")
    private Runnable mForceLocationRunnable;
    /**
     * While either flag is set, location fixes no longer replace the pick-up point in
     * onLocationChanged; both are read and written through synchronized accessors.
     */
    private boolean mIsMarkerSetByUser;
    private boolean mIsAddressSetByUser;
    @Inject
    Session mSession;
    private List<Marker> mAvailableCarsMarkers;
    /**
     * Posted 400 ms after the back stack returns to the order screen; it forces an animated pan to
     * the journey's pick-up point, which ends in animationEnd.
     */
    final Runnable mUpdatePinRunnable = new Runnable() {
        @Override
        public void run() {
            zoomAndPan(mJourney.getStartPoint(), true); //from this point on the pan animation will be
            // executed
        }
    };
    /**
     * Counted up by the forced-location runnable and set back to 0 there and in initializeData.
     */
    private volatile int mLocationRetryCount;
    private AuthToken mAuthToken;
    private State mState;
    private Marker mDropOffMarker;
    private VehicleTypeCollection mVehicleTypeCollection;
    /**
     * Set by resetBuilder after a reservation succeeds and consumed by onBackStackChanged, which
     * then rebuilds the map and starts a blank journey; reFresh exposes it.
     */
    private boolean mIsReset;
    /**
     * A new id is generated each time the confirm screen opens, so pressing create again from the
     * same confirm screen reuses the same id.
     */
    private String mJourneyUuid;
    private Journey mJourney;
    /**
     * Start time kept as a Calendar for the reserved button title; the journey itself holds it as
     * a string formatted by ParserUtils.
     */
    private Calendar mStartAt;

    /**
     * Used to filter out undesired updates.
     */
    private boolean mShouldUpdateLocation;
    private TaxiCollection mTaxis;
    /**
     * Cached densityDpi used to pick taxi marker bitmaps; 0 means it has not been read yet.
     */
    private int mDisplayDensity;
    /**
     * Created in onStart and set to null by freeRunnable on stop, so it exists only between those
     * two calls.
     */
    private Runnable mGeocodeCenterRunnable;

    /**
     * This flag is used to disable auto search on location button click
     */
    private boolean mIsMyLocationButtonClicked;

    /**
     * Runs after the my-location animation ends. Unlike mGeocodeCenterRunnable it skips the touch
     * and distance checks: the camera centre always becomes the new pick-up, with geocoding,
     * vehicle refresh and taxi search, and the address is marked as not chosen by the user.
     */
    final Runnable mOnMyLocationClickRunnable = new Runnable() {
        @Override
        public void run() {
            LatLng centerInLatLng = getPositionInLatLng();
            Point center = new Point(centerInLatLng);
            showOrderLoadingAddressView();
            setOrderLoadingView();
            mLastGeocodedCenter = center;
            mJourney.setStartPoint(center);
            mVehicleTypeCollection.refresh(getLoggedUser().getAuthToken(), center);
            setTaxiCenter(center);
            getAddress(center);
            setIsAddressSetByUser(false);
        }
    };

    /**
     * Set while a new journey is being created, to avoid starting two at once.
     */
    private boolean mIsStartingJourney;
    /**
     * Passed to every camera animation from zoomAndPan. Only after a my-location click on the
     * order screen that moved at least 10 m does it act: pending geocode and my-location work is
     * removed and the my-location runnable posted once. A cancelled animation just clears the
     * flag.
     */
    final GoogleMap.CancelableCallback animationEnd = new GoogleMap.CancelableCallback() {

        @Override
        public void onFinish() {
            if(mIsMyLocationButtonClicked) {
                mIsMyLocationButtonClicked = false;
                mGetLocationHandler.removeCallbacks(mGeocodeCenterRunnable);
                mGetLocationHandler.removeCallbacks(mOnMyLocationClickRunnable);
                mGetLocationHandler.post(mOnMyLocationClickRunnable);
            }
        }

        @Override
        public void onCancel() {
            mIsMyLocationButtonClicked = false;
        }
    };

    private Location mCurrentLocation;

    /**
     * Vehicle-type fetch errors are registered in onStart and removed in onStop; the taxi and
     * state receivers below are registered in startNotificationReceivers.
     */
    private final BroadcastReceiver mVehicleCollectionErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showNetworkErrorDialog();
        }
    };

    private final BroadcastReceiver mTaxiCollectionUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            drawAvailableCarsOverlay();
        }
    };

    private final BroadcastReceiver mFetchStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            navigateFromIntent(intent);
        }
    };

    /**
     * Camera target, or (0, 0) when the map is not available.
     */
    private LatLng getPositionInLatLng() {
        return mGoogleMap != null ? mGoogleMap.getCameraPosition().target : new LatLng(0.0, 0.0);
    }

    /**
     * Redraws the taxi markers from scratch: previous markers are removed and the list cleared,
     * then one marker is added per taxi whose bitmap is non-null. Without taxis or without a map
     * nothing changes, so old markers stay.
     */
    private void drawAvailableCarsOverlay() {
        if (mTaxis != null && mGoogleMap != null) {
            if (mAvailableCarsMarkers == null) {
                mAvailableCarsMarkers = new ArrayList<>();
            } else {
                for (Marker marker : mAvailableCarsMarkers) {
                    marker.remove();
                }
                mAvailableCarsMarkers.clear();
            }


            if (mDisplayDensity == 0) {
                mDisplayDensity = getDisplayDensity();
            }
            for (Taxi taxi : mTaxis.getTaxis()) {
                final Bitmap bitmap = taxi.getMarkerBitmap(mDisplayDensity);
                if (bitmap != null) {
                    Marker marker = mGoogleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .position(taxi.getPositionAsLatLng()));
                    mAvailableCarsMarkers.add(marker);
                }
            }
        }
    }

    /**
     * Reads the density in dpi from the default display; setDisplayDensity stores it in onCreate.
     */
    private int getDisplayDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.densityDpi; //if this gets slow, maybe we should cache it
    }

    /**
     * The order fragment is added only when none exists under its tag, so a recreated activity
     * keeps the restored one. It goes on the back stack, which makes a count of 1 mean the order
     * screen and 2 the confirm screen; onBackPressed and the menu logic depend on that.
     */
    private void setUpView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        OrderFragment orderFragment = (OrderFragment) fragmentManager.findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (orderFragment == null) {
            orderFragment = OrderFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.builder_fragment_container, orderFragment, ORDER_FRAGMENT_TAG);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    private void setDisplayDensity() {
        mDisplayDensity = getDisplayDensity();
    }


    /**
     * Called from both onCreate and onResume; setUpMap runs only on the call that first obtains a
     * map, and when the map fragment is missing mGoogleMap stays null.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mGoogleMap == null) {
            MySupportMapFragment mapFragment = (MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_support);
            if (mapFragment == null) {
                Timber.d("WTF, no map!!!");
            } else {
                mGoogleMap = mapFragment.getMap();
            }
            // Check if we were successful in obtaining the map.
            if (mGoogleMap != null) {
                setUpMap();
            }
        }
    }

    /**
     * Starts a fresh ASAP journey with the shared State reset; the GPS loading view is shown until
     * a fix fills in the pick-up.
     */
    private void initializeData() {
        showFetchingGpsDataView();
        mAuthToken = AuthToken.getInstance(getApplicationContext());
        mState = State.getInstance();
        mState.reset();
        mJourney = new Journey();
        mJourney.setStartType(JourneyType.ASAP.name().toLowerCase(Locale.US));
        mVehicleTypeCollection = VehicleTypeCollection.getInstance();
        mLocationRetryCount = 0;
    }

    private void showFetchingGpsDataView() {
        OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.showFetchingGpsView();
        }
    }

    /**
     * Configures the map and, if it already has a my-location fix, uses it as the pick-up at once:
     * camera moved, journey start set, taxi search and vehicle refresh started there. The zoom
     * animation runs with or without a fix. onBackStackChanged calls this again after a
     * reservation reset.
     */
    private void setUpMap() {
        mGoogleMap.setMyLocationEnabled(true);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
        setMyLocationButtonDefaultPosition();
        mGoogleMap.setOnCameraChangeListener(this);
        mGoogleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                OrderFragment orderFragment = (OrderFragment)
                        getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
                ConfirmFragment confirmFragment = (ConfirmFragment)
                        getSupportFragmentManager().findFragmentByTag(CONFIRM_FRAGMENT_TAG);
                if (orderFragment != null && orderFragment.isVisible()) {
                    onMyLocationClickOrder();
                } else if (confirmFragment != null && confirmFragment.isVisible()) {
                    onMyLocationClickConfirm();
                }
                // Returning true consumes the click so the map does not centre itself; each
                // screen's handler above does its own panning.
                return true;
            }
        });
        mCurrentLocation = mGoogleMap.getMyLocation();
        if (mCurrentLocation != null) {
            LatLng latLng = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            Point pickUpPoint = new Point(latLng);
            setJourneyPickUpData(pickUpPoint, null, null);
            setNewFetchTaxiCenter(pickUpPoint);
            showLoadingLocationView();
            mVehicleTypeCollection.refresh(getLoggedUser().getAuthToken(), pickUpPoint);
        }
        mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM_LEVEL));
    }

    //TODO this is mess, clean this up!!! refactor fragment part too
    private void onMyLocationClickOrder() {
        // On the order screen the click always pans to the fix; only a fix at least 10 m from the
        // current pick-up sets the flag so animationEnd re-geocodes. E.g. a fix 5 m away just
        // re-centres and the shown address is kept.
        if (getCurrentLocationAsPoint().isValid()) {
            if (getCurrentLocationAsPoint().distanceTo(mJourney.getStartPoint()) >=
                    DISTANCE_THRESHOLD_IN_METERS) {
                mIsMyLocationButtonClicked = true;
                showOrderLoadingAddressView();
            }
            zoomAndPan(getCurrentLocationAsPoint(), true);
        }
    }

    /**
     * On the confirm screen the click only re-centres; the flag stays clear, so animationEnd
     * leaves the pick-up unchanged.
     */
    private void onMyLocationClickConfirm() {
        if (getCurrentLocationAsPoint().isValid()) {
            zoomAndPan(getCurrentLocationAsPoint(), true);
        }
    }

    /**
     * Registered from onStart and removed in unregisterUiReceivers from onStop.
     */
    private void registerUiReceivers() {
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mVehicleCollectionErrorReceiver,
                new IntentFilter("vehicle_collection:fetch:error:network")
        );
    }

    /**
     * The geocode runnable ignores the centre while a finger is still on the map. After a touch
     * the pin counts as user-set and the address as not. A centre more than 10 m from the last
     * geocoded one becomes the new pick-up; a smaller move only restores the address view. E.g. a
     * 7 m drag keeps the old address and controls.
     */
    private void initRunnable() {
        mGeocodeCenterRunnable = new Runnable() {
            @Override
            public void run() {
                if(!isMapBeingTouched()) {
                    LatLng centerInLatLng = getPositionInLatLng(); // Current center coordinates
                    Point center = new Point(centerInLatLng);
                    //set this to true because at this point we already know the first touch was executed.
                    if (wasMapTouched()) {
                        setIsMarkerSetByUser(true);
                        setIsAddressSetByUser(false);
                    }

                    // A null mLastGeocodedCenter, as before any fix or geocode, counts as moved.
                    if (mLastGeocodedCenter == null || mLastGeocodedCenter.distanceTo(center) > DISTANCE_THRESHOLD_IN_METERS) {
                        showOrderLoadingAddressView();
                        setOrderLoadingView();
                        mLastGeocodedCenter = center;
                        mJourney.setStartPoint(center);
                        mVehicleTypeCollection.refresh(getLoggedUser().getAuthToken(), center);
                        setTaxiCenter(center);
                        getAddress(center);
                    } else {
                        hideOrderLoadingAddress();
                    }
                }
            }
        };
    }



    /**
     * Leaves the loading state by showing the existing pick-up address again, only on a visible
     * order screen.
     */
    private void hideOrderLoadingAddress() {
        OrderFragment orderFragment = (OrderFragment) getSupportFragmentManager()
                .findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (isOrderFragmentAvailable(orderFragment)) {
            orderFragment.showPickUpAddressView();
        }
    }

    /**
     * Disables the order buttons until the new address and vehicle types arrive.
     */
    private void setOrderLoadingView() {
        OrderFragment orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (isOrderFragmentAvailable(orderFragment)) {
            orderFragment.disableActionButtons();
        }
    }

    /**
     * Keyed by tag, so repeated calls with one tag show at most one dialog. The new dialog cannot
     * be cancelled by the user; hideProgressDialog with the same tag closes it.
     */
    @Override
    public void showProgressDialog(@Nullable String title, @Nullable String message, @NonNull String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        if(prev != null && prev.isHidden()) {
            fragmentTransaction.show(prev).commit();
        }else if(prev == null) {
            //it's not there, so show it
            AlertDialogFragment fragment = AlertDialogFragment.newInstance(title, message, null);
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), tag);
        }
        //it's there and not hidden do nothing
    }

    /**
     * Order matters: the view and order fragment come first, then journey data, then the map, then
     * the handler the runnables post to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs only when the activity is not already finishing.
        if (!isFinishing()) {
            mIsFirst = true;
            setContentView(R.layout.builder_activity);
            // Binds mMapContainer, which setDropOffMarker and clearDropOffMarker measure and
            // observe.
            ButterKnife.inject(this);
            // Registered before setUpView commits the order fragment, so that transaction's
            // back-stack change is observed too.
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            setUpView();
            setDisplayDensity();
            // The maps library is initialised before any CameraUpdateFactory or
            // BitmapDescriptorFactory call in setUpMap.
            MapsInitializer.initialize(this);
            // Must precede setUpMapIfNeeded, because setUpMap writes to mJourney and refreshes
            // mVehicleTypeCollection, both created here.
            initializeData();
            try {
                if (areServicesConnected()) {
                    setUpMapIfNeeded();
                }
            } catch (Exception e) {
                /* We don't expect to get here but to avoid a crash when you try to initialize the maps */
                Timber.w(e, "Exception raised trying to initialize the maps! ");
            }

            // Handler on the main looper, so every runnable posted to it works with the map and
            // fragments on the UI thread.
            if (mGetLocationHandler == null) {
                mGetLocationHandler = new Handler(Looper.getMainLooper());
            }
            // Trace: runs 1 to 3 repost; run 4 also lowers the location priority and reposts; the
            // next run sees 4, resets the count, feeds a mock location and shows a toast. A fix
            // from another provider is fed at once. Both feeding branches set mIsFirst, so moveMap
            // uses the initial zoom.
            mForceLocationRunnable = new Runnable() {
                @Override
                public void run() {
                    if ("manually".equalsIgnoreCase(getCurrentLocation().getProvider())
                            && mLocationRetryCount < MAX_LOCATION_RETRIES) {
                        mLocationRetryCount++;
                        if (mLocationRetryCount > LOCATION_RETRIES_THRESHOLD) {
                            decreaseLocationPriority();
                        }
                        mGetLocationHandler.postDelayed(mForceLocationRunnable, FORCED_LOCATION_DELAY_MILLIS);
                    } else if (mLocationRetryCount >= MAX_LOCATION_RETRIES) {
                        mIsFirst = true;
                        mLocationRetryCount = 0;
                        onLocationChanged(getMockLocation());
                        Toast.makeText(BuilderActivity.this, getString(R.string.journey_builder_location_not_available), Toast.LENGTH_SHORT).show();
                    } else {
                        mIsFirst = true;
                        mLocationRetryCount = 0;
                        onLocationChanged(getCurrentLocation());
                    }
                }
            };
            // Repeats the camera stillness check; posted 30 ms apart by
            // checkForMapAnimationPosition.
            mMapCheckerRunnable = new Runnable() {
                @Override
                public void run() {
                    checkForMapAnimationPosition();
                }
            };
            // The first forced check runs 4.5 s after creation unless a fix arrives before it.
            mGetLocationHandler.postDelayed(mForceLocationRunnable, FORCED_LOCATION_DELAY_MILLIS);
        }
    }

    /**
     * Reverses onStart: pending runnables are dropped, the EventBus and the vehicle-error receiver
     * unregistered, and taxi polling and notification receivers stopped.
     */
    @Override
    protected void onStop() {
        freeRunnable();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterUiReceivers();
        stopPendingRequests();
        super.onStop();
    }

    /**
     * More than one entry means the confirm screen is on top: it is popped at once, both pins
     * removed and the order-screen padding restored. With only the order entry left, back goes to
     * the superclass instead of emptying the container.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
            cleanMapMarkers();
            setMyLocationButtonDefaultPosition();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Supplies an empty module list; this screen adds no modules of its own.
     */
    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<Object>();
        return modules;
    }

    /**
     * Any fix cancels the pending forced-location check. A fix can update the journey on two
     * paths. The first is a one-shot update armed by clearElraLixData. The second needs a
     * fix more than 10 m from the pick-up while the user has not chosen the pin or address.
     */
    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        mGetLocationHandler.removeCallbacks(mForceLocationRunnable);
        if (mGoogleMap != null && mShouldUpdateLocation) {
            // Cleared before the update so the armed update happens only once.
            mShouldUpdateLocation = false;
            setDataOnLocationChange(location);
        }
        // Both paths can fire for one fix; when the first has just set the pick-up to this fix,
        // the distance is 0 and the second is skipped.
        if (mGoogleMap != null && !isAddressSetByUser() && !isMarkerSetByUser()
                && needToUpdateLocation(location, mJourney.getStartPoint())) {
            setDataOnLocationChange(location);
        }
    }

    /**
     * Each screen started for result has its own handler; the codes are the constants above.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RESERVATION_REQUEST_CODE:
                handleOrderTypeResult(resultCode, data);
                break;
            case SEARCH_ADDRESS_REQUEST_CODE:
                handleAddressResult(resultCode, data);
                break;
            case DRIVER_MESSAGE_REQUEST_CODE:
                handleMessageResult(resultCode, data);
                break;
            case PAYMENT_REQUEST_CODE:
                handlePaymentResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Taxi polling stops while the screen is hidden, and the pin stops counting as user-set, so
     * fixes after resuming can move the pick-up again unless an address was chosen.
     */
    @Override
    protected void onPause() {
        stopFetchingTaxis();
        setIsMarkerSetByUser(false);
        super.onPause();
    }

    /**
     * setUpMapIfNeeded covers a map that was not ready in onCreate; taxis are fetched again only
     * when the order screen is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setUpMapIfNeeded();
        initStateAndComponents();
        setMenuButtonUsingFragmentStack();
    }

    /**
     * Checked after the fragments resume and cleared before showing, so the overlay appears once.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (shouldShowTutorial()) {
            setShouldShowTutorial(false);
            showTutorial();
        }
    }

    /**
     * Full-screen overlay that any touch on it, or back, dismisses.
     */
    private void showTutorial() {
        Dialog overlayTutorial = new Dialog(this, R.style.Transparent) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                dismiss();
                return true;
            }
        };
        overlayTutorial.setCancelable(true);
        overlayTutorial.setContentView(R.layout.tutorial_overlay_activity);
        overlayTutorial.show();
    }

    /**
     * The check avoids a second EventBus registration; the geocode runnable is rebuilt here
     * because freeRunnable sets it to null on stop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerUiReceivers();
        initRunnable();
    }

    /**
     * dismissAllowingStateLoss closes the dialog even after the activity state has been saved,
     * where a plain dismiss would throw.
     */
    @Override
    public void hideProgressDialog(@NonNull String tag) {
        AlertDialogFragment prev = (AlertDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            prev.dismissAllowingStateLoss();
        }
    }

    /**
     * One receiver handles both state actions; each intent is passed to navigateFromIntent.
     */
    @Override
    protected void startNotificationReceivers() {
        super.startNotificationReceivers();
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mTaxiCollectionUpdated,
                new IntentFilter("taxi_collection:fetch:success"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mFetchStateReceiver,
                new IntentFilter("state:updateFromJson:success"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mFetchStateReceiver,
                new IntentFilter("state:change:success"));
    }

    @Override
    protected void stopNotificationReceivers() {
        super.stopNotificationReceivers();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mTaxiCollectionUpdated);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mFetchStateReceiver);
    }

    /**
     * Payment and reservation items open screens for result; any other item goes to the
     * superclass.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_item_action_payment:
                goToPaymentActivity();
                break;
            case R.id.menu_item_action_reservation:
                selectOrderType();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void killPendingTasks() {
    }

    /**
     * The stored start type string is upper-cased for JourneyType.valueOf; an unknown value is
     * logged and the screen opens without a preselected type.
     */
    private void selectOrderType() {
        Intent intent = new Intent(this, SelectOrderTypeActivity.class);
        if (mJourney.getStartType() != null) {
            try {
                intent.putExtra("bundle_start_type",
                        JourneyType.valueOf(mJourney.getStartType().toUpperCase()));
            } catch (IllegalArgumentException e) {
                Timber.e(e, "Error passing journey type as argument ");
            }
        }
        startActivityForResult(intent, RESERVATION_REQUEST_CODE);
    }

    /**
     * The currently selected payment method is passed only when it is non-empty; the chosen result
     * is handled in handlePaymentResult.
     */
    private void goToPaymentActivity() {
        Intent intent = new Intent(this, BuilderPaymentsActivity.class);
        if(!TextUtils.isEmpty(getSelectedPaymentMethodId())) {
            intent.putExtra("payment_method_id", getSelectedPaymentMethodId());
        }

        startActivityForResult(intent, PAYMENT_REQUEST_CODE);
    }

    private String getSelectedPaymentMethodId() {
        return getLoggedUser().getSelectedPaymentMethodId();
    }

    /**
     * Stops polling and resets the collection but keeps the instance, so a later start reuses it.
     */
    private void stopFetchingTaxis() {
        if(mTaxis != null) {
            mTaxis.stopFetching();
            mTaxis.reset();
        }
    }

    /**
     * Synchronized, as are the matching getter and the address-flag accessors, so reads and writes
     * share the activity's lock.
     */
    public synchronized void setIsMarkerSetByUser(boolean isSet) {
        mIsMarkerSetByUser = isSet;
    }

    /**
     * Removes both pins from the map; the marker fields keep their removed markers.
     */
    private void cleanMapMarkers() {
        if(mPickUpMarker != null) {
            mPickUpMarker.remove();
        }
        if(mDropOffMarker != null) {
            mDropOffMarker.remove();
        }
    }

    /**
     * Padding moves the map's controls and the camera centre; these are the order-screen values,
     * restored on back after setMyLocationButtonConfirmPosition changed them.
     */
    private void setMyLocationButtonDefaultPosition() {
        if (mGoogleMap != null) {
            mGoogleMap.setPadding(0, getResources().getDimensionPixelSize(R.dimen.builder_map_top_margin), 0
                    , getResources().getDimensionPixelSize(R.dimen.builder_map_bottom_margin));
        }
    }

    /**
     * Removes each runnable this activity posts; the geocode runnable is also set to null, so it
     * must be rebuilt in onStart before camera moves can geocode again.
     */
    private void freeRunnable() {

        if (mGetLocationHandler != null) {
            if (mForceLocationRunnable != null) {
                mGetLocationHandler.removeCallbacks(mForceLocationRunnable);
            }
            if (mMapCheckerRunnable != null) {
                mGetLocationHandler.removeCallbacks(mMapCheckerRunnable);
            }
            mGetLocationHandler.removeCallbacks(mUpdatePinRunnable);
            if (mGeocodeCenterRunnable != null) {
                mGetLocationHandler.removeCallbacks(mGeocodeCenterRunnable);
                mGeocodeCenterRunnable = null;
            }
            if(mOnMyLocationClickRunnable != null) {
                mGetLocationHandler.removeCallbacks(mOnMyLocationClickRunnable);
            }
        }
    }

    private void unregisterUiReceivers() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mVehicleCollectionErrorReceiver);

    }

    /**
     * Used on stop and before a journey is created.
     */
    private void stopPendingRequests() {
        stopFetchingTaxis();
        stopNotificationReceivers();
    }

    /**
     * Fills mAuthToken and mState if they are still null, then resumes taxi fetching only when the
     * order screen is visible.
     */
    private void initStateAndComponents() {
        if (mAuthToken == null) {
            mAuthToken = AuthToken.getInstance(getApplicationContext());
        }
        if (mState == null) {
            mState = State.getInstance();
        }
        OrderFragment orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (orderFragment != null && orderFragment.isVisible()) {
            startFetchingTaxis();
        }
    }

    /**
     * Reuses an existing collection after resetting it and giving it the current token; creates
     * one only after a centre has been geocoded. With neither, nothing is fetched.
     */
    private void startFetchingTaxis() {
        if(mTaxis != null) {
            mTaxis.resetTime();
            mTaxis.reset();
            mTaxis.setAuthToken(getLoggedUser().getAuthToken());
        }
        if (mTaxis == null && mLastGeocodedCenter != null) {
            mTaxis = TaxiCollection.getInstance(mLastGeocodedCenter, getLoggedUser().getAuthToken());
        }
        if(mTaxis != null) {
            mTaxis.resetTime();
            mTaxis.startFetching();
        }
    }

    /**
     * An intent with bundle_refresh_builder discards the current journey and starts over;
     * setIntent makes getIntent return the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("bundle_refresh_builder")) {
            clearElraLixData();
        }
    }

    /**
     * Resets State and the old journey, then replaces it. mShouldUpdateLocation arms the one-shot
     * update in onLocationChanged, and setUpOrderButtons triggers it at once with the current
     * location when the order screen is visible.
     */
    private void clearElraLixData() {
        if(mState != null) {
            mState.reset();
        }
        if(mJourney != null) {
            mJourney.reset();
        }
        mJourney = new Journey();
        mShouldUpdateLocation = true;
        setIsAddressSetByUser(false);
        resetFields();
        setUpOrderButtons();
    }

    public synchronized void setIsAddressSetByUser(boolean isSet) {
        mIsAddressSetByUser = isSet;
    }

    /**
     * Start time becomes now in GMT, formatted by ParserUtils, and the type goes back to ASAP.
     */
    private void resetFields() {
        mStartAt = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        String startAtDate = ParserUtils.formatDate(mStartAt);
        mJourney.setStartAt(startAtDate);
        mJourney.setStartType(JourneyType.ASAP.toString());
    }

    /**
     * Vehicle types are force-refreshed around the current location. On a visible order screen the
     * button title and progress bar are reset and the current location is fed to onLocationChanged
     * to consume the armed update.
     */
    private void setUpOrderButtons() {
        Point center = getCurrentLocationAsPoint();
        mVehicleTypeCollection.forceRefresh(getLoggedUser().getAuthToken(), center);
        OrderFragment orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (isOrderFragmentAvailable(orderFragment)) {
            orderFragment.setBtnTitle(mJourney.getStartTypeAsType(), null);
            orderFragment.showVehicleCollectionProgressBar();
            onLocationChanged(getCurrentLocation());
        }
    }

    /**
     * Available means non-null and visible; hidden or detached fragments receive no updates.
     */
    private boolean isOrderFragmentAvailable(OrderFragment orderFragment) {
        return isFragmentAvailable(orderFragment);
    }

    private boolean isFragmentAvailable(Fragment orderFragment) {
        return orderFragment != null && orderFragment.isVisible();
    }

    /**
     * Makes a fix the new pick-up only when a user is logged in: camera moved, start point and
     * mLastGeocodedCenter set, geocoding requested, the fix given to State, vehicles refreshed and
     * the taxi search moved there.
     */
    private void setDataOnLocationChange(Location location) {
        LoggedUser loggedUser = mSession.getLoggedUser();
        if (loggedUser != null) {
            showLoadingLocationView();
            moveMap(location);
            Point point = new Point();
            point.setLongitude(location.getLongitude());
            point.setLatitude(location.getLatitude());
            try {
                // If cloning fails, mLastGeocodedCenter keeps its previous value and that is set
                // as the journey start.
                mLastGeocodedCenter = (Point)point.clone();
            } catch (CloneNotSupportedException e) {
                Timber.e(e, "Error cloning the location center");
            }

            setJourneyPickUpData(mLastGeocodedCenter, null, null);
            getAddress(point);
            // Passes the new fix given as the location argument.
            mState.updateCurrentLocation(location);
            requestStateUpdate();
            mVehicleTypeCollection.refresh(getLoggedUser().getAuthToken(), point);
            setNewFetchTaxiCenter(point);
            hideFetchingGpsDataView();
        }
    }


    /**
     * True when there is no valid pick-up or the fix lies more than 10 m from it. E.g. exactly 10
     * m returns false, 10.5 m true, and a null or invalid pick-up always returns true.
     */
    private boolean needToUpdateLocation(Location location, Point pickUpPoint) {
        boolean result = true;
        if (pickUpPoint != null && pickUpPoint.isValid()) {
            Point point = new Point(location.getLatitude(), location.getLongitude());
            if (!(point.distanceTo(pickUpPoint) > DISTANCE_THRESHOLD_IN_METERS)) {
                result = false;
            }
        }
        return result;
    }

    private void showLoadingLocationView() {
        OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (isOrderFragmentAvailable(fragment)) {
            fragment.disableActionButtons();
            fragment.showVehicleCollectionProgressBar();
        }
    }

    /**
     * Jumps to the fix without animation, then animates the zoom: 14.3 the first time after
     * mIsFirst was set, 16 afterwards. Callers have already checked that mGoogleMap exists.
     */
    void moveMap(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        if (mIsFirst) {
            mIsFirst = false;
            mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(INITIAL_ZOOM_LEVEL));
        } else {
            mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM_LEVEL));
        }
    }

    /**
     * Replaces all three start fields; passing null street and city clears the old address until
     * geocoding fills it.
     */
    private void setJourneyPickUpData(Point point, String street, String city) {
        mJourney.setStartCity(city);
        mJourney.setStartPoint(point);
        mJourney.setStartName(street);
    }

    /**
     * The point is sent to GeoCodeIntentService under "location"; nothing comes back here, and the
     * pick-up name is filled when an Address event is handled.
     */
    private void getAddress(@NonNull Point center) {
        Intent getAddressIntent = new Intent(this, GeoCodeIntentService.class);
        getAddressIntent.putExtra("location", center);
        startService(getAddressIntent);
    }

    /**
     * Only makes sure mState is set, using State.getInstance when it is null.
     */
    private void requestStateUpdate() {
        if (mState == null) {
            mState = State.getInstance();
        }
    }


    /**
     * Moves the taxi search to center: an existing collection is stopped, reset, given the new
     * centre and current token; otherwise one is created. Polling starts in both cases.
     */
    private void setNewFetchTaxiCenter(@NonNull Point center) {
        if (mTaxis != null) {
            stopFetchingTaxis();
            mTaxis.reset();
            mTaxis.resetTime();
            mTaxis.updateCenter(center);
            mTaxis.setAuthToken(getLoggedUser().getAuthToken());
        } else {
            mTaxis = TaxiCollection.getInstance(center, getLoggedUser().getAuthToken());
        }
        mTaxis.startFetching();
    }

    private void hideFetchingGpsDataView() {
        OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.hideFetchingGpsView();
        }
    }

    /**
     * More than one back-stack entry means the confirm screen is showing, where the menu button is
     * disabled.
     */
    protected void setMenuButtonUsingFragmentStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            disableMenuButton();
        } else {
            enableMenuButton();
        }
    }


    /**
     * Users with a non-empty charge-code format are asked for a code first; the others start the
     * journey without one.
     */
    public void onCreateNewJourneyClick(View view) {
        if(!mIsStartingJourney) { // Avoid to start two concurrently journeys.
            if(shouldShowChargeCodeDialog()) {
                showChargeCodeDialog();
            }else {
                initCreateJourney(null);
            }
        }
    }

    private void initCreateJourney(@Nullable String chargeCode) {
        // The flag is set before anything else. It is cleared by BuildGarraNex or by a
        // reservation success. An empty charge code is not stored.
        mIsStartingJourney = true;
        if(!TextUtils.isEmpty(chargeCode)) {
            mJourney.setChargeCode(chargeCode);
        }
        showNewJourneyLoadingView();
        // Taxi polling and the notification receivers stop before the request is sent.
        stopPendingRequests();
        createNewJourney();
    }

    private void showNewJourneyLoadingView() {
        ConfirmFragment fragment = (ConfirmFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_FRAGMENT_TAG);
        if(fragment != null) {
            fragment.showLoadingView();
        }
    }

    /**
     * The format string doubles as the switch for asking for a code and as the regex
     * isChargeCodeValid applies.
     */
    private boolean shouldShowChargeCodeDialog() {
        return !TextUtils.isEmpty(getLoggedUser().getChargeCodeFormat());
    }

    /**
     * Done validates the typed text; a valid code starts the journey, an invalid one only shows an
     * error, and the user must press create again.
     */
    private void showChargeCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText input = new EditText(this);
        builder.setTitle(getString(R.string.journey_builder_charge_codes_title))
                .setMessage(getString(R.string.journey_builder_charge_codes_msg))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setView(input)
                .setPositiveButton(getString(R.string.alert_dialog_done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String code = input.getText() == null ? null : input.getText().toString();
                        if(isChargeCodeValid(code)) {
                            initCreateJourney(code);
                        }else {
                            showChargeCodeErrorDialog();
                        }
                    }
                })
                .show();
    }

    /**
     * An empty code passes only when the user's code is optional; otherwise the whole code must
     * match the format. E.g. with [0-9]{4}, "1234" passes and "12345" fails, since matches() needs
     * a full match.
     */
    private boolean isChargeCodeValid(String code) {
        boolean result;
        if(TextUtils.isEmpty(code)) {
            result = !getLoggedUser().isChargeCodeRequired();
        }else {
            Pattern pattern = Pattern.compile(getLoggedUser().getChargeCodeFormat());
            Matcher matcher = pattern.matcher(code);
            result = matcher.matches();
        }
        return result;
    }

    private void showChargeCodeErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_title_error))
                .setMessage(getString(R.string.journey_builder_charge_codes_error_msg))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sends the uuid made when the confirm screen opened; success is handled in
     * onEvent(JourneyStartEvent).
     */
    private void createNewJourney() {
        mJourney.startJourney(getLoggedUser().getAuthToken(), getLoggedUser().getGcmToken(), mJourneyUuid);
    }

    /**
     * OK results are routed by the requesting screen: from order the address becomes the
     * user-chosen pick-up and moves the taxi search; from confirm it sets the drop-off, or deletes
     * it when clear_address is true. A result from neither throws. A cancelled search marks the
     * pin as user-set.
     */
    private void handleAddressResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            if (isCalledFromOrder(data.getExtras())) {
                setIsAddressSetByUser(true);
                setPickUpAddressResult(data.getExtras());
                updateFetchTaxiArea(data.getExtras());
            } else if (isCalledFromConfirm(data.getExtras())) {
                if (data.hasExtra("clear_address") && data.getBooleanExtra("clear_address", false)) {
                    deleteDropOffData();
                } else {
                    setDropOffAddressResult(data.getExtras());
                }
            } else {
                throw new IllegalArgumentException("Address must be called from order or confirm fragments");
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            setIsMarkerSetByUser(true);
        }
    }

    private void deleteDropOffData() {
        ConfirmFragment fragment = (ConfirmFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_FRAGMENT_TAG);
        if (fragment != null && fragment.isVisible()) {
            fragment.deleteDropOffData();
        }
    }

    private boolean isCalledFromOrder(@NonNull Bundle data) {
        boolean result = false;
        if (data.containsKey("bundle_parent_activity")) {
            LaunchType launchType = (LaunchType) data.getSerializable("bundle_parent_activity");
            if (launchType == LaunchType.BUILDER_ORDER) {
                result = true;
            }
        }
        return result;
    }

    private boolean isCalledFromConfirm(@NonNull Bundle data) {
        boolean result = false;
        if (data.containsKey("bundle_parent_activity")) {
            LaunchType launchType = (LaunchType) data.getSerializable("bundle_parent_activity");
            if (launchType == LaunchType.BUILDER_CONFIRM) {
                result = true;
            }
        }
        return result;
    }


    /**
     * Missing coordinates read as 0.0 because getDouble defaults to that; vehicle types are then
     * refreshed around the point.
     */
    private void setPickUpAddressResult(@NonNull Bundle data) {
        Point point = new Point(data.getDouble("address_lat"), data.getDouble("address_lon"));
        setJourneyPickUpData(point, data.getString("address_name"), data.getString("address_city"));
        updateOrderPickUpViewFromJourney();
        mVehicleTypeCollection.refresh(getLoggedUser().getAuthToken(),point);
    }

    /**
     * The view changes only on a visible order screen, but the camera always animates to the
     * pick-up and ends in animationEnd.
     */
    private void updateOrderPickUpViewFromJourney() {
        OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (isOrderFragmentAvailable(fragment)) {
            fragment.updatePickUpView(mJourney.getStartName(), mJourney.getStartCity());
        }
        zoomAndPan(mJourney.getStartPoint(), true);
    }

    /**
     * Coordinates, name and city come from the search result extras.
     */
    private void setDropOffAddressResult(@NonNull Bundle data) {
        Point point = new Point(data.getDouble("address_lat"), data.getDouble("address_lon"));
        setJourneyDropOffData(point, data.getString("address_name"), data.getString("address_city"));
        updateDropOffView();
    }

    private void setJourneyDropOffData(Point point, String street, String city) {
        mJourney.setEndPoint(point);
        mJourney.setEndName(street);
        mJourney.setEndCity(city);
    }

    /**
     * The confirm view shows the address first, then the pin is drawn and the camera fitted, then
     * a price estimate is requested.
     */
    private void updateDropOffView() {
        updateDropOffFragment();
        setDropOffMarker();
        fetchJourneyEstimate();
    }

    private void updateDropOffFragment() {
        ConfirmFragment fragment = (ConfirmFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_FRAGMENT_TAG);
        if (isConfirmFragmentAvailable(fragment)) {
            fragment.updateDropOffView(mJourney.getEndName(), mJourney.getEndCity());
        }
    }

    /**
     * Only a point that passes isValid moves the taxi search; otherwise the search stays where it
     * was.
     */
    private void updateFetchTaxiArea(@NonNull Bundle data) {
        Point point = new Point(data.getDouble("address_lat"), data.getDouble("address_lon"));
        if (point.isValid()) {
            setNewFetchTaxiCenter(point);
        }
    }

    /**
     * Even a cancel locks the pick-up against location updates once a valid location is known; the
     * order view is then refreshed and the camera pans to the pick-up.
     */
    private void handleOrderTypeResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            setOrderType(data);
            setOrderPickUpButton(data);
        }

        if (getCurrentLocationAsPoint().isValid()) {
            setIsAddressSetByUser(true);
            setIsMarkerSetByUser(true);
        }

        updateOrderPickUpViewFromJourney();
    }

    /**
     * Missing extras fall back to now in GMT and ASAP.
     */
    private void setOrderType(@NonNull Intent intent) {
        mStartAt = getStartAtFromBundle(intent);
        String startAtDate = ParserUtils.formatDate(mStartAt);
        mJourney.setStartAt(startAtDate);
        mJourney.setStartType(getStartTypeFromBundle(intent).toString());
    }

    private void setOrderPickUpButton(@NonNull Intent intent) {
        OrderFragment orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (isOrderFragmentAvailable(orderFragment)) {
            JourneyType startType = getStartTypeFromBundle(intent);
            Calendar startAt = getStartAtFromBundle(intent);
            orderFragment.setGoToConfirmButtonTitle(startType, startAt);
        }
    }

    /**
     * ASAP unless the extra is present.
     */
    private JourneyType getStartTypeFromBundle(@NonNull Intent intent) {
        Bundle extras = intent.getExtras();
        JourneyType result = JourneyType.ASAP;
        if (extras != null && extras.containsKey("bundle_start_type")) {
            result = (JourneyType) extras.getSerializable("bundle_start_type");
        }
        return result;
    }

    /**
     * Reservation date from the extras, otherwise the current time in GMT.
     */
    private Calendar getStartAtFromBundle(@NonNull Intent intent) {
        Bundle extras = intent.getExtras();
        return extras != null && extras.containsKey("bundle_reservation_date") ?
                (Calendar) extras.getSerializable("bundle_reservation_date")
                : new GregorianCalendar(TimeZone.getTimeZone("GMT"));
    }

    /**
     * An empty message is stored as null, and the confirm view then shows the default prompt from
     * getDriverMessage.
     */
    private void handleMessageResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String message = data.getStringExtra("msg");
            if (TextUtils.isEmpty(message)) {
                message = null;
            }
            mJourney.setDriverMessage(message);
            updateDriverMessageView(getDriverMessage(message));
        }
    }

    private void updateDriverMessageView(@NonNull String driverMessage) {
        ConfirmFragment fragment = (ConfirmFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_FRAGMENT_TAG);
        if (isConfirmFragmentAvailable(fragment)) {
            fragment.updateDriverMessageView(driverMessage);
        }
    }

    /**
     * Only logs; the selected method is read back from the logged user through
     * getSelectedPaymentMethodId when needed.
     */
    private void handlePaymentResult(int resultCode, @Nullable Intent data) {
        if(resultCode == Activity.RESULT_OK && data != null) {
            if(data.hasExtra("payment_method_id")) {
                Timber.d("Payment method updated");
            }
        }
    }

    /**
     * Pick-up is locked as user-chosen and saved as the last position, then the confirm fragment
     * goes on the back stack. If the start type is neither ASAP nor RESERVED, or a reservation has
     * no start date, the button text throws before any transaction and only a toast is shown.
     */
    @Override
    public void onGoToConfirmButtonClick() {
        try {
            setIsAddressSetByUser(true);
            AuthToken.saveLastPosition(getApplicationContext(), mJourney.getStartPoint());
            ConfirmFragment fragment = ConfirmFragment.newInstance(mJourney.getStartName(),
                    mJourney.getStartCity(),
                    createConfirmationButtonText(),
                    mJourney.getEndName(),
                    mJourney.getEndCity(),
                    getDriverMessage(mJourney.getDriverMessage()));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.activity_slide_open_in,
                    R.anim.activity_slide_open_out,
                    R.anim.activity_slide_close_in,
                    R.anim.activity_slide_close_out);
            transaction.replace(R.id.builder_fragment_container, fragment, CONFIRM_FRAGMENT_TAG);
            transaction.addToBackStack(null);
            // The back stack now holds 2 entries, which onBackPressed and
            // setMenuButtonUsingFragmentStack read as the confirm screen.
            transaction.commit();
            displayPickUpMapMarker(mJourney.getStartPoint());
            if (mJourney.getEndPoint() != null) {
                setDropOffMarker();
            }
            mIsReset = false;
            mJourneyUuid = generateUuid(); //this uuid is sent along with the journey creation request
            setMyLocationButtonConfirmPosition();
            // Taxis are neither polled nor drawn on the confirm screen; restartFetchingTaxis
            // resumes polling when the back stack returns to one entry.
            stopFetchingTaxis();
            clearAvailableCarsOverlay();
        } catch (IllegalStateException e) {
            Timber.e(e, "There are errors building the journey ");
            Toast.makeText(this, getString(R.string.journey_builder_toast_review_journey), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compared ignoring case because initializeData stores the name in lowercase while other paths
     * store the enum's string.
     */
    @NonNull
    private String createConfirmationButtonText() throws IllegalStateException {
        String result;
        if (JourneyType.ASAP.name().equalsIgnoreCase(mJourney.getStartType())) {
            result = getAsapConfirmationButtonTitle();
        } else if (JourneyType.RESERVED.name().equalsIgnoreCase(mJourney.getStartType())) {
            result = getReservedConfirmationButtonTitle();
        } else {
            throw new IllegalStateException("Journey type must be one of ASAP, RESERVED");
        }
        return result;
    }

    /**
     * Null or empty falls back to the default driver-message prompt.
     */
    private String getDriverMessage(@Nullable String message) {
        String result;
        if (TextUtils.isEmpty(message)) {
            result = getString(R.string.journey_builder_confirm_message_for_driver);
        } else {
            result = message;
        }

        return result;
    }

    /**
     * Replaces any previous pick-up pin; without a map the field becomes null.
     */
    private void displayPickUpMapMarker(@NonNull Point point) {
        if (mPickUpMarker != null) {
            mPickUpMarker.remove();
        }
        mPickUpMarker = mGoogleMap == null ? null : mGoogleMap.addMarker(new MarkerOptions().
                        position(point.toLatLng()).
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_pick_up))
        );
    }

    /**
     * Draws the drop-off pin (nothing without a map). After the next layout pass, the camera fits
     * both pins using the container width, half its height and 16 px padding. The listener removes
     * itself, so it fires once.
     */
    private void setDropOffMarker() {
        if (mDropOffMarker != null) {
            mDropOffMarker.remove();
        }

        if (mGoogleMap != null && mJourney.getEndPoint() != null) {
            mDropOffMarker = mGoogleMap.addMarker(new MarkerOptions().
                            position(mJourney.getEndPoint().toLatLng()).
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_drop_off))
            );

            // Fitting waits for the next layout so the container's measured size is known.
            mMapContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                @SuppressLint("NewApi")
                public void onGlobalLayout() {
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(calculateMapArea(),
                            mMapContainer.getMeasuredWidth(), mMapContainer.getMeasuredHeight() / 2, 16));
                    if (mMapContainer.getViewTreeObserver().isAlive()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mMapContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mMapContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Convenient method used to generate journey uuid.
     *
     * @return Hexadecimal string.
     */
    public static String generateUuid() {
        // Dashes are removed, so the five groups of 8-4-4-4-12 hex digits join into one
        // 32-character string.
        UUID uuid = UUID.randomUUID();
        String uuidString = uuid.toString();
        if (uuidString.contains("-")) {
            uuidString = uuidString.replace("-", "");
        }
        return uuidString;
    }

    /**
     * Confirm-screen padding uses only a top offset; the bottom padding drops to 0.
     */
    private void setMyLocationButtonConfirmPosition() {
        if (mGoogleMap != null) {
            mGoogleMap.setPadding(0, getResources().getDimensionPixelSize(R.dimen.builder_map_confirm_top_margin), 0, 0);
        }
    }

    /**
     * Removes the markers from the map but keeps them in the list; drawAvailableCarsOverlay
     * removes and clears them on its next redraw.
     */
    private void clearAvailableCarsOverlay() {
        if (mGoogleMap != null && mAvailableCarsMarkers != null) {
            for (Marker marker : mAvailableCarsMarkers) {
                marker.remove();
            }
        }
    }

    /**
     * Title with the vehicle's screen name inserted; a null journey throws, which
     * onGoToConfirmButtonClick turns into a toast.
     */
    @NonNull
    private String getAsapConfirmationButtonTitle() throws IllegalStateException {
        if (mJourney == null) {
            throw new IllegalStateException("The journey is null");
        }
        return this.getString(R.string.journey_builder_order_button_start_now, mJourney.getVehicleScreenName());
    }

    /**
     * mStartAt is kept in GMT, but the title formats its instant in the device's default zone,
     * with a medium date and short time. E.g. 18:00 GMT reads as 20:00 on a device two hours
     * ahead.
     */
    @SuppressLint("SimpleDateFormat")
    @NonNull
    private String getReservedConfirmationButtonTitle() throws IllegalStateException {
        if (mStartAt == null || mJourney == null) {
            throw new IllegalStateException("The start at date is not set");
        }
        Date date = new Date(mStartAt.getTimeInMillis());
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                DateFormat.SHORT);
        dateFormat.setTimeZone(TimeZone.getDefault());

        return this.getString(R.string.journey_builder_order_button_reserve_for, mJourney.getVehicleScreenName(),
                dateFormat.format(date));
    }

    /**
     * Bounds spanning both pins, with the pick-up point moved 32 px up on screen through the map
     * projection before it is included. At least one pin is needed for build(); setDropOffMarker
     * calls this only after adding the drop-off pin.
     */
    private LatLngBounds calculateMapArea() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (mPickUpMarker != null) {
            LatLng value = mPickUpMarker.getPosition();
            Projection projection = mGoogleMap.getProjection();
            android.graphics.Point screenLocation = projection.toScreenLocation(value);
            screenLocation.y -= 32;
            LatLng offset = projection.fromScreenLocation(screenLocation);
            builder.include(offset);
        }

        if (mDropOffMarker != null) {
            builder.include(mDropOffMarker.getPosition());
        }

        return builder.build();
    }

    @Override
    public void onSetAddressClick(@Nullable String address, @NonNull LaunchType launchType) {
        loadSearchActivity(address, launchType);
    }

    @Override
    public boolean isNavDrawerClosed() {
        return isDrawerClosed();
    }

    /**
     * Stores both the type object and its id on the journey.
     */
    @Override
    public void setSelectedVehicleType(@NonNull VehicleType vehicleType) {
        mJourney.setVehicleType(vehicleType);
        mJourney.setVehicleTypeId(vehicleType.getId());
    }

    /**
     * Clears only the journey's drop-off fields; clearDropOffMarker removes the pin.
     */
    @Override
    public void clearDropOffJourneyData() {
        mJourney.setEndName(null);
        mJourney.setEndCity(null);
        mJourney.setEndPoint(null);
    }

    /**
     * After the next layout the map gets a bottom padding and re-centres on the pick-up pin drawn
     * when the confirm screen opened; the listener removes itself, so it runs once.
     */
    @Override
    public void clearDropOffMarker() {
        if(mDropOffMarker != null) {
            mDropOffMarker.remove();
        }
        mMapContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                if (mGoogleMap != null) {
                    //TODO: The value for the bottom padding is hardcoded to move the pins up, move to resources.xml
                    mGoogleMap.setPadding(0, 0, 0, 44);
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(mPickUpMarker.getPosition()));
                }
                if (mMapContainer.getViewTreeObserver().isAlive()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mMapContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mMapContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * onEvent(EstimateEvent) later shows the journey's formatted price or hides the estimate.
     */
    @Override
    public void fetchJourneyEstimate() {
        if (mJourney != null) {
            mJourney.fetchPriceEstimate(getLoggedUser().getAuthToken(), getLoggedUser().getGcmToken());
        }
    }

    @Override
    public void setBarTitle(@NonNull String title) {
        setActionBarTitle(title);
    }

    /**
     * True from the reservation-success OK until the resulting back-stack change consumes it.
     */
    @Override
    public boolean reFresh() {
        return mIsReset;
    }

    @Override
    public synchronized boolean isAddressSetByUser() {
        return mIsAddressSetByUser;
    }

    @Override
    public synchronized boolean isMarkerSetByUser() {
        return mIsMarkerSetByUser;
    }

    /**
     * Opens the address search screen; its result is handled in handleAddressResult.
     */
    private void loadSearchActivity(@Nullable String addressFirstLine, @NonNull LaunchType launchType) {
        Intent intent = new Intent(this, SearchAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("location", mLastGeocodedCenter);
        bundle.putSerializable("bundle_parent_activity", launchType);
        bundle.putString("address_name", TextUtils.isEmpty(addressFirstLine) ? "" : addressFirstLine);
        intent.putExtras(bundle);
        startActivityForResult(intent, SEARCH_ADDRESS_REQUEST_CODE);
    }

    /**
     * Unlike setNewFetchTaxiCenter, an existing collection also has its running fetch cancelled
     * and keeps its previous token; a new one gets the current token.
     */
    private void setTaxiCenter(@NonNull Point center) {
        if(mTaxis == null) {
            mTaxis = TaxiCollection.getInstance(center, getLoggedUser().getAuthToken());
        }else {
            mTaxis.reset();
            mTaxis.cancelFetch();
            mTaxis.stopFetching();
            mTaxis.updateCenter(center);
        }
        mTaxis.startFetching();
    }

    /**
     * Tracks only camera moves the user started on the order screen, and not during a my-location
     * animation: the target is stored and the stillness check restarted at once.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (wasMapTouched() && isOrderFragmentAvailable(fragment) && !mIsMyLocationButtonClicked) {
            mCurrentCenter = cameraPosition.target;
            mGetLocationHandler.removeCallbacks(mMapCheckerRunnable);
            checkForMapAnimationPosition();
        }
    }

    /**
     * False when the map fragment is missing; otherwise asks MySupportMapFragment.
     */
    public boolean wasMapTouched() {
        MySupportMapFragment map = (MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_support);
        return null != map && map.wasMapTouched();
    }

    public boolean isMapBeingTouched() {
        MySupportMapFragment map = (MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_support);
        return null != map && map.isMapBeingTouched();
    }

    /**
     * Polls every 30 ms until two reads agree, then schedules geocoding 200 ms later. E.g. targets
     * A then B differ, so B is stored and polled; B equals B, so geocoding is queued.
     * mCurrentCenter changes only in onCameraChange, so polling stops after one repeat once the
     * camera rests.
     */
    private void checkForMapAnimationPosition() {
        if (mPreviousCenter != null && mPreviousCenter.equals(mCurrentCenter)) {
            mGetLocationHandler.removeCallbacks(mGeocodeCenterRunnable);
            mGetLocationHandler.postDelayed(mGeocodeCenterRunnable, CAMERA_CHANGE_LOCATION_DELAY_MILLIS);
        } else {
            mPreviousCenter = mCurrentCenter;
            mGetLocationHandler.postDelayed(mMapCheckerRunnable, 30);
        }
    }

    @Override
    public void onBackStackChanged() {
        // Runs after a reservation success pops the confirm screen; it rebuilds the map and starts
        // a blank journey. Without a map there is none to rebuild.
        if (mIsReset) {
            if (mGoogleMap != null) {
                setUpMap();
            }
            mIsReset = false;
            clearElraLixData();
        }
        // While mIsFirst is set, before the first fix moved the map, the pin update and menu
        // toggle are skipped.
        if (!mIsFirst) {
            updatePickUpPinIfNeeded();
            setMenuButtonUsingFragmentStack();
        }
    }

    /**
     * Only back at the order screen (one entry or none): pans to the pick-up after 400 ms and
     * resumes taxi polling.
     */
    private void updatePickUpPinIfNeeded() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            mGetLocationHandler.postDelayed(mUpdatePinRunnable, 400);
            restartFetchingTaxis();
        }
    }

    /**
     * Creates the collection at the last geocoded centre if needed, otherwise resets its timer,
     * then starts polling; with neither a collection nor a centre nothing runs.
     */
    private void restartFetchingTaxis() {
        if (mTaxis == null && mLastGeocodedCenter != null) {
            mTaxis = TaxiCollection.getInstance(mLastGeocodedCenter, getLoggedUser().getAuthToken());
        } else if (mTaxis != null) {
            mTaxis.resetTime();
        }
        if (mTaxis != null) {
            mTaxis.startFetching();
        }
    }

    /**
     * The current message is passed only when non-empty; the reply is handled in
     * handleMessageResult.
     */
    public void onDriverMessageClick(View view) {
        Intent driverMessageIntent = new Intent(this, DriverMessageActivity.class);
        if(!TextUtils.isEmpty(mJourney.getDriverMessage())) {
            driverMessageIntent.putExtra("msg", mJourney.getDriverMessage());
        }
        startActivityForResult(driverMessageIntent, DRIVER_MESSAGE_REQUEST_CODE);
    }



    /**
     * A usable address clears the network error, fills the order view and the journey's start name
     * and city, and hides the GPS view; a null or empty one shows the network error instead.
     */
    public void onEventMainThread(Address addressEvent) {
        if (addressEvent != null && !isAddressEmpty(addressEvent)) {
            hideNetWorkErrorDialog();
            updateOrderPickUpView(addressEvent, mJourney.getStartPoint());
            updateJourneyPickUpAddress(addressEvent);
            hideFetchingGpsDataView();
        } else {
            showNetworkErrorDialog();
        }
    }

    /* package */ boolean isAddressEmpty(@Nullable Address address) {
        // Empty means null, no address lines (max index -1) or a blank first line.
        return address == null || address.getMaxAddressLineIndex() < 0
                || TextUtils.isEmpty(address.getAddressLine(0));
    }

    /**
     * Shown only while the activity is visible and the order fragment exists.
     */
    private void showNetworkErrorDialog() {
        OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (fragment != null && isActivityVisible()) {
            fragment.showNetWorkError();
        }
    }

    private void hideNetWorkErrorDialog() {
        OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (fragment != null && isActivityVisible()) {
            fragment.hideNetWorkError();
        }
    }

    /**
     * The address view changes only on a visible order screen; zoomAndPan is called without force,
     * so the camera does not move.
     */
    private void updateOrderPickUpView(Address address, Point pickUpPoint) {
        OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (isOrderFragmentAvailable(fragment)) {
            fragment.updatePickUpView(getFormattedAddressFirstLine(address),
                    getFormattedAddressSecondLine(address));
        }
        zoomAndPan(pickUpPoint, false);
    }

    /**
     * Uses the first address line as name and the locality as city, keeping the start point
     * already set.
     */
    private void updateJourneyPickUpAddress(Address address) {
        String pickUpLocationName = getFormattedAddressFirstLine(address);
        String pickUpCity = address.getLocality();
        setJourneyPickUpData(pickUpLocationName, pickUpCity);
    }

    /**
     * First address line, or "" when there are none.
     */
    private String getFormattedAddressFirstLine(Address address) {
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
    }

    /**
     * Formatted as "locality, country" with "" for missing parts, e.g. ", France" when there is no
     * locality.
     */
    private String getFormattedAddressSecondLine(Address address) {
        String locality = address.getLocality() == null ? "" : address.getLocality();
        return String.format("%s, %s", locality,
                address.getCountryName() == null ? "" : address.getCountryName());
    }

    /**
     * A null center falls back to a clone of the State's current location. Only force moves the
     * camera, ending in animationEnd; without a map nothing moves.
     */
    private void zoomAndPan(@Nullable Point center, boolean force) {
        if (center == null && mState.getCurrentLocation() != null) {
            try {
                center = (Point)mState.getCurrentLocation().clone();
            } catch (CloneNotSupportedException e) {
                Timber.e(e, "Error cloning the point");
            }
        }

        if (force && mGoogleMap != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(center.toLatLng())
                    .zoom(DEFAULT_ZOOM_LEVEL).build();
            mGoogleMap.animateCamera(CameraUpdateFactory
                    .newCameraPosition(cameraPosition), animationEnd);
        }
    }

    /**
     * Sets only name and city, leaving the start point the geocoding was done for.
     */
    private void setJourneyPickUpData(String street, String city) {
        mJourney.setStartName(street);
        mJourney.setStartCity(city);
    }

    /**
     * Start failed: the loading view goes and the guard clears so the user can retry. No message
     * means a network error; 403 offers the payment screen only to users who must have a payment
     * method; any other code with a message offers it too.
     */
    public void onEvent(BuildGarraNex error) {
        hideNewJourneyLoadingView();
        mIsStartingJourney = false;
        if(TextUtils.isEmpty(error.getErrorMsg())) {
            showGenericErrorAlert(getString(R.string.journey_builder_alert_net_error_title),
                    getString(R.string.journey_builder_alert_net_error_msg));
        }else if(error.getErrorCode() == 403) {
            if(getLoggedUser().isPaymentMethodRequired()) {
                showPaymentMethodError(getString(R.string.alert_title_error), error.getErrorMsg());
            }else {
                showGenericErrorAlert(getString(R.string.alert_title_error), error.getErrorMsg());
            }
        }else {
            showPaymentMethodError(getString(R.string.alert_title_error), error.getErrorMsg());
        }

    }

    private void hideNewJourneyLoadingView() {
        ConfirmFragment confirmFragment = (ConfirmFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_FRAGMENT_TAG);
        if(confirmFragment != null) {
            confirmFragment.hideLoadingView();
        }
    }

    /**
     * Plain alert whose only button dismisses it.
     */
    private void showGenericErrorAlert(@Nullable CharSequence title, @Nullable CharSequence message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Yes dismisses and opens the payment screen; No only dismisses.
     */
    @SuppressLint("InflateParams")
    private void showPaymentMethodError(CharSequence title, CharSequence msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(msg)
                .setNegativeButton(R.string.alert_button_cancel_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.alert_button_cancel_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goToPaymentActivity();
                    }
                })
                .show();
    }

    //called on map touch
    public void onEvent(MotionEvent event) {
        // A press shows the order loading state and remembers the camera target; a release with
        // the target unchanged, as after a tap without dragging, restores the controls, while a
        // drag is completed by the geocode runnable.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown();
                break;
            case MotionEvent.ACTION_UP:
                //if the map is not moving, enable the controls
                if (mPreviousCenter == null || (mGoogleMap != null && mPreviousCenter.equals(mGoogleMap.getCameraPosition().target))) {
                    OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
                    if (isOrderFragmentAvailable(fragment)) {
                        fragment.enableActionButtons();
                        fragment.showPickUpAddressView();
                        fragment.showSelectVehicleTypeButton();
                    }
                }
                break;
            default:
                //do nothing
        }
    }

    /**
     * The pin counts as user-set and the target is recorded only on a visible order screen.
     */
    private void onActionDown() {
        showOrderLoadingAddressView();
        OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (isOrderFragmentAvailable(fragment)) {
            setIsMarkerSetByUser(true);
            mPreviousCenter = mGoogleMap.getCameraPosition().target;
        }
    }

    /**
     * Loading state for a pending pick-up: buttons disabled, address message and vehicle progress
     * shown, on a visible order screen only.
     */
    private void showOrderLoadingAddressView() {
        OrderFragment fragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(ORDER_FRAGMENT_TAG);
        if (isOrderFragmentAvailable(fragment)) {
            fragment.disableActionButtons();
            fragment.showLoadingPickUpAddressMessage();
            fragment.showVehicleCollectionProgressBar();
        }
    }

    /**
     * The price itself is read from mJourney in updateEstimate.
     */
    public void onEvent(EstimateEvent event) {
        if (event.isSuccessful()) {
            updateEstimate();
        } else {
            handleEstimateResponseError();
        }
    }

    private void updateEstimate() {
        ConfirmFragment fragment = (ConfirmFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_FRAGMENT_TAG);
        if (isConfirmFragmentAvailable(fragment)) {
            fragment.updateEstimate(mJourney.getFormattedPrice());
        }
    }

    /**
     * Hides the estimate and shows a toast, only on a visible confirm screen.
     */
    private void handleEstimateResponseError() {
        ConfirmFragment fragment = (ConfirmFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_FRAGMENT_TAG);
        if (isConfirmFragmentAvailable(fragment)) {
            fragment.hideEstimate();
            Toast.makeText(this, getString(R.string.journey_builder_confirm_toast_estimation_error), Toast.LENGTH_SHORT).show();
        }
    }

    public void onEvent(JourneyStartEvent event) {
        // Failed starts are ignored here; failures arrive as BuildGarraNex.
        if(event.isSuccessfull()) {
            Timber.i("Journey created successfully with id: %s", mJourney.getId());
            handleNewSuccessfulJourney(event);
        }
    }

    /**
     * ASAP: the journey is added to the session's list and its state fetched, and the guard stays
     * set. RESERVED: the guard clears, loading stops and a success dialog is shown. Other types
     * are only logged.
     */
    private void handleNewSuccessfulJourney(JourneyStartEvent event) {
        JourneyType journeyType = event.getJourneyType();
        switch (journeyType) {
            case ASAP:
                addToJourneyCollection(event.getJourney());
                fetchStateFromJourney();
                break;
            case RESERVED:
                mIsStartingJourney = false;
                hideNewJourneyLoadingView();
                showReservationSuccessDialog();
                break;
            default:
                Timber.w("Wtf! this is not a regular case, maybe I'll need to show an unsupported operation exception");
                break;
        }
    }

    /**
     * Appends to the list the session returns; a null journey is ignored.
     */
    private void addToJourneyCollection(@Nullable Journey journey) {
        if(journey != null) {
            final List<Journey> activeJourneys  = mSession.getJourneys();
            activeJourneys.add(journey);
        }
    }

    /**
     * Asks State for the state of the journey just created, using its id.
     */
    private void fetchStateFromJourney() {
        if(mJourney != null) {
            String journeyId = mJourney.getId();
            mState.fetchForJourney(journeyId, getLoggedUser().getAuthToken(), getLoggedUser().getGcmToken());
        }
    }

    /**
     * Not cancelable, so OK is the only way out and it always resets the builder.
     */
    private void showReservationSuccessDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.journey_builder_confirm_alert_reservation_success_title))
                .setMessage(getString(R.string.journey_builder_confirmation_alert_reservation_success_text))
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        resetBuilder();
                    }
                })
                .show();

    }

    /**
     * mIsReset is set before popping, so onBackStackChanged sees it and starts a blank journey on
     * the order screen.
     */
    private void resetBuilder() {
        mIsReset = true;
        cleanMapMarkers();
        resetOrderFragment();
    }

    private void resetOrderFragment() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Any state other than RESERVE leaves for StateActivity and finishes this screen; RESERVE only
     * hides the loading view.
     */
    public void onEventMainThread(StateEvent event) {
        if(State.StateType.RESERVE != event.getStateType()) {
            startStatesActivity();
        }else {
            hideNewJourneyLoadingView();
        }
    }

    private void startStatesActivity() {
        Intent intent = new Intent(this, StateActivity.class);
        intent.putExtra("refresh", false);
        startActivity(intent);
        finish(); //we are exiting the flow
    }

    private boolean isConfirmFragmentAvailable(ConfirmFragment confirmFragment) {
        return isFragmentAvailable(confirmFragment);
    }

    /**
     * Returns the dialog given through setDialog as its own; setDialog must be called before the
     * fragment is shown.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        private Dialog mDialog = null;

        public void setDialog(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return mDialog;
        }

    }

}
