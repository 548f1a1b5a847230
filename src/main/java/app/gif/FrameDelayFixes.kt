package app.gif

import o0.AppIcons2
import o0.ImageSource
import o0.create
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
            bufferedSource = upstream.buffer(),
            metadata = source.metadata,
        )
    } else {
        // Returned unchanged when the flag is off or the source does not match.
        source
    }
