package com.alvotia.internal;

import com.alvotia.internal.report.SdkContext;

/*
 * Contrato que da acceso a los componentes internos.
 * */
public interface ComponentProvider {
    PermissionChecker2 permissionChecker();

    EventReporter errorReporter();

    SdkContext sdkContext();

    Clock2 clock();

    Subscribers subscribers();

    EventBus2 eventBus();

    DeviceLocationSettings deviceLocationSettings();

    CurrentLocationProvider currentLocationProvider();

    RemoteConfig configStore();

    PhoneStateStore phoneStateStore();

    SendCoordinator getSettings();

    NetworkStateReader networkStateReader();

    ScanSyncManager scanSyncManager();

    PeriodicRefresher periodicRefresher();

    SettingsSyncController getContext();

    LifecycleTracker lifecycleTracker();

    FlagStore flagStore();

    PayloadTrimmer payloadTrimmer();

    PhoneStateHandler phoneStateHandler();

    ReportScheduler reportScheduler();

    LongListStore longListStore();

    FlagsHolder flagsHolder();

    LocationProvider locationProvider();

    ChecksumTracker checksumTracker();

    SessionHolder sessionHolder();

    ReportTrigger reportTrigger();

    RsaSigner rsaSigner();

    TimeContext timeContext();

    EventQueueManager eventQueueManager();

    CallStateHandler callStateHandler();

    RsaSigner backupRsaSigner();

    EventSyncController eventSyncController();

    KeystoreKeyManager keystoreKeyManager();
}
