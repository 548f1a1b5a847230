/*
 * Hosts a Google MapView inside a TouchableWrapper and records whether the user is touching the
 * map now or touched it recently. Each lifecycle callback is passed on to the MapView, which
 * exists from onCreateView until onDestroyView, and the ready map is cached for getMap. While
 * started, the fragment is registered on the default EventBus, and its onEvent handler receives
 * posted MotionEvents. A press sets both touch flags. A lift clears the live flag and schedules a
 * Runnable on a Handler made in onCreate, which clears the recent-touch flag later.
 */
package com.cydaza.rider.ui.fragments.journey;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;

import com.cydaza.rider.ui.views.TouchableWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import de.greenrobot.event.EventBus;

/**
 * Map fragment that wraps the map view in a TouchableWrapper and tracks touches that arrive as
 * MotionEvents over EventBus while the fragment is started. wasMapTouched stays true until 3000 ms
 * after the last finger lift.
 * The map is a MapView that this fragment hosts (a support-library fragment, as the old screens' activities
 * are), with the MapView's lifecycle forwarded; getMap gives the map once it is ready, null before.
 */
public class MySupportMapFragment extends Fragment {

	private static final String MAP_OPTIONS = "MapOptions";

	private static final int ANIMATION_DELAY_IN_MILLIS = 3000;
	/**
	 * Public so callers can reach the MapView itself; getView also returns this view rather than
	 * the wrapper.
	 */
	public View mOriginalContentView;
	public TouchableWrapper mTouchView;
	/**
	 * Set on each ACTION_DOWN and cleared only by the delayed runnable, so it stays true across a
	 * lift and a quick new press.
	 */
	private boolean mWasMapTouched;
	/**
	 * True only between a press and the next lift.
	 */
	private boolean mIsMapBeingTouched;

	/**
	 * The pending clear of mWasMapTouched, or null when none is pending or it has already run; a
	 * new press uses it to cancel the clear.
	 */
	private Runnable mMapTouchRunnable;
	private Handler mMapHandler;

	private MapView mMapView;
	private GoogleMap mGoogleMap;

	/**
	 * The options are stored in the arguments so they survive recreation of the fragment;
	 * onCreateView reads them back.
	 */
	public static MySupportMapFragment newInstance(GoogleMapOptions options) {
		MySupportMapFragment fragment = new MySupportMapFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable(MAP_OPTIONS, options);
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * The map, once the MapView has made it ready; null before (callers try again later).
	 */
	public GoogleMap getMap() {
		return mGoogleMap;
	}

	/**
	 * Does nothing when no MapView exists (before onCreateView or after onDestroyView), so the
	 * callback is dropped in those states.
	 */
	public void getMapAsync(OnMapReadyCallback callback) {
		if (mMapView != null) {
			mMapView.getMapAsync(callback);
		}
	}

	//////////////////////////////////////////////////////////
	// LIFECYCLE
	//////////////////////////////////////////////////////////

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Handler is bound to the looper of the thread that runs onCreate, so the clearing
		// runnable changes the flags on that same thread.
		mMapHandler = new Handler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// With no arguments or no stored options, a MapView with default options is built.
		GoogleMapOptions options = getArguments() == null ? null : (GoogleMapOptions) getArguments().getParcelable(MAP_OPTIONS);
		mMapView = options == null ? new MapView(getActivity()) : new MapView(getActivity(), options);
		// The MapView needs its own onCreate before any other lifecycle call forwarded below.
		mMapView.onCreate(savedInstanceState);
		mMapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				// Cached for getMap and cleared again in onDestroyView.
				mGoogleMap = googleMap;
			}
		});
		mOriginalContentView = mMapView;

		// The wrapper is what enters the view hierarchy, with the MapView as its only child.
		mTouchView = new TouchableWrapper(getActivity());
		mTouchView.addView(mOriginalContentView);

		return mTouchView;
	}

	@Override
	public View getView() {
		return mOriginalContentView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// This call and the other forwarders without a null check rely on onCreateView having
		// built mMapView.
		mMapView.onStart();
		// Registration lasts only while started, so touches posted while the fragment is stopped
		// are not received.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	public void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving state and low memory can arrive while no view exists, hence the null checks.
		if (mMapView != null) {
			mMapView.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mMapView != null) {
			mMapView.onLowMemory();
		}
	}

	@Override
	public void onDestroyView() {
		mMapView.onDestroy();
		// Dropping both references makes getMap return null and getMapAsync a no-op until a new
		// view is created.
		mMapView = null;
		mGoogleMap = null;
		super.onDestroyView();
	}

	//////////////////////////////////////////////////////////
	// MY/TOUCH EVENTS
	//////////////////////////////////////////////////////////

	public void onEvent(final MotionEvent event) {
		// Only press and lift are handled; moves and any other action leave both flags unchanged.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			onActionDown();
			break;
		}
		case MotionEvent.ACTION_UP: {
			onActionUp();
			break;
		}
		}
	}

	private void onActionDown() {
		// Example: lift at 1000 ms schedules the clear for 4000 ms; a press at 2000 ms cancels it,
		// so wasMapTouched stays true throughout.
		removeMapHandlerCallbacks();
		setTouchedFlags();
	}

	private void removeMapHandlerCallbacks() {
		if (mMapTouchRunnable != null && mMapHandler != null) {
			mMapHandler.removeCallbacks(mMapTouchRunnable);
		}
	}

	private void setMapTouchRunnable() {
		mMapTouchRunnable = new Runnable() {
			@Override
			public void run() {
				mWasMapTouched = false;
				// Forgetting the reference leaves removeMapHandlerCallbacks nothing to cancel once
				// the clear has run.
				mMapTouchRunnable = null;
			}
		};
		// Needs mMapHandler from onCreate.
		mMapHandler.postDelayed(mMapTouchRunnable, ANIMATION_DELAY_IN_MILLIS);
	}

	private void setTouchedFlags() {
		mIsMapBeingTouched = true;
		mWasMapTouched = true;
	}

	private void onActionUp() {
		unsetTouchedFlags();
		// Cancelling before posting keeps at most one pending clear, timed from the latest lift.
		removeMapHandlerCallbacks();
		setMapTouchRunnable();
	}

	private void unsetTouchedFlags() {
		mIsMapBeingTouched = false;
	}

	public boolean wasMapTouched() {
		return mWasMapTouched;
	}

	public boolean isMapBeingTouched() {
		return mIsMapBeingTouched;
	}

	//////////////////////////////////////////////////////////
	// STOP LIFECYCLE
	//////////////////////////////////////////////////////////

	@Override
	public void onStop() {
		// Unregisters before stopping the map, the reverse of the order in onStart.
		EventBus.getDefault().unregister(this);
		mMapView.onStop();
		super.onStop();
	}
}
