/*
 * Wraps an OkHttp ResponseBody so that reading its bytes reports download progress to a listener,
 * tagged with an integer id. Content type and length are forwarded to the delegate body. source
 * lazily wraps the delegate's source in a counting ForwardingSource, buffers it and caches the
 * result, so all reads share one running total. Each read reports the id, the bytes read so far,
 * the delegate's content length and whether the end of the stream was reached.
 */
package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadProgressResponseBody extends ResponseBody {
  private static int stateA;

  private static int stateB = 1;

  ResponseBody delegate;

  /**
   * This id is passed back unchanged with each callback, so one listener can tell several
   * downloads apart.
   */
  int progressId;

  DownloadProgressListener listener;

  private BufferedSource bufferedSource;

  public DownloadProgressResponseBody(ResponseBody responseBody, int id,
      DownloadProgressListener progressListener) {
    this.delegate = responseBody;
    this.progressId = id;
    this.listener = progressListener;
  }

  @Override public MediaType contentType() {
    stateA = (stateB + 95) % 128;
    MediaType mediaType = delegate.contentType();
    int i = stateA + 63;
    stateB = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return mediaType;
  }

  @Override public long contentLength() {
    int i = stateA + 87;
    stateB = i % 128;
    if (i % 2 == 0) {
      long contentLength = delegate.contentLength();
      int i2 = 15 / 0;
      return contentLength;
    }
    return delegate.contentLength();
  }

  @Override public BufferedSource source() {
    // The buffered source is created on the first call and reused after that, so later calls
    // neither wrap the delegate again nor split the byte total across separate counters.
    if (bufferedSource == null) {
      stateB = (stateA + 39) % 128;
      bufferedSource = Okio.buffer(wrapSource(delegate.source()));
    }
    BufferedSource result = bufferedSource;
    stateB = (stateA + 75) % 128;
    return result;
  }

  // Wraps the source so that every read reports the running byte total to the listener.
  private Source wrapSource(Source source) {
    ForwardingSource forwardingSource = new ForwardingSource(source) {
      private static int stateA = 1;

      private static int stateB;

      long bytesRead = 0;

      @Override
      public long read(Buffer sink, long byteCount) throws IOException {
        int i = stateA + 65;
        stateB = i % 128;
        if (i % 2 != 0) {
          super.read(sink, byteCount);
          throw null;
        }
        long read = super.read(sink, byteCount);
        long previous = this.bytesRead;
        long delta = 0;
        // A read returns -1 at the end of the stream, and that value must not be added to the
        // total. For example, reads of 8192 and 4000 bytes followed by -1 report totals of 8192,
        // 12192 and 12192, with done set only on the last.
        if (read != -1) {
          int i2 = stateB + 49;
          stateA = i2 % 128;
          if (i2 % 2 == 0) {
            throw null;
          }
          delta = read;
        }
        this.bytesRead = previous + delta;
        // With no listener, reads still pass through and are counted, but nothing is reported.
        if (DownloadProgressResponseBody.this.listener != null) {
          DownloadProgressResponseBody.this.listener.onResponseProgress(DownloadProgressResponseBody.this.progressId, this.bytesRead, DownloadProgressResponseBody.this.delegate.contentLength(), read == -1);
        }
        return read;
      }
    };
    int i = stateB + 39;
    stateA = i % 128;
    if (i % 2 != 0) {
      int i2 = 40 / 0;
    }
    return forwardingSource;
  }

  public interface DownloadProgressListener {
    void onResponseProgress(int id, long bytesRead, long contentLength, boolean done);
  }
}
