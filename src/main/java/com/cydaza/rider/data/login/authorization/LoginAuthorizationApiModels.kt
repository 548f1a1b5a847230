package com.cydaza.rider.data.login.authorization

/*
 * Bodies of LoginAuthorization's API definition in this package. No code builds or reads them yet, so
 * they carry no fields: Gson sends a request as `{}` and reads an answer into an empty object.
 */

/** Body of POST rider/api/user/authorization. */
class LoginAuthorizationRequestApiModel

/** Answer of POST rider/api/user/authorization, inside RiderResponse. */
class LoginAuthorizationApiModel
