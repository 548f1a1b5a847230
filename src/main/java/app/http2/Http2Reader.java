/*
 * Declares a frame reader whose nextFrame passes each decoded frame's contents to a Handler2. The
 * handler's callbacks mirror the HTTP/2 frame kinds: settings and their acknowledgement, stream
 * reset, ping, go-away, window update, headers, priority, push promise and data. As a Closeable, a
 * reader is released with close once no more frames are wanted.
 */
package app.http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import com.squareup.okhttp.internal.framed.ErrorCode;
import com.squareup.okhttp.internal.framed.Header;
import com.squareup.okhttp.internal.framed.HeadersMode;
import com.squareup.okhttp.internal.framed.Settings;

import okio.BufferedSource;
import okio.ByteString;

public interface Http2Reader extends Closeable {

    boolean nextFrame(Handler2 handler) throws IOException;

    interface Handler2 {

        void ackSettings();

        void rstStream(int streamId, ErrorCode errorCode);

        void ping(boolean ack, int payload1, int payload2);

        void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData);

        void windowUpdate(int streamId, long windowSizeIncrement);

        void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
                List<Header> headerBlock, HeadersMode headersMode);

        void settings(boolean clearPrevious, Settings settings);

        void priority(int streamId, int streamDependency, int weight, boolean exclusive);

        void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders)
                throws IOException;

        /**
         * The payload arrives as a BufferedSource plus length and padding rather than as bytes, so
         * the handler reads the frame body from the source itself; this callback and pushPromise
         * are the only ones declared to throw IOException.
         */
        void data(boolean inFinished, int streamId, BufferedSource source, int length, int padding)
                throws IOException;
    }
}
