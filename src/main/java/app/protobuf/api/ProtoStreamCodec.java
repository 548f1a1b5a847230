package app.protobuf.api;

import java.io.InputStream;

/**
 * Turns messages into streams and back.
 */
public interface ProtoStreamCodec {

  interface Codec<T> {
    InputStream serialize(T value);

    T parseFrom(InputStream stream);
  }
}
