package com.alvotia.internal;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build.VERSION_CODES;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkStateMonitor implements ActionGate {

    public final ConnectivityManager connectivityManager;
    public final NetworkPropertiesMapper changeTracker;
    public final LinkedHashSet<Runnable> knownInterfaces;
    public final TaskExecutor scope;
    public final Context context;
    public final ConnectivityChangeReceiver changeReceiver;
    public final AtomicBoolean registered;
    public Phase state;
    public boolean listening = false;
    public NetworkStateCallback networkCallback;

    public NetworkStateMonitor(final Context context, final HandlerExecutor scope) {
        this.context = context;
        this.scope = scope;
        this.changeTracker = new NetworkPropertiesMapper();
        this.knownInterfaces = new LinkedHashSet<>();
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.changeReceiver = new ConnectivityChangeReceiver(getState(), new FlagListenerNotifier(this));
        this.registered = new AtomicBoolean(false);
        this.state = Phase.Idle.INSTANCE;
    }

    /**
     * Retrieves details about the currently active network connection.
     *
     * @return A pair containing the network type's string value (first) and subtype's string
     *         value (second, or null if not applicable). Returns null if there is no active
     *         network connection.
     */
    public KeyValuePair getNetworkDetails() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            String networkType = String.valueOf(activeNetwork.getType());
            String networkSubType = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE
                    ? String.valueOf(activeNetwork.getSubtype())
                    : null;

            return new KeyValuePair(networkType, networkSubType);
        }

        return null;
    }

    @Override
    public void start() {
        state = Phase.Paused.INSTANCE;
        ConditionalRunnerKt.tryPost(this, () -> {
            if (registered.get()) return;

            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, VERSION_CODES.N, 0, 2)) {
                networkCallback = new NetworkStateCallback(NetworkStateMonitor.this);
                try {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback);
                } catch (Throwable exception) {
                    return;
                }
            } else {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                ReceiverRegistrar.registerReceiverCompat(context, changeReceiver, intentFilter, scope.getHandler());
            }

            registered.compareAndSet(false, true);
            return;
        });
    }

    @Override
    public void stop() {
        state = Phase.Ready.INSTANCE;
    }

    /**
     * Exports the active link info in a network properties mapper form.
     *
     * @return a {@link SignalBundle} with the current active link.
     */
    public SignalBundle getActiveLinkInfo() {
        try {
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, VERSION_CODES.LOLLIPOP, 0, 2)) {
                final LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
                if (linkProperties != null) {
                    return changeTracker.mapProperties(linkProperties);
                }
            }
        } catch (Throwable ignored) { }
        return null;
    }

    @Override
    public TaskExecutor getState() {
        return scope;
    }

    /**
     * Checks whether the device has an active VPN connection.
     *
     * @return true if a VPN connection is active, false otherwise, or null if not known
     */
    public Boolean isVpnConnected() {
        try {
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, VERSION_CODES.M, 0, 2)) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            } else {
                // Names of all interfaces that are up.
                ArrayList<String> upInterfaceNames = new ArrayList<>();
                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (networkInterface.isUp()) {
                        upInterfaceNames.add(networkInterface.getName());
                    }
                }
                return upInterfaceNames.contains("") || upInterfaceNames.contains("");
            }
        } catch (Throwable ignored) { }
        return null;
    }

    @Override
    public Phase getPolicy() {
        return state;
    }

    @Override
    public void setState(Phase state) {
        this.state = state;
    }

    @Override
    public void runGuarded(Function0<Unit> function0) {
        ConditionalRunnerKt.tryPost(this, () -> {
            knownInterfaces.clear();
            if (registered.get()) {
                if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, VERSION_CODES.N, 0, 2)) {
                    connectivityManager.unregisterNetworkCallback(networkCallback != null ? networkCallback : null);
                } else {
                    context.unregisterReceiver(changeReceiver);
                }
                registered.compareAndSet(true, false);
            }
            ActionGate.ActionGateHelper.runGuarded(NetworkStateMonitor.this, function0);
        });
    }
}
