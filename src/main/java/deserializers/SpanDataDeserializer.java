/*
 * Singleton that turns a byte array of spans into l items. e_2.f.e reads the bytes, the result is
 * cast to e_2 and passed to aj0.b_2.x().d. An IOException is wrapped in DeserializationException,
 * and getName gives jj0.c_2.spans.
 */
package deserializers;

import io.opentelemetry.contrib.disk.buffering.internal.serialization.deserializers.DeserializationException;

import java.io.IOException;
import java.util.List;

import otel.trace.e_2;

import pl0.l;

public final class SpanDataDeserializer implements SignalDeserializer<l> {
    public static final SpanDataDeserializer INSTANCE = new SpanDataDeserializer();

    private SpanDataDeserializer() {
    }

    public static SpanDataDeserializer getInstance() {
        return INSTANCE;
    }

    @Override
    public String getName() {
        return jj0.c_2.spans.name();
    }

    @Override
    public List<l> deserialize(byte[] bytes) throws DeserializationException {
        try {
            return aj0.b_2.x().d((e_2) e_2.f.e(bytes));
        } catch (IOException e) {
            throw new DeserializationException(e);
        }
    }
}
