/*
 * Keeps a per-key counter map in secure preferences, which each call reads, updates and writes
 * back.
 */
package com.alvotia.internal;

import java.util.Map;

import collections.MapUtils;

public final class EventCounter {
    public static final EventCounter INSTANCE = new EventCounter();
    public static final String COUNTER_KEY = (String) LazyStrings.eventCounterKey.getValue();

    /**
     * Synchronized on this object, so two concurrent calls cannot both read the same count and
     * lose an update. A missing stored map or key counts from zero, so the first call for a key
     * stores 1.
     */
    public final synchronized void increment(String key) {
        String counterKey = COUNTER_KEY;
        TimestampMap stored = (TimestampMap) PreferenceStore.readSecureWith(LongMapParser.INSTANCE, counterKey);
        Map counts = MapUtils.toMutableMap((stored == null ? new TimestampMap(MapUtils.emptyMap()) : stored).getTimestamps());
        Long current = (Long) counts.get(key);
        counts.put(key, (current != null ? current.longValue() : 0L) + 1L);
        PreferenceStore.writeSecureMapped(counterKey, new TimestampMap(counts), TimestampMapConverter.INSTANCE);
    }
}
