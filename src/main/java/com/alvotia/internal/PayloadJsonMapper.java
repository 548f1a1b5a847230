package com.alvotia.internal;

import org.json.a_2;
import org.json.b_2;

public final class PayloadJsonMapper {
    public static final String stringKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey4 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey5 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey6 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String intKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String intKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String doubleKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String intKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey7 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey8 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey9 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey10 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey11 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey12 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey13 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey14 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey4 = StringDecoder.decodeToString(new byte[0]);
    public static final String floatKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String doubleKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String doubleKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey4 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey5 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey15 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey5 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey16 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey6 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey17 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey18 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey6 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey7 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey19 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey20 = StringDecoder.decodeToString(new byte[0]);
    public static final String intKey4 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey21 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey22 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey8 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey23 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey24 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey25 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey4 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey5 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey6 = StringDecoder.decodeToString(new byte[0]);
    public static final String intKey5 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey7 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey8 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey9 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey10 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey11 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey12 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey13 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey26 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey9 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey10 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey7 = StringDecoder.decodeToString(new byte[0]);

    // Writes every non-null field under its key; string lists become arrays.
    public static b_2 toJson(EventPayload2 obj) {
        b_2 result = new b_2();
        if (obj.brandName != null) {
            result.put(stringKey1, obj.brandName);
        }
        if (obj.osVersion != null) {
            result.put(stringKey2, obj.osVersion);
        }
        if (obj.deviceModel != null) {
            result.put(stringKey3, obj.deviceModel);
        }
        if (obj.manufacturer != null) {
            result.put(stringKey4, obj.manufacturer);
        }
        if (obj.serialNumber != null) {
            result.put(stringKey5, obj.serialNumber);
        }
        if (obj.timestamp != null) {
            result.put(longKey1, obj.timestamp.longValue());
        }
        if (obj.locale != null) {
            result.put(stringKey6, obj.locale);
        }
        if (obj.debugEnabled != null) {
            result.put(boolKey1, obj.debugEnabled.booleanValue());
        }
        if (obj.batteryLevel != null) {
            result.put(intKey1, obj.batteryLevel.intValue());
        }
        if (obj.screenWidth != null) {
            result.put(intKey2, obj.screenWidth.intValue());
        }
        if (obj.latitude != null) {
            result.put(doubleKey1, obj.latitude.doubleValue());
        }
        if (obj.screenHeight != null) {
            result.put(intKey3, obj.screenHeight.intValue());
        }
        if (obj.carrier != null) {
            result.put(stringKey7, obj.carrier);
        }
        if (obj.networkType != null) {
            result.put(stringKey8, obj.networkType);
        }
        if (obj.ipAddress != null) {
            result.put(stringKey9, obj.ipAddress);
        }
        if (obj.userAgent != null) {
            result.put(stringKey10, obj.userAgent);
        }
        if (obj.buildId != null) {
            result.put(stringKey11, obj.buildId);
        }
        if (obj.packageName != null) {
            result.put(stringKey12, obj.packageName);
        }
        if (obj.firstInstallTime != null) {
            result.put(longKey2, obj.firstInstallTime.longValue());
        }
        if (obj.lastUpdateTime != null) {
            result.put(longKey3, obj.lastUpdateTime.longValue());
        }
        if (obj.rooted != null) {
            result.put(boolKey2, obj.rooted.booleanValue());
        }
        if (obj.emulator != null) {
            result.put(boolKey3, obj.emulator.booleanValue());
        }
        if (obj.appVersion != null) {
            result.put(stringKey13, obj.appVersion);
        }
        if (obj.sdkVersion != null) {
            result.put(stringKey14, obj.sdkVersion);
        }
        if (obj.installedApps != null) {
            a_2 array = new a_2();
            for (String v : obj.installedApps) {
                array.E(v);
            }
            result.put(listKey1, array);
        }
        if (obj.permissions != null) {
            a_2 array2 = new a_2();
            for (String v2 : obj.permissions) {
                array2.E(v2);
            }
            result.put(listKey2, array2);
        }
        if (obj.sessionStart != null) {
            result.put(longKey4, obj.sessionStart.longValue());
        }
        if (obj.brightness != null) {
            result.put(floatKey1, obj.brightness);
        }
        if (obj.longitude != null) {
            result.put(doubleKey2, obj.longitude.doubleValue());
        }
        if (obj.accuracy != null) {
            result.put(doubleKey3, obj.accuracy.doubleValue());
        }
        if (obj.charging != null) {
            result.put(boolKey4, obj.charging.booleanValue());
        }
        if (obj.wifiEnabled != null) {
            result.put(boolKey5, obj.wifiEnabled.booleanValue());
        }
        if (obj.simCountry != null) {
            result.put(stringKey15, obj.simCountry);
        }
        if (obj.uptime != null) {
            result.put(longKey5, obj.uptime.longValue());
        }
        if (obj.kernelVersion != null) {
            result.put(stringKey16, obj.kernelVersion);
        }
        if (obj.headphonesPlugged != null) {
            result.put(boolKey6, obj.headphonesPlugged.booleanValue());
        }
        if (obj.tag != null) {
            result.put(stringKey17, obj.tag);
        }
        if (obj.extraTag != null) {
            result.put(stringKey18, obj.extraTag);
        }
        if (obj.startedAt != null) {
            result.put(longKey6, obj.startedAt.longValue());
        }
        if (obj.endedAt != null) {
            result.put(longKey7, obj.endedAt.longValue());
        }
        if (obj.referrer != null) {
            result.put(stringKey19, obj.referrer);
        }
        if (obj.campaign != null) {
            result.put(stringKey20, obj.campaign);
        }
        if (obj.volume != null) {
            result.put(intKey4, obj.volume.intValue());
        }
        if (obj.mediaId != null) {
            result.put(stringKey21, obj.mediaId);
        }
        if (obj.sourceId != null) {
            result.put(stringKey22, obj.sourceId);
        }
        if (obj.sequence != null) {
            result.put(longKey8, obj.sequence.longValue());
        }
        if (obj.channel != null) {
            result.put(stringKey23, obj.channel);
        }
        if (obj.region != null) {
            result.put(stringKey24, obj.region);
        }
        if (obj.tagsList != null) {
            a_2 array3 = new a_2();
            for (String v3 : obj.tagsList) {
                array3.E(v3);
            }
            result.put(listKey3, array3);
        }
        if (obj.hashSalt != null) {
            result.put(stringKey25, obj.hashSalt);
        }
        if (obj.hostNames != null) {
            a_2 array4 = new a_2();
            for (String v4 : obj.hostNames) {
                array4.E(v4);
            }
            result.put(listKey4, array4);
        }
        if (obj.ports != null) {
            a_2 array5 = new a_2();
            for (String v5 : obj.ports) {
                array5.E(v5);
            }
            result.put(listKey5, array5);
        }
        if (obj.cookies != null) {
            a_2 array6 = new a_2();
            for (String v6 : obj.cookies) {
                array6.E(v6);
            }
            result.put(listKey6, array6);
        }
        if (obj.retryCount != null) {
            result.put(intKey5, obj.retryCount.intValue());
        }
        if (obj.headers != null) {
            a_2 array7 = new a_2();
            for (String v7 : obj.headers) {
                array7.E(v7);
            }
            result.put(listKey7, array7);
        }
        if (obj.flags != null) {
            a_2 array8 = new a_2();
            for (String v8 : obj.flags) {
                array8.E(v8);
            }
            result.put(listKey8, array8);
        }
        if (obj.labels != null) {
            a_2 array9 = new a_2();
            for (String v9 : obj.labels) {
                array9.E(v9);
            }
            result.put(listKey9, array9);
        }
        if (obj.alerts != null) {
            a_2 array10 = new a_2();
            for (String v10 : obj.alerts) {
                array10.E(v10);
            }
            result.put(listKey10, array10);
        }
        if (obj.events != null) {
            a_2 array11 = new a_2();
            for (String v11 : obj.events) {
                array11.E(v11);
            }
            result.put(listKey11, array11);
        }
        if (obj.sensors != null) {
            a_2 array12 = new a_2();
            for (String v12 : obj.sensors) {
                array12.E(v12);
            }
            result.put(listKey12, array12);
        }
        if (obj.modules != null) {
            a_2 array13 = new a_2();
            for (String v13 : obj.modules) {
                array13.E(v13);
            }
            result.put(listKey13, array13);
        }
        if (obj.token != null) {
            result.put(stringKey26, obj.token);
        }
        if (obj.nonce != null) {
            result.put(longKey9, obj.nonce.longValue());
        }
        if (obj.expiresAt != null) {
            result.put(longKey10, obj.expiresAt.longValue());
        }
        if (obj.trusted != null) {
            result.put(boolKey7, obj.trusted.booleanValue());
        }
        return result;
    }
}
