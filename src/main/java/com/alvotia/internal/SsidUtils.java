/*
 * Turns a WifiSsid into plain text. A quoted form loses its quotes; anything else is read as hex
 * and decoded as UTF-8.
 */
package com.alvotia.internal;

import android.net.wifi.WifiSsid;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;

public final class SsidUtils {
    /**
     * Returns ssid string or null if not available
     */
    public static final String ssidToString(WifiSsid ssid) {
        String rawSsid = ssid.toString();

        if (StringsKt.startsWith(rawSsid, "\"", false) &&
            StringsKt.endsWith(rawSsid, "\"", false)) {
            // For example, "Home" in quotes becomes Home.
            return rawSsid.substring(1, rawSsid.length() - 1);
        }

        try {
            byte[] decodedBytes = HexDecoder.hexToBytes(rawSsid);
            return new String(decodedBytes, Charsets.UTF_8);
        } catch (Exception e) {
            // Text that is not valid hex ends up here and yields null.
            return null;
        }
    }
}
