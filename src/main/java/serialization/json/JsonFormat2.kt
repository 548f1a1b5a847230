/*
 * Encoder contract for JSON output that exposes the active format and lets serializers write a
 * ready JsonElement directly.
 */
package serialization.json

import kotlin.SubclassOptInRequired
import serialization.encoding.CompositeEncoder
import serialization.encoding.Encoder

@SubclassOptInRequired
public sealed interface JsonEncoder : Encoder, CompositeEncoder {
    public val json: JsonFormat

    public fun encodeJsonElement(element: JsonElement)
}
