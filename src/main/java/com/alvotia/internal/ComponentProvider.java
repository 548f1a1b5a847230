/*
 * Declares one accessor per internal component, so code that holds a ComponentProvider can reach
 * each collaborator without building it itself. Whether an accessor returns a shared instance or a
 * new one on each call is left to the implementing class. Several accessor names differ from the
 * types they return; callers should go by the return type.
 */
package com.alvotia.internal;

import com.alvotia.internal.report.SdkContext;

/*
 * Contrato que da acceso a los componentes internos.
 * */
public interface ComponentProvider {
    PermissionChecker2 permissionChecker2();

    EventReporter errorReporter();

    SdkContext reportRequester2();

    Clock2 clock();

    PackageInfoProvider packageInfoProvider();

    EventBus2 eventBus();

    WifiScanner wifiScanner();

    CurrentLocationProvider currentLocationProvider();

    RemoteConfig config();

    PhoneStateStore phoneStateStore();

    SendCoordinator sendCoordinator();

    NetworkStateMonitor networkStateMonitor();

    ScanSyncManager scanSyncManager();

    PeriodicRefresher periodicRefresher();

    SettingsSyncController settingsSyncController();

    LifecycleTracker lifecycleTracker();

    FlagStore flagStore();

    ConfigValueProvider configValueProvider();

    PhoneStateHandler phoneStateHandler();

    ReportScheduler reportScheduler();

    LongListStore longListStore();

    StateTracker stateTracker();

    LocationProvider locationProvider();

    /**
     * Returns a ChecksumTracker, whatever the method name suggests.
     */
    ChecksumTracker cpuChecker();

    EventTracker eventTracker();

    ReportTrigger reportTrigger();

    /**
     * rsaSigner and rsaSigner2 both return RsaSigner; which instance each yields is up to the
     * implementation.
     */
    RsaSigner rsaSigner();

    LocationController locationController();

    EventQueueManager offlineBatchCache();

    CallStateHandler callStateHandler();

    RsaSigner rsaSigner2();

    /**
     * Returns the EventSyncController under the name state.
     */
    EventSyncController state();

    KeystoreKeyManager keystoreKeyManager();
}
