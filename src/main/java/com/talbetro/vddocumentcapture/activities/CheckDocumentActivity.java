package com.talbetro.vddocumentcapture.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talbetro.activity.ActivityLifecycleAdapter;
import com.talbetro.activity.DasActivity;

import logging.DasLog;

import resources.LayoutIds;
import resources.R;

import base.DocumentBaseActivity;

import fragments.DocumentCaptureFragment;

/**
 * Shows the capture fragment for the picture handed over through the static pictureData. The
 * constructor's lifecycle listener runs setup, so pictureData must be set before the activity is
 * created.
 */
public class CheckDocumentActivity extends DocumentBaseActivity implements DocumentCaptureFragment.ResultListener {

	public static byte[] pictureData;
	public DocumentCaptureFragment captureFragment;

	public CheckDocumentActivity() {

		// Built together with the activity so that initView can configure it in onCreated. A
		// recreated activity gets a new fragment.
		captureFragment = new DocumentCaptureFragment();
		this.addActivityLifecycleListener(new ActivityLifecycleAdapter() {
			@Override
			public void onCreated(DasActivity activity, Bundle savedInstanceState) {
				initView(savedInstanceState);
			}

			@Override
			public void onPaused(DasActivity activity) {
				handlePause();
			}

			@Override
			public void onResumed(DasActivity activity) {
				handleResume();
			}
		});
	}

	public static void setPictureData(byte[] data) {
		pictureData = data;
	}

	/**
	 * Signal that the photo processing is done.
	 *
	 * @param passes <code>true</code> if the document has passed the check
	 */
	@Override
	public void finishWithResult(boolean passes) {
		// 1 means pass and 0 means fail. 0 is the value of Activity.RESULT_CANCELED, so callers
		// cannot tell a failed check from a cancel.
		int resultCode = passes ? 1 : 0;
		setResult(resultCode);
		finish();
	}

	/**
	 * Initializes all the views used in this Activity.
	 *
	 * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this Bundle
	 *                           contains the data it most recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
	 */
	public void initView(@Nullable Bundle savedInstanceState) {
		setContentView(LayoutIds.CHECK_DOCUMENT);

		captureFragment.setResultListener(this);
		captureFragment.setPictureBytes(pictureData);

		Intent intent = getIntent();
		Bundle fragmentArgs = new Bundle();
		// Both flags default to false when the launching intent does not carry them.
		fragmentArgs.putBoolean("com.talbetro.vddocumentcapture.pictureIsBlurry", intent.getBooleanExtra("com.talbetro.vddocumentcapture.pictureIsBlurry", false));
		fragmentArgs.putBoolean("com.talbetro.vddocumentcapture.pictureHasBrightSpots", intent.getBooleanExtra("com.talbetro.vddocumentcapture.pictureHasBrightSpots", false));

		captureFragment.setArguments(fragmentArgs);
		startFragment(R.id.fragment_container, captureFragment);
	}

	public void handlePause() {
		keepScreenAutoOff();
		DasLog.log("ON_PAUSE", "check document onPause");
	}

	public void handleResume() {
		keepScreenAutoOn();
		DasLog.log("ON_RESUME", "check document onResume");
	}

	/**
	 * Back does nothing, so the activity only ends through finishWithResult.
	 */
	@Override
	public void onBackPressed() {
		// NO OPERATION
	}
}
