// Stand-in for Coil's GIF module (coil-gif, not served): whether a source starts with a GIF header
// (GIF87a or GIF89a), read without consuming it.
package r0

import coil3.decode.DecodeUtils
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8

private val GIF_HEADER_87A = "GIF87a".encodeUtf8()
private val GIF_HEADER_89A = "GIF89a".encodeUtf8()

@Suppress("UNUSED_PARAMETER")
fun matches(decodeUtils: DecodeUtils, source: BufferedSource): Boolean =
    source.rangeEquals(0, GIF_HEADER_89A) || source.rangeEquals(0, GIF_HEADER_87A)
