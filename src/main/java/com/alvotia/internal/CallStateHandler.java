package com.alvotia.internal;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Tracks call-state listeners and reads network and cell data from TelephonyManager. The public
 * methods post work through ConditionalRunnerKt.tryPost; the static *Now methods do that work
 * directly.
 */
public final class CallStateHandler implements ActionGate {
    public final TaskExecutor executor;
    public final EventReporter errorReporter;
    public final LocationProvider locationProvider;
    public final LocationPermissionChecker locationPermissionChecker;
    public final PermissionChecker2 permissionChecker;
    public Phase phase;
    public final TelephonyManager telephonyManager;
    public final CellInfoMapper cellInfoMapper;
    public final Executor callbackExecutor;
    public final LinkedHashSet listeners;
    public final PhoneCallListener phoneCallListener;
    public final CallStateAdapter callStateAdapter;
    public boolean listening;

    public CallStateHandler(Context appContext, HandlerExecutor executor, EventReporter errorReporter, 
                           LocationProvider locationProvider, LocationPermissionChecker locationPermissionChecker, 
                           PermissionChecker2 permissionChecker, Clock2 clock) {
        this.executor = executor;
        this.errorReporter = errorReporter;
        this.locationProvider = locationProvider;
        this.locationPermissionChecker = locationPermissionChecker;
        this.permissionChecker = permissionChecker;
        this.phase = Phase.Idle.INSTANCE;
        this.telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
        this.cellInfoMapper = new CellInfoMapper(clock);
        // Callbacks registered with TelephonyCallback are delivered through this executor, so they
        // run on the same TaskExecutor that the posted work uses.
        this.callbackExecutor = RunnableExecutors.asExecutor(getState());
        this.listeners = new LinkedHashSet<>();
        this.phoneCallListener = new PhoneCallListener(this);
        
        // The adapter exists only on the TelephonyCallback path (level 31 check). Elsewhere it
        // stays null and phoneCallListener is used instead.
        this.callStateAdapter = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2) 
            ? new CallStateAdapter(new IntConsumerLambda(this)) : null;
    }

    /**
     * Unregisters from the telephony service only when the last listener leaves, the handler is
     * listening and READ_PHONE_STATE is still granted.
     */
    public static final void removeListenerNow(CallStateHandler state, ResultListener listener) {
        state.listeners.remove(listener);
        if (state.listeners.isEmpty() && state.listening && 
            state.permissionChecker.isPermissionGranted("android.permission.READ_PHONE_STATE") && 
            state.listening) {
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
                if (state.callStateAdapter != null) {
                    state.telephonyManager.unregisterTelephonyCallback(state.callStateAdapter);
                }
            } else {
                // A mask of 0 (LISTEN_NONE) stops all PhoneStateListener events.
                state.telephonyManager.listen(state.phoneCallListener, 0);
            }
            state.listening = false;
        }
    }

    /**
     * Registers only when not already listening and READ_PHONE_STATE is granted. The listener is
     * added either way, so without the permission it waits for a later startListening.
     */
    public static final void addListenerNow(CallStateHandler state, ResultListener listener) {
        if ((state.listeners.isEmpty() || !state.listening) && 
            state.permissionChecker.isPermissionGranted("android.permission.READ_PHONE_STATE") && 
            !state.listening) {
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
                if (state.callStateAdapter != null) {
                    state.telephonyManager.registerTelephonyCallback(state.callbackExecutor, state.callStateAdapter);
                }
            } else {
                // A mask of 32 is LISTEN_CALL_STATE.
                state.telephonyManager.listen(state.phoneCallListener, 32);
            }
            state.listening = true;
        }
        state.listeners.add(listener);
    }

    /**
     * The int is mapped to a ResultKind once. Every listener gets that same kind, in insertion
     * order.
     */
    public static final void notifyListenersNow(int resultValue, CallStateHandler state) {
        int defaultKind = ResultKind.DEFAULT_KIND;
        ResultKind kind = ResultKind.ResultKindFactory.forValue(resultValue);
        Iterator iterator = state.listeners.iterator();
        while (iterator.hasNext()) {
            ((ResultListener) iterator.next()).onResult(kind);
        }
    }

    /**
     * Registers for pending listeners left over from an earlier addListenerNow that ran without
     * permission. It does nothing when the set is empty or the handler is already listening.
     */
    public static final void startListening(CallStateHandler state) {
        if (!state.listeners.isEmpty() && 
            state.permissionChecker.isPermissionGranted("android.permission.READ_PHONE_STATE") && 
            !state.listening) {
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
                if (state.callStateAdapter != null) {
                    state.telephonyManager.registerTelephonyCallback(state.callbackExecutor, state.callStateAdapter);
                }
            } else {
                state.telephonyManager.listen(state.phoneCallListener, 32);
            }
            state.listening = true;
        }
    }

    /**
     * Drops every listener and unregisters if possible before running the action.
     */
    public static final void runGuardedNow(CallStateHandler state, Function0 action) {
        state.listeners.clear();
        if (state.permissionChecker.isPermissionGranted("android.permission.READ_PHONE_STATE") && 
            state.listening) {
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
                if (state.callStateAdapter != null) {
                    state.telephonyManager.unregisterTelephonyCallback(state.callStateAdapter);
                }
            } else {
                state.telephonyManager.listen(state.phoneCallListener, 0);
            }
            state.listening = false;
        }
        // Listening is reset even when unregistering was skipped for lack of permission, so the
        // next addListenerNow registers again.
        state.listening = false;
        ActionGate.ActionGateHelper.runGuarded(state, action);
    }

    @Override
    public final TaskExecutor getState() {
        return this.executor;
    }

    @Override
    public final Phase getPolicy() {
        return this.phase;
    }

    @Override
    public final void setState(Phase newPhase) {
        this.phase = newPhase;
    }

    @Override
    public final void runGuarded(Function0<Unit> action) {
        ConditionalRunnerKt.tryPost(this, () -> runGuardedNow(this, action));
    }

    @Override
    public final void start() {
        // start marks the phase Paused and then tries to register any pending listeners. stop only
        // sets the phase to Ready and leaves registration as it is.
        this.phase = Phase.Paused.INSTANCE;
        ConditionalRunnerKt.tryPost(this, () -> startListening(this));
    }

    @Override
    public final void stop() {
        this.phase = Phase.Ready.INSTANCE;
    }

    public final void addListener(ResultListener listener) {
        ConditionalRunnerKt.tryPost(this, () -> addListenerNow(this, listener));
    }

    public final void removeListener(ResultListener listener) {
        ConditionalRunnerKt.tryPost(this, () -> removeListenerNow(this, listener));
    }

    public final void notifyListeners(int resultValue) {
        ConditionalRunnerKt.tryPost(this, () -> notifyListenersNow(resultValue, this));
    }

    /**
     * Returns null without READ_PHONE_STATE, unless level 33 applies and READ_BASIC_PHONE_STATE is
     * granted.
     */
    public final Integer getNetworkType() {
        if (!this.permissionChecker.isPermissionGranted("android.permission.READ_PHONE_STATE")) {
            PermissionChecker2 checker = this.permissionChecker;
            checker.getClass();
            boolean basicPhoneState = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 33, 0, 2) 
                ? checker.isPermissionGranted("android.permission.READ_BASIC_PHONE_STATE") : false;
            if (!basicPhoneState) {
                return null;
            }
        }

        try {
            // getDataNetworkType is used from level 30 and getNetworkType from level 24. Below
            // level 24 the result is null.
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2)) {
                return this.telephonyManager.getDataNetworkType();
            }
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
                return this.telephonyManager.getNetworkType();
            }
        } catch (Throwable e) {
            // The failure is reported and null is returned instead of throwing.
            this.errorReporter.reportError(e, false);
        }
        return null;
    }

    /**
     * Returns null below level 29 or when the call throws. The exception is not reported.
     */
    public final Boolean isDataRoaming() {
        try {
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 29, 0, 2)) {
                return this.telephonyManager.isDataRoamingEnabled();
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Needs precise location permission and available location. Otherwise it returns null. It also
     * returns null when getAllCellInfo returns null or throws.
     */
    public final ArrayList getCellRecords() {
        if (this.locationPermissionChecker.canAccessPreciseLocation() && this.locationProvider.isLocationAvailable()) {
            try {
                List<CellInfo> cellInfo = this.telephonyManager.getAllCellInfo();
                if (cellInfo != null) {
                    ArrayList records = new ArrayList();
                    for (CellInfo info : cellInfo) {
                        // Cells the mapper cannot convert come back as null and are skipped.
                        CellTowerRecord record = this.cellInfoMapper.toRecord(info);
                        if (record != null) {
                            records.add(record);
                        }
                    }
                    
                    // Only records passing isValid are returned, so the list may be empty but not
                    // null.
                    ArrayList validRecords = new ArrayList();
                    for (Object item : records) {
                        if (((CellTowerRecord) item).isValid()) {
                            validRecords.add(item);
                        }
                    }
                    return validRecords;
                }
            } catch (Throwable e) {
                this.errorReporter.reportError(e, false);
            }
        }
        return null;
    }

    public interface ResultListener {
        void onResult(ResultKind resultKind);
    }

    /**
     * Bridges TelephonyCallback call-state events to the supplied callback, passing the raw state
     * int.
     */
    public static final class CallStateAdapter extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        public final Function1<Integer, Unit> callback;

        public CallStateAdapter(IntConsumerLambda callback) {
            this.callback = callback;
        }

        @Override
        public void onCallStateChanged(int state) {
            this.callback.invoke(state);
        }
    }
}
