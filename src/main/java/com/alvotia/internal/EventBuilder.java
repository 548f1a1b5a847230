/*
 * Turns an event type, device id, optional EventProperties and session id into a RequestInfo, with
 * every property value flattened to its toString form.
 */
package com.alvotia.internal;

import com.alvotia.EventProperties;

import collections.MapFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventBuilder {
    public final PropertiesMapper mapper = new PropertiesMapper();

    public final RequestInfo build(
            String eventType,
            String deviceId,
            EventProperties metadata,
            String sessionId
    ) {
        Map<String, String> requestMetadata;

        // A null metadata gives a null map. An empty EventProperties gives an empty map instead,
        // which counts as present in the check below.
        if (metadata != null) {
            Map<String, Object> properties = metadata.toMap();
            // The map is sized from the property count through MapFactory. LinkedHashMap keeps the
            // order in which toMap returned the entries.
            requestMetadata = new LinkedHashMap<>(MapFactory.initialCapacity(properties.size()));
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                requestMetadata.put(entry.getKey(), entry.getValue().toString());
            }
        } else {
            requestMetadata = null;
        }

        RequestInfo requestInfo = new RequestInfo(eventType, deviceId, requestMetadata, sessionId);

        // The RequestInfo is always built, but it is returned only when at least one input is
        // non-null. For example, build(null, null, null, null) yields null.
        return eventType == null
                && deviceId == null
                && requestMetadata == null
                && sessionId == null
                ? null
                : requestInfo;
    }
}
