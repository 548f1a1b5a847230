/*
 * Converts an exception's extra-info map into a typed model by writing it to JSON with Gson and
 * reading it back through that type's adapter. Any failure during conversion returns null instead
 * of throwing.
 */
package app.error.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.StringReader

fun ActionRequiredException.toHyperLinkExtraInfo(): HyperLinkExtraInfo? {
    return try {
        extraInfo?.let {
            val gson = Gson()
            // The JSON round trip lets Gson match the untyped map's keys to the target class's
            // @SerializedName fields.
            val reader = JsonReader(StringReader(gson.toJson(it)))
            val adapter = gson.getAdapter(TypeToken.get(HyperLinkExtraInfo::class.java))
            adapter.read(reader)
        }
    } catch (e: Throwable) {
        null
    }
}

fun ActionRequiredException.toSecondaryExtraInfo(): ProductInfo? {
    return try {
        extraInfo?.let {
            val gson = Gson()
            val reader = JsonReader(StringReader(gson.toJson(it)))
            val adapter = gson.getAdapter(TypeToken.get(ProductInfo::class.java))
            adapter.read(reader)
        }
    } catch (e: Throwable) {
        null
    }
}
