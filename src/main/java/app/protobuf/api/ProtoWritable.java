package app.protobuf.api;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A stream that can write all of its remaining bytes straight to a target, returning how many it
 * wrote.
 */
public interface ProtoWritable {
  int writeTo(OutputStream target) throws IOException;
}
