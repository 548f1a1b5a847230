package fetch2

import coil3.request.Options as m_2
import coil.setup.h0_2
import coil.setup.i0_2
import java.io.File

class FileFetcher : Fetcher<File, h0_2> {

    /**
     * Builds a file-scheme value from data.path; options are not used.
     */
    override fun fetch(data: File, options: m_2) = i0_2.b(
        "file", null, data.path, null, null, null, 58, null,
    )
}
