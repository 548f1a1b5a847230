/*
 * Bridges protobuf messages and InputStreams for the codec layer. serialize wraps a message in a
 * MessageInputStream. parseFrom tries three routes in order: hand back the message directly when
 * the stream came from the same parser; otherwise bulk-read a ProtoSource of known size (up to 4
 * MiB) into a per-thread reusable array; otherwise parse straight from the stream. Invalid bytes
 * surface as ErrorStatus.PARSE_ERROR runtime exceptions, and every parse uses the shared
 * EXTENSION_REGISTRY.
 */
package app.protobuf.stream;

import app.protobuf.api.ErrorStatus;
import app.protobuf.api.ProtoSource;
import app.protobuf.api.ProtoStreamCodec;

import com.google.common.base.Preconditions;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Utility methods for working with {@link InputStream}s that contain protocol buffers.
 */
public final class ProtoStreams {
  /**
   * Being volatile, a replacement registry becomes visible to parses on every thread, including
   * codecs already created.
   */
  public static volatile ExtensionRegistryLite EXTENSION_REGISTRY = ExtensionRegistryLite.getEmptyRegistry();

  private ProtoStreams() {}

  /**
   * Copies in 8192-byte chunks until read returns -1, and returns the total byte count. Neither
   * stream is closed here.
   */
  public static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
    Preconditions.checkNotNull(inputStream, "inputStream cannot be null!");
    Preconditions.checkNotNull(outputStream, "outputStream cannot be null!");
    byte[] buffer = new byte[8192];
    long total = 0;
    int n;
    while ((n = inputStream.read(buffer)) != -1) {
      outputStream.write(buffer, 0, n);
      total += n;
    }
    return total;
  }

  /**
   * Creates a {@link ProtoStreamCodec.Codec} for the provided instance's type. The returned
   * instance will write directly from the {@link MessageLite} to the {@link OutputStream}
   * without an intermediate byte[] buffer.
   */
  public static <T extends MessageLite> ProtoStreamCodec.Codec<T> parserFor(final T instance) {
    // A recursion limit of -1 means parseFrom never calls setRecursionLimit, so CodedInputStream
    // keeps its default.
    return new MessageParser<>(instance, -1);
  }

  public static final class MessageParser<T extends MessageLite> implements ProtoStreamCodec.Codec {
    /**
     * Each thread keeps its own array behind a WeakReference. The garbage collector may reclaim
     * it, in which case a new one is allocated. A reused array may be longer than the message, so
     * only its first size bytes are parsed.
     */
    public static final ThreadLocal<Reference<byte[]>> BUFFER_CACHE = new ThreadLocal<Reference<byte[]>>();

    public final T defaultInstance;
    public final Parser<T> parser;
    public final int recursionLimit;

    @SuppressWarnings("unchecked")
    public MessageParser(T defaultInstance, int recursionLimit) {
      this.defaultInstance = Preconditions.checkNotNull(defaultInstance, "defaultInstance cannot be null");
      this.parser = (Parser<T>) defaultInstance.getParserForType();
      this.recursionLimit = recursionLimit;
    }

    @Override
    public InputStream serialize(Object value) {
      return toStream((T) value);
    }

    @Override
    public T parseFrom(InputStream stream) {
      // Returns the original object with no serialization when the parser instance is the same.
      // IllegalStateException means the message was already consumed, so parsing falls through to
      // the byte routes.
      if (stream instanceof MessageInputStream) {
        MessageInputStream messageStream = (MessageInputStream) stream;
        if (messageStream.getParser() == this.parser) {
          try {
            return (T) messageStream.getMessage();
          } catch (IllegalStateException ignore) {
          }
        }
      }

      CodedInputStream cis = null;

      try {
        if (stream instanceof ProtoSource) {
          int size = stream.available();
          // Only sizes from 1 to 4 * 1024 * 1024 = 4194304 bytes use the cached buffer. Larger
          // sizes fall through to stream parsing.
          if (size > 0 && size <= 1024 * 1024 * 4) {
            byte[] buffer = null;

            Reference<byte[]> ref = BUFFER_CACHE.get();
            if (ref == null || (buffer = ref.get()) == null || buffer.length < size) {
              buffer = new byte[size];
              BUFFER_CACHE.set(new WeakReference<byte[]>(buffer));
            }

            int remaining = size;
            // read may return fewer bytes than requested, so the loop keeps filling from offset
            // size - remaining until the reported size is reached or the stream ends.
            while (remaining > 0) {
              int pos = size - remaining;
              int bytesRead = stream.read(buffer, pos, remaining);
              if (bytesRead == -1) {
                break;
              }
              remaining -= bytesRead;
            }
            // Reaching end of stream before size bytes means available() overstated the length,
            // which is reported as an unchecked error.
            if (remaining != 0) {
              throw new RuntimeException("size inaccurate: " + size + " != " + (size - remaining));
            }
            cis = CodedInputStream.newInstance(buffer, 0, size);
          } else if (size == 0) {
            // An empty ProtoSource parses as the default instance without touching the parser.
            return defaultInstance;
          }
        }
      } catch (IOException ex) {
        throw new RuntimeException(ex);
      }

      if (cis == null) {
        cis = CodedInputStream.newInstance(stream);
      }

      // Lifts CodedInputStream's default size limit so that large stream-backed messages are not
      // rejected.
      cis.setSizeLimit(Integer.MAX_VALUE);
      if (recursionLimit >= 0) {
        cis.setRecursionLimit(recursionLimit);
      }
      try {
        return parseChecked(cis);
      } catch (InvalidProtocolBufferException ex) {
        throw ErrorStatus.PARSE_ERROR.withDescription(
            "Invalid protobuf byte sequence")
            .withCause(ex).asRuntimeException();
      }
    }

    /**
     * checkLastTagWas(0) requires parsing to have stopped at end of input rather than at an
     * end-group tag. On failure, the partly parsed message is attached to the exception.
     */
    public final T parseChecked(CodedInputStream cis) throws InvalidProtocolBufferException {
      T message = parser.parseFrom(cis, EXTENSION_REGISTRY);
      try {
        cis.checkLastTagWas(0);
        return message;
      } catch (InvalidProtocolBufferException e) {
        e.setUnfinishedMessage(message);
        throw e;
      }
    }

    public InputStream toStream(T message) {
      return new MessageInputStream(message, parser);
    }

  }
}
