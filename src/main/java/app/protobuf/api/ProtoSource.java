package app.protobuf.api;

import java.io.IOException;

/**
 * A stream whose available() is the exact number of bytes left, so a reader can size its buffer
 * once.
 */
public interface ProtoSource {
  int available() throws IOException;
}
