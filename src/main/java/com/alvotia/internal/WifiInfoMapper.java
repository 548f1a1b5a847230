package com.alvotia.internal;

import android.net.wifi.WifiInfo;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;

public final class WifiInfoMapper implements Converter2 {
    public static VersionInfo toWifiData(WifiInfo wifiInfo) {
        int rssi = wifiInfo.getRssi();
        int linkSpeed = wifiInfo.getLinkSpeed();
        String ssid = wifiInfo.getSSID();
        String ssid2 = null;
        if (StringsKt.startsWith(ssid, "\"", false) && StringsKt.endsWith(ssid, "\"", false)) {
            ssid2 = ssid.substring(1, ssid.length() - 1);
        } else {
            // SSIDs without quotes are reported as hex
            try {
                byte[] decodeHex = HexDecoder.hexToBytes(ssid);
                Charset charset = Charsets.UTF_8;
                ssid2 = new String(decodeHex, charset);
            } catch (Exception unused) {
            }
        }
        String bssid = wifiInfo.getBSSID();
        return new VersionInfo(rssi, linkSpeed, ssid2, bssid, DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 21, 0, 2) ? Integer.valueOf(wifiInfo.getFrequency()) : null);
    }

    @Override
    public final Object convert(Object p1) {
        return toWifiData((WifiInfo) p1);
    }
}
