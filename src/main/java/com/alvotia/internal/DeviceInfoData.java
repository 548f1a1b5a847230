/*
 * Holds one device snapshot as mutable, nullable fields: network, Wi-Fi, location, build, locale
 * and device-state values, plus several generically named lists and numbers. It has no behavior of
 * its own, so other code fills the fields and reads them, and a null field means the value was
 * never set.
 */
package com.alvotia.internal;

import java.util.List;

public final class DeviceInfoData {
    public Integer integer4;

    public Boolean flag4;
    public String devicePushToken;
    public String networkOperatorName;
    public String simStateText;
    public String wifiBssid;
    public String stabilityNetworkApn;
    public String deviceId;
    public String buildMainVersion;
    public String osSecurityPatch;
    public List<String> list6;
    public String manufacturer;
    public Integer integer1;
    public List<String> list2;
    /**
     * anLat and anLon are separate boxed Doubles, so one can be null while the other holds a
     * value.
     */
    public Double anLat;
    public String appMainVersion;

    public Long longValue1;

    public List<String> list3;
    public String wifiGateway;
    public Boolean isLowRamDevice;

    public String hardwareSerialNumber;
    public List<String> list4;
    public Long longValue2;
    public String deviceCountryCode;
    public String wifiMacAddress;
    public List<String> list10;
    public String location;
    public String stabilityNetworkType;

    public List<String> list5;
    public Boolean flag2;
    public Double signalMeterpressurevalue;

    public String imsi;
    public List<String> list8;
    public Long longValue7;

    public Double anLon;
    public String deviceTokenCleanedApiKey;

    /**
     * Five list fields share this one declaration, and like every other field each of them starts
     * as null.
     */
    public List<String> list,list1,list7,list9,list11;

    public String deviceVendorId;
    public Boolean isAccessibilityAbnormallyEnabled;
    public String networkCountryIso;
    public String detectedLocales;
    public Boolean rooted;
    public Long longValue3;
    public String wifiBssidFallback2;
    public String wifiBssidFallback3;
    public String deviceTokenCleanedClientId;
    public String timeZone;
    public Boolean flag1;
    public Long longValue5;
    public String text4;
    public Float floatValue1;
    public Long longValue4;
    public Integer integer3;
    public Integer anWifiRssi;
    public Integer anNetworkType;
    public Boolean emulator;
    /**
     * This class never creates its lists, so a reader must handle null before iterating.
     */
    public List<String> nearbySsid;


    public Long longValue6;
    public Long longValue8;
    public Long longValue9;


}
