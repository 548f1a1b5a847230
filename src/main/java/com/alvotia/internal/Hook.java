package com.alvotia.internal;

/**
 * Callback for remote configuration changes.
 */
public interface Hook {
    void onConfigChanged(RemoteConfig config);
}
