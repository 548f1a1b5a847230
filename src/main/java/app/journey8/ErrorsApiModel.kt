/*
 * Holds the errors object of an error response; Gson fills each field from its key and leaves
 * absent ones null, which the checks in ErrorResponseApiModel treat as no match.
 */
package app.journey8

import com.google.gson.annotations.SerializedName
import rider.psd2.Psd2ActionApiModel

class ErrorsApiModel {
    @SerializedName("pop_up") var popUp: PopUpApiModel? = null
    @SerializedName("error_code") var errorCode: Collection<String>? = null
    @SerializedName("psd2_action") var psd2Action: Psd2ActionApiModel? = null
    @SerializedName("required_id_verification_action") var requiredIdVerificationAction: RequiredIdVerificationActionApiModel? = null
}
