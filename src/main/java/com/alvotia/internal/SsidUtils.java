package com.alvotia.internal;

import android.net.wifi.WifiSsid;

import kotlin.text.Charsets;

import wq0.q_2;

public final class SsidUtils {
    /**
     * Returns ssid string or null if not available
     */
    public static final String ssidToString(WifiSsid ssid) {
        String rawSsid = ssid.toString();

        if (q_2.X(rawSsid, "\"", false, 2, null) &&
            q_2.H(rawSsid, "\"", false, 2, null)) {
            return rawSsid.substring(1, rawSsid.length() - 1);
        }

        try {
            byte[] decodedBytes = HexDecoder.hexToBytes(rawSsid);
            return new String(decodedBytes, Charsets.b);
        } catch (Exception e) {
            return null;
        }
    }
}
