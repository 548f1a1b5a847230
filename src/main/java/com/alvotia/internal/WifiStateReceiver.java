/*
 * Listens for Wi-Fi broadcasts. When Wi-Fi is disabled or scan results arrive, it runs the
 * completion callback through the executor. Both paths end in the same onComplete call, so the
 * callback cannot tell which event fired. Other actions, and intents without an action, are
 * ignored.
 */
package com.alvotia.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WifiStateReceiver extends BroadcastReceiver {
    public final TaskExecutor wifiCallback;
    public final Function0<Unit> onComplete;

    public WifiStateReceiver(TaskExecutor callbackExecutor, ReceiverCleanupTask dispose) {
        wifiCallback = callbackExecutor;
        onComplete = dispose;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) return;
        switch (action) {
            case "android.net.wifi.WIFI_STATE_CHANGED":
                // A missing extra reads as 0, which is WIFI_STATE_DISABLING rather than DISABLED.
                // Only an explicit disabled state (value 1) triggers the callback.
                int state = intent != null ? intent.getIntExtra("wifi_state", 0) : 0;
                if (state == WifiManager.WIFI_STATE_DISABLED) {
                    wifiCallback.execute(() -> runOnStateChange(this));
                }
                break;
            case "android.net.wifi.SCAN_RESULTS":
                wifiCallback.execute(() -> runOnScanResults(this));
                break;
        }
    }

    public static final void runOnStateChange(WifiStateReceiver lid) {
        lid.onComplete.invoke();
    }

    public static final void runOnScanResults(WifiStateReceiver lid) {
        lid.onComplete.invoke();
    }
}
