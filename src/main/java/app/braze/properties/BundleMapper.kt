package app.braze.properties

import android.os.Bundle
import com.braze.models.outgoing.BrazeProperties

fun toBrazeProperties(bundle: Bundle, properties: BrazeProperties): BrazeProperties =
    bundle.copyBundleInto(properties)

// Adds every bundle entry to the given properties, with its value as a string.
fun Bundle.copyBundleInto(brazeProperties: BrazeProperties): BrazeProperties {
    // A null value is added as the text "null". The return values of addProperty are discarded.
    keySet().map { key -> brazeProperties.addProperty(key, this[key].toString()) }
    return brazeProperties
}
