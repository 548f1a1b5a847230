package fetch2

import coil3.request.Options as m_2
import coil.setup.h0_2
import coil.setup.i0_2
import okio.Path

/**
 * A [Fetcher] that maps [Path]s to `file` scheme URIs.
 */
class PathFetcher : Fetcher<Path, h0_2> {

    /**
     * Uses Path.toString() as the path; options are ignored here.
     */
    override fun fetch(data: Path, options: m_2) = i0_2.b(
        "file", null, data.toString(), null, null, null, 58, null,
    )
}
