package app.observer

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Follows a fragment's lifecycle, e.g. to register for activity results while it is created.
 */
interface FragmentObserver : DefaultLifecycleObserver
