/*
 * Gives every ActivityLifecycleListener callback an empty body, so a subclass overrides only the
 * lifecycle steps it reacts to and the rest do nothing.
 */
package com.talbetro.activity;

import android.os.Bundle;

/**
 * An ActivityLifecycleListener that does nothing, so a listener overrides only the steps it needs.
 */
public abstract class ActivityLifecycleAdapter implements ActivityLifecycleListener {
	/**
	 * Each default body is empty, so an override need not call super, and leaving super out loses
	 * nothing.
	 */
	@Override
	public void onBeforeCreated(DasActivity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onCreated(DasActivity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onStarted(DasActivity activity) {
	}

	@Override
	public void onRestarted(DasActivity activity) {
	}

	@Override
	public void onResumed(DasActivity activity) {
	}

	@Override
	public void onPaused(DasActivity activity) {
	}

	@Override
	public void onBeforeStopped(DasActivity activity) {
	}

	@Override
	public void onStopped(DasActivity activity) {
	}

	@Override
	public void onBeforeDestroyed(DasActivity activity) {
	}

	@Override
	public void onDestroyed(DasActivity activity) {
	}
}
