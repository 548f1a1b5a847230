/*
 * Decodes an InputStream into a Bitmap on API 28 and later by turning it into an
 * ImageDecoder.Source and delegating to an AssetMatcher with the requested size and options.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.image.engine.Resource;
import app.image.transform.Options2;
import app.image.transform.ResourceDecoder;
import app.image.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;

@RequiresApi(api = VERSION_CODES.P)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    /**
     * One AssetMatcher per decoder instance, reused by every decode call.
     */
    public final AssetMatcher decoder = new AssetMatcher();

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
                                   @NonNull Options2 options) throws IOException {
        ImageDecoder.Source src = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
        // Width, height and options go to AssetMatcher unchanged; this class does no sizing of its
        // own.
        return decoder.decode(src, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options2 options) throws IOException {
        // Returns true without looking at the stream or options, so this decoder accepts every
        // input it is offered.
        return true;
    }
}
