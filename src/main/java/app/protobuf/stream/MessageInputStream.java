/*
 * Exposes a protobuf message as a one-shot InputStream that is serialized lazily. State moves in
 * one direction: it starts as the message, may be converted to a byte buffer on a partial read,
 * and ends empty. writeTo and a read large enough for the whole message skip the buffer entirely.
 * The stored parser lets ProtoStreams recognise its own streams and take the message back with
 * getMessage before any bytes are consumed.
 */
package app.protobuf.stream;

import app.protobuf.api.ProtoSource;
import app.protobuf.api.ProtoWritable;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An InputStream backed by a protobuf MessageLite.
 */

public final class MessageInputStream extends InputStream implements ProtoWritable, ProtoSource {
  /**
   * While message is non-null, buffer is unused. Once message is nulled, buffer, if set, holds the
   * serialized bytes still unread.
   */
  public MessageLite message;
  public final Parser<?> parser;
  public ByteArrayInputStream buffer;

  public MessageInputStream(MessageLite message, Parser<?> parser) {
    this.message = message;
    this.parser = parser;
  }

  @Override
  public int writeTo(OutputStream outputStream) throws IOException {
    int written;
    if (message != null) {
      written = message.getSerializedSize();
      message.writeTo(outputStream);
      message = null;
    } else if (buffer != null) {
      written = (int) ProtoStreams.copyStream(buffer, outputStream);
      buffer = null;
    } else {
      written = 0;
    }
    return written;
  }

  @Override
  public int available() {
    if (message != null) {
      return message.getSerializedSize();
    } else if (buffer != null) {
      return buffer.available();
    } else {
      return 0;
    }
  }

  /**
   * Works only before any read or writeTo, because both null out message.
   */
  public MessageLite getMessage() {
    if (message != null) {
      return message;
    }
    throw new IllegalStateException("message not available");
  }

  public Parser<?> getParser() {
    return parser;
  }

  @Override
  public int read() {
    if (message != null) {
      buffer = new ByteArrayInputStream(message.toByteArray());
      message = null;
    }
    if (buffer != null) {
      return buffer.read();
    }
    return -1;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (message != null) {
      int size = message.getSerializedSize();
      if (size == 0) {
        message = null;
        buffer = null;
        return -1;
      }

      if (len >= size) {
        CodedOutputStream stream = CodedOutputStream.newInstance(b, off, size);
        message.writeTo(stream);
        stream.flush();
        stream.checkNoSpaceLeft();

        message = null;
        buffer = null;
        return size;
      } else {
        buffer = new ByteArrayInputStream(message.toByteArray());
        message = null;
      }
    }
    if (buffer != null) {
      return buffer.read(b, off, len);
    }
    return -1;
  }
}
