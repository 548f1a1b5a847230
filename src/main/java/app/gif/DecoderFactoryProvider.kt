package app.gif

import android.os.Build
import g1.DecoderProvider
import o0.ImageDecoder
import r0.AnimatedImageDecoder
import r0.GifDecoder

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
