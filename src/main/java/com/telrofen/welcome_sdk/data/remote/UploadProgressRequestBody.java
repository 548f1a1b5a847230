/*
 * Wraps an OkHttp RequestBody so that writing it reports upload progress to an optional listener.
 * writeTo counts its own calls, wraps the destination in a CountingSink, buffers it, writes the
 * body and flushes. Once the call count exceeds the threshold, CountingSink adds each chunk's size
 * to a running total and reports that total together with the body's content length.
 */
package com.telrofen.welcome_sdk.data.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadProgressRequestBody extends RequestBody {
  private static int stateA = 1;

  private static int stateB;

  // Progress is reported only once writeTo has been called more than this many times.
  int threshold;

  @Nullable
  UploadProgressListener listener;

  private RequestBody body;

  int writeCount = 0;

  @FunctionalInterface
  public interface UploadProgressListener {
    void onRequestProgress(long bytesWritten, long contentLength);
  }

  public final class CountingSink extends ForwardingSink {
    private static int stateC;

    private static int stateD = 1;

    /**
     * Each sink starts at zero, and writeTo makes a new sink on every call, so the total restarts
     * with each write. For example, chunks of 6000 and 4000 bytes report 6000 and then 10000.
     */
    private long bytesWritten = 0;

    public CountingSink(Sink delegate) {
      super(delegate);
    }

    @Override
    public final void write(@NonNull Buffer source, long byteCount) throws IOException {
      stateD = (stateC + 81) % 128;
      super.write(source, byteCount);
      if (writeCount > threshold) {
        stateC = (stateD + 35) % 128;
        this.bytesWritten += byteCount;
        if (listener != null) {
          stateC = (stateD + 95) % 128;
          listener.onRequestProgress(this.bytesWritten, contentLength());
        }
      }
    }
  }

  public UploadProgressRequestBody(RequestBody body, UploadProgressListener progressListener,
      boolean isProgressCrossOver) {
    // Passing true sets the threshold to 1, so the first writeTo call reports nothing and
    // reporting starts with the second call. Passing false sets it to 0, so the first call already
    // reports.
    init(body, progressListener, isProgressCrossOver ? 1 : 0);
  }

  private void init(RequestBody requestBody, @Nullable UploadProgressListener progressListener,
      int writeThreshold) {
    int i = stateB + 57;
    stateA = i % 128;
    if (i % 2 == 0) {
      this.body = requestBody;
      this.listener = progressListener;
      this.threshold = writeThreshold;
      throw null;
    }
    this.body = requestBody;
    this.listener = progressListener;
    this.threshold = writeThreshold;
  }

  @Override
  public long contentLength() {
    int i = stateB + 79;
    stateA = i % 128;
    long contentLength;
    try {
      if (i % 2 == 0) {
        body.contentLength();
        throw null;
      }
      contentLength = body.contentLength();
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }
    stateA = (stateB + 69) % 128;
    return contentLength;
  }

  @Override
  public MediaType contentType() {
    stateB = (stateA + 57) % 128;
    MediaType mediaType = body.contentType();
    stateB = (stateA + 31) % 128;
    return mediaType;
  }

  @Override
  public void writeTo(@NonNull BufferedSink sink) throws IOException {
    this.writeCount++;
    BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
    this.body.writeTo(bufferedSink);
    // Flushing pushes any bytes still held in the buffer through CountingSink before writeTo
    // returns, so those bytes are both delivered and counted.
    bufferedSink.flush();
    int i = stateB + 107;
    stateA = i % 128;
    if (i % 2 == 0) {
      int i2 = 0 / 0;
    }
  }
}
