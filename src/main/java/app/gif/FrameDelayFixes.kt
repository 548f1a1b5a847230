package app.gif

import coil3.decode.DecodeUtils as AppIcons2
import coil3.decode.ImageSource
import coil3.decode.ImageSource as create
import okio.buffer
import r0.matches

/**
 * Wraps [source] so that GIF frame delays below 20 ms are rewritten to 100 ms, when
 * [enforceMinimumFrameDelay] is set and the source matches.
 */
fun enforceMinimumFrameDelay(source: ImageSource, enforceMinimumFrameDelay: Boolean) =
    if (enforceMinimumFrameDelay && matches(AppIcons2, source.source())) {
        // The rewrite happens while the decoder reads, and the metadata is kept.
        val upstream = GifFrameDelaySource(source.source())
        create(
            source = upstream.buffer(),
            fileSystem = source.fileSystem,
            metadata = source.metadata,
        )
    } else {
        // Returned unchanged when the flag is off or the source does not match.
        source
    }
