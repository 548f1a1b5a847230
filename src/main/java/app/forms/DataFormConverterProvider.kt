/*
 * Builds the Retrofit Gson converter used for form payloads. Dates follow a pattern with
 * milliseconds and a numeric zone offset, and FormField goes through custom adapters.
 */
package app.forms

import com.cydaza.rider.data.forms.DataFormFieldApiModelDeserializer
import com.cydaza.rider.data.forms.DataFormFieldApiModelSerializer
import com.cydaza.rider.data.forms.FormField
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory

object DataFormConverterProvider {

    fun createConverterFactory(): GsonConverterFactory {

        // A deserializer and then a serializer are both registered for FormField, so Gson uses one
        // for reading and the other for writing.
        return GsonConverterFactory.create(
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .registerTypeAdapter(FormField::class.java, DataFormFieldApiModelDeserializer())
                .registerTypeAdapter(FormField::class.java, DataFormFieldApiModelSerializer())
                .create()
        )

    }

}
