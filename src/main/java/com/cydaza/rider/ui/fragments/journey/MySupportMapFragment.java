package com.cydaza.rider.ui.fragments.journey;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cydaza.rider.ui.views.TouchableWrapper;
import com.google.android.gms.maps.SupportMapFragment;

import de.greenrobot.event.EventBus;

/**
 * Map fragment that wraps the map view in a TouchableWrapper and tracks touches that arrive as
 * MotionEvents over EventBus while the fragment is started. wasMapTouched stays true until 3000 ms
 * after the last finger lift.
 */
public class MySupportMapFragment extends SupportMapFragment {

	private static final int ANIMATION_DELAY_IN_MILLIS = 3000;
	public View mOriginalContentView;
	public TouchableWrapper mTouchView;
	private boolean mWasMapTouched;
	private boolean mIsMapBeingTouched;

	private Runnable mMapTouchRunnable;
	private Handler mMapHandler;

	//////////////////////////////////////////////////////////
	// LIFECYCLE
	//////////////////////////////////////////////////////////

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMapHandler = new Handler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		mOriginalContentView = super.onCreateView(inflater, parent, savedInstanceState);

		mTouchView = new TouchableWrapper(getActivity());
		mTouchView.addView(mOriginalContentView);

		return mTouchView;
	}

	/**
	 * Returns the inner map view, not the wrapper from onCreateView.
	 */
	@Override
	public View getView() {
		return mOriginalContentView;
	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	//////////////////////////////////////////////////////////
	// MY/TOUCH EVENTS
	//////////////////////////////////////////////////////////

	public void onEvent(final MotionEvent event) {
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

	/**
	 * The pending reset is cancelled first, so a reset queued by an earlier lift cannot clear
	 * mWasMapTouched in the middle of this touch.
	 */
	private void onActionDown() {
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
				// Clearing the reference makes a later removeMapHandlerCallbacks a no-op.
				mMapTouchRunnable = null;
			}
		};
		mMapHandler.postDelayed(mMapTouchRunnable, ANIMATION_DELAY_IN_MILLIS);
	}

	private void setTouchedFlags() {
		mIsMapBeingTouched = true;
		mWasMapTouched = true;
	}

	private void onActionUp() {
		unsetTouchedFlags();
		// Removing before posting keeps at most one reset pending. For example, lifts at 0 ms and
		// 2000 ms reset the flag at 5000 ms, not at 3000 ms.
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
		// Unregisters before super.onStop, mirroring the register after super.onStart.
		EventBus.getDefault().unregister(this);
		super.onStop();
	}
}
