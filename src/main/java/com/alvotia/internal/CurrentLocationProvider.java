/*
 * Fetches one current device location through the Google Play services fused location client and
 * hands it to a callback, or hands it null on failure or cancellation. The lifecycle methods move
 * currentState between phases: the constructor sets Idle and start() sets Paused. stop() sets
 * Ready and, when the lazily computed availability flag is true, creates the client that
 * requestLocation needs. Work is posted through ConditionalRunnerKt.tryPost. Each fetch stores its
 * CancellationTokenSource, so a later runGuarded call can cancel the pending request before
 * running its own action.
 */
package com.alvotia.internal;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CurrentLocationProvider implements ActionGate {

    public static final String LABEL = (String) LazyStringCatalog.currentLocationLabel.getValue();

    public final Context context;
    public final RemoteConfig settings;
    public final TaskExecutor stateHolder;
    public final EventReporter errorReporter;
    public final AdvertisingIdProvider featureFlags;
    public final LocationPermissionChecker permissionChecker;
    public final LocationSnapshotter timeoutPolicy;
    public final LocationMapper retryHelper;
    /**
     * EnabledFlagLambda evaluates this once, on the first getValue, and every later check reuses
     * that result.
     */
    public final Lazy gmsAvailable$delegate;

    public Phase currentState;
    public FusedLocationProviderClient locationClient;
    /**
     * Every fetch replaces this, so only the most recent request can be cancelled through it.
     */
    public CancellationTokenSource cancellationSource;

    public CurrentLocationProvider(Context context,
                            RemoteConfig settings,
                            HandlerExecutor stateHolder,
                            EventReporter errorReporter,
                            AdvertisingIdProvider featureFlags,
                            LocationPermissionChecker permissionChecker,
                            LocationSnapshotter timeoutPolicy) {
        this.context = context;
        this.settings = settings;
        this.stateHolder = stateHolder;
        this.errorReporter = errorReporter;
        this.featureFlags = featureFlags;
        this.permissionChecker = permissionChecker;
        this.timeoutPolicy = timeoutPolicy;
        this.currentState = Phase.Idle.INSTANCE;
        this.retryHelper = new LocationMapper(permissionChecker);
        this.gmsAvailable$delegate = LazyKt.lazy(new EnabledFlagLambda(this));
    }

    @Override
    public final void start() {
        currentState = Phase.Paused.INSTANCE;
    }

    @Override
    public final void stop() {
        currentState = Phase.Ready.INSTANCE;
        if (((Boolean) gmsAvailable$delegate.getValue()).booleanValue()) {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
        }
    }

    @Override
    public final TaskExecutor getState() {
        return stateHolder;
    }

    @Override
    public final Phase getPolicy() {
        return currentState;
    }

    @Override
    public final void setState(Phase phase) {
        currentState = phase;
    }

    @Override
    public final void runGuarded(Function0<Unit> action) {
        // Posts the cancellation and the action through tryPost instead of running them inline.
        ConditionalRunnerKt.tryPost(this, () -> cancelAndRun(this, action));
    }

    public final boolean requestLocation(LocationResultCallback callback) {
        ActionDispatcher safeCallback = callback;

        // All four must hold: the flag is true, stop() has created the client,
        // featureFlags.currentLocationAvailable is true, and precise-location permission is
        // granted. Otherwise false is returned and nothing is scheduled. If they all hold, the
        // result is whatever tryPost reports.
        if (((Boolean) gmsAvailable$delegate.getValue()).booleanValue()
                && locationClient != null
                && ((Boolean) featureFlags.currentLocationAvailable.getValue()).booleanValue()
                && permissionChecker.canAccessPreciseLocation()) {
            return ConditionalRunnerKt.tryPost(this, () -> fetchCurrentLocation(this, safeCallback));
        }
        return false;
    }

    public static void cancelAndRun(CurrentLocationProvider provider, Function0 action) {
        if (((Boolean) provider.gmsAvailable$delegate.getValue()).booleanValue()) {
            CancellationTokenSource tokenSource = provider.cancellationSource;
            if (tokenSource != null) {
                tokenSource.cancel();
            }
        }
        // Uses ActionGate's helper rather than this class's runGuarded override, which would post
        // cancelAndRun again.
        ActionGate.ActionGateHelper.runGuarded(provider, action);
    }

    public static void fetchCurrentLocation(CurrentLocationProvider provider, ActionDispatcher callback) {
        ActionDispatcher safeCallback = callback;
        CancellationTokenSource cts = new CancellationTokenSource();
        // Stored before the request starts, so cancelAndRun can cancel this request while it is
        // still pending.
        provider.cancellationSource = cts;

        FusedLocationProviderClient client = provider.locationClient;
        Task<Location> task = client.getCurrentLocation(100, cts.getToken());
        LocationListener2 callbackWrapper = new LocationListener2(provider, safeCallback);

        // Success goes straight to the LocationListener2 wrapper without tryPost. Failure and
        // cancellation are posted, and both end with callback.onEvent(null).
        task.addOnSuccessListener(loc -> invokeSuccess(callbackWrapper, loc))
                .addOnFailureListener(e -> handleFailure(provider, safeCallback, e))
                .addOnCanceledListener(() -> notifyCanceled(provider, safeCallback));
    }

    public static void invokeSuccess(Function1 fn, Object location) {
        fn.invoke(location);
    }

    public static void handleFailure(CurrentLocationProvider provider, ActionDispatcher callback, Exception e) {
        ActionDispatcher safeCallback = callback;
        ConditionalRunnerKt.tryPost(provider, () -> reportFailure(provider, e, safeCallback));
    }

    public static void reportFailure(CurrentLocationProvider provider, Exception e, ActionDispatcher callback) {
        // The error is reported with false before the callback gets null, so the caller still
        // receives an answer for a failed request.
        provider.errorReporter.reportError(e, false);
        callback.onEvent(null);
    }

    public static void notifyCanceled(CurrentLocationProvider provider, ActionDispatcher callback) {
        ConditionalRunnerKt.tryPost(provider, () -> deliverNull(callback));
    }

    public static void deliverNull(ActionDispatcher callback) {
        callback.onEvent(null);
    }
}
