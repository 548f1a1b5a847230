/*
 * Builds a map of request parameters that describe the device, plus a keyed digest that ties those
 * parameters to a payload. buildParams takes a fresh snapshot from the factory and formats the
 * current time. It then feeds the payload, the joined metadata and bytes sampled from that
 * metadata into a mac keyed by prependPadding. The encoded digest is returned in the map next to
 * the plain fields.
 */
package com.alvotia.internal;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.TuplesKt;

import collections.MapUtils;

public final class DeviceInfoEncoder {

    public final Clock2 timeSource;
    public final DeviceSnapshotFactory deviceInfoProvider;

    public DeviceInfoEncoder(Clock2 timeSource, DeviceSnapshotFactory deviceInfoProvider) {
        this.timeSource = timeSource;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public final Map<String, String> buildParams(byte[] payloadBytes) {
        EventRecord5 description = deviceInfoProvider.create();
        // The timestamp is formatted once and used both in the digested bytes and in the returned
        // map, so the value that is sent matches the value that was digested.
        String timestampKey = formatTimestamp();
        String nameKey = description.getName();
        String addressKey = description.getAddress();
        String priorityStr = String.valueOf(description.getPriority());
        String tokenKey = description.getToken();
        String sourceKey = description.getSource();
        String versionStr = String.valueOf(description.getVersion());
        String charset = LazyStringCatalog.charsetName();
        HmacSha256 mac = new HmacSha256(prependPadding(payloadBytes));
        mac.update(payloadBytes);
        // The fields are joined without separators, so their order is part of the digested input.
        byte[] metaBytes = (timestampKey + nameKey + addressKey + priorityStr + tokenKey + sourceKey + versionStr).getBytes(Charset.forName(charset));
        mac.update(metaBytes);
        // 16 bytes sampled at positions length / 2 .. length / 17
        byte[] filler;
        // Example: 100 metadata bytes give the bytes at indices 50, 33, 25, 20 and so on, down to
        // 100 / 17 = 5. Every index stays below the length. Empty metadata adds no filler.
        if (metaBytes.length != 0) {
            filler = new byte[16];
            for (int divisor = 2; divisor <= 17; divisor++) {
                filler[divisor - 2] = metaBytes[metaBytes.length / divisor];
            }
        } else {
            filler = new byte[0];
        }
        mac.update(filler);
        Pair[] pairs = new Pair[10];
        String hashBase64 = ByteArrayUtils.encode(3, mac.digest());
        pairs[0] = TuplesKt.a(LazyStringCatalog.hashKey(), hashBase64);
        pairs[1] = TuplesKt.a(LazyStringCatalog.schemaKey(), "3");
        pairs[2] = TuplesKt.a(LazyStringCatalog.revisionKey(), "4");
        pairs[3] = TuplesKt.a(LazyStringCatalog.timestampKey(), timestampKey);
        pairs[4] = TuplesKt.a(LazyStringCatalog.nameKey(), nameKey);
        pairs[5] = TuplesKt.a(LazyStringCatalog.addressKey(), addressKey);
        pairs[6] = TuplesKt.a(LazyStringCatalog.priorityKey(), priorityStr);
        pairs[7] = TuplesKt.a(LazyStringCatalog.tokenKey(), tokenKey);
        pairs[8] = TuplesKt.a(LazyStringCatalog.sourceKey(), sourceKey);
        pairs[9] = TuplesKt.a(LazyStringCatalog.versionKey(), versionStr);
        return MapUtils.mapOf(pairs);
    }

    // Key: a 32-byte prefix followed by 32 bytes sampled at positions length / 2 .. length / 33
    public static byte[] prependPadding(byte[] content) {
        byte[] prefix = {};
        byte[] suffix;
        // This samples 32 bytes. For a 100-byte payload the indices run 50, 33, 25 and so on, down
        // to 100 / 33 = 3. A one-byte payload reads index 0 every time.
        if (content.length != 0) {
            suffix = new byte[32];
            for (int divisor = 2; divisor <= 33; divisor++) {
                suffix[divisor - 2] = content[content.length / divisor];
            }
        } else {
            suffix = new byte[0];
        }
        // The result is suffix.length + 32 bytes long, which is 64 for a non-empty payload and 32
        // for an empty one. The sampled bytes are copied into its last suffix.length positions.
        byte[] result = Arrays.copyOf(prefix, suffix.length + 32);
        System.arraycopy(suffix, 0, result, result.length - suffix.length, suffix.length);
        Arrays.fill(prefix, (byte) 0);
        return result;
    }

    public final String formatTimestamp() {
        // A new SimpleDateFormat is created on each call because that class keeps mutable state
        // and must not be shared between threads. The pattern and the time zone come from the
        // catalog.
        DateFormat format = new SimpleDateFormat((String) LazyStringCatalog.datePattern$delegate.getValue(), Locale.US);
        format.setTimeZone(TimeZone.getTimeZone((String) LazyStringCatalog.timeZoneId$delegate.getValue()));
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }
}
