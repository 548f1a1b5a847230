/*
 * Reads and writes the loyalty-program JSON object by hand instead of by reflection, so nulls and
 * unknown keys are handled explicitly.
 */
package app.user

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class LoyaltyProgramTypeAdapter: TypeAdapter<LoyaltyProgramApiModel>() {
    companion object {
        private val cardNumberKey = "card_number"
        private val loyaltyProgramIdKey = "loyalty_program_id"
        private val startsAtKey = "starts_at"
    }

    /**
     * Consumes a JSON null and returns null. Otherwise it calls nextString, which also accepts a
     * number token and returns its text.
     */
    private fun JsonReader.readNullableString(): String? {
        return if(peek() == JsonToken.NULL) {
            nextNull()
            null
        } else {
            nextString()
        }
    }

    override fun read(input: JsonReader): LoyaltyProgramApiModel {
        // Starts as "" so that a missing card_number key gives an empty card number. An explicit
        // null is also turned into "" when the model is built.
        var cardNumber: String? = ""
        var loyaltyProgramId: String? = null

        input.beginObject()

        while (input.hasNext()) {
            val jsonName = input.nextName()
            when(jsonName) {
                cardNumberKey -> cardNumber = input.readNullableString()
                loyaltyProgramIdKey -> loyaltyProgramId = input.readNullableString()
                startsAtKey -> input.readNullableString() // Just to skip it
                else -> input.skipValue()
            }
        }

        input.endObject()

        return LoyaltyProgramApiModel(cardNumber = cardNumber ?: "", loyaltyProgramId = loyaltyProgramId)
    }

    override fun write(out: JsonWriter, value: LoyaltyProgramApiModel?) {
        out.beginObject()

        // A null value writes an empty object {}. Otherwise serializeNulls is forced on so that a
        // null loyaltyProgramId is written as null instead of being dropped, and the writer's own
        // setting is put back afterwards.
        value?.let { userLoyaltyProgram ->
            val initialValueOfSerializeNulls = out.serializeNulls
            // Ensure always adding nullables properly
            out.serializeNulls = true

            out.name(cardNumberKey).value(userLoyaltyProgram.cardNumber)
            out.name(loyaltyProgramIdKey).value(userLoyaltyProgram.loyaltyProgramId)

            out.serializeNulls = initialValueOfSerializeNulls
        }

        out.endObject()
    }
}
