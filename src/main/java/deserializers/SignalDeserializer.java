/*
 * Contract shared by the three signal deserializers: deserialize turns bytes into SDK items or
 * throws DeserializationException. The static methods return the span, metric and log singletons,
 * and getName falls back to "unknown" unless an implementation overrides it.
 */
package deserializers;

import bl0.n_2;

import io.opentelemetry.contrib.disk.buffering.internal.serialization.deserializers.DeserializationException;

import java.util.List;

import pl0.l;

public interface SignalDeserializer<SDK_ITEM> {
    default String getName() {
        return "unknown";
    }

    List<SDK_ITEM> deserialize(byte[] bytes) throws DeserializationException;

    static SignalDeserializer<l> spanDeserializer() {
        return SpanDataDeserializer.getInstance();
    }

    static SignalDeserializer<n_2> metricDeserializer() {
        return MetricDataDeserializer.getInstance();
    }

    static SignalDeserializer<wk0.d_2> logDeserializer() {
        return LogDataDeserializer.getInstance();
    }
}
