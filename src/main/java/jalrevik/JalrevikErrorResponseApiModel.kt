/*
 * Converts a Gson-parsed error list into the domain JalrevikErrorResponse. Each error keeps its
 * attribute and key, and the errors stay in the same order.
 */
package jalrevik

import com.google.gson.annotations.SerializedName
import creditcard.JalrevikError
import creditcard.JalrevikErrorResponse

data class JalrevikErrorResponseApiModel(
    @SerializedName("errors") var errors: List<JalrevikErrorApirModel>
) {
    fun toErrorResponse() = JalrevikErrorResponse(
        errors = this.errors.map {
            JalrevikError(
                attribute = it.attribute,
                key = it.key
            )
        }
    )
}
