/*
 * Uses the URI's string form as the key, never null, ignoring options.
 */
package app.cache.keys

import coil3.request.Options as m_2
import coil3.Uri as h0_2

class StringKeyer : Keyer<h0_2> {

    override fun key(data: h0_2, options: m_2): String = data.toString()
}
