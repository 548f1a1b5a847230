package fetch2

import coil3.request.Options as m_2
import coil3.Uri as h0_2
import coil3.toUri

/**
 * A [Fetcher] that parses [String]s into URIs.
 */
class StringFetcher : Fetcher<String, h0_2> {

    /**
     * The string is passed on as given; options are not used.
     */
    override fun fetch(data: String, options: m_2) = data.toUri()
}
