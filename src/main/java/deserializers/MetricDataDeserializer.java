/*
 * Singleton that turns a byte array of metrics into n_2 items. i.f.e reads the bytes, the result
 * is cast to i and handed to zi0.c_2.x().d. An IOException surfaces as DeserializationException
 * with the original as its cause, and getName returns the name of jj0.c_2.metrics.
 */
package deserializers;

import bl0.n_2;

import io.opentelemetry.contrib.disk.buffering.internal.serialization.deserializers.DeserializationException;

import java.io.IOException;
import java.util.List;

import proto.metrics.i;

public final class MetricDataDeserializer implements SignalDeserializer<n_2> {
    public static final MetricDataDeserializer INSTANCE = new MetricDataDeserializer();

    private MetricDataDeserializer() {
    }

    public static MetricDataDeserializer getInstance() {
        return INSTANCE;
    }

    @Override
    public String getName() {
        return jj0.c_2.metrics.name();
    }

    @Override
    public List<n_2> deserialize(byte[] bytes) throws DeserializationException {
        try {
            return zi0.c_2.x().d((i) i.f.e(bytes));
        } catch (IOException e) {
            throw new DeserializationException(e);
        }
    }
}
