/*
 * Flattens a SessionRecord2 and its owner record into one DeviceInfoData. Each nested field is
 * copied, or set to null when its container is absent. The owner's host list and scan-filter names
 * are then filtered against allow sets built from two rule holders: ConfigKeys5 for hosts and
 * ListConfigKeys for names. These holders are the mapper's only state, so one mapper can serve
 * many records. Their stores are queried again for every host or name and are not cached.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class PayloadMapper implements Converter2<SessionRecord2, DeviceInfoData> {
    public PayloadMapper(ListConfigKeys listConfigKeys, ConfigKeys5 configKeys) {
        this.config = listConfigKeys;
        this.ruleSet = configKeys;
    }
    public final ListConfigKeys config;
    public final ConfigKeys5 ruleSet;

    /**
     * Needs record.owner and record.extra to be non-null. Any other nested object may be missing,
     * and a missing object only nulls its group of output fields instead of throwing.
     */
    @Override
    public final DeviceInfoData convert(SessionRecord2 record) {

        DeviceInfoData output = new DeviceInfoData();
        EventRecord3 d = record.owner;

        VersionedRecord vr = d.versionedRecord;
        // A missing VersionedRecord nulls all three of its fields together, and each group below
        // follows the same pattern.
        output.priority = vr != null ? vr.priority : null;
        output.key = vr != null ? vr.key : null;
        output.label = vr != null ? vr.label : null;
        IdentityRecord ir = d.identity;
        output.packageName = ir != null ? ir.packageName : null;
        output.signature = ir != null ? ir.signature : null;
        output.appId = ir != null ? ir.appId : null;
        output.sdkVersion = ir != null ? ir.sdkVersion : null;
        EventRecord record1 = d.eventRecord;
        output.target = record1 != null ? record1.target : null;
        output.type = record1 != null ? record1.type : null;
        output.source = record1 != null ? record1.source : null;
        output.timestampMillis = record1 != null ? record1.timestampMillis : null;
        EventRecord r6 = d.eventRecord;
        output.durationMillis = r6 != null ? r6.durationMillis : null;
        EventRecord r7 = d.eventRecord;
        output.sequence = r7 != null ? r7.sequence : null;
        BooleanPair bp1 = d.flags;
        output.primary = bp1 != null ? bp1.primary : null;
        BooleanPair bp2 = d.flags;
        output.secondary = bp2 != null ? bp2.secondary : null;
        Descriptor dsc = d.descriptor;
        output.title = dsc != null ? dsc.title : null;
        SessionProfile sp = d.profile;
        output.cpuInfo = sp != null ? sp.cpuInfo : null;
        output.accountInfo = sp != null ? sp.accountInfo : null;
        output.storageInfo = sp != null ? sp.storageInfo : null;
        output.deviceModel = sp != null ? sp.deviceModel : null;
        output.manufacturer = sp != null ? sp.manufacturer : null;
        output.hardware = sp != null ? sp.hardware : null;
        output.diskInfo = sp != null ? sp.diskInfo : null;
        output.screenInfo = sp != null ? sp.screenInfo : null;
        output.deviceInfo = sp != null ? sp.deviceInfo : null;
        SensorConfig cfg = d.sensorConfig;
        output.active = cfg != null ? cfg.active : null;
        output.sampleCount = cfg != null ? cfg.sampleCount : null;
        output.retryCount = cfg != null ? cfg.retryCount : null;
        output.timeoutMillis = cfg != null ? cfg.timeoutMillis : null;
        output.ratio = cfg != null ? cfg.ratio : null;
        BooleanPair4 bp4 = d.flagPair;
        output.flagB = bp4 != null ? bp4.flagB : null;
        TokenPair pair = d.tokenPair;
        // Location fields come only from the pair's first reading. If either the pair or that
        // reading is absent, all seven stay null.
        SensorReading reading = pair != null ? pair.first : null;
        output.latitude = reading != null ? reading.latitude : null;
        TokenPair pair2 = d.tokenPair;
        SensorReading reading2 = pair2 != null ? pair2.first : null;
        output.longitude = reading2 != null ? reading2.longitude : null;
        TokenPair pair3 = d.tokenPair;
        SensorReading reading3 = pair3 != null ? pair3.first : null;
        output.accuracy = reading3 != null ? reading3.accuracy : null;
        TokenPair pair4 = d.tokenPair;
        SensorReading reading4 = pair4 != null ? pair4.first : null;
        output.provider = reading4 != null ? reading4.provider : null;
        TokenPair pair5 = d.tokenPair;
        SensorReading reading5 = pair5 != null ? pair5.first : null;
        // The reading's timestampMillis goes into fixTimestamp, separate from the event's
        // timestampMillis copied earlier.
        output.fixTimestamp = reading5 != null ? reading5.timestampMillis : null;
        TokenPair pair6 = d.tokenPair;
        SensorReading reading6 = pair6 != null ? pair6.first : null;
        output.mocked = reading6 != null ? reading6.mocked : null;
        TokenPair pair7 = d.tokenPair;
        SensorReading reading7 = pair7 != null ? pair7.first : null;
        output.locationEnabled = reading7 != null ? reading7.enabled : null;
        output.deviceId = d.deviceId;
        List<EventData> list = d.eventData;
        // Cell fields use only the first EventData. A null or empty list leaves all four null, and
        // later entries are ignored.
        EventData data1 = list != null ? CollectionsKt.firstOrNull(list) : null;
        output.cellTimestamp = data1 != null ? data1.timestamp : null;
        List<EventData> list2 = d.eventData;
        EventData data2 = list2 != null ? CollectionsKt.firstOrNull(list2) : null;
        output.mcc = data2 != null ? data2.mcc : null;
        List<EventData> list3 = d.eventData;
        EventData data3 = list3 != null ? CollectionsKt.firstOrNull(list3) : null;
        output.cellId = data3 != null ? data3.cellId : null;
        List<EventData> list4 = d.eventData;
        EventData data4 = list4 != null ? CollectionsKt.firstOrNull(list4) : null;
        output.areaCode = data4 != null ? data4.areaCode : null;
        // These values are assigned by reference, so the output shares the same list objects with
        // the owner record.
        output.wifiScans = d.wifiScans;
        output.locale = d.locale;
        ScanFilterConfig scanFilterConfig = d.scanFilter;
        output.filterMode = scanFilterConfig != null ? scanFilterConfig.mode : null;
        PolicyLists policyLists = d.policy;
        output.labels = policyLists != null ? policyLists.labels : null;
        output.tags = policyLists != null ? policyLists.tags : null;
        RequestOptions requestOptions = d.requestOptions;
        output.keys = requestOptions != null ? requestOptions.keys : null;
        output.certificates = d.certificates;
        KeyValueBundle keyValueBundle = d.bundle;
        output.items = keyValueBundle != null ? keyValueBundle.items : null;
        output.eventId = d.eventId;
        // bootId and id come from the session record itself rather than its owner, and a null
        // extra throws here.
        output.bootId = record.extra.bootId;
        output.recordId = record.id;
        output.timestamp = record.timestamp;

        // Host filtering runs only when the owner has a policy with a hosts list. Otherwise the
        // four host lists are not assigned.
        PolicyLists policyLists2 = record.owner.policy;
        List<String> hosts = policyLists2 != null ? policyLists2.hosts : null;

        if (hosts != null) {
            List<String> hostsOne = new ArrayList<>();
            for (String host : hosts) {

                ConfigKeys5 ruleSetObject = ruleSet;

                ArrayList<String> permEntries = ConfigKeys5.configListOne;
                // The allow set is the list read under configKeyOne, with configListOne passed as
                // the fallback, plus configListOne merged in when configKeyTwo is true, which is
                // also its default. Example: configured ["a"], built-in ["b"] and flag true give
                // {a, b}, so host "b" is kept and "c" is dropped.
                Set<String> allow = CollectionsKt.toSet(ruleSetObject.source.getStringList(ConfigKeys5.configKeyOne, permEntries));
                if (ruleSetObject.source.getBoolean(ConfigKeys5.configKeyTwo, true)) {
                    allow.addAll(permEntries);
                }
                // Each host is tested on its own, so output order follows hosts and any duplicates
                // in hosts are kept.
                if (allow.contains(host))
                    hostsOne.add(host);
            }

            List<String> hostsTwo = new ArrayList<>();
            for (String host : hosts) {

                ConfigKeys5 ruleSetObject = ruleSet;

                ArrayList<String> permEntries = ConfigKeys5.configListTwo;
                // The second list works the same way, but configKeyFour defaults to false, so
                // configListTwo is merged in only when the flag is set.
                Set<String> allow = CollectionsKt.toSet(ruleSetObject.source.getStringList(ConfigKeys5.configKeyThree, permEntries));
                if (ruleSetObject.source.getBoolean(ConfigKeys5.configKeyFour, false)) {
                    allow.addAll(permEntries);
                }
                if (allow.contains(host))
                    hostsTwo.add(host);
            }

            List<String> hostsThree = new ArrayList<>();
            for (String host : hosts) {

                ConfigKeys5 obj = ruleSet;

                ArrayList<String> permEntries = ConfigKeys5.configListThree;
                // The third list pairs configListThree with configKeyFive and configKeySix, and
                // its flag also defaults to false.
                Set<String> allow = CollectionsKt.toSet(obj.source.getStringList(ConfigKeys5.configKeyFive, permEntries));
                if (obj.source.getBoolean(ConfigKeys5.configKeySix, false)) {
                    allow.addAll(permEntries);
                }
                if (allow.contains(host))
                    hostsThree.add(host);
            }

            List<String> hostsFour = new ArrayList<>();
            for (String host : hosts) {

                ConfigKeys5 obj = ruleSet;

                ArrayList<String> permEntries = ConfigKeys5.configListFive;
                // The fourth list pairs configListFive with configKeyNine and configKeyTen, and
                // its flag defaults to false.
                Set<String> allow = CollectionsKt.toSet(obj.source.getStringList(ConfigKeys5.configKeyNine, permEntries));
                if (obj.source.getBoolean(ConfigKeys5.configKeyTen, false)) {
                    allow.addAll(permEntries);
                }
                if (allow.contains(host))
                    hostsFour.add(host);
            }

            // All four lists are assigned together, and any of them is empty when no host matches.
            output.hostsOne = hostsOne;
            output.hostsTwo = hostsTwo;
            output.hostsThree = hostsThree;
            output.hostsFour = hostsFour;
        }
        // Name filtering has the same shape, uses ListConfigKeys, and runs only when the owner's
        // scan filter lists names.
        ScanFilterConfig scanFilterConfig2 = record.owner.scanFilter;
        List<String> names = scanFilterConfig2 != null ? scanFilterConfig2.names : null;
        if (names != null) {
            List<String> list10Copy = new ArrayList<>();
            for (String filter : names) {

                ListConfigKeys listConfigKeys = this.config;

                List<String> permissionsArray = ListConfigKeys.allowDefault;
                // A name goes into allowedNames when it is in the list read under allowKey.
                // allowDefault is merged in only when allowFlagKey is true, and that flag defaults
                // to false.
                Set<String> allowedFilters = CollectionsKt.toSet(listConfigKeys.store.getStringList(ListConfigKeys.allowKey, permissionsArray));
                if (listConfigKeys.store.getBoolean(ListConfigKeys.allowFlagKey, false)) {
                    allowedFilters.addAll(permissionsArray);
                }

                if (allowedFilters.contains(filter))
                    list10Copy.add(filter);
            }

            List<String> list11Copy = new ArrayList<>();
            for (String filter : names) {

                ListConfigKeys listConfigKeys = this.config;

                List<String> permissionsArray = ListConfigKeys.denyDefault;
                // deniedNames is built from denyKey and denyDefault, and its flag defaults to
                // true. The two filters are independent, so one name can land in both lists.
                Set<String> allowedFilters = CollectionsKt.toSet(listConfigKeys.store.getStringList(ListConfigKeys.denyKey, permissionsArray));
                if (listConfigKeys.store.getBoolean(ListConfigKeys.denyFlagKey, true)) {
                    allowedFilters.addAll(permissionsArray);
                }

                if (allowedFilters.contains(filter))
                    list11Copy.add(filter);
            }

            output.allowedNames = list10Copy;
            output.deniedNames = list11Copy;
        }
        return output;
    }
}
