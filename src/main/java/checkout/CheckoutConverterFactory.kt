/*
 * Builds the Gson converter factory for checkout calls: dates are parsed with milliseconds and a
 * numeric zone offset, and CheckoutModuleApiModel values are read by their own deserializer.
 */
package checkout

import app.checkout.response.CheckoutModuleApiModel
import com.cydaza.rider.data.checkout.CheckoutModuleApiModelDeserializer
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory

object CheckoutConverterFactory {
    fun createConverterFactory() : GsonConverterFactory {
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .registerTypeAdapter(
                CheckoutModuleApiModel::class.java,
                CheckoutModuleApiModelDeserializer()
            )
            .create()

        return GsonConverterFactory.create(gson)
    }
}
