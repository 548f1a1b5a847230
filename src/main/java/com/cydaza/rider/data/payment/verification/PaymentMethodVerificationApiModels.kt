package com.cydaza.rider.data.payment.verification

import com.google.gson.annotations.SerializedName

/*
 * Bodies of PaymentMethodVerification's API definition in this package: the photo of the rider's card / ID
 * document and what the server says of it.
 */

/** Body of POST /rider/api/user/id_verification: the document's photo (base64 JPEG) and the MRZ text read from it. */
data class UserVerificationImageRequest(
    @SerializedName("image") val image: String,
    @SerializedName("mrz") val mrz: String?
)

/** Answer of POST /rider/api/user/id_verification: the verification made for the photo and its state. */
data class UserVerificationImageResponse(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String
)

/** Answer of GET /rider/api/user/id_verification/{id}: the verification's state and, when refused, why. */
data class UserVerificationStatusResponse(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String,
    @SerializedName("errors") val errors: List<String>?
)

/** Answer of GET /rider/api/payment_method/{id}. */
class PaymentMethodVerificationResponse
