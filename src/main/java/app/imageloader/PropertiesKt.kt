/*
 * Copies each map entry into Coil network headers, imported here as Attributes.
 */
package app.imageloader

import coil3.network.NetworkHeaders as Attributes

fun toProperties(properties: Map<String, String>): Attributes {
    return Attributes.Builder().apply {
        properties.entries.forEach { (key, value) -> add(key, value) }
    }.build()
}
