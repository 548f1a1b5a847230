package app.cache.keys

import b1.g
import coil3.request.Options as m_2
import g1.g0_2
import coil.setup.h0_2
import coil.setup.i0_2
import okio.Path.Companion.toPath

class FileKeyer : Keyer<h0_2> {

    override fun key(data: h0_2, options: m_2): String? {
        // Either failed check gives no key, and so does a null path below.
        if (!g0_2.n(data) || !g.a(options)) return null

        val path = i0_2.d(data)?.toPath() ?: return null
        val metadata = options.fileSystem.P0(path)
        val lastModifiedAt = metadata.c()

        // Appending metadata.c() makes the key change whenever that value changes, so older
        // entries stop matching.
        return "$data-$lastModifiedAt"
    }
}
