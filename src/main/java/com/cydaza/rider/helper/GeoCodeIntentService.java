/*
 * Resolves a Point passed under the "location" extra into an Address on the IntentService worker
 * thread and posts that Address to the default EventBus for subscribers; intents without a point
 * post nothing.
 */
package com.cydaza.rider.helper;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;

import com.cydaza.rider.io.Point;

import de.greenrobot.event.EventBus;

public class GeoCodeIntentService extends IntentService {

	private static final String TAG = "GeocodeIs";

	public GeoCodeIntentService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) return;
		Point point = (Point) intent.getSerializableExtra("location");

		if (point != null) {
			Address address = AddressHelper.getAddress(this, point);
			EventBus.getDefault().post(address);
		}
	}
}
