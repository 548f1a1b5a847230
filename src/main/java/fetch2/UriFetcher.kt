/*
 * Converts an Android Uri to a Coil Uri through toCoilUri.
 */
package fetch2

import android.net.Uri
import coil3.request.Options as m_2
import coil3.Uri as h0_2
import coil3.toCoilUri

class UriFetcher : Fetcher<Uri, h0_2> {

    override fun fetch(data: Uri, options: m_2) = data.toCoilUri()
}
