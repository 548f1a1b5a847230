/*
 * Collects fields for a SignalSnapshot3 through setters and passes whatever is set to its
 * constructor on build.
 */
package com.alvotia.internal;

import java.util.List;

public final class EventRequestBuilder {
    public String name;
    public Integer priority;
    public Boolean enabled;
    public Long timestamp;
    public String sessionId;
    public String deviceId;
    public LocationInfo2 listener;
    public List<NamedFlag> items;
    public Source2 metadata;

    public final EventRequestBuilder name(String name) {
        this.name = name;
        return this;
    }

    public final EventRequestBuilder priority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public final EventRequestBuilder enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final EventRequestBuilder timestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot be chained.
     */
    public final void sessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final EventRequestBuilder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Returns void, so a chain of calls must stop here.
     */
    public final void listener(LocationInfo2 listener) {
        this.listener = listener;
    }

    /**
     * Takes a raw List and stores the reference as is.
     */
    public final void items(List items) {
        this.items = items;
    }

    public final EventRequestBuilder metadata(Source2 metadata) {
        this.metadata = metadata;
        return this;
    }

    /**
     * Fields never set are passed as null. The builder keeps its values, so it can build again
     * with the same or changed fields.
     */
    public final SignalSnapshot3 build() {
        return new SignalSnapshot3(name, priority, enabled, timestamp, sessionId, deviceId, listener, items, metadata);
    }
}
