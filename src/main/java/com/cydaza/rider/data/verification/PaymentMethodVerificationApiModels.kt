package com.cydaza.rider.data.verification

/*
 * Bodies of PaymentMethodVerification's API definition in this package. No code builds or reads them yet, so
 * they carry no fields: Gson sends a request as `{}` and reads an answer into an empty object.
 */

/** Answer of GET /rider/api/user/id_verification/{id}, inside RiderResponse. */
class UserVerificationStatusApiModel

/** Body of POST /rider/api/user/id_verification. */
class UserVerificationImageApiModel

/** Answer of POST /rider/api/user/id_verification, inside RiderResponse. */
class UserVerificationImageResponseApiModel
