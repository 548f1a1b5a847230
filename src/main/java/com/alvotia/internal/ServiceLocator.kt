package com.alvotia.internal

import android.content.Context
import com.alvotia.internal.report.SdkContext
import java.math.BigInteger
import java.security.SecureRandom

/**
 * Service locator: wires the SDK's dependency graph once and exposes its parts through
 * [ComponentProvider].
 *
 * Ordering matters: dependencies must be created before their consumers.
 */
class ServiceLocator(
    @JvmField val context: Context,
    @JvmField val scanOptions: ScanOptions
) : ComponentProvider {

    @JvmField val clock: Clock2
    @JvmField val config: RemoteConfig
    @JvmField val permissionGate: PermissionGate
    @JvmField val processInfo: ProcessInfo
    @JvmField val levelResolver: LevelResolver
    @JvmField val networkStateMonitor: NetworkStateMonitor
    @JvmField val adIdProvider: AdvertisingIdProvider
    @JvmField val permissionChecker2: PermissionChecker2
    @JvmField val packageInfoProvider: PackageInfoProvider
    @JvmField val exitReasonCollector: AppContext
    @JvmField val locationParcelReader: LocationParcelReader
    @JvmField val flagStore: FlagStore
    @JvmField val featureFlagChecker: FeatureFlagChecker
    @JvmField val configFlagListener: ConfigFlagListener
    @JvmField val deviceSnapshotFactory: DeviceSnapshotFactory
    @JvmField val rsaSigner: RsaSigner
    @JvmField val rsaSigner2: RsaSigner
    @JvmField val deviceInfoEncoder: DeviceInfoEncoder
    @JvmField val fingerprinter: CertificateFingerprinter
    @JvmField val eventBus: EventBus
    @JvmField val lifecycleTracker: LifecycleTracker
    @JvmField val errorReporter: EventReporter
    @JvmField val locationPermissionChecker: LocationPermissionChecker
    @JvmField val locationProvider: LocationProvider
    @JvmField val wifiScanner: WifiScanner
    @JvmField val callStateHandler: CallStateHandler
    @JvmField val currentLocationProvider: CurrentLocationProvider
    @JvmField val wifiScanResult: WifiSimilarity
    @JvmField val locationProcessor: LocationComparator
    @JvmField val state: EventSyncController
    @JvmField val locationController: LocationController
    @JvmField val cpuChecker: ChecksumTracker
    @JvmField val keystoreKeyManager: KeystoreKeyManager
    @JvmField val longListStore: LongListStore
    @JvmField val phoneStateStore: PhoneStateStore
    @JvmField val cachedValueHolder: CachedValueHolder
    @JvmField val cachedResultHandler: CachedResultHandler
    @JvmField val pendingResultProvider: PendingResultProvider
    @JvmField val resultDispatcher: ResultDispatcher2
    @JvmField val latestValueSource: LatestValueSource
    @JvmField val eventTracker: EventTracker
    @JvmField val scanSyncManager: ScanSyncManager
    @JvmField val externalStorageProbe: ExternalStorageProbe
    @JvmField val sendCoordinator: SendCoordinator
    @JvmField val reportScheduler: ReportScheduler
    @JvmField val offlineBatchCache: EventQueueManager
    @JvmField val settingsSyncController: SettingsSyncController
    @JvmField val reportTrigger: ReportTrigger
    @JvmField val phoneStateHandler: PhoneStateHandler
    @JvmField val periodicRefresher: PeriodicRefresher
    @JvmField val stateTracker: StateTracker
    @JvmField val reportRequester2: SdkContext
    @JvmField val configValueProvider: ConfigValueProvider

    /**
     * Every accessor such as config() reads its backing field. On the JVM, a val read in this
     * block before it is assigned yields null despite its non-null type. Each component must
     * therefore be assigned before any line that passes it on. Reordering these statements still
     * compiles but hands consumers null.
     */
    init {
        clock = Clock2()
        val stateStore = CachedStateStore()
        // getState() is called on the class, not on stateStore; that instance is only handed to
        // periodicRefresher further down. A null result leaves RemoteConfig with null in place of
        // stored JSON, so config must cope with having no saved state.
        val storedState = CachedStateStore.getState()
        config = RemoteConfig(storedState?.getJson())

        // config is read by most components below, including this gate's allow list, so it stays
        // among the first assignments.
        permissionGate = PermissionGate(AllowList(config()))
        processInfo = ProcessInfo()
        levelResolver = LevelResolver(processInfo)

        // Each component constructs its own HandlerExecutor; no executor instance is shared
        // between two components in this block.
        networkStateMonitor = NetworkStateMonitor(context(), HandlerExecutor(PriorityLevel.Primary))
        adIdProvider = AdvertisingIdProvider(context(), clock())
        permissionChecker2 = PermissionChecker2(context())
        packageInfoProvider = PackageInfoProvider(context(), scanOptions, permissionGate)
        exitReasonCollector = AppContext(context(), config())
        locationParcelReader = LocationParcelReader()
        // One registry is shared by locationProvider and currentLocationProvider. It stays local,
        // so nothing outside this block can reach it.
        val listenerRegistry = LocationSnapshotter(locationParcelReader, config())
        flagStore = FlagStore(scanOptions())
        featureFlagChecker = FeatureFlagChecker(config())
        configFlagListener = ConfigFlagListener(networkStateMonitor())
        deviceSnapshotFactory = DeviceSnapshotFactory(adIdProvider(), scanOptions(), packageInfoProvider(), clock())

        // Parameters are decoded from digit strings held in ByteTableFactory tables.
        rsaSigner = RsaSigner(BigInteger(
                    ByteTableFactory.buildLargeKeyTable().bytes().toString(Charsets.b)), BigInteger(
                    ByteTableFactory.buildTinyTableB().bytes().toString(Charsets.b)), 0)
        // BigInteger(String) parses base-10 digits, so a table whose bytes are not all digits
        // throws NumberFormatException here and the locator is never built. This signer takes
        // buildLargeTableB with buildTinyTableA, the other pairing from rsaSigner. Both signers
        // pass 0 as the third argument.
        rsaSigner2 = RsaSigner(BigInteger(
                    ByteTableFactory.buildLargeTableB().bytes().toString(Charsets.b)), BigInteger(
                    ByteTableFactory.buildTinyTableA().bytes().toString(Charsets.b)), 0)

        deviceInfoEncoder = DeviceInfoEncoder(clock(), deviceSnapshotFactory())

        fingerprinter = CertificateFingerprinter(config(), clock())
        eventBus = EventBus(HandlerExecutor(PriorityLevel.Primary))
        lifecycleTracker = LifecycleTracker(HandlerExecutor(PriorityLevel.Primary))
        val signalPair = SignalPair(packageInfoProvider(), clock())
        val request = RequestFactory2.create(clock(), configFlagListener(), fingerprinter(), deviceInfoEncoder())
        // The same eventBatcher backs both batchedEventSink, used by errorReporter, and
        // scanSyncManager's database. Both therefore feed one batcher.
        val eventBatcher = EventBatcher(HandlerExecutor(PriorityLevel.Primary), config(), request, signalPair, levelResolver())
        val batchedEventSink = BatchSender(eventBatcher)
        val payloadBuilder = PayloadBuilder(config(), deviceSnapshotFactory(), packageInfoProvider(), clock(), ExitReasonSource(exitReasonCollector), PayloadEncoder())
        // errorReporter is passed to nearly every component from here on, so it has to precede
        // them. It is the only component given a Secondary executor with an explicit false.
        errorReporter = EventReporter(HandlerExecutor(PriorityLevel.Secondary, false), batchedEventSink, packageInfoProvider(), deviceSnapshotFactory(), clock(), featureFlagChecker(), payloadBuilder)

        locationPermissionChecker = LocationPermissionChecker(config(), packageInfoProvider(), permissionChecker2(), levelResolver())
        locationProvider = LocationProvider(context(), HandlerExecutor(PriorityLevel.Primary), errorReporter(), locationPermissionChecker(), config(), listenerRegistry)

        wifiScanner = WifiScanner(context(), HandlerExecutor(PriorityLevel.Primary), errorReporter(), locationProvider(), locationPermissionChecker(), permissionChecker2(), clock())

        callStateHandler = CallStateHandler(context(), HandlerExecutor(PriorityLevel.Primary), errorReporter(), locationProvider(), locationPermissionChecker(), permissionChecker2(), clock())
        currentLocationProvider = CurrentLocationProvider(context(), config(), HandlerExecutor(PriorityLevel.Primary), errorReporter(), adIdProvider(), locationPermissionChecker(), listenerRegistry)
        // One ConfigFlags instance is shared by state, locationController, keystoreKeyManager,
        // phoneStateStore, phoneStateHandler and the RequestFactory inside sendCoordinator.
        val configFlags = ConfigFlags(config())
        wifiScanResult = WifiSimilarity()
        // locationProcessor is passed both to locationController and to locationCollector in
        // buildSources, so both compare against the same instance.
        locationProcessor = LocationComparator()
        state = EventSyncController(HandlerExecutor(PriorityLevel.Primary), eventBus(), errorReporter(), Sentinel(), clock(), wifiScanner(), config(), wifiScanResult, configFlags)
        locationController = LocationController(config(), HandlerExecutor(PriorityLevel.Primary), eventBus(), errorReporter(), currentLocationProvider(), UnusedMarker(), locationProvider(), clock(), locationProcessor, configFlags)
        cpuChecker = ChecksumTracker(HandlerExecutor(PriorityLevel.Primary), packageInfoProvider())
        keystoreKeyManager = KeystoreKeyManager(HandlerExecutor(PriorityLevel.Primary), KeyStoreManager(), clock(), configFlags)
        longListStore = LongListStore(HandlerExecutor(PriorityLevel.Tertiary))
        phoneStateStore = PhoneStateStore(HandlerExecutor(PriorityLevel.Primary), clock(), callStateHandler(), permissionChecker2(), levelResolver(), config(), configFlags)
        cachedValueHolder = CachedValueHolder(HandlerExecutor(PriorityLevel.Primary))
        cachedResultHandler = CachedResultHandler()
        pendingResultProvider = PendingResultProvider()
        resultDispatcher = ResultDispatcher2()
        latestValueSource = LatestValueSource()
        eventTracker = EventTracker(eventBus(), cachedValueHolder, cachedResultHandler, pendingResultProvider, resultDispatcher, latestValueSource, featureFlagChecker())
        // Database2 needs errorReporter and clock, so it can only be created after both exist.
        scanSyncManager = ScanSyncManager(HandlerExecutor(PriorityLevel.Primary), eventBatcher, Database2.Default.create(errorReporter(), clock()))
        externalStorageProbe = ExternalStorageProbe(config())
        // buildSources() runs here, inside init, and reads fields directly: cpuChecker,
        // keystoreKeyManager, phoneStateStore, longListStore, cachedValueHolder, the four result
        // holders, externalStorageProbe, locationController, state, wifiScanResult and
        // locationProcessor. All of them are assigned above this line. Any field a collector
        // starts to read must also be assigned before sendCoordinator, or that collector receives
        // null.
        sendCoordinator = SendCoordinator(eventBus(), wrapAll(buildSources(), RequestFactory(configFlags, clock())), HandlerExecutor(PriorityLevel.Secondary), scanSyncManager(), clock(), featureFlagChecker(), config(), TaskFactory(config()))
        reportScheduler = ReportScheduler(HandlerExecutor(PriorityLevel.Primary), eventBus(), config(), clock())
        offlineBatchCache = EventQueueManager(config(), HandlerExecutor(PriorityLevel.Primary), eventBus())
        settingsSyncController = SettingsSyncController(HandlerExecutor(PriorityLevel.Primary), eventBus(), locationPermissionChecker())
        reportTrigger = ReportTrigger(HandlerExecutor(PriorityLevel.Primary), eventBus(), flagStore())
        phoneStateHandler = PhoneStateHandler(HandlerExecutor(PriorityLevel.Primary), eventBus(), config(), levelResolver(), callStateHandler(), permissionChecker2(), configFlags)
        val reportRequester = ReportRequester2(deviceInfoEncoder(), fingerprinter(), configFlagListener(), clock(), config(), deviceSnapshotFactory())
        val alarmScheduler = AlarmScheduler(eventBus())
        // Every element of this list must already be assigned. EventScheduler is passed by name
        // and not constructed here, unlike the other entries.
        periodicRefresher = PeriodicRefresher(
            stateStore, reportRequester, config(), HandlerExecutor(PriorityLevel.Primary), clock(), eventBus(), listOf(
                EventScheduler, configFlagListener(), alarmScheduler, keystoreKeyManager(), locationController(), state(), phoneStateStore(), phoneStateHandler()
            ))
        val locationSignals = LocationSignals(permissionChecker2(), wifiScanner(), locationProvider(), networkStateMonitor(), cachedValueHolder)
        // stateTracker reads cachedValueHolder through locationSignals, the same holder that
        // eventTracker and cachedValueCollector use.
        stateTracker = StateTracker(HandlerExecutor(PriorityLevel.Secondary), eventBus(), locationSignals, EmptyHolder())
        reportRequester2 = SdkContext(
            HandlerExecutor(PriorityLevel.Primary), eventBus(), PayloadMapper(ListConfigKeys(config()),
                MappedConfigKeys(config())), clock(), config(), featureFlagChecker()
        )
        // The lambda defers parsing to ConfigValueParser; it runs only when ConfigValueProvider
        // invokes it.
        configValueProvider = ConfigValueProvider(config(), ConfigValueReader(config())) { ConfigValueParser.parse(it) }
    }

    override fun permissionChecker2(): PermissionChecker2 = permissionChecker2

    fun deviceSnapshotFactory(): DeviceSnapshotFactory = deviceSnapshotFactory

    override fun errorReporter(): EventReporter = errorReporter

    override fun reportRequester2(): SdkContext = reportRequester2

    override fun clock(): Clock2 = clock

    override fun packageInfoProvider(): PackageInfoProvider = packageInfoProvider

    /**
     * eventBus() hands on the full EventBus, which the components built in init take; the
     * interface names it by its EventBus2 type.
     */
    override fun eventBus(): EventBus = eventBus

    fun deviceInfoEncoder(): DeviceInfoEncoder = deviceInfoEncoder

    override fun wifiScanner(): WifiScanner = wifiScanner

    override fun currentLocationProvider(): CurrentLocationProvider = currentLocationProvider

    override fun config(): RemoteConfig = config

    override fun phoneStateStore(): PhoneStateStore = phoneStateStore

    override fun sendCoordinator(): SendCoordinator = sendCoordinator

    fun levelResolver(): LevelResolver = levelResolver

    override fun networkStateMonitor(): NetworkStateMonitor = networkStateMonitor

    override fun scanSyncManager(): ScanSyncManager = scanSyncManager

    fun fingerprinter(): CertificateFingerprinter = fingerprinter

    /** Builds the signal collectors that [SendCoordinator] receives wrapped by [wrapAll]. */
    fun buildSources(): List<Factories<*>> {
        // Each call builds a fresh set of collectors and executors. Sources such as
        // packageStateReader, collectorCache, fileSource, keyStoreSnapshot, configuredFileList and
        // contextFeatureSource are shared only among collectors built in the same call.
        val packageStateReader = AppListSnapshotManager(packageInfoProvider, permissionGate, clock)
        val contextTaskRunner = ContextTaskRunner(context, HandlerExecutor(PriorityLevel.Quaternary, true))
        val systemServices = SettingsReader(context)
        val collectorCache = FileHelper()
        val permissionStateReader = PermissionStateReader(context, permissionChecker2)
        val buildInfoSource = BuildInfoSource()
        val contextAttributeSource = ContextAttributeSource(context)
        val contextSettingsSource = ContextSettingsSource(context)
        val valueMatcher = EmptyHolder3()
        val timedContextSource = AccessibilityServicesCache(context, clock)
        val packageSignalAggregator = PackageSignalAggregator(packageInfoProvider, packageStateReader, timedContextSource, collectorCache, clock)
        val fileSource = FileSource()
        val textParser = TextParser()
        val parsedFileSource = ParsedFileSource(fileSource, textParser)
        val hardwareSource = HardwareSource()
        // keyStoreSnapshot gets its own KeyStoreManager, separate from the one inside
        // keystoreKeyManager, and is shared by keyStoreCollector and keyStoreStatusCollector.
        val keyStoreSnapshot = KeyStoreCertificateFetcher(KeyStoreManager(), config, clock)
        val configuredFileList = ConfiguredFileList(config)
        val configuredHardwareRules = ConfiguredHardwareRules(config)
        val contextFeatureSource = ContextFeatureSource(context)
        val settingsCollector = SettingsCollector(contextSettingsSource)
        val cachedValueCollector = CachedValueCollector(cachedValueHolder)
        val staticInfoCollector = StaticInfoCollector()
        val advertisingIdCollector = AdvertisingIdCollector(adIdProvider, HandlerExecutor(PriorityLevel.Primary, true))
        val advertisingIdStatusCollector = AdvertisingIdStatusCollector(adIdProvider)
        val serviceStateCollector = ServiceStateCollector(systemServices)
        val serviceInfoCollector = ServiceInfoCollector(systemServices)
        val systemClockCollector = SystemClockCollector(SystemClockSource())
        val packageContextCollector = ResultCacheProvider(context, packageInfoProvider)
        val runtimeCollector = RuntimeCollector()
        val advertisingIdSourceCollector = AdvertisingIdSourceCollector(adIdProvider)
        val levelCollector = StringSignalProvider(levelResolver)
        val keyStoreCollector = ProviderFactory(keyStoreSnapshot, HandlerExecutor(PriorityLevel.Primary, true))
        val keyStoreStatusCollector = PairSignalSpec(keyStoreSnapshot)
        val environmentCollector = EnvironmentCollector()
        // checksumCollector reads the cpuChecker field, so this collector observes the same
        // tracker exposed through cpuChecker().
        val checksumCollector = ReportingChannel(config, HandlerExecutor(PriorityLevel.Primary, true), cpuChecker)
        val configurationCollector = ConfigurationCollector(ContextConfigurationSource(context))
        val keystoreKeyCollector = SignalCollector2(keystoreKeyManager, config, HandlerExecutor(PriorityLevel.Primary, true))
        val serviceFlagsCollector = ServiceFlagsCollector(systemServices)
        val libraryCollector = LibraryCollector(LibrarySource())
        val buildFlagsCollector = BuildFlagsCollector()
        val buildInfoCollector = BuildInfoCollector(buildInfoSource)
        val phoneStateCollector = PhoneStateCollector(HandlerExecutor(PriorityLevel.Primary, true), phoneStateStore)
        val phoneStateHistoryCollector = HistoryStream(HandlerExecutor(PriorityLevel.Primary, true), phoneStateStore)
        val callStateCollector = EventListCache(errorReporter, callStateHandler, flagStore)
        val networkStateCollector = NetworkStateCollector(networkStateMonitor)
        val hardwareCollector = HardwareCollector(hardwareSource)
        val networkDetailsCollector = SignalBundleCodec(networkStateMonitor, HandlerExecutor(PriorityLevel.Primary, true))
        val pendingResultCollector = ConverterSource(pendingResultProvider)
        val contextAttributeCollector = ContextAttributeCollector(contextAttributeSource)
        val serviceListCollector = ServiceListCollector(systemServices)
        val defaultsCollector = DefaultsCollector()
        val wifiScanCollector = CellSignalCollector(wifiScanner, HandlerExecutor(PriorityLevel.Primary, true))
        val featureCollector = FeatureCollector(contextFeatureSource)
        val featureListCollector = FeatureListCollector(contextFeatureSource)
        val featureStateCollector = FeatureStateCollector(contextFeatureSource)
        val featureSupportCollector = FeatureSupportCollector(contextFeatureSource)
        val identifierCollector = IdentifierCollector(IdentifierSource(), config)
        val deviceStatsCollector = DeviceStatsCollector(DeviceStatsSource())
        val runtimeStatsCollector = RuntimeStatsCollector(RuntimeStatsSource(), config)
        val processStatsCollector = ProcessStatsCollector(HandlerExecutor(PriorityLevel.Quaternary, true), ProcessStatsSource())
        val advertisingIdRefreshCollector = AdvertisingIdRefreshCollector(adIdProvider, HandlerExecutor(PriorityLevel.Primary, true))
        val locationCollector = EventRepository(config, HandlerExecutor(PriorityLevel.Primary, true), contextTaskRunner, locationController, flagStore, locationProcessor)
        val parsedFileCollector = ParsedFileCollector(parsedFileSource)
        val scanOptionsCollector = RecordStore(scanOptions)
        val packageStateCollector = SettingsSource(config, packageStateReader)
        val packageInfoCollector = PackageInfoCollector(packageInfoProvider)
        val storageMatchCollector = ConfigSource(config, collectorCache, valueMatcher, externalStorageProbe)
        val externalStorageCollector = ListStoreFactory(config, collectorCache, externalStorageProbe)
        val packageScanCollector = SignalCollectorSpec(config, packageInfoProvider, packageStateReader, timedContextSource, scanOptions)
        val configuredFileCollector = ConfiguredFileCollector(config, fileSource, configuredFileList)
        val cachedFileCollector = CachedFileCollector(CachedFileSource(fileSource, collectorCache))
        // Only locationSampleCollector receives this SecureRandom; no other collector here draws
        // from it.
        val random = SecureRandom()
        val serviceStateReader = MockLocationDetector(context, systemServices)
        val locationSampleCollector = FlagsSource(random, locationProvider, serviceStateReader, flagStore, locationParcelReader)
        val lastLocationCollector = LocationStatusSource(locationProvider, flagStore)
        val flagCollector = BooleanSignalCollector(flagStore)
        val cachedResultCollector = CachedResultCollector(cachedResultHandler)
        val packageScanner = PackageScanner(packageInfoProvider, packageStateReader, clock, collectorCache, permissionGate)
        val packageScanTaskCollector = EventSourceProvider(packageScanner, HandlerExecutor(PriorityLevel.Primary, true))
        val exitReasonSignalCollector = LongPairRepository(exitReasonCollector)
        val parcelCollector = ParcelCollector(locationParcelReader)
        val parcelStatusCollector = ParcelStatusCollector(locationParcelReader)
        val powerStateCollector = PowerStateCollector(PowerStateSource())
        val storageStateCollector = StorageStateCollector(ContextStorageSource(context))
        val deviceClockCollector = DeviceClockCollector()
        val dispatchedResultCollector = SignalStore(resultDispatcher)
        val scanOptionsFlagCollector = ScanOptionsFlagCollector(scanOptions)
        val packageTaskCollector = ManagedStringChannel(config, packageInfoProvider, HandlerExecutor(PriorityLevel.Primary, true))
        val latestValueCollector = SnapshotStateModule(latestValueSource)
        val permissionCollector = TimestampPairStore(packageInfoProvider, permissionChecker2)
        val processInfoCollector = ProcessInfoCollector(processInfo)
        val processDetailsCollector = ProcessDetailsCollector(processInfo)
        val systemPropertiesCollector = SystemPropertiesCollector()
        val packageSignalCollector = PackageSignalCollector(config, packageSignalAggregator)
        val configCollector = SettingsSource2(config)
        val installedServicesCollector = InstalledServicesCollector(InstalledServicesSource(context), EnabledServicesSource(context))
        val longListCollector = ListSignalCollector(longListStore)
        val formatCollector = FormatCollector()
        val regionCollector = RegionCollector()
        val connectivityCollector = ConnectivityCollector(ConnectivitySource(context))
        val localeCollector = ConfigSpec(EmptyHolder2(), systemServices, callStateHandler)
        val installerCollector = InstallerCollector(InstallerSource(packageInfoProvider))
        val serviceStatusCollector = ServiceStatusCollector(systemServices)
        val environmentCheckCollector = EnvironmentCheckCollector(EnvironmentChecks())
        val configuredFileStateCollector = ConfiguredFileStateCollector(configuredFileList, fileSource)
        val hardwareRulesCollector = HardwareRulesCollector(configuredHardwareRules, hardwareSource)
        val configuredFilePresenceCollector = ConfiguredFilePresenceCollector(configuredFileList, fileSource)
        val configuredFileContentCollector = ConfiguredFileContentCollector(configuredFileList, fileSource)
        val packageListCollector = PackageListCollector(packageInfoProvider)
        val packageConfigCollector = JsonStore(config, packageInfoProvider)
        val callStateHistoryCollector = CallStateHistoryCollector(callStateHandler)
        val clockCollector = CacheKeyStoreSpec(clock)
        val resourceCollector = ResourceCollector(ContextResourceSource(context))
        val networkTypeCollector = NetworkTypeCollector(networkStateMonitor)
        val permissionStateCollector = PermissionStateCollector(permissionStateReader)
        // wifiSyncCollector shares state and wifiScanResult with the components built in init, so
        // its results depend on their current contents.
        val wifiSyncCollector = AppListCollector(config, HandlerExecutor(PriorityLevel.Primary, true), state, flagStore, wifiScanResult)
        // wrapAll maps element by element, so this order is the order SendCoordinator receives.
        // WifiScanResultCollector is the only entry built inline rather than through a local.
        return listOf(
            settingsCollector, cachedValueCollector, staticInfoCollector, advertisingIdCollector,
            advertisingIdStatusCollector, serviceStateCollector, serviceInfoCollector, systemClockCollector,
            packageContextCollector, runtimeCollector, advertisingIdSourceCollector, levelCollector,
            keyStoreCollector, keyStoreStatusCollector, environmentCollector, checksumCollector,
            configurationCollector, keystoreKeyCollector, serviceFlagsCollector, libraryCollector,
            buildFlagsCollector, buildInfoCollector, phoneStateCollector, phoneStateHistoryCollector,
            callStateCollector, networkStateCollector, hardwareCollector, networkDetailsCollector,
            pendingResultCollector, contextAttributeCollector, serviceListCollector, defaultsCollector,
            wifiScanCollector, featureCollector, featureListCollector, featureStateCollector,
            featureSupportCollector, identifierCollector, deviceStatsCollector, runtimeStatsCollector,
            processStatsCollector, advertisingIdRefreshCollector, locationCollector, parsedFileCollector,
            scanOptionsCollector, packageStateCollector, packageInfoCollector, storageMatchCollector,
            externalStorageCollector, packageScanCollector, configuredFileCollector, cachedFileCollector,
            locationSampleCollector, lastLocationCollector, flagCollector, cachedResultCollector,
            packageScanTaskCollector, exitReasonSignalCollector, parcelCollector, parcelStatusCollector,
            powerStateCollector, storageStateCollector, deviceClockCollector, dispatchedResultCollector,
            scanOptionsFlagCollector, packageTaskCollector, latestValueCollector, permissionCollector,
            processInfoCollector, processDetailsCollector, systemPropertiesCollector, packageSignalCollector,
            configCollector, installedServicesCollector, longListCollector, formatCollector, regionCollector,
            connectivityCollector, localeCollector, installerCollector, serviceStatusCollector,
            environmentCheckCollector, configuredFileStateCollector, hardwareRulesCollector,
            configuredFilePresenceCollector, configuredFileContentCollector, packageListCollector,
            packageConfigCollector, callStateHistoryCollector, clockCollector, resourceCollector,
            networkTypeCollector, permissionStateCollector, wifiSyncCollector,
            BooleanPairSource(wifiScanner, flagStore)
        )
    }

    override fun periodicRefresher(): PeriodicRefresher = periodicRefresher

    override fun settingsSyncController(): SettingsSyncController = settingsSyncController

    override fun lifecycleTracker(): LifecycleTracker = lifecycleTracker

    override fun flagStore(): FlagStore = flagStore

    override fun configValueProvider(): ConfigValueProvider = configValueProvider

    override fun phoneStateHandler(): PhoneStateHandler = phoneStateHandler

    override fun reportScheduler(): ReportScheduler = reportScheduler

    fun locationPermissionChecker(): LocationPermissionChecker = locationPermissionChecker

    override fun longListStore(): LongListStore = longListStore

    fun configFlagListener(): ConfigFlagListener = configFlagListener

    override fun stateTracker(): StateTracker = stateTracker

    fun context(): Context = context

    override fun locationProvider(): LocationProvider = locationProvider

    override fun cpuChecker(): ChecksumTracker = cpuChecker

    fun featureFlagChecker(): FeatureFlagChecker = featureFlagChecker

    override fun eventTracker(): EventTracker = eventTracker

    override fun reportTrigger(): ReportTrigger = reportTrigger

    /**
     * rsaSigner and rsaSigner2 are distinct instances built from different tables in init.
     */
    override fun rsaSigner(): RsaSigner = rsaSigner

    fun adIdProvider(): AdvertisingIdProvider = adIdProvider

    override fun locationController(): LocationController = locationController

    override fun offlineBatchCache(): EventQueueManager = offlineBatchCache

    override fun callStateHandler(): CallStateHandler = callStateHandler

    fun scanOptions(): ScanOptions = scanOptions

    override fun rsaSigner2(): RsaSigner = rsaSigner2

    override fun state(): EventSyncController = state

    override fun keystoreKeyManager(): KeystoreKeyManager = keystoreKeyManager

    /**
     * key() is read once per collector at wrap time. map keeps size and order, does not drop
     * duplicate keys, and turns an empty list into an empty list.
     */
    companion object {
        // Pairs every collector with the shared request factory and the collector's own key.
        @JvmStatic
        fun wrapAll(list: List<Factories<*>>, factory: RequestFactory) =
            list.map { WrappedSignalCollector(it, factory, it.key()) }
    }
}
