package fetch2

import coil3.request.Options as m_2
import coil3.Uri as h0_2
import coil3.toUri
import okio.Path

/**
 * A [Fetcher] that maps [Path]s to `file` scheme URIs.
 */
class PathFetcher : Fetcher<Path, h0_2> {

    /**
     * Uses Path.toString() as the path; options are ignored here.
     */
    override fun fetch(data: Path, options: m_2) = h0_2(
        "file", null, data.toString(), null, null,
    )
}
