package com.talbetro.activity;

import android.os.Bundle;

/**
 * Told of each lifecycle step of the DasActivity it is registered with. The onBefore* calls come
 * before the framework call, the others after it.
 */
public interface ActivityLifecycleListener {
	void onBeforeCreated(DasActivity activity, Bundle savedInstanceState);

	void onCreated(DasActivity activity, Bundle savedInstanceState);

	void onStarted(DasActivity activity);

	void onRestarted(DasActivity activity);

	void onResumed(DasActivity activity);

	void onPaused(DasActivity activity);

	void onBeforeStopped(DasActivity activity);

	void onStopped(DasActivity activity);

	void onBeforeDestroyed(DasActivity activity);

	void onDestroyed(DasActivity activity);
}
