/*
 * Holds a JSON primitive as string content plus a flag marking quoted strings; equality, hashing
 * and printing depend on those two values only.
 */
package serialization.json

import serialization.descriptors.SerialDescriptor
import serialization.json.internal.printQuoted

public class JsonLiteral(body: Any, public val isString: Boolean, internal val coerceToInlineType: SerialDescriptor? = null) : JsonPrimitive() {
    public override val content: String = body.toString()

    init {
        if (coerceToInlineType != null) {
            // A coercion descriptor must be inline, otherwise construction fails with
            // IllegalArgumentException.
            require(coerceToInlineType.isInline)
        }
    }
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as JsonLiteral
        // Because content is body.toString(), JsonLiteral(1, false) equals JsonLiteral("1",
        // false), while JsonLiteral("1", true) differs by isString; coerceToInlineType is ignored.
        if (isString != other.isString) return false
        if (content != other.content) return false
        return true
    }
    public override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    public override fun toString(): String =
        if (isString) buildString { printQuoted(content) } else content
}
