package com.alvotia.internal;

import com.alvotia.AlvotiaOptions;

import java.util.List;
import java.util.Map;

/**
 * Contêiner DTO preenchido pelos {@link PropertyBinding2}. Não contém lógica.
 */
public final class ConfigPayloadHolder {
    public KeyValuePair profileInfo;

    public TokenList events;

    public List<AccessPoint> wifiScans;

    public Boolean isCharging;

    public LongPair deviceState;

    public EventRecord accessibilityInfo;

    public List<String> wifiSsids;

    public NamedList2 buildInfo;

    public ListFlagHolder storageInfo;

    public SignalSnapshot2 osInfo;

    public TextBundle screenInfo;

    public StringPair2 timeInfo;

    public List<CellTowerRecord> ipRecords;

    public String version;

    public BooleanPair networkInfo;

    public KeyValueBundle networkState;

    public String sdkVersion;

    public String bootId;

    public SignalBundle parsedConfig;

    public List<StringTriple> sessions;

    public List<TimedKey> notifications;

    public ScanFilterConfig displayMetrics;

    public List<String> permissions;

    public SessionProfile keyboardInfo;

    public String ssid;

    public ResultBatch calendarInfo;

    public KeyValue cellInfo;

    public Long startTimeMs;

    public List<DetailEntry> detailEntries;

    public AlvotiaOptions hardwareInfo;

    public FlagPair processInfo;

    public IdTimestamp clockInfo;

    public Long timestampMs;

    public String carrierName;

    public VersionedRecord bluetoothInfo;

    public ChecksResult locationInfo;

    public DeviceProfile geoInfo;

    public String hash;

    public IntListPair settingsValue;

    public List<String> certificates;

    public Boolean isEmulator;

    public NamedVersion displayInfo;

    public LongRange cameraInfo;

    public String deviceId;

    public String model;

    public FeatureFlags2 vpnInfo;

    public String country;

    public String signature;

    public PairValue sensorInfo;

    public String ipAddress;

    public DeviceDetails rootInfo;

    public List<String> tags;

    public GooglePlayServicesInfo mediaInfo;

    public String language;

    public String packageName;

    public Integer attemptCount;

    public KeyValue2 accountInfo;

    public BooleanPair3 gyroInfo;

    public String token;

    public PolicyLists uptimeInfo;

    public Boolean enabledFlag;

    public FlagSnapshot cpuInfo;

    public CacheKey simInfo;

    public TimeWindow gpsInfo;

    public List<ItemRecord> itemRecords;

    public String serial;

    public StringIntPair audioInfo;

    public StringPair4 batteryInfo;

    public Map<String, String> extras;

    public IdentityRecord thermalInfo;

    public TimestampMap dnsInfo;

    public BooleanPair2 touchInfo;

    public String label;

    public String kernelVersion;

    public SnapshotData localeInfo;

    public Integer sampleCount;

    public String manufacturer;

    public Boolean trustedFlag;

    public String brand;

    public String appVersion;

    public Descriptor memoryInfo;

    public List<String> accounts;

    public BooleanPair2 keyboardConfig;

    public List<String> installedApps;

    public SensorConfig heapInfo;

    public SnapshotState accelerometerInfo;

    public String userAgent;

    public ConfigPair deviceInfo;

    public Boolean debugFlag;

    public SessionTimeoutConfig sessionMonitor;

    public List<Long> durations;

    public StatusRecord statusRecord;

    public UsageRecord usageRecord;

    public Integer priority;

    public String installId;

    public Integer retryCount;
    public ListsHolder powerInfo;
    public LocationStatePair diskInfo;
    public Boolean state;
    public CountSnapshot volumeInfo;
    public Integer fifthField;
    public TokenPair fileInfo;
    public ProfileInfo sdkInfo;
    public List<StringPair2> sensorEvents;
}
