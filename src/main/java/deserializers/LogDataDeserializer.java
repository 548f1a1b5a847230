/*
 * Singleton that turns a byte array of logs into a list of wk0.d_2 items. The bytes go to
 * lj0.b_2.f.e, the result is cast to lj0.b_2 and converted by f.x().d. Any IOException is rethrown
 * inside DeserializationException, and getName reports jj0.c_2.logs.
 */
package deserializers;

import io.opentelemetry.contrib.disk.buffering.internal.serialization.deserializers.DeserializationException;

import java.io.IOException;
import java.util.List;

import xi0.f;

public final class LogDataDeserializer implements SignalDeserializer<wk0.d_2> {
    public static final LogDataDeserializer INSTANCE = new LogDataDeserializer();

    private LogDataDeserializer() {
    }

    public static LogDataDeserializer getInstance() {
        return INSTANCE;
    }

    @Override
    public String getName() {
        return jj0.c_2.logs.name();
    }

    @Override
    public List<wk0.d_2> deserialize(byte[] bytes) throws DeserializationException {
        try {
            return f.x().d((lj0.b_2) lj0.b_2.f.e(bytes));
        } catch (IOException e) {
            throw new DeserializationException(e);
        }
    }
}
