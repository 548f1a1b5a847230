/*
 * Supplies the parts for a LongPair value. The transport is a TimedRequestor built from the
 * config, executor and tracker. The serializer is a JsonConverter that pairs TimestampJsonMapper
 * with LongPairParser. isEnabled always reports false.
 */
package com.alvotia.internal;

public final class ReportingChannel implements Factories<LongPair> {

    public final TimedRequestor worker;
    public final JsonConverter<LongPair> queue;

    public ReportingChannel(RemoteConfig config, HandlerExecutor executor, ChecksumTracker tracker) {
        worker = new TimedRequestor(config, executor, tracker);
        queue = new JsonConverter<>(TimestampJsonMapper.INSTANCE, LongPairParser.INSTANCE);
    }

    @Override
    public final StringCodec getSerializer() {
        return queue;
    }

    @Override
    public final Callbacks getTransport() {
        return worker;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final EqualityChecker<LongPair> getComparator() {
        // A new comparator is created on every call.
        return new InequalityComparator<>();
    }
}
