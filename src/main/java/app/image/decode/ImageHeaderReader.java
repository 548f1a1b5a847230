/*
 * Gives image decoding one interface over three kinds of source, an InputStream, a
 * ParcelFileDescriptor and a ByteBuffer, for reading orientation and image type from the header
 * with a list of ImageHeaderParser and for decoding the Bitmap. Each read first rewinds its
 * source, so header queries and the final decode can run in any order on one reader. Of the three,
 * release does anything only in the stream reader, which settles its rewinder.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build.VERSION_CODES;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public interface ImageHeaderReader {
    void release();

    int getOrientation() throws IOException;

    @Nullable
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    /**
     * Wraps the stream in Glide's InputStreamRewinder, which buffers what is read using arrays
     * from the pool so rewindAndGet can return to the start.
     */
    final class InputStreamImageReader implements ImageHeaderReader {
        public final InputStreamRewinder rewinder;
        public final ArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;

        public InputStreamImageReader(InputStream stream, List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
            // Pool and parsers are checked for null up front; the stream itself goes straight to
            // the rewinder.
            this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
            this.parsers = Preconditions.checkNotNull(parsers);
            this.rewinder = new InputStreamRewinder(stream, byteArrayPool);
        }

        @Override
        public void release() {
            this.rewinder.fixMarkLimits();
        }

        @Override
        public int getOrientation() throws IOException {
            // Rewinding before each parse means bytes consumed by an earlier getImageType or
            // decode do not shift where the orientation parser starts.
            InputStream stream = this.rewinder.rewindAndGet();
            return ImageHeaderParserUtils.getOrientation(this.parsers, stream, this.byteArrayPool);
        }

        @Override
        @Nullable
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            InputStream stream = this.rewinder.rewindAndGet();
            // No padding Rect is requested; if options set inJustDecodeBounds, BitmapFactory
            // returns null and fills only the size fields of options.
            return BitmapFactory.decodeStream(stream, null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            InputStream stream = this.rewinder.rewindAndGet();
            return ImageHeaderParserUtils.getType(this.parsers, stream, this.byteArrayPool);
        }
    }

    /**
     * Usable only on API 21 (Lollipop) or later, so callers on older devices must pick another
     * reader.
     */
    @RequiresApi(
            api = VERSION_CODES.LOLLIPOP
    )
    final class FileDescriptorImageReader implements ImageHeaderReader {
        public final ParcelFileDescriptorRewinder rewinder;
        public final ArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;

        public FileDescriptorImageReader(ParcelFileDescriptor descriptor, List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
            this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
            this.parsers = Preconditions.checkNotNull(parsers);
            this.rewinder = new ParcelFileDescriptorRewinder(descriptor);
        }

        @Override
        public void release() {
        }

        @Override
        public int getOrientation() throws IOException {
            // Hands the rewinder itself, not a single rewound stream, to ImageHeaderParserUtils,
            // which can rewind it as it tries the parsers.
            return ImageHeaderParserUtils.getOrientation(this.parsers, this.rewinder, this.byteArrayPool);
        }

        @Override
        @Nullable
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // rewindAndGet seeks the descriptor back to its start before BitmapFactory reads it,
            // so earlier header reads do not leave it mid-file.
            FileDescriptor fileDescriptor = this.rewinder.rewindAndGet().getFileDescriptor();
            return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(this.parsers, this.rewinder, this.byteArrayPool);
        }
    }

    final class ByteBufferImageReader implements ImageHeaderReader {
        public final ByteBuffer buffer;
        public final List<ImageHeaderParser> parsers;
        public final ArrayPool byteArrayPool;

        /**
         * Unlike the other two readers, stores its arguments without checkNotNull, so a null
         * argument fails only when a method uses it.
         */
        public ByteBufferImageReader(ByteBuffer buffer, List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
            this.buffer = buffer;
            this.parsers = parsers;
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        public void release() {
        }

        @Override
        public int getOrientation() throws IOException {
            // ByteBufferUtil.rewind sets the one shared buffer's position back to zero, so each
            // method starts from the first byte whatever ran before.
            ByteBuffer rewound = ByteBufferUtil.rewind(this.buffer);
            return ImageHeaderParserUtils.getOrientation(this.parsers, rewound, this.byteArrayPool);
        }

        @Override
        @Nullable
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            InputStream stream = this.openStream();
            return BitmapFactory.decodeStream(stream, null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            ByteBuffer rewound = ByteBufferUtil.rewind(this.buffer);
            // Uses the getType overload that takes no ArrayPool.
            return ImageHeaderParserUtils.getType(this.parsers, rewound);
        }

        public final InputStream openStream() {
            // The stream reads from the buffer's current position, so without the rewind a decode
            // after a header read would start partway in.
            return ByteBufferUtil.toStream(ByteBufferUtil.rewind(this.buffer));
        }
    }
}
