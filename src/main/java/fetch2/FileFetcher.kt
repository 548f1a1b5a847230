/*
 * Maps a File to a `file` scheme URI whose path is the file's path.
 */
package fetch2

import coil3.request.Options as m_2
import coil3.Uri as h0_2
import coil3.toUri
import java.io.File

class FileFetcher : Fetcher<File, h0_2> {

    override fun fetch(data: File, options: m_2) = h0_2(
        "file", null, data.path, null, null,
    )
}
