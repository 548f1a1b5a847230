/*
 * Gson deserializer that turns a JSON string holding an object of feature flags into a
 * FeatureFlagMapper, falling back to an empty map.
 */
package com.cydaza.rider.data.featureflag

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import featureflag.FeatureFlagMapper
import java.io.StringReader
import java.lang.reflect.Type
import java.util.HashMap

class FeatureFlagResourceDeserializer : JsonDeserializer<FeatureFlagMapper> {

    /**
     * Bad flag text never fails the whole parse here; it yields a mapper with no flags.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FeatureFlagMapper {

        // The element is read as a string, so the flags arrive as JSON text nested inside a string
        // value.
        val hashMap =
            json?.asString?.let { jsonValue ->

                try {
                    // Any parse error is wrapped as MalformedJsonException, which the outer catch
                    // turns into an empty map.
                    val parsed = try {
                        val reader = JsonReader(StringReader(jsonValue))
                        Gson().getAdapter(TypeToken.get(HashMap::class.java)).read(reader)
                    } catch (exception: Exception) {
                        throw MalformedJsonException(exception)
                    }
                    // The cast does not check element types, so non-boolean values are not
                    // rejected here.
                    @Suppress("UNCHECKED_CAST")
                    parsed as HashMap<String, Boolean>
                } catch (exception: Exception) {
                    HashMap<String, Boolean>()
                }

            } ?: HashMap()

        // A null element also ends here with an empty map.
        return FeatureFlagMapper(hashMap)
    }
}
