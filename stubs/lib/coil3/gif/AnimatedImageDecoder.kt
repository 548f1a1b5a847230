// Stand-in for coil-gif's AnimatedImageDecoder (coil3.gif), which no registry serves
// (io.coil-kt.coil3:coil-gif is not found): the decoder that plays animated GIF/WebP/HEIF images with
// ImageDecoder on Android P and later. It is a renderer, so it plays nothing: its factory declines
// every source, and Coil's default decoder shows the first frame.
package coil3.gif

import coil3.ImageLoader
import coil3.decode.Decoder
import coil3.fetch.SourceFetchResult
import coil3.request.Options

class AnimatedImageDecoder {

    class Factory : Decoder.Factory {
        override fun create(result: SourceFetchResult, options: Options, imageLoader: ImageLoader): Decoder? = null
    }
}
