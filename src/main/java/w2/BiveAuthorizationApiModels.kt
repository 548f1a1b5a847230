package w2

/*
 * Bodies of BiveAuthorizationApiDefinition (POST rider/api/v1/bive/authorization). No code builds or reads
 * them yet, so they carry no fields: Gson sends a request as `{}` and reads an answer into an empty object.
 */

/** Body of POST rider/api/v1/bive/authorization. */
class AuthorizationRequest

/** Answer of POST rider/api/v1/bive/authorization. */
class AuthorizationResponse
