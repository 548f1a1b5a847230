package com.cydaza.rider.data.payment.verification

/*
 * Bodies of PaymentMethodVerification's API definition in this package. No code builds or reads them yet, so
 * they carry no fields: Gson sends a request as `{}` and reads an answer into an empty object.
 */

/** Body of POST /rider/api/user/id_verification. */
class UserVerificationImageRequest

/** Answer of POST /rider/api/user/id_verification. */
class UserVerificationImageResponse

/** Answer of GET /rider/api/user/id_verification/{id}. */
class UserVerificationStatusResponse

/** Answer of GET /rider/api/payment_method/{id}. */
class PaymentMethodVerificationResponse
