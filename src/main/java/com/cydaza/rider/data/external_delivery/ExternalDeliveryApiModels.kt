package com.cydaza.rider.data.external_delivery

/*
 * Bodies of ExternalDelivery's API definition in this package. No code builds or reads them yet, so
 * they carry no fields: Gson sends a request as `{}` and reads an answer into an empty object.
 */

/** Answer of POST rider/api/product/delivery. */
class ExternalDeliveryApiResponse
