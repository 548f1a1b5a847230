package com.cydaza.rider.data.easy

/*
 * Bodies of EasySession's API definition in this package. No code builds or reads them yet, so
 * they carry no fields: Gson sends a request as `{}` and reads an answer into an empty object.
 */

/** Body of POST /rider/api/user/authorization/easy. */
class EasyMigrationRequestApiModel

/** Answer of POST /rider/api/user/authorization/easy, inside RiderResponse. */
class EasyMigrationResponseApiModel
