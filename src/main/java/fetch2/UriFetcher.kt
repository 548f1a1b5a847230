package fetch2

import android.net.Uri
import coil3.request.Options as m_2
import coil.setup.h0_2
import coil.setup.j0_2

/**
 * Ignores options; the result depends only on the given Uri.
 */
class UriFetcher : Fetcher<Uri, h0_2> {

    override fun fetch(data: Uri, options: m_2) = j0_2.b(data)
}
