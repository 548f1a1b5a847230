package app.gif

import android.os.Build
import coil3.annotation.InternalCoilApi
import coil3.util.DecoderServiceLoaderTarget as DecoderProvider
import coil3.decode.Decoder as ImageDecoder
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder

@OptIn(InternalCoilApi::class)
class DecoderFactoryProvider : DecoderProvider {

    /**
     * Returns the animated image decoder factory on API 28 and above, otherwise the GIF decoder factory.
     */
    override fun factory(): ImageDecoder.Factory {
        // VERSION_CODES.P is API 28, the same level that createPostProcessor requires.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            AnimatedImageDecoder.Factory()
        } else {
            GifDecoder.Factory()
        }
    }
}
