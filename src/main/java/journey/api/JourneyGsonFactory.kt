/*
 * Builds the Gson converter for journey calls. Dates use a fixed pattern, and two types are
 * handled by their own registered adapters instead of Gson's field mapping.
 */
package journey.api

import com.cydaza.rider.data.refinements.JourneyActionApiModelDeserializer
import com.cydaza.rider.data.refinements.GarneViaDeserializer
import com.cydaza.rider.domain.estimate.GarneVia
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory

internal class JourneyGsonFactory {

    companion object {

        fun createConverterFactory(): GsonConverterFactory {
            // Z in the date pattern is a numeric zone offset such as +0100.
            // JourneyRefinementApiModel and GarneVia are routed to the adapters registered here.
            return GsonConverterFactory.create(
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    .registerTypeAdapter(
                        JourneyRefinementApiModel::class.java,
                        JourneyActionApiModelDeserializer()
                    )
                    .registerTypeAdapter(
                        GarneVia::class.java,
                        GarneViaDeserializer()
                    ).create()
            )
        }
    }
}
