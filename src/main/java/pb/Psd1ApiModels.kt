package pb

/*
 * Bodies of com.cydaza.rider.data.payment.sca.psd1.Psd1ApiDefinition. No code builds or reads them yet, so
 * they carry no fields: Gson sends the request as `{}` and reads the answer into an empty object.
 */

/** Body of POST /rider-cp/api/v1/payments/psd1/confirm. */
class Psd1Confirmation

/** Answer of POST /rider-cp/api/v1/payments/psd1/confirm, inside the RiderResponse. */
class Psd1RedirectResponse
