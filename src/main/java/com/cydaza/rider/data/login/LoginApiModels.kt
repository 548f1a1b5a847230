package com.cydaza.rider.data.login

/*
 * Bodies of Login's API definition in this package. No code builds or reads them yet, so
 * they carry no fields: Gson sends a request as `{}` and reads an answer into an empty object.
 */

/** Answer of GET rider/api/user/exists, inside RiderResponse. */
class ExistUserApiModel
