/*
 * Creates a JsonFormat from an existing one, adjusted by the caller's builder block.
 */
package serialization.json

public fun Json(from: JsonFormat = JsonFormat.Default, builderAction: JsonBuilder.() -> Unit): JsonFormat {
    val builder = JsonBuilder(from)
    builder.builderAction()
    val conf = builder.build()
    return JsonImpl(conf, builder.serializersModule)
}
